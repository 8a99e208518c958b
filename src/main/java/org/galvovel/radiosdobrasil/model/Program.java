/*
 * Holds the details of one program entry as a plain mutable bean: title, host, schedule text,
 * links, genre, description, a position and rating, start and end times, and a tag list. Values
 * enter through the full constructor or the setters and come back unchanged from the getters, with
 * no checks or derived values.
 */
package org.galvovel.radiosdobrasil.model;

import java.util.ArrayList;

public class Program {

    private String title;
    private  String host;
    private  String link;
    private  String image;
    private  String description;
    private  String website;
    private  String genre;

    private int position;
    private double rating;
    /**
     * The list is stored by reference, both here and in setTags, so later changes the caller makes
     * to that same list show through getTags.
     */
    private  ArrayList<String> tags;
    private  String schedule;

    /**
     * startTime and endTime have no access modifier, so code in the same package can read and
     * write them directly without the setters. No ordering between them is enforced.
     */
    long startTime;
    long endTime;


    /**
     * Leaves every String and the tag list null and the numbers at 0 until the setters run.
     */
    public Program() {
    }

    /**
     * Parameters come in a different order than the fields: schedule is third and genre comes
     * before image. Callers passing positional values must follow this signature, not the field
     * list.
     */
    public Program(String title, String host, String schedule, String link, String genre, String image, String description, String website, int position, double rating, long startTime,long endTime, ArrayList<String> tags) {
        this.title = title;
        this.host = host;
        this.schedule = schedule;
        this.link = link;
        this.image = image;
        this.genre = genre;
        this.description = description;
        this.website = website;
        this.position = position;
        this.rating = rating;
        this.tags = tags;
        this.startTime =startTime;
        this.endTime=endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getLink() {
        return link;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return  website;
    }


    public void setWebsite(String website) {
        this.website = website;
    }

    public int getPosition() {
        return position;
    }

    public double getRating() {
        return rating;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
