// Stand-in for ExoPlayer 2.5's ExtractorMediaSource: a plain (non-HLS) stream at a Uri. The event
// handler and listener are not used.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ExtractorMediaSource extends MediaSource {

    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        super(uri, dataSourceFactory);
    }
}
