// Stand-in for ExoPlayer 2.5's DefaultTrackSelector: a single audio stream needs no selection.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
