// Stand-in for ExoPlayer 2.5's TrackGroupArray: named only in a listener callback that is never
// called.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
