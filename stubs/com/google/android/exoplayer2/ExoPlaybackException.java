// Stand-in for ExoPlayer 2.5's ExoPlaybackException: the failure handed to
// ExoPlayer.EventListener.onPlayerError.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
