// Stand-in for ExoPlayer 2.5's LoopingMediaSource: the wrapped source, played with looping on.
package com.google.android.exoplayer2.source;

public class LoopingMediaSource extends MediaSource {

    public LoopingMediaSource(MediaSource childSource) {
        super(childSource.uri, childSource.dataSourceFactory);
    }
}
