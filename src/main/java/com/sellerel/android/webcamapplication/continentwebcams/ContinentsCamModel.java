/*
 * A mutable holder with plain getters and setters and no checks. The two int fields read 0 until
 * set, and the name and code read null. Constants keeps matching continent codes, names and images
 * in lists that line up by index.
 */
package com.sellerel.android.webcamapplication.continentwebcams;

/**
 * One row of the continents list: picture, map picture, name and the Windy continent code.
 */
public class ContinentsCamModel {

    private int continent;
    private int continent_map;
    private String continent_name;
    private String continent_code;

    public int getContinent() {
        return continent;
    }

    public void setContinent(int continent) {
        this.continent = continent;
    }

    public int getContinent_map() {
        return continent_map;
    }

    public void setContinent_map(int continent_map) {
        this.continent_map = continent_map;
    }

    public String getContinent_name() {
        return continent_name;
    }

    public void setContinent_name(String continent_name) {
        this.continent_name = continent_name;
    }

    public String getContinent_code() {
        return continent_code;
    }

    public void setContinent_code(String continent_code) {
        this.continent_code = continent_code;
    }
}
