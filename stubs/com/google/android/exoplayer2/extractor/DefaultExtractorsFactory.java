// Stand-in for ExoPlayer 2.5's DefaultExtractorsFactory: MediaPlayer picks the container format
// itself, so this holds nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
