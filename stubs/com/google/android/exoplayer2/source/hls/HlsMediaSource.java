// Stand-in for ExoPlayer 2.5's HlsMediaSource: an HLS (m3u8) stream at a Uri, which MediaPlayer
// plays itself. The retry count, event handler and listener are not used.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class HlsMediaSource extends MediaSource {

    public HlsMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, int minLoadableRetryCount,
            Handler eventHandler, Object eventListener) {
        super(uri, dataSourceFactory);
    }
}
