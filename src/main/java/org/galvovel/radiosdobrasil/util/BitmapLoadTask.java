/*
 * Downloads one image off the UI thread and hands it to a callback. doInBackground decodes the
 * first URL given to execute, and onPostExecute passes the bitmap, or a failure signal, to the
 * listener set in the constructor.
 */
package org.galvovel.radiosdobrasil.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {


    public interface BitmapLoadCallback {

        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed();
    }

    private BitmapLoadCallback listener;

    public BitmapLoadTask(BitmapLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return decodeBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        deliverResult(result);
    }

    /**
     * Only urls[0] is read. An IOException while opening or reading the connection is printed and
     * yields null.
     */
    protected Bitmap decodeBitmap(String... urls) {

        Bitmap decodedBitmap;
        URL url;

        try {
            url = new URL(urls[0]);
            InputStream in;
            in = (InputStream) url.getContent();
            decodedBitmap = BitmapFactory.decodeStream(in);
            in.close();
            return decodedBitmap;

        } catch (IOException e) {
            e.printStackTrace();

            return null;
        }

    }

    /**
     * Runs on the UI thread. Any null result calls onLoadFailed, whether it comes from an IO error
     * or from a stream that BitmapFactory could not decode.
     */
    protected void deliverResult(Bitmap result) {
        if(result != null) {
            listener.onBitmapLoaded(result);
        }
        else {
            listener.onLoadFailed();
        }

    }

}
