// Stand-in for ExoPlayer 2.5's DefaultBandwidthMeter: nothing measures bandwidth here.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
