// Stand-in for ExoPlayer 2.5's MediaSource: the stream's Uri and the factory holding the user
// agent, which SimpleExoPlayer hands to MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public abstract class MediaSource {
    public final Uri uri;
    public final DefaultDataSourceFactory dataSourceFactory;

    protected MediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
