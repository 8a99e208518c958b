/*
 * Runs the station screen. onCreate finds the views, opens a StationStore, fills the grid through
 * showStations and then wires search, the four top buttons, item taps and the player buttons. A
 * tap writes the station to the "url" preferences and starts SongService, and a long press stores
 * it as a favourite. The grid is shared by the station adapter and the one-column tops and
 * favourites adapters, and the search watcher tells them apart by adapter identity. The static
 * field instance lets the static methods reach the views, and the ones that touch views do nothing
 * while it is null.
 */
package org.galvovel.radiosdobrasil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.galvovel.radiosdobrasil.adapter2.FavoriteAdapter;
import org.galvovel.radiosdobrasil.adapter2.StationAdapter;
import org.galvovel.radiosdobrasil.adapter2.TopsFavAdapter;
import org.galvovel.radiosdobrasil.controls.MediaControls;
import org.galvovel.radiosdobrasil.data.StationStore;
import org.galvovel.radiosdobrasil.model.Station;
import org.galvovel.radiosdobrasil.service.SongService;
import org.galvovel.radiosdobrasil.util.MediaUtils;
import org.galvovel.radiosdobrasil.util.PlaybackState;

/**
 * The station screen: search, the station grid (or list), tops and favourites, and the player bar.
 * The static methods are called by SongService and act on the live instance, if there is one.
 */
public class MainActivity extends Activity {

    /**
     * Holds the most recently created activity. onDestroy clears it only while it still points at
     * the activity being destroyed, so destroying an older activity leaves a newer one reachable.
     */
    public static MainActivity instance;

    StationStore store;
    /**
     * Replaced on every showStations call. The search watcher compares it by identity with the
     * grid's adapter to know whether the stations are the ones on screen.
     */
    StationAdapter stationAdapter;
    GridView grid;
    EditText search;
    View spinner, btnPlay, btnPause;
    TextView playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before updateControls runs at the end of onCreate, since that method returns early
        // while instance is null.
        instance = this;
        store = new StationStore(this);
        grid = (GridView) findViewById(R.id.grid);
        search = (EditText) findViewById(R.id.search);
        spinner = findViewById(R.id.spinner);
        btnPlay = findViewById(R.id.btnPlay);
        btnPause = findViewById(R.id.btnPause);
        playing = (TextView) findViewById(R.id.playing);
        // This call needs the grid and search fields found above, because showStations sets the
        // grid's adapter and reads the search text.
        showStations();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When tops or favourites are shown, typing rebuilds the station list, and
                // showStations applies the current text itself, so filter is not called a second
                // time.
                if (grid.getAdapter() != stationAdapter) {
                    showStations();
                } else {
                    stationAdapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btnAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText fires onTextChanged even when the text is already empty. That either
                // brings back the station list from tops or favourites, or resets the filter to
                // "", which shows every station.
                search.setText("");
            }
        });
        findViewById(R.id.btnTops).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tops and favourites always use one column. showStations sets the column count
                // again when the stations come back.
                grid.setNumColumns(1);
                grid.setAdapter(new TopsFavAdapter(MainActivity.this, store.getTops()));
            }
        });
        findViewById(R.id.btnFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grid.setNumColumns(1);
                grid.setAdapter(new FavoriteAdapter(MainActivity.this, store.getFavorites()));
            }
        });
        // Preference "p" of "itmenu": 1 shows the stations as a list, anything else as a grid.
        findViewById(R.id.btnLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = getSharedPreferences("itmenu", Context.MODE_PRIVATE);
                // Toggles the preference: unset (-1) or 2 becomes 1, and 1 becomes 2. The first
                // tap therefore switches from the two-column grid to the one-column list.
                prefs.edit().putInt("p", prefs.getInt("p", -1) == 1 ? 2 : 1).commit();
                showStations();
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from whichever adapter is current, so taps play
                // stations, tops and favourites alike.
                playStation((Station) parent.getItemAtPosition(position));
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // This also works on tops and favourites rows, and a link that is already stored
                // is ignored by the store. Returning true consumes the long press so it is not
                // also handled as a tap.
                store.addFavorite((Station) parent.getItemAtPosition(position));
                return true;
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControls.play(MainActivity.this);
            }
        });
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControls.pause(MainActivity.this);
            }
        });
        // Sets the bar from the shared PlaybackState.userPaused, which may already be false if
        // playback started before this activity was created.
        updateControls();
    }

    /**
     * A new adapter, so that every row is inflated again in the layout that "p" now picks.
     */
    private void showStations() {
        // "p" equal to 1 gives one column; any other value, including the unset -1, gives two.
        grid.setNumColumns(getSharedPreferences("itmenu", Context.MODE_PRIVATE).getInt("p", -1) == 1 ? 1 : 2);
        stationAdapter = new StationAdapter(this, store.getStations());
        grid.setAdapter(stationAdapter);
        // Reapplies the current search text, so a rebuilt adapter keeps the filter after a layout
        // switch or on return from tops or favourites.
        stationAdapter.filter(search.getText().toString());
    }

    /**
     * Writes the station to the "url" preferences that SongService reads. A start command to a
     * running service toggles its playback, so a running service is stopped first.
     */
    void playStation(Station station) {
        // commit finishes the write before startService is called below.
        getSharedPreferences("url", Context.MODE_PRIVATE).edit()
                .putString("link", station.getLink())
                .putString("nome", station.getName())
                .putString("categ", station.getCategory())
                .putString("imagem", station.getImage())
                .commit();
        Intent service = new Intent(this, SongService.class);
        if (MediaUtils.isServiceRunning(SongService.class.getName(), this)) {
            stopService(service);
        }
        startService(service);
        // The new station is playing, so the bar must show pause. onStationStarted then shows the
        // name that was just committed.
        PlaybackState.userPaused = false;
        onStationStarted();
    }

    @Override
    protected void onDestroy() {
        // Only this activity's own reference is cleared. A newer instance that has already
        // replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Back to the stopped state: play shown, no spinner.
     */
    public static void resetControls() {
        // Set even with no activity alive. NotificationBroadcast reads this flag to decide whether
        // a play/pause key plays or pauses.
        PlaybackState.userPaused = true;
        hideBuffering();
    }

    /**
     * Shows play while paused and pause while playing, as the notification does.
     */
    public static void updateControls() {
        if (instance == null) {
            return;
        }
        instance.btnPlay.setVisibility(PlaybackState.userPaused ? View.VISIBLE : View.GONE);
        instance.btnPause.setVisibility(PlaybackState.userPaused ? View.GONE : View.VISIBLE);
    }

    public static void showBuffering() {
        if (instance != null) {
            instance.spinner.setVisibility(View.VISIBLE);
        }
    }

    public static void hideBuffering() {
        if (instance != null) {
            instance.spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the name of the station now in the "url" preferences and the controls.
     */
    public static void onStationStarted() {
        if (instance == null) {
            return;
        }
        // An empty string is shown when no station name has been stored yet.
        instance.playing.setText(instance.getSharedPreferences("url", Context.MODE_PRIVATE).getString("nome", ""));
        updateControls();
    }
}
