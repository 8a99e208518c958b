// Stand-in for ExoPlayer 2.5's ExoPlayerFactory: builds a SimpleExoPlayer; the track selector and
// load control have no effect on the MediaPlayer underneath.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector,
            DefaultLoadControl loadControl) {
        return new SimpleExoPlayer(context);
    }
}
