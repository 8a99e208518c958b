/*
 * A plain mutable holder with one getter and setter per field and no validation, used here as the
 * element type of the playlist. toString returns only the title, so any string conversion shows
 * the title, or null when it is unset.
 */
package org.galvovel.radiosdobrasil.util;

/**
 * Title, artist, album, URI and related data of a single playable item.
 */
public class TrackInfo {
    /**
     * The fields are package-private, so other classes in this util package can read and write
     * them directly, bypassing the accessors.
     */
    long trackId;
    String uri, title, artist, album, albumArtUrl;
    long duration;


    public String getTitle() {
        return title;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setAlbumArtUrl(String albumArtUrl) {
        this.albumArtUrl = albumArtUrl;
    }

    public long getDuration() {
        return duration;
    }

    public String getAlbumArtUrl() {
        return albumArtUrl;
    }

    @Override
    public String toString() {
        return title;
    }
}
