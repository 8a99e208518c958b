// Stand-in for ExoPlayer 2.5's SimpleExoPlayer: hands the playing on to android.media.MediaPlayer
// and reports its states (buffering, ready, ended) and failures to the listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleExoPlayer {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ExoPlayer.EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = ExoPlayer.STATE_IDLE;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    /**
     * Starts preparing the source's stream, sending the factory's user agent. A failure to start is
     * reported later on the main looper, so a listener added right after this call gets it.
     */
    public void prepare(MediaSource source) {
        mediaPlayer.setOnPreparedListener(mp -> {
            if (playWhenReady) {
                mp.start();
            }
            setState(ExoPlayer.STATE_READY);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(ExoPlayer.STATE_ENDED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail(new ExoPlaybackException("MediaPlayer error " + what + ", " + extra, null));
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, source.uri,
                    Collections.singletonMap("User-Agent", source.dataSourceFactory.getUserAgent()));
            mediaPlayer.setLooping(source instanceof LoopingMediaSource);
            mediaPlayer.prepareAsync();
            setState(ExoPlayer.STATE_BUFFERING);
        } catch (Exception e) {
            mainHandler.post(() -> fail(new ExoPlaybackException("Cannot open " + source.uri, e)));
        }
    }

    public void addListener(ExoPlayer.EventListener listener) {
        // A listener added twice is called twice in this stub, unlike ExoPlayer, which keeps a set
        // of listeners.
        listeners.add(listener);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Starts or pauses a prepared stream, and tells the listeners the flag with the current state.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (state == ExoPlayer.STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // Listeners are told even when the flag is unchanged, unlike ExoPlayer, which tells them
        // only on a change.
        setState(state);
    }

    public void release() {
        mediaPlayer.release();
        state = ExoPlayer.STATE_IDLE;
    }

    private void setState(int newState) {
        state = newState;
        for (ExoPlayer.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void fail(ExoPlaybackException error) {
        state = ExoPlayer.STATE_IDLE;
        for (ExoPlayer.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }
}
