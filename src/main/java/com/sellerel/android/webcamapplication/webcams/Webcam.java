/*
 * Gson model of one webcam: Gson fills the private fields by name through reflection, and each
 * nested class mirrors one nested object of the answer. Parts missing from the answer stay null,
 * or 0 and false for primitives, so callers must check each step of a chain such as
 * getImage().getCurrent().getPreview().
 */
package com.sellerel.android.webcamapplication.webcams;

import com.google.gson.annotations.SerializedName;

/**
 * One webcam of the Windy webcams API v2 answer, with the parts asked for by
 * show=webcams:image,location,player,statistics.
 */
public class Webcam {

    private String id;
    private String title;
    private Image image;
    private Statistics statistics;
    private Player player;
    private Location location;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public Image getImage() { return image; }
    public Statistics getStatistics() { return statistics; }
    public Player getPlayer() { return player; }
    public Location getLocation() { return location; }

    public static class Image {
        private Current current;

        public Current getCurrent() { return current; }
    }

    public static class Current {
        private String preview;

        public String getPreview() { return preview; }
    }

    public static class Statistics {
        private int views;

        public int getViews() { return views; }
    }

    /**
     * Each field is read from the JSON key of the same name.
     */
    public static class Player {
        private Live live;
        private Embed day, month, year, lifetime;

        public Live getLive() { return live; }
        public Embed getDay() { return day; }
        public Embed getMonth() { return month; }
        public Embed getYear() { return year; }
        public Embed getLifetime() { return lifetime; }
    }

    public static class Embed {
        private String embed;

        public String getEmbed() { return embed; }
    }

    /**
     * Extends Embed so the live player has both the embed text and an availability flag; Gson
     * reads superclass fields too.
     */
    public static class Live extends Embed {
        private boolean available;

        public boolean getAvailable() { return available; }
    }

    public static class Location {
        private String city, country, timezone, wikipedia;
        /**
         * No naming policy applies here, so this underscored key needs an explicit name.
         */
        @SerializedName("country_code")
        private String countryCode;
        private double latitude, longitude;

        public String getCity() { return city; }
        public String getCountry() { return country; }
        public String getCountryCode() { return countryCode; }
        public String getTimezone() { return timezone; }
        public String getWikipedia() { return wikipedia; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
    }
}
