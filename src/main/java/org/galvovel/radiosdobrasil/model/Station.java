/*
 * Holds one station's listing data as a plain mutable bean: name, link, image, category, subtitle,
 * description, genre, rank, duration, and two string lists. The items list has two accessor pairs,
 * setItems/getItems and setEntries/getEntries, and both pairs read and write the same field.
 */
package org.galvovel.radiosdobrasil.model;

import java.util.ArrayList;

public class Station {

    private String name;
    private  String link;
    private  String image;
    private  String category;
    private  String subtitle;
    private  String description;
    private  String genre;

    private int rank;
    private  double duration;
    /**
     * Backs both the items and the entries accessors; there is no separate entries field.
     */
    private  ArrayList<String> items;
    /**
     * Both lists are stored by reference from the constructor and setters, so later changes the
     * caller makes show through the getters.
     */
    private  ArrayList<String> tags;

    /**
     * Leaves every reference field null and rank and duration at 0.
     */
    public Station() {
    }

    public Station(String name,  String link, String image, String category, String subtitle, String description, String genre,int rank, double duration, ArrayList<String> items, ArrayList<String> tags) {
        this.name = name;
        this.link = link;
        this.image = image;
        this.category = category;
        this.subtitle = subtitle;
        this.description = description;
        this.genre = genre;
        this.rank = rank;
        this.duration = duration;
        this.items = items;
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public String getLink() {
        return link;
    }

    /**
     * Writes the same field as setItems, so whichever of the two runs last wins.
     */
    public void setEntries(ArrayList<String> items) {
        this.items = items;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public double getDuration() {
        return duration;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * Returns the same list object as getItems.
     */
    public ArrayList<String> getEntries() {
        return items;
    }

}
