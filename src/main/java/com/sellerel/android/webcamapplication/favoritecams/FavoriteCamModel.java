/*
 * A mutable record for one favourite webcam: an int row id and view count, eleven string fields of
 * place data and links, and a latitude and longitude. It is either built empty and filled through
 * setters, or built at once through the fifteen-argument constructor. The constructor's parameter
 * order is not the order in which the fields are declared, so callers pass values by the
 * constructor's order.
 */
package com.sellerel.android.webcamapplication.favoritecams;

/**
 * One row of the favorite_cams table. The webcam id is kept in the status column, so it is read
 * and written here as webcam_id.
 */
public class FavoriteCamModel {

    private int id, views;
    /**
     * webcam_id is a String here, while FavoriteWebcam keeps webcamId as an Int, so moving a value
     * between the two needs a parse.
     */
    private String image_url, webcam_id, city, country, timezone, wikipedia, live_url, day_url, month_url, year_url, lifetime_url;
    /**
     * The doubles start at 0.0, so an unset position reads as 0,0 rather than as missing.
     */
    private double latitude, longitude;

    /**
     * Every string starts null and every number 0 until its setter runs.
     */
    public FavoriteCamModel() {
    }

    /**
     * views comes seventh, between timezone and wikipedia. Swapping it with a neighbouring String
     * will not compile, but swapping two Strings such as live_url and day_url compiles without a
     * warning.
     */
    public FavoriteCamModel(int id, String image_url, String webcam_id, String city, String country, String timezone, int views,
                            String wikipedia, String live_url, String day_url, String month_url, String year_url, String lifetime_url,
                            double latitude, double longitude) {
        this.id = id;
        this.image_url = image_url;
        this.webcam_id = webcam_id;
        this.city = city;
        this.country = country;
        this.timezone = timezone;
        this.views = views;
        this.wikipedia = wikipedia;
        this.live_url = live_url;
        this.day_url = day_url;
        this.month_url = month_url;
        this.year_url = year_url;
        this.lifetime_url = lifetime_url;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The accessors do no checking; null strings pass through unchanged.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String image_url) { this.image_url = image_url; }
    public String getWebcam_id() { return webcam_id; }
    public void setWebcam_id(String webcam_id) { this.webcam_id = webcam_id; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getTimezone() { return timezone; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    public int getViews() { return views; }
    public void setViews(int views) { this.views = views; }
    public String getWikipedia() { return wikipedia; }
    public void setWikipedia(String wikipedia) { this.wikipedia = wikipedia; }
    public String getLive_url() { return live_url; }
    public void setLive_url(String live_url) { this.live_url = live_url; }
    public String getDay_url() { return day_url; }
    public void setDay_url(String day_url) { this.day_url = day_url; }
    public String getMonth_url() { return month_url; }
    public void setMonth_url(String month_url) { this.month_url = month_url; }
    public String getYear_url() { return year_url; }
    public void setYear_url(String year_url) { this.year_url = year_url; }
    public String getLifetime_url() { return lifetime_url; }
    public void setLifetime_url(String lifetime_url) { this.lifetime_url = lifetime_url; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
