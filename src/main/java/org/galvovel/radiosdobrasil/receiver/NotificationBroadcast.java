/*
 * Handles both media-button broadcasts and the SongService notification actions in a single
 * receiver. It maps each to a MediaControls call, or to stopping the service for the delete
 * action. The play/pause key and the headset hook consult PlaybackState.userPaused to choose
 * between play and pause. Any action or key code not listed does nothing.
 */
package org.galvovel.radiosdobrasil.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.galvovel.radiosdobrasil.controls.MediaControls;
import org.galvovel.radiosdobrasil.service.SongService;
import org.galvovel.radiosdobrasil.util.PlaybackState;

/**
 * Turns the notification buttons and the headset media buttons into MediaControls calls; the
 * close button stops SongService.
 */
public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // A press sends a down and an up event; only the down one acts.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    MediaControls.play(context);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    MediaControls.pause(context);
                    break;
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // userPaused true means playback is stopped or paused, so the toggle plays;
                    // otherwise it pauses.
                    if (PlaybackState.userPaused) {
                        MediaControls.play(context);
                    } else {
                        MediaControls.pause(context);
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    MediaControls.next(context);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    MediaControls.previous(context);
                    break;
            }
        } else if (SongService.ACTION_PLAY.equals(action)) {
            MediaControls.play(context);
        } else if (SongService.ACTION_PAUSE.equals(action)) {
            MediaControls.pause(context);
        } else if (SongService.ACTION_NEXT.equals(action)) {
            MediaControls.next(context);
        } else if (SongService.ACTION_PREVIOUS.equals(action)) {
            MediaControls.previous(context);
        } else if (SongService.ACTION_DELETE.equals(action)) {
            // Stops SongService directly instead of going through MediaControls.
            context.stopService(new Intent(context, SongService.class));
        }
    }

    /**
     * The class name, from which SongService builds the media button ComponentName.
     */
    public String getComponentName() {
        // Uses getClass(), so a subclass would report its own name.
        return getClass().getName();
    }
}
