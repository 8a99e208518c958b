/*
 * Robolectric tests that build MainActivity with the real layouts and the bundled station data,
 * then drive it through clicks, search text and grid item events. After each action the main
 * looper is idled so that posted work and layout finish before the assertions. The expected counts
 * and names (six stations, three tops) come from that bundled data. setUp resets
 * PlaybackState.userPaused because the static keeps its value from one test to the next.
 */
package org.galvovel.radiosdobrasil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.List;

import org.galvovel.radiosdobrasil.data.StationStore;
import org.galvovel.radiosdobrasil.model.Station;
import org.galvovel.radiosdobrasil.service.SongService;
import org.galvovel.radiosdobrasil.util.PlaybackState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity: the station grid, search, list/grid switch, tops and favourites, playing a station
 * and the player bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GridView grid;

    @Before
    public void setUp() {
        // Static state would otherwise carry over from an earlier test, so each test starts in the
        // paused state.
        PlaybackState.userPaused = true;
        // setup() takes the activity through create, start and resume, so everything onCreate
        // wires is in place.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        grid = (GridView) activity.findViewById(R.id.grid);
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String name(int position) {
        return ((Station) grid.getItemAtPosition(position)).getName();
    }

    @Test
    public void showsAndSearchesStations() {
        // Six stations in the order of the resource, from "Rádio Atlântica FM" at position 0 to
        // "MPB Minas" at position 5.
        assertEquals(6, grid.getCount());
        assertEquals("Rádio Atlântica FM", name(0));
        assertEquals("MPB Minas", name(5));
        EditText search = (EditText) activity.findViewById(R.id.search);
        // Matching ignores case: "SAMBA" finds "Samba Carioca". "recife" is not in any name, so
        // "Nordeste Forró" is found through its subtitle.
        search.setText("SAMBA");
        assertEquals(1, grid.getCount());
        assertEquals("Samba Carioca", name(0));
        search.setText("recife");
        assertEquals(1, grid.getCount());
        assertEquals("Nordeste Forró", name(0));
        search.setText("");
        assertEquals(6, grid.getCount());
    }

    @Test
    public void layoutSwitchWritesPrefAndRowLayout() {
        SharedPreferences prefs = activity.getSharedPreferences("itmenu", 0);
        // With "p" unset the grid has two columns of vertical cells.
        assertRows(2, LinearLayout.VERTICAL);
        click(R.id.btnLayout);
        // The first click turns the unset -1 into 1, the list layout.
        assertEquals(1, prefs.getInt("p", -1));
        assertRows(1, LinearLayout.HORIZONTAL);
        click(R.id.btnLayout);
        assertEquals(2, prefs.getInt("p", -1));
        assertRows(2, LinearLayout.VERTICAL);
    }

    /** list_row_night rows are horizontal, list_row_grid_night cells vertical. */
    private void assertRows(int columns, int orientation) {
        assertEquals(columns, grid.getNumColumns());
        assertEquals(6, grid.getCount());
        // Children exist only after layout. Requiring at least one keeps the orientation loop from
        // passing without checking anything.
        assertTrue(grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(orientation, ((LinearLayout) grid.getChildAt(i)).getOrientation());
        }
    }

    @Test
    public void topsFavouritesAndLongPressAddsFavourite() {
        click(R.id.btnTops);
        // The tops list holds three stations, with "Samba Carioca" first.
        assertEquals(3, grid.getCount());
        assertEquals("Samba Carioca", name(0));
        click(R.id.btnFavorites);
        // No favourites exist yet, so the list is empty.
        assertEquals(0, grid.getCount());

        click(R.id.btnAll);
        assertEquals(6, grid.getCount());
        // the same station twice is kept once
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        click(R.id.btnFavorites);
        assertEquals(1, grid.getCount());
        assertEquals("Samba Carioca", name(0));
        // A second StationStore opens the same database file, which shows the favourite was
        // written to it. It is closed once read.
        StationStore store = new StationStore(activity);
        List<Station> stored = store.getFavorites();
        store.close();
        assertEquals(1, stored.size());
        assertEquals("http://stream.example.com/samba.aac", stored.get(0).getLink());
    }

    @Test
    public void tapPlaysAndTapWhilePlayingRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        // Position 2 is "Nordeste Forró". No service is reported as running yet, so nothing is
        // stopped before the start.
        grid.performItemClick(null, 2, 2);
        SharedPreferences url = activity.getSharedPreferences("url", Context.MODE_PRIVATE);
        assertEquals("https://hls.example.com/forro/playlist.m3u8", url.getString("link", null));
        assertEquals("Nordeste Forró", url.getString("nome", null));
        assertEquals("Forró", url.getString("categ", null));
        assertEquals("http://img.example.com/forro.png", url.getString("imagem", null));
        assertService(shadowOf(app).getNextStartedService().getComponent());
        assertNull(shadowOf(app).getNextStoppedService());

        // Reports SongService as running through the shadow ActivityManager, so the next tap takes
        // the stop-then-start path.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, SongService.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        grid.performItemClick(null, 5, 5);
        assertEquals("MPB Minas", url.getString("nome", null));
        // The stop is checked before the start, matching the order in playStation.
        assertService(shadowOf(app).getNextStoppedService().getComponent());
        assertService(shadowOf(app).getNextStartedService().getComponent());
    }

    private void assertService(ComponentName component) {
        assertEquals(SongService.class.getName(), component.getClassName());
    }

    @Test
    public void playerBarAndStaticsWithoutActivity() {
        View spinner = activity.findViewById(R.id.spinner);
        View btnPlay = activity.findViewById(R.id.btnPlay);
        View btnPause = activity.findViewById(R.id.btnPause);
        MainActivity.showBuffering();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        MainActivity.hideBuffering();
        assertEquals(View.GONE, spinner.getVisibility());
        PlaybackState.userPaused = false;
        MainActivity.updateControls();
        assertEquals(View.GONE, btnPlay.getVisibility());
        assertEquals(View.VISIBLE, btnPause.getVisibility());
        PlaybackState.userPaused = true;
        MainActivity.updateControls();
        assertEquals(View.VISIBLE, btnPlay.getVisibility());
        assertEquals(View.GONE, btnPause.getVisibility());

        // Destroying clears instance. The static calls below must then complete without any views.
        controller.destroy();
        assertNull(MainActivity.instance);
        PlaybackState.userPaused = false;
        MainActivity.showBuffering();
        MainActivity.hideBuffering();
        MainActivity.updateControls();
        MainActivity.onStationStarted();
        MainActivity.resetControls();
        // resetControls sets the flag even when no activity exists.
        assertTrue(PlaybackState.userPaused);
    }
}
