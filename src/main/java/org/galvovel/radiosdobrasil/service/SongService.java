/*
 * Runs background audio playback as an Android service. Each start reads the stream link, station
 * name, category and image link from the "url" shared preferences, builds the shared PlaybackState
 * playlist through MediaUtils if it is empty, and starts or toggles an ExoPlayer. Artwork loads
 * asynchronously through BitmapLoadTask, and each load result, success or failure, rebuilds the
 * ongoing notification and puts the service in the foreground. Other components drive it through
 * the two handlers it installs in PlaybackState: mainHandler restarts the stream and playerHandler
 * applies play and pause commands. Audio focus changes, player state changes and player errors
 * feed back into the player, the activity's buffering spinner and a feedback dialog.
 */
package org.galvovel.radiosdobrasil.service;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.d.a.a.b;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Timer;
import java.util.TimerTask;

import org.galvovel.radiosdobrasil.MainActivity;
import org.galvovel.radiosdobrasil.R;
import org.galvovel.radiosdobrasil.controls.MediaControls;
import org.galvovel.radiosdobrasil.receiver.NotificationBroadcast;
import org.galvovel.radiosdobrasil.util.BitmapLoadTask;
import org.galvovel.radiosdobrasil.util.MediaUtils;
import org.galvovel.radiosdobrasil.util.PlaybackState;
import org.galvovel.radiosdobrasil.util.TrackInfo;

public class SongService extends Service implements AudioManager.OnAudioFocusChangeListener, BitmapLoadTask.BitmapLoadCallback {
    /**
     * Broadcast actions for the notification buttons; addNotificationActions binds delete, pause
     * and play to their buttons.
     */
    public static final String ACTION_PREVIOUS = "org.galvovel.radiosdobrasil.previous";
    public static final String ACTION_DELETE = "org.galvovel.radiosdobrasil.delete";
    public static final String ACTION_PAUSE = "org.galvovel.radiosdobrasil.pause";
    public static final String ACTION_PLAY = "org.galvovel.radiosdobrasil.play";
    public static final String ACTION_NEXT = "org.galvovel.radiosdobrasil.next";
    private static final String LOG_TAG = "SERVICE";

    AudioManager audioManager;
    /**
     * Static and set in onCreate from API level checks. Every use of bigContentView is guarded by
     * this flag, because that view stays null when it is false.
     */
    private static boolean bigNotifications;
    /**
     * When true, onStartCommand registers the media button client, and play state is pushed to
     * remoteClient on start, play and pause.
     */
    private static boolean remoteControlEnabled;
    /**
     * These four values are reloaded from the "url" preferences in onCreate and again on every
     * onStartCommand, so they hold whatever was saved at the latest start.
     */
    String streamLink;
    String stationName;
    String categoryName;
    String imageLink;
    /**
     * Latest loaded artwork. showNotification replaces it with the launcher icon when it is null,
     * and updateMetadata sends it to the lock-screen metadata.
     */
    Bitmap artwork;
    /**
     * The current player. preparePlayer replaces it and releases the old one, and onDestroy
     * releases it. It stays null until the first prepare.
     */
    private SimpleExoPlayer player;
    private SimpleExoPlayerView playerView;
    private ComponentName mediaButtonReceiver;
    private RemoteControlClient remoteClient;
    String serviceName = "SongService";
    int NOTIFICATION_ID = 1111;
    /**
     * Static timer created in each onCreate and cancelled in onDestroy. A cancelled Timer accepts
     * no new tasks, so startPlayback depends on onCreate having run since the last onDestroy.
     */
    private static Timer progressTimer;
    private TimerTask tickTask;

    /**
     * Receives the 100 ms ticks posted by TickTask; its handleMessage returns without acting on
     * them.
     */
    private final Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            return;
        }
    };
    /**
     * Runs on the timer thread and only posts an empty message, so any tick work runs on the
     * thread that created tickHandler, which is the service's main thread.
     */
    private class TickTask extends TimerTask {
        @Override
        public void run() {
            tickHandler.sendEmptyMessage(0);
        }
    }
    /**
     * Toggles playback: a playing player is paused and marked as user-paused, and otherwise a
     * fresh player is prepared for link. Example: a first call with player null prepares and
     * plays, a second call while playing pauses, and a third call builds a new player instead of
     * resuming the old one.
     */
    @SuppressLint("NewApi")
    private void startPlayback(String link, TrackInfo track) {
        if (remoteControlEnabled) {
            updateMetadata(track);
            remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
        }
        if (player != null) {
            // A paused player is never reused. preparePlayer releases it and builds a new one.
            if(player.getPlayWhenReady()){
                player.setPlayWhenReady(false);
                // Setting userPaused stops onAudioFocusChange from resuming playback and makes
                // showNotification show the play button.
                PlaybackState.userPaused = true;
                if (remoteControlEnabled) remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
            }else {
                preparePlayer(link);
            }
        }else{
            preparePlayer(link);
        }
        // Each call replaces the 100 ms TickTask on the shared timer, so one task runs at a time.
        if (tickTask != null) tickTask.cancel();
        tickTask = new TickTask();
        // Delay 0, then every 100 ms at a fixed rate, so a late tick is followed by catch-up
        // ticks.
        progressTimer.scheduleAtFixedRate(tickTask, 0, 100);

    }

    /**
     * Pushes the station and category to the lock-screen client and requests music-stream focus.
     * It returns early when no client was registered, and in that case focus is not requested
     * here. Album and artist both carry categoryName, and title carries stationName.
     */
    @SuppressLint("NewApi")
    private void updateMetadata(TrackInfo track) {
        if (remoteClient == null) {
            return;
        }
        // Passing true starts from empty metadata, so only the fields set below remain.
        RemoteControlClient.MetadataEditor editor = remoteClient.editMetadata(true);
        editor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, categoryName);
        editor.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, categoryName);
        editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, stationName);
        editor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, artwork);
        editor.apply();
        // Requesting focus with this service as listener is what makes later focus changes reach
        // onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Starts an asynchronous artwork load for imageLink. The result arrives through onBitmapLoaded
     * or onLoadFailed, and each of them rebuilds the notification.
     */
    @SuppressLint("NewApi")
    private void loadArtwork() {
        BitmapLoadTask loadTask = new BitmapLoadTask(this);
        loadTask.execute(imageLink);
    }

    @Override
    public void onBitmapLoaded(Bitmap result) {
        artwork = result;
        showNotification();
    }

    /**
     * A failed load clears artwork so showNotification falls back to the launcher icon instead of
     * keeping the previous image.
     */
    @Override
    public void onLoadFailed() {
        artwork = null;
        showNotification();
    }

    /**
     * Builds both notification layouts, binds the buttons, artwork, play or pause state and text,
     * then posts the notification through startForeground. Reusing NOTIFICATION_ID replaces the
     * previous notification rather than adding another.
     */
    private void showNotification() {
        // Null artwork is swapped for the launcher icon, so the else branch below only runs if
        // decoding that resource also returned null.
        if(artwork==null)artwork = BitmapFactory.decodeResource(this.getResources(),R.mipmap.ic_launcher);
        RemoteViews simpleContentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notification);
        RemoteViews expandedView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.big_notification);
        // The builder only supplies the small icon and title; the custom RemoteViews set below
        // replace its content views.
        Notification notification = new NotificationCompat.Builder(getApplicationContext()).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(stationName).build();
        addNotificationActions(simpleContentView);
        addNotificationActions(expandedView);
        notification.contentView = simpleContentView;
        if (bigNotifications) {
            notification.bigContentView = expandedView;
        }

        // Errors while setting the image are printed and ignored, so the notification is still
        // posted.
        try {
            if (artwork != null) {
                notification.contentView.setImageViewBitmap(R.id.imageViewAlbumArt, artwork);
                if (bigNotifications) {
                    notification.bigContentView.setImageViewBitmap(R.id.imageViewAlbumArt, artwork);
                }
            } else {
                notification.contentView.setImageViewResource(R.id.imageViewAlbumArt, R.mipmap.ic_launcher);
                if (bigNotifications) {
                    notification.bigContentView.setImageViewResource(R.id.imageViewAlbumArt, R.mipmap.ic_launcher);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // While the user has paused, the play button is shown and the pause button hidden, and the
        // reverse while playing.
        if (PlaybackState.userPaused) {
            notification.contentView.setViewVisibility(R.id.btnPause, View.GONE);
            notification.contentView.setViewVisibility(R.id.btnPlay, View.VISIBLE);
            if (bigNotifications) {
                notification.bigContentView.setViewVisibility(R.id.btnPause, View.GONE);
                notification.bigContentView.setViewVisibility(R.id.btnPlay, View.VISIBLE);
            }
        } else {
            notification.contentView.setViewVisibility(R.id.btnPause, View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.btnPlay, View.GONE);
            if (bigNotifications) {
                notification.bigContentView.setViewVisibility(R.id.btnPause, View.VISIBLE);
                notification.bigContentView.setViewVisibility(R.id.btnPlay, View.GONE);
            }
        }

        notification.contentView.setTextViewText(R.id.textSongName, stationName);
        notification.contentView.setTextViewText(R.id.textAlbumName, categoryName);
        if (bigNotifications) {
            notification.bigContentView.setTextViewText(R.id.textSongName, stationName);
            notification.bigContentView.setTextViewText(R.id.textAlbumName, categoryName);
        }
        // An ongoing notification cannot be swiped away by the user.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        // The service enters the foreground only from here, and this runs only after an artwork
        // load finishes, because the two load callbacks are the only callers of showNotification.
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Registers the media button receiver and creates the RemoteControlClient only while
     * remoteClient is null; later calls just set the transport flags again. Exceptions are caught
     * and dropped, so a failure leaves remoteClient as it was.
     */
    @SuppressLint("NewApi")
    private void registerMediaButton() {
        // The component name is rebuilt on every call, and onDestroy unregisters whichever one was
        // built last.
        mediaButtonReceiver = new ComponentName(getApplicationContext(), new NotificationBroadcast().getComponentName());
        try {
            if (remoteClient == null) {
                audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
                //build the PendingIntent for the remote control client
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.setComponent(mediaButtonReceiver);
                // Request code 0 and no flags; the PendingIntent delivers ACTION_MEDIA_BUTTON to
                // mediaButtonReceiver.
                PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0);
                remoteClient = new RemoteControlClient(mediaPendingIntent);
                audioManager.registerRemoteControlClient(remoteClient);
            }
            // Advertises the play/pause, play, pause, stop, next and previous keys to the system
            // controls.
            remoteClient.setTransportControlFlags(
                    RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE |
                            RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
                            RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
                            RemoteControlClient.FLAG_KEY_MEDIA_STOP |
                            RemoteControlClient.FLAG_KEY_MEDIA_NEXT |
                            RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS);
        } catch (Exception e) {
        }
    }

    /**
     * Error prompt that offers to email feedback about the current station. It uses
     * MainActivity.instance's resources and context for the dialog, so with the activity closed
     * only the controls are reset.
     */
    public void showFeedbackDialog(){

        MainActivity.resetControls();
        MainActivity.updateControls();
        // A finishing activity is treated the same as a missing one, and no dialog is built.
        if (MainActivity.instance == null || MainActivity.instance.isFinishing()) return;
        final String title = MainActivity.instance.getResources().getString(R.string.desejae);
        String message = MainActivity.instance.getResources().getString(R.string.gostariae);
        new AlertDialog.Builder(MainActivity.instance)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(message + " " + stationName)
                .setPositiveButton(MainActivity.instance.getResources().getString(R.string.sim), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences prefs = MainActivity.instance.getSharedPreferences("Link", Context.MODE_PRIVATE);
                        prefs.getString("categ", null);
                        prefs.getString("titulo", null);
                        String chooserTitle = MainActivity.instance.getResources().getString(R.string.enviar);
                        String mailText = MainActivity.instance.getResources().getString(R.string.digitem);
                        String noMailApp = MainActivity.instance.getResources().getString(R.string.ntem);
                        Intent email = new Intent(
                                Intent.ACTION_SEND);
                        // The message/rfc822 type targets apps that handle email.
                        email.setType("message/rfc822");
                        // setPackage limits the send to that one mail app. If it is not installed,
                        // the ActivityNotFoundException path shows the noMailApp message.
                        email.setPackage("com.google.android.gm"); // make sure it's gmail
                        email.putExtra(Intent.EXTRA_EMAIL,
                                new String[] { "feedback@mail.example" });
                        // The subject is the dialog title, then the station name and category.
                        email.putExtra(Intent.EXTRA_SUBJECT, title + ",  " + stationName + " " + categoryName);
                        email.putExtra(Intent.EXTRA_TEXT,
                                mailText);
                        try {
                            // Wrapping the intent in a chooser shows the localized chooser title.
                            // If nothing can handle it, startActivity throws
                            // ActivityNotFoundException, which is caught below.
                            MainActivity.instance.startActivity(Intent.createChooser(email,
                                    chooserTitle));
                        } catch (ActivityNotFoundException ex) {
                            b.a(MainActivity.instance, noMailApp, b.f_3, 2).show();
                        }



                    }

                })
                .setNegativeButton(MainActivity.instance.getResources().getString(R.string.nao), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining makes the same reset and refresh calls that ran before the
                        // dialog opened.
                        MainActivity.resetControls();
                        MainActivity.updateControls();
                    }
                })
                .show();

    }

    /**
     * Binds the delete, pause and play buttons of one layout to broadcasts of their action
     * strings. All three use request code 0 with FLAG_UPDATE_CURRENT. Their different actions keep
     * the PendingIntents distinct, and the flag refreshes an existing one. It is called once for
     * each of the two layouts.
     */
    public void addNotificationActions(RemoteViews simpleContentView) {
        Intent previous = new Intent(ACTION_PREVIOUS);
        Intent delete = new Intent(ACTION_DELETE);
        Intent pause = new Intent(ACTION_PAUSE);
        Intent next = new Intent(ACTION_NEXT);
        Intent play = new Intent(ACTION_PLAY);

        simpleContentView.setOnClickPendingIntent(R.id.btnDelete, PendingIntent.getBroadcast(getApplicationContext(), 0, delete, PendingIntent.FLAG_UPDATE_CURRENT));
        simpleContentView.setOnClickPendingIntent(R.id.btnPause, PendingIntent.getBroadcast(getApplicationContext(), 0, pause, PendingIntent.FLAG_UPDATE_CURRENT));
        simpleContentView.setOnClickPendingIntent(R.id.btnPlay, PendingIntent.getBroadcast(getApplicationContext(), 0, play, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Builds a new SimpleExoPlayer for link and starts it as soon as it is ready. Any earlier
     * player held in the field is released first. The view is created only to host the player and
     * is never shown.
     */
    public void preparePlayer(final String link){
        // The old player is released before the field is overwritten, since this field holds the
        // only reference to it.
        if (player != null) player.release();
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(adaptiveTrackSelectionFactory), new DefaultLoadControl());
        playerView = new SimpleExoPlayerView(this);
        playerView.setUseController(true);playerView.requestFocus();playerView.setPlayer(player);

        // A second bandwidth meter feeds the data source; it is not the one used by the track
        // selector.
        Uri streamUri = Uri.parse(link);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "exoplayer2example"), bandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        // Any link that contains m3u8 anywhere, not only at its end, is treated as an HLS
        // playlist; every other link goes through the extractor source.
        if(link.contains("m3u8")) {
            // The null handler and listener mean the source reports no load events.
            HlsMediaSource audioSource = new HlsMediaSource(streamUri, dataSourceFactory, 1, null, null);
            // Looping wraps the source so its timeline repeats after it reaches its end.
            LoopingMediaSource loopingSource = new LoopingMediaSource(audioSource);
            player.prepare(loopingSource);
            // Each prepare adds its listener to a freshly built player, so listeners never stack
            // up on one player.
            player.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest) {
                    Log.v(LOG_TAG,"Listener-onTimelineChanged...");

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    Log.v(LOG_TAG,"Listener-onTracksChanged...");

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Log.v(LOG_TAG,"Listener-onLoadingChanged...isLoading:"+isLoading);

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.v(LOG_TAG,"Listener-onPlayerStateChanged..."+playbackState);
                    // Buffering and ready toggle the activity's spinner. The ended state moves on to
                    // the next entry via MediaControls.
                    if(playbackState == ExoPlayer.STATE_BUFFERING){
                        MainActivity.showBuffering();
                    }
                    if(playbackState == ExoPlayer.STATE_READY){
                        MainActivity.hideBuffering();
                    }
                    if(playbackState == ExoPlayer.STATE_ENDED){
                        MediaControls.next(getApplicationContext());
                    }

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Log.v(LOG_TAG,"Listener-onRepeatModeChanged...");
                }
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.v(LOG_TAG,"Listener-onPlayerError...");
                    // Unlike the extractor branch, this error path leaves playWhenReady as it is
                    // before showing the dialog.
                    showFeedbackDialog();
                }

                @Override
                public void onPositionDiscontinuity() {
                    Log.v(LOG_TAG,"Listener-onPositionDiscontinuity...");
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Log.v(LOG_TAG,"Listener-onPlaybackParametersChanged...");

                }
            });

        }else{
            // DefaultExtractorsFactory picks the extractor from the stream's content.
            ExtractorMediaSource audioSource = new ExtractorMediaSource(streamUri, dataSourceFactory, extractorsFactory, null, null);
            LoopingMediaSource loopingSource = new LoopingMediaSource(audioSource);
            player.prepare(loopingSource);
            player.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest) {
                    Log.v(LOG_TAG,"Listener-onTimelineChanged...");
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    Log.v(LOG_TAG,"Listener-onTracksChanged...");

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Log.v(LOG_TAG,"Listener-onLoadingChanged...isLoading:"+isLoading);

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Log.v(LOG_TAG,"Listener-onPlayerStateChanged..."+playbackState);
                    // Buffering and ready toggle the activity's spinner.
                    if(playbackState == ExoPlayer.STATE_BUFFERING){
                        MainActivity.showBuffering();
                    }
                    if(playbackState == ExoPlayer.STATE_READY){
                        MainActivity.hideBuffering();
                    }
                    if(playbackState == ExoPlayer.STATE_ENDED){
                        // As in the HLS branch, an ended stream asks MediaControls for the next
                        // entry.
                        MediaControls.next(getApplicationContext());
                    }

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Log.v(LOG_TAG,"Listener-onRepeatModeChanged...");

                }
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Log.v(LOG_TAG,"Listener-onPlayerError...");
                    player.setPlayWhenReady(false);
                    showFeedbackDialog();
                }

                @Override
                public void onPositionDiscontinuity() {
                    Log.v(LOG_TAG,"Listener-onPositionDiscontinuity...");

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    Log.v(LOG_TAG,"Listener-onPlaybackParametersChanged...");

                }
            });
        }
        // Set after the listener is attached, so the player starts once it is ready and the
        // buffering and ready callbacks reach the activity.
        player.setPlayWhenReady(true);
    }

    public SongService() {
    }

    /**
     * Started-only service: binding returns null, so callers reach it through intents and the
     * PlaybackState handlers.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The API level checks are cached in static fields before any playback code reads them.
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        bigNotifications = MediaUtils.isJellyBeanOrLater();
        remoteControlEnabled = MediaUtils.isIceCreamSandwichOrLater();
        progressTimer = new Timer();
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("url", Context.MODE_PRIVATE);
        streamLink  = prefs.getString("link", null);
        stationName    = prefs.getString("nome", null);
        categoryName   = prefs.getString("categ", null);
        imageLink   = prefs.getString("imagem", null);
        // The first artwork load starts here, before any start command, and its callback posts the
        // first notification.
        BitmapLoadTask loadTask = new BitmapLoadTask(this);
        loadTask.execute(imageLink);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Release the player, then null the field so the focus and command handler paths see no
        // player.
        if (player != null) {
            player.release();
            player = null;
        }
        // Cancels every scheduled TickTask; the next onCreate creates a new timer.
        progressTimer.cancel();
        // Unregistered only when a client exists, because registerMediaButton creates the client
        // and the receiver registration together.
        if (remoteClient != null) {
            audioManager.unregisterRemoteControlClient(remoteClient);
            audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        }
        // Giving up focus stops the system from delivering onAudioFocusChange.
        audioManager.abandonAudioFocus(this);
        super.onDestroy();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // any loss (or no focus) pauses, any gain resumes unless the user has paused
        if (focusChange <= 0) {
            // Example: a transient loss (-2) pauses without setting userPaused, so a later gain
            // (1) resumes playback.
            if (player!=null) {
                player.setPlayWhenReady(false);
            }
        } else {
            // userPaused blocks resuming after the user pressed pause, even when focus comes back.
            if (player!=null && !PlaybackState.userPaused) {
                player.setPlayWhenReady(true);
            }
        }

    }

    @Override
    @SuppressLint("NewApi")
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Preferences are read again on every start, so a sticky restart with a null intent still
        // finds the station.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("url", Context.MODE_PRIVATE);
        streamLink  = prefs.getString("link", null);
        stationName    = prefs.getString("nome", null);
        categoryName   = prefs.getString("categ", null);
        imageLink   = prefs.getString("imagem", null);

        try {
            // The playlist is built only when it is empty, so an earlier non-empty playlist is
            // kept and its first entry is used even if the preferences changed.
            if (PlaybackState.playlist.size() <= 0) {
                PlaybackState.playlist = MediaUtils.createTrackList(getApplicationContext(),streamLink,stationName,categoryName);
            }
            // get(0) throws if createTrackList returned an empty list; the catch below then skips
            // the handler setup.
            TrackInfo track = PlaybackState.playlist.get(0);
            if (remoteControlEnabled) {
                registerMediaButton();
            }
            // Because startPlayback toggles, a start command that arrives while the player is
            // playing pauses it.
            startPlayback(streamLink, track);
            loadArtwork();
            // Replaced on every start. A message posted to it restarts the stream for
            // PlaybackState.currentIndex and reloads the artwork.
            PlaybackState.mainHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // This track is only passed to startPlayback; the stream that plays is still
                    // streamLink from the latest start.
                    TrackInfo track = PlaybackState.playlist.get(PlaybackState.currentIndex);
                    loadArtwork();
                    try {
                        // startPlayback toggles, so a running player is paused first and the
                        // stream starts again rather than pausing.
                        if (player != null) player.setPlayWhenReady(false);
                        startPlayback(streamLink, track);
                        // If this call throws, the exception is printed and the restart above has
                        // already happened.
                        MainActivity.onStationStarted();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
            // Takes a command string from msg.obj and compares it, ignoring case, with the
            // localized play and pause strings. Any other command changes no state but still
            // reloads the artwork and refreshes the controls.
            PlaybackState.playerHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    String command = (String) msg.obj;
                    // Commands are ignored entirely until the first player exists.
                    if (player == null) return false;

                    if(command.equalsIgnoreCase(getResources().getString(R.string.play))){
                        // userPaused must match the command so that focus changes and the
                        // notification agree with it.
                        PlaybackState.userPaused = false;
                        if (remoteControlEnabled) remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                        player.setPlayWhenReady(true);

                    }else if(command.equalsIgnoreCase(getResources().getString(R.string.pause))){
                        PlaybackState.userPaused = true;
                        if (remoteControlEnabled) remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                        player.setPlayWhenReady(false);
                    }

                    // Reloading the artwork rebuilds the notification, so its play and pause
                    // buttons follow the new userPaused.
                    loadArtwork();
                    try{
                    MainActivity.updateControls();}catch (Exception e){

                    }
                    Log.d("TAG", "TAG Pressed: "+command);

                    // Returning false lets the Handler's own handleMessage run as well, which does
                    // nothing for a plain Handler.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and rereads the preferences.
        return START_STICKY;
    }
}
