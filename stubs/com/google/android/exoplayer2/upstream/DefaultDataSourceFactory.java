// Stand-in for ExoPlayer 2.5's DefaultDataSourceFactory: holds the user agent that SimpleExoPlayer
// sends as the "User-Agent" header.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
