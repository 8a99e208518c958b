/*
 * Holds one song's metadata as a plain mutable bean: title, artist, album, stream and album-art
 * addresses, category, language, year, track number and length, and tags. Values arrive through
 * the full constructor or the setters and are returned unchanged by the getters, with no
 * validation.
 */
package org.galvovel.radiosdobrasil.model;

import java.util.ArrayList;

public class SongRecord {
    private String title;
    private  String artist;
    private  String albumName;
    private  String streamURL;
    private  String albumArtURL;
    private  String category;
    private  String lang;

    private int trackNumber;
    private double trackLength;
    /**
     * Stored by reference, so the caller's list and getTags share one object.
     */
    private  ArrayList<String> tags;
    /**
     * year is kept as a String, so no numeric range is checked.
     */
    private  String year;

    /**
     * Leaves every reference field null and trackNumber and trackLength at 0.
     */
    public SongRecord() {
    }

    /**
     * Argument order differs from the fields: year sits between streamURL and albumArtURL, so
     * positional callers must follow this signature.
     */
    public SongRecord(String title, String artist, String albumName, String streamURL, String year,String albumArtURL, String category, String lang, int trackNumber, double trackLength, ArrayList<String> tags) {
        this.title = title;
        this.artist = artist;
        this.albumName = albumName;
        this.streamURL = streamURL;
        this.albumArtURL = albumArtURL;
        this.year = year;
        this.category = category;
        this.lang = lang;
        this.trackNumber = trackNumber;
        this.trackLength = trackLength;
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTrackLength(double trackLength) {
        this.trackLength = trackLength;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public void setStreamURL(String streamURL) {
        this.streamURL = streamURL;
    }

    public String getAlbumArtURL() {
        return albumArtURL;
    }

    public void setAlbumArtURL(String albumArtURL) {
        this.albumArtURL = albumArtURL;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public double getTrackLength() {
        return trackLength;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
