/*
 * Robolectric tests that run SongService the way the app starts it and check what the user would
 * see and hear. setUp resets the static PlaybackState fields and MainActivity.instance, records
 * every MediaPlayer the service creates, and runs AsyncTask work inline. start writes the "url"
 * preferences, opens MainActivity and starts the service. reachable registers a stream so the
 * shadow player can prepare it, and idle advances the main looper far enough for that preparation
 * to finish. The tests then check player state, screen views, notification content, broadcast and
 * media-key controls, audio focus, the failure dialog and the cleanup of pending ticks.
 */
package org.galvovel.radiosdobrasil.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.galvovel.radiosdobrasil.MainActivity;
import org.galvovel.radiosdobrasil.R;
import org.galvovel.radiosdobrasil.controls.MediaControls;
import org.galvovel.radiosdobrasil.util.PlaybackState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * SongService started as the app starts it, with its player on Robolectric's
 * MediaPlayer (a stream plays when its data source is registered, and fails otherwise).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SongServiceTest {
    private static final String LINK = "http://radio.example/live.mp3";
    private static final String NAME = "Radio Teste";
    private static final String CATEGORY = "Pop";
    /**
     * Loopback port 1, where nothing answers, so the artwork load fails and the notification has
     * to fall back to the launcher icon.
     */
    private static final String NO_ART = "http://127.0.0.1:1/art.png";

    /**
     * Every player the service creates, oldest first. player() reads the newest one, and the
     * list's size counts how many players the controls have made.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Application app;
    private ActivityController<MainActivity> screen;
    private MainActivity activity;
    private SongService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These static fields keep their values from one test to the next, so each one is put back
        // to a known start. userPaused is set to true because nothing is playing yet.
        MainActivity.instance = null;
        PlaybackState.playlist = new ArrayList<>();
        PlaybackState.currentIndex = 0;
        PlaybackState.userPaused = true;
        PlaybackState.mainHandler = null;
        PlaybackState.playerHandler = null;
        // Records each new player so the tests can reach the one the service made, which they
        // cannot get from the service itself.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The artwork loads in the test thread; its result still arrives through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Lets the stream at link open; it takes half a second to buffer. */
    private void reachable(String link) {
        // 60000 is the stream's duration in ms and 500 the prepare delay. idle() advances one
        // second, which covers that delay, so the player has started by the time it returns.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(60000, 500));
    }

    /** Writes the "url" prefs, opens the screen and starts SongService, as a tap on a row does. */
    private void start(String link) {
        // commit() writes synchronously, so the preferences are in place before the activity and
        // service are built.
        app.getSharedPreferences("url", Context.MODE_PRIVATE).edit().putString("link", link)
                .putString("nome", NAME).putString("categ", CATEGORY).putString("imagem", NO_ART).commit();
        // setup() takes the activity through create, start and resume, so its views exist for the
        // visibility checks.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        service = Robolectric.buildService(SongService.class).create().startCommand(0, 1).get();
        // setUp left userPaused true; from here on the tests treat playback as wanted by the user.
        PlaybackState.userPaused = false;
    }

    /** Runs what the main looper has due within a second. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private MediaPlayer player() {
        // Throws if no player has been created yet, for example if the service never reached its
        // player.
        return players.get(players.size() - 1);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void assertPlaying(boolean playing) {
        // Checks both isPlaying and the shadow state. A pause must leave the player PAUSED rather
        // than stopped, so that start can resume it.
        assertEquals(playing, player().isPlaying());
        assertEquals(playing ? ShadowMediaPlayer.State.STARTED : ShadowMediaPlayer.State.PAUSED,
                shadowOf(player()).getState());
    }

    private void startPlaying(String link) {
        reachable(link);
        start(link); // the service controller runs what is due now: the player is buffering
        // Still within the 500 ms prepare delay, so the spinner is showing. It goes away once
        // idle() lets preparation finish.
        assertEquals(View.VISIBLE, visibility(R.id.spinner));
        idle();
        assertEquals(View.GONE, visibility(R.id.spinner));
        assertPlaying(true);
    }

    @Test
    public void hlsAndPlainLinksPlayAfterBuffering() {
        // The second call builds a new activity and service; player() then reads the newest
        // player, so the two runs do not mix.
        startPlaying("http://radio.example/live/index.m3u8");
        startPlaying(LINK);
    }

    @Test
    public void notificationShowsStationCategoryAndLauncherIconWhenArtworkFails() {
        startPlaying(LINK);
        // Inflates the notification's RemoteViews into real views so their texts and image can be
        // read.
        View view = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        assertEquals(NAME, ((TextView) view.findViewById(R.id.textSongName)).getText().toString());
        assertEquals(CATEGORY, ((TextView) view.findViewById(R.id.textAlbumName)).getText().toString());
        Bitmap art = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.imageViewAlbumArt)).getDrawable()).getBitmap();
        // sameAs compares pixels. The artwork at NO_ART cannot load, so the image must equal the
        // decoded launcher icon.
        assertTrue(art.sameAs(BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_launcher)));
    }

    @Test
    public void pauseThenPlayFromTheScreen() {
        startPlaying(LINK);
        MediaControls.pause(activity);
        idle();
        assertPlaying(false);
        assertTrue(PlaybackState.userPaused);
        assertEquals(View.VISIBLE, visibility(R.id.btnPlay));
        MediaControls.play(activity);
        idle();
        assertPlaying(true);
        assertFalse(PlaybackState.userPaused);
        assertEquals(View.VISIBLE, visibility(R.id.btnPause));
    }

    private static Intent key(int action, int code) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code));
    }

    private static Intent key(int code) {
        return key(KeyEvent.ACTION_DOWN, code);
    }

    @Test
    public void notificationButtonsAndMediaKeysReachTheControls() {
        startPlaying(LINK);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SongService.class);
        // Makes the running-service check pass. The block after the loop clears this list to show
        // that next is ignored without it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        // intent, then: playing, userPaused, players made. next/previous start the stream again on a
        // new player, and the one before is released.
        Object[][] table = {
                {new Intent(SongService.ACTION_PAUSE), false, true, 1},
                {new Intent(SongService.ACTION_PLAY), true, false, 1},
                {key(KeyEvent.KEYCODE_MEDIA_PAUSE), false, true, 1},
                {key(KeyEvent.KEYCODE_MEDIA_PLAY), true, false, 1},
                {key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE), true, false, 1},
                {key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE), false, true, 1},
                {key(KeyEvent.KEYCODE_HEADSETHOOK), true, false, 1},
                {new Intent(SongService.ACTION_NEXT), true, false, 2},
                {new Intent(SongService.ACTION_PAUSE), false, true, 2},
                {new Intent(SongService.ACTION_PREVIOUS), true, false, 3},
                {key(KeyEvent.KEYCODE_MEDIA_NEXT), true, false, 4},
                {key(KeyEvent.KEYCODE_MEDIA_PREVIOUS), true, false, 5},
        };
        // Trace: the ACTION_UP row leaves playback as it was, so only key-down events act.
        // PLAY_PAUSE pauses the playing stream, and HEADSETHOOK then resumes it. Each next or
        // previous adds a player (1 to 2, 3, 4, 5), and each one resumes playback even after a
        // pause.
        for (Object[] row : table) {
            Intent intent = (Intent) row[0];
            MediaPlayer before = player();
            app.sendBroadcast(intent);
            idle();
            // The failure message names the intent and its extras, so a failed row can be
            // identified.
            String what = intent + " " + intent.getExtras();
            assertEquals(what, row[3], players.size());
            if (player() != before) {
                // When a new player replaced the old one, the old player must have been released,
                // which leaves it in END.
                assertEquals(what, ShadowMediaPlayer.State.END, shadowOf(before).getState());
            }
            assertEquals(what, row[1], player().isPlaying());
            assertEquals(what, row[2], PlaybackState.userPaused);
        }
        // With SongService not running, next does nothing.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(new ArrayList<>());
        app.sendBroadcast(new Intent(SongService.ACTION_NEXT));
        idle();
        assertPlaying(true);

        // Delete must stop the service; the shadow application records that stop request.
        app.sendBroadcast(new Intent(SongService.ACTION_DELETE));
        idle();
        assertEquals(SongService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void audioFocusLossPausesAndGainResumes() {
        startPlaying(LINK);
        // Called directly on the service without idling the looper, so pausing and resuming take
        // effect synchronously.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertPlaying(false);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertPlaying(true);
    }

    /** Starts a stream nobody serves and returns the dialog its failure opens. */
    private AlertDialog fail() {
        // Nothing in this test registers LINK, so preparing the stream fails and the activity
        // shows its dialog.
        start(LINK);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message ends with the station name taken from the preferences.
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith(NAME));
        return dialog;
    }

    @Test
    public void failingStreamOffersFeedbackMail() {
        fail().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The subject holds the station name and category, for example "Radio Teste Pop".
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(NAME + " " + CATEGORY));

        // No mail app: the chooser cannot start, a toast says so.
        shadowOf(app).checkActivities(true);
        fail().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.ntem), ShadowToast.getTextOfLatestToast());

        // The user presses play while the dialog is up; No puts the controls back to stopped.
        AlertDialog dialog = fail();
        activity.findViewById(R.id.btnPlay).performClick();
        idle();
        // The screen's play button alone switches the controls to pause, even though the stream
        // has failed.
        assertEquals(View.VISIBLE, visibility(R.id.btnPause));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(PlaybackState.userPaused);
        assertEquals(View.VISIBLE, visibility(R.id.btnPlay));
        assertEquals(View.GONE, visibility(R.id.btnPause));

        // With the screen closed, a failure only resets the controls.
        screen.pause().stop().destroy();
        Robolectric.buildService(SongService.class).create().startCommand(0, 1);
        idle();
        // The latest dialog is still the one from before, so this failure opened no new dialog.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void destroyedServiceStopsItsTicks() throws Exception {
        startPlaying(LINK);
        // tickHandler is private, so reflection is the only way to check its queue after destroy.
        Field ticks = SongService.class.getDeclaredField("tickHandler");
        ticks.setAccessible(true);
        service.onDestroy();
        Thread.sleep(300); // a tick under way at destroy may still land
        idle();
        Thread.sleep(300);
        // Looks for pending messages with what 0 on the ticks handler; none may remain once the
        // service is destroyed.
        assertFalse(((Handler) ticks.get(service)).hasMessages(0));
    }
}
