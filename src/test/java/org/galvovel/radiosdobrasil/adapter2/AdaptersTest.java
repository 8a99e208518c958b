/*
 * Robolectric tests for the station, tops and favourites adapters and for
 * CircularNetworkImageView. Rows are built with getView(position, null, null), so each one is
 * inflated fresh instead of reusing a recycled view. Station images point to a file that does not
 * exist, so each thumbnail keeps its placeholder drawable, whose class the tests check. Native
 * graphics mode lets the circle test read real pixels.
 */
package org.galvovel.radiosdobrasil.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.galvovel.radiosdobrasil.R;
import org.galvovel.radiosdobrasil.model.Station;
import org.galvovel.radiosdobrasil.util.CircularNetworkImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rows of the station, top and favourite lists, the station search and the round thumbnail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // The picture is not there, so the row keeps showing the initials.
    private static Station station(String name, String subtitle, String link) {
        Station s = new Station();
        s.setName(name);
        s.setSubtitle(subtitle);
        s.setLink(link);
        // A file URL that resolves to nothing, so no picture replaces the placeholder.
        s.setImage("file:///missing/logo.png");
        return s;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter through getCount and getItem, so the result is the filtered list rather
     * than the list the adapter was built with.
     */
    private static List<Object> items(BaseAdapter adapter) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /**
     * Both adapters get the same list, so a single loop checks both.
     */
    private BaseAdapter[] topsAndFavourites(List<Station> list) {
        return new BaseAdapter[] {new TopsFavAdapter(context, list), new FavoriteAdapter(context, list)};
    }

    /** No "p" gives the grid row (vertical), "p" = 1 the list row (horizontal). */
    @Test
    public void stationRowsInGridAndList() {
        int[] orientations = {LinearLayout.VERTICAL, LinearLayout.HORIZONTAL};
        for (int orientation : orientations) {
            // A new adapter on each pass, so the second row is inflated after the preference
            // change made at the end of the first pass.
            List<Station> list = new ArrayList<Station>(Arrays.asList(station("Radio Sul", "Porto Alegre", "http://sul")));
            View row = new StationAdapter(context, list).getView(0, null, null);
            assertEquals(orientation, ((LinearLayout) row).getOrientation());
            assertEquals("Radio Sul", text(row, R.id.title));
            assertEquals("Porto Alegre", text(row, R.id.txtsubt));
            assertTrue(((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() instanceof com.a.a.c);
            // Sets "p" to 1 after the first pass, so the second pass gets the horizontal list row.
            context.getSharedPreferences("itmenu", 0).edit().putInt("p", 1).commit();
        }
    }

    /** Matches name or subtitle in any case, only stations with a "://" link; "" gives all back. */
    @Test
    public void filterByNameOrSubtitle() {
        Station sul = station("Radio Sul", "Porto Alegre", "http://sul");
        Station pan = station("Jovem Pan", "São Paulo", "http://pan");
        // "RADIO" matches both "Radio Sul" and "Radio Norte" by name. "Radio Norte" is dropped
        // because its link "norte.mp3" has no "://", which leaves only sul.
        Station norte = station("Radio Norte", "Manaus", "norte.mp3");
        StationAdapter adapter = new StationAdapter(context, new ArrayList<Station>(Arrays.asList(sul, pan, norte)));
        adapter.filter("RADIO");
        assertEquals(Arrays.asList(sul), items(adapter));
        adapter.filter("paulo");
        assertEquals(Arrays.asList(pan), items(adapter));
        adapter.filter("");
        assertEquals(Arrays.asList(sul, pan, norte), items(adapter));
    }

    @Test
    public void topAndFavouriteRowsStripMarkup() {
        // The "[b]" and "[/b]" tags must be gone from the displayed title.
        List<Station> list = Arrays.asList(station("[b]Radio Sul[/b]", "Porto Alegre", "http://sul"));
        for (BaseAdapter adapter : topsAndFavourites(list)) {
            View row = adapter.getView(0, null, null);
            assertEquals("Radio Sul", text(row, R.id.title));
            assertEquals("Porto Alegre", text(row, R.id.txtsubt));
            assertTrue(((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() instanceof com.a.a.c);
        }
    }

    /** A name too short for initials must not crash a row. */
    @Test
    public void shortNameLeavesRowWithoutCrash() {
        // A one-letter name.
        List<Station> list = Arrays.asList(station("A", "Recife", "http://a"));
        assertNotNull(new StationAdapter(context, new ArrayList<Station>(list)).getView(0, null, null));
        for (BaseAdapter adapter : topsAndFavourites(list)) {
            assertEquals("Recife", text(adapter.getView(0, null, null), R.id.txtsubt));
        }
    }

    @Test
    public void circularImageCutsBitmapToCircle() {
        // In a 20×20 bitmap the circle is centred at (10, 10) with radius 10. The corner (0, 0) is
        // about 14.1 from the centre, so it is transparent, while the centre stays red.
        Bitmap square = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        CircularNetworkImageView view = new CircularNetworkImageView(context);
        view.setImageBitmap(square);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(Color.RED, shown.getPixel(10, 10));
    }
}
