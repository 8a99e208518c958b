// Stand-in for ExoPlayer 2.5's Timeline: named only in a listener callback that is never called.
package com.google.android.exoplayer2;

public class Timeline {
}
