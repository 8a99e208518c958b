package org.galvovel.radiosdobrasil.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * A simple {@link LruCache} implementation that can be used as the cache for a
 * {@link ImageLoader}.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    /**
     * @see LruCache#LruCache(int)
     */
    public BitmapLruCache() {
        this(defaultCacheSize());
    }

    /**
     * @see LruCache#LruCache(int)
     */
    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    // Returns a cache size of one eighth of the maximum heap, in kilobytes.
    public static int defaultCacheSize() {
        // Sizes are kept in kilobytes so the cache limit and entry sizes share a unit; a 256 MB
        // heap gives 262144 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // With a 262144 KB heap the cache holds up to 32768 KB of bitmaps.
        final int cacheSize = maxMemory / 8;
        return cacheSize;
    }

    @Override
    public Bitmap getBitmap(String key) {
        return get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        put(key, bitmap);
    }

    /**
     * Returns the size of the entry for key and value in kilobytes.
     */
    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

    protected int sizeOfBitmap(String key, Bitmap value) {
        // Integer division rounds down, so a bitmap under 1 KB counts as zero and does not press
        // on the limit; 400 row bytes times 300 rows gives 117 KB.
        int kiloBytes = (value.getRowBytes() * value.getHeight()) / 1024;
        return kiloBytes;
    }
}
