/*
 * Robolectric tests for MediaUtils, BitmapLoadTask and BitmapLruCache. The MediaUtils test uses
 * AlbumArtProvider, a content provider registered under the "media" authority that serves a 4×4
 * red PNG file as every album's art. isOpen checks /proc/self/fd to make sure a loaded file's
 * descriptor has been closed. load runs a BitmapLoadTask, waits for it, and drains the main looper
 * so that exactly one callback result is collected. The cache test checks size accounting,
 * eviction, and whether Volley's ImageLoader is answered from the cache.
 */
package org.galvovel.radiosdobrasil.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** MediaUtils, BitmapLoadTask and BitmapLruCache. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mediaUtilsFormatsBuildsTracksAndFindsServices() throws IOException {
        // 125000 ms is 125 s, which is 2 min 5 s and gives "02:05". 3725000 ms is 1 h 2 min 5 s
        // and gives "1:02:05", with the hour not padded.
        assertEquals("02:05", MediaUtils.formatDuration(125000));
        assertEquals("1:02:05", MediaUtils.formatDuration(3725000));

        TrackInfo track = MediaUtils.createTrackList(context, "http://radio/stream", "Song", "Artist").get(0);
        assertEquals("Song", track.getTitle());
        assertEquals("Artist", track.getArtist());
        // The stream link serves as both the track's album and its URI.
        assertEquals("http://radio/stream", track.getAlbum());
        assertEquals("http://radio/stream", track.getUri());
        // No provider is registered yet, so the album-art lookup finds nothing and returns null.
        assertNull(MediaUtils.loadAlbumArt(context, 1L));
        // Registers AlbumArtProvider under "media" so MediaUtils's album-art lookup reaches it.
        Robolectric.setupContentProvider(AlbumArtProvider.class, "media");
        assertEquals(Color.RED, MediaUtils.loadAlbumArt(context, 1L).getPixel(2, 2));
        // Loading the art must close the provider's file descriptor.
        assertFalse(isOpen(AlbumArtProvider.art));

        // The match comes before another service, so a later non-match must not undo it.
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (String name : new String[] {"org.galvovel.radiosdobrasil.SongService", "other.Service"}) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName("org.galvovel.radiosdobrasil", name);
            services.add(info);
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
        assertTrue(MediaUtils.isServiceRunning("org.galvovel.radiosdobrasil.SongService", context));
        assertFalse(MediaUtils.isServiceRunning("org.galvovel.radiosdobrasil.MainActivity", context));
    }

    /** Serves a red PNG file as every album's art. */
    public static class AlbumArtProvider extends ContentProvider {
        /**
         * Set by onCreate when the provider is registered, and read by the test to check that the
         * file was closed.
         */
        static File art;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Ignores the URI: every album gets the same red file, opened read-only.
            return ParcelFileDescriptor.open(art, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            try {
                art = redPngFile();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return true;
        }

        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static ByteArrayOutputStream redPng() {
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png;
    }

    private static File redPngFile() throws IOException {
        File file = File.createTempFile("art", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), redPng().toByteArray());
        // Resolves symlinks in the temp path so it matches the resolved targets that /proc/self/fd
        // links point to.
        return file.toPath().toRealPath().toFile();
    }

    /** Whether this process still holds the file open (Linux lists its descriptors in /proc/self/fd). */
    private static boolean isOpen(File file) throws IOException {
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            // A descriptor that cannot be read, or one that closes during the listing, counts as
            // not matching.
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(file.toPath());
                } catch (IOException e) {
                    return false;
                }
            });
        }
    }

    @Test
    public void bitmapLoadTaskReportsLoadedOrFailed() throws Exception {
        ByteArrayOutputStream png = redPng();
        File file = redPngFile();
        assertEquals(Color.RED, ((Bitmap) load(file.toURI().toString())).getPixel(2, 2));
        // Loading from a file URI must also close the file.
        assertFalse(isOpen(file));
        // Served as a plain stream: the JVM turns image/* replies into AWT image producers.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/art.png", exchange -> {
            // A generic type keeps the JVM's URL handler from turning the reply into an image
            // object, as the comment above notes.
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            // Port 0 made the server take a free port, which is read back here.
            Object loaded = load("http://127.0.0.1:" + server.getAddress().getPort() + "/art.png");
            assertEquals(Color.RED, ((Bitmap) loaded).getPixel(2, 2));
            // A string that is not a URL must end in onLoadFailed, which is recorded as "failed".
            assertEquals("failed", load("not a url"));
        } finally {
            server.stop(0);
        }
    }

    private Object load(String url) throws Exception {
        final List<Object> result = new ArrayList<>();
        BitmapLoadTask task = new BitmapLoadTask(new BitmapLoadTask.BitmapLoadCallback() {
            public void onBitmapLoaded(Bitmap bitmap) { result.add(bitmap); }
            public void onLoadFailed() { result.add("failed"); }
        });
        // get() waits for the background work; idle() then delivers the callback posted to the
        // main looper.
        task.execute(url).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback per load: neither none nor both.
        assertEquals(1, result.size());
        return result.get(0);
    }

    @Test
    public void bitmapLruCacheCountsKilobytesEvictsAndServesImageLoader() {
        BitmapLruCache cache = new BitmapLruCache(100);
        for (String key : new String[] {"a", "b", "c"}) {
            cache.putBitmap(key, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        }
        // A 100×100 ARGB_8888 bitmap is 40000 bytes, which counts as 39 KB. Three of them would be
        // 117, over the limit of 100, so "a" is evicted and "b" plus "c" leave 78.
        assertEquals(78, cache.size());
        assertNull(cache.getBitmap("a"));

        String url = "http://radio/logo.png";
        Bitmap logo = cache.getBitmap("c");
        // Builds the key ImageLoader uses for a request with width 0, height 0 and CENTER_INSIDE,
        // which are the values get(url, listener) passes.
        cache.putBitmap("#W0#H0#S" + ImageView.ScaleType.CENTER_INSIDE.ordinal() + url, logo);
        // The network returns null, so only a cache hit can supply a bitmap.
        ImageLoader loader = new ImageLoader(new RequestQueue(new NoCache(), request -> null), cache);
        final List<Bitmap> shown = new ArrayList<>();
        loader.get(url, new ImageLoader.ImageListener() {
            public void onResponse(ImageLoader.ImageContainer response, boolean immediate) {
                shown.add(response.getBitmap());
            }
            public void onErrorResponse(VolleyError error) { }
        });
        // The cached logo arrived in a single response, so no request was needed.
        assertEquals(Collections.singletonList(logo), shown);
    }
}
