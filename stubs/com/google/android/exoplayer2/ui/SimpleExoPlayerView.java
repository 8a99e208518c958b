// Stand-in for ExoPlayer 2.5's SimpleExoPlayerView: an empty FrameLayout that holds the player; it
// draws no controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    private boolean useController;
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
