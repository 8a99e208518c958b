// Stand-in for ExoPlayer 2.5's AdaptiveTrackSelection: only its Factory, which the track selector
// takes; a single audio stream needs no selection.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {

    public static class Factory {

        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
