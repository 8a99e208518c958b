/*
 * Robolectric tests with native graphics for SegmentProgressView. One test animates the bar to
 * half progress, lays it out 200 px wide and reads pixels on either side of the midpoint. The
 * other checks that progress values outside 0 to 1 throw.
 */
package org.galvovel.radiosdobrasil.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The segmented progress bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SegmentProgressViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void animatesToProgressAndDrawsFilledThenUnfilled() {
        SegmentProgressView view = new SegmentProgressView(context, null);
        view.setProgress(0.5f);
        view.animateProgress();
        // The test relies on the animation finishing within 600 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        view.layout(0, 0, 200, 30);
        Bitmap bitmap = Bitmap.createBitmap(200, 30, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The midpoint of 200 px is x 100, so x 90 falls in the filled part and x 110 in the
        // unfilled gray part.
        assertEquals(context.getColor(android.R.color.holo_blue_bright), bitmap.getPixel(90, 15));
        assertEquals(context.getColor(android.R.color.darker_gray), bitmap.getPixel(110, 15));
    }

    @Test
    public void setProgressRejectsValuesOutsideZeroToOne() {
        SegmentProgressView view = new SegmentProgressView(context, null);
        assertThrows(RuntimeException.class, () -> view.setProgress(1.5f));
        assertThrows(RuntimeException.class, () -> view.setProgress(-0.1f));
    }
}
