/*
 * Reads station data from the bundled JSON resource and keeps favourites in a single SQLite table
 * managed through SQLiteOpenHelper. getStations and getTops each reopen and parse the whole
 * resource and return a new list. An I/O or JSON error is printed and leaves whatever items were
 * parsed before it, possibly none. Favourites come back sorted by name, and every list is built
 * through station() with the same five fields.
 */
package org.galvovel.radiosdobrasil.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.galvovel.radiosdobrasil.R;
import org.galvovel.radiosdobrasil.model.Station;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The stations and the top list come from the bundled res/raw/stations.json; the favourites are
 * kept in SQLite, one row per stream link.
 */
public class StationStore extends SQLiteOpenHelper {

    private static final String FAVORITES = "favorites";
    private final Context context;

    public StationStore(Context context) {
        // Opens or creates the database file "stations.db" at schema version 1. onCreate runs only
        // when the file does not exist yet.
        super(context, "stations.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // link is the primary key, which is what lets addFavorite's CONFLICT_IGNORE drop a second
        // copy of the same stream.
        db.execSQL("CREATE TABLE " + FAVORITES + " (link TEXT PRIMARY KEY, name TEXT, subtitle TEXT, image TEXT, category TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Station> getStations() {
        return readList("stations");
    }

    public List<Station> getTops() {
        return readList("tops");
    }

    private List<Station> readList(String key) {
        List<Station> list = new ArrayList<Station>();
        try {
            InputStream in = context.getResources().openRawResource(R.raw.stations);
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // resource as a single token.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            // key is "stations" or "tops". A missing key throws JSONException and yields an empty
            // list. An item lacking any of the five string fields throws inside the loop, which
            // keeps only the items before it.
            JSONArray items = new JSONObject(json).getJSONArray(key);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                list.add(station(item.getString("name"), item.getString("subtitle"), item.getString("link"),
                        item.getString("image"), item.getString("category")));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<Station> getFavorites() {
        List<Station> list = new ArrayList<Station>();
        Cursor cursor = getReadableDatabase().query(FAVORITES,
                new String[]{"name", "subtitle", "link", "image", "category"}, null, null, null, null, "name");
        while (cursor.moveToNext()) {
            list.add(station(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }

    /**
     * A station already among the favourites (same link) is kept once.
     */
    public void addFavorite(Station station) {
        ContentValues values = new ContentValues();
        values.put("link", station.getLink());
        values.put("name", station.getName());
        values.put("subtitle", station.getSubtitle());
        values.put("image", station.getImage());
        values.put("category", station.getCategory());
        // When a row with the same link already exists, the insert is skipped and the stored row
        // keeps its old name and other fields.
        getWritableDatabase().insertWithOnConflict(FAVORITES, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private static Station station(String name, String subtitle, String link, String image, String category) {
        Station station = new Station();
        station.setName(name);
        station.setSubtitle(subtitle);
        station.setLink(link);
        station.setImage(image);
        station.setCategory(category);
        return station;
    }
}
