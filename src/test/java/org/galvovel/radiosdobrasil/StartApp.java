/*
 * Starts MainActivity and prints the rows the grid has laid out, each with its title, subtitle and
 * link. It then draws the window's decor view into a bitmap and writes it as a PNG. Native
 * graphics mode makes the drawing produce real pixels. Only laid-out children are printed, which
 * can be fewer than the station count.
 */
package org.galvovel.radiosdobrasil;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.galvovel.radiosdobrasil.model.Station;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: builds MainActivity under Robolectric, prints the rows the screen shows and saves the
 * screen to target/screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        System.out.println(activity.getString(R.string.app_name) + ": " + grid.getCount() + " stations");
        // Child i matches adapter position i because the grid is still scrolled to its top after
        // setup.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            Station station = (Station) grid.getItemAtPosition(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.title)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.txtsubt)).getText() + " | " + station.getLink());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so "target" must already exist, as it does
        // in a Maven build. try-with-resources closes the file.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/screen.png");
    }
}
