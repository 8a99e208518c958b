/*
 * Process-wide playback state held in public static fields: the playlist, the current index into
 * it, three handlers and two pause flags, with userPaused starting true.
 */
package org.galvovel.radiosdobrasil.util;

import android.os.Handler;

import java.util.ArrayList;

public class PlaybackState {

    public static int currentIndex;

    public static Handler mainHandler;

    public static Handler playerHandler;

    public static Handler timerHandler;

    public static boolean userPaused = true;

    public static boolean paused = false;

    public static ArrayList<TrackInfo> playlist = new ArrayList<TrackInfo>();



}
