// Stand-in for ExoPlayer 2.5's DefaultLoadControl: buffering is left to android.media.MediaPlayer,
// so there is nothing to configure.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
