/*
 * Static helpers for the player: they look up album art through the media content provider, format
 * a duration as clock text, build a one-item TrackInfo list for a stream link, check the API level
 * and test whether a service is running. No method here keeps state between calls, and none reads
 * appContext, which callers may set.
 */
package org.galvovel.radiosdobrasil.util;

import android.app.ActivityManager;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaUtils {
    private static final String activityTag = "MainActivity";
    static String tag = "UtilFunctions";

    public static Context appContext;

    /**
     * Appends albumId to the external album-art content URI, opens it read-only and decodes the
     * file descriptor. A null albumId, a failed open or any other Error or Exception is swallowed
     * and returns null, as does a null descriptor.
     */
    public static Bitmap loadAlbumArt(Context context, Long albumId) {
        Bitmap b = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        ParcelFileDescriptor pfd;
        try {
            Uri thisUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
            pfd = context.getContentResolver().openFileDescriptor(thisUri, "r");
            if (null != pfd) {
                FileDescriptor fd = pfd.getFileDescriptor();
                b = BitmapFactory.decodeFileDescriptor(fd, null, opt);
                pfd.close();
            }
        } catch (Error e) {
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * Minutes and seconds are padded to two digits, and hours appear only when nonzero, unpadded
     * and uncapped. For example, 3,725,000 ms gives 1 h, 2 min and 5 s, so "1:02:05", while 65,000
     * ms gives "01:05".
     */
    public static String formatDuration(long milliseconds) {

        long seconds = (milliseconds / 1000) % 60;
        long minutes = (milliseconds / (1000 * 60)) % 60;
        long hours = milliseconds / (1000 * 60 * 60);

        String prettySeconds = ((seconds < 10) ? "0" + seconds : "" + seconds);
        String prettyMinutes = ((minutes < 10) ? "0" + minutes : "" + minutes);
        String prettyDuration = "" + hours;

        if (hours > 0) {
            prettyDuration += ":" + prettyMinutes;
        } else {
            prettyDuration = prettyMinutes;
        }

        prettyDuration += ":" + prettySeconds;

        return prettyDuration;
    }

    /**
     * Builds a one-item list; the stream link serves as both album and URI, and duration and track
     * id are fixed at 1.
     */
    public static ArrayList<TrackInfo> createTrackList(Context context, String link, String name, String artist ){
        // The list is new on each call, so clear has nothing to remove and the caller always gets
        // exactly one element.
        ArrayList<TrackInfo> list = new ArrayList<>();

        list.clear();
        TrackInfo newElement = new TrackInfo();
        newElement.setTitle(name);
        newElement.setAlbumArtUrl("");
        newElement.setAlbum(link);
        newElement.setDuration(1);
        newElement.setArtist(artist);
        newElement.setTrackId(1);
        newElement.setUri(link);
        list.add(newElement);
        Log.d("SIZE", "SIZE: " +list.size());

        return list;
    }



    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
    public static boolean isIceCreamSandwichOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Asks for every running service, with no count limit, and compares name with each service's
     * fully qualified class name. It returns true if any one matches.
     */
    public static boolean isServiceRunning(String name, Context context) {
        boolean serviceRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> l = am.getRunningServices(Integer.MAX_VALUE);
        Iterator<ActivityManager.RunningServiceInfo> i = l.iterator();
        while (i.hasNext()) {

            ActivityManager.RunningServiceInfo runningServiceInfo = i.next();

            if (name.equals(runningServiceInfo.service.getClassName())) {
                serviceRunning = true;

            }
        }
        return serviceRunning;
    }


}
