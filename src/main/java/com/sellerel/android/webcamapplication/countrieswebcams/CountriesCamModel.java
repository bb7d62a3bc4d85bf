/*
 * A mutable holder with plain getters and setters and no checks. The flag reads 0 and the name and
 * code read null until set. Constants.countries holds two-letter codes of this kind, e.g. FR for
 * France.
 */
package com.sellerel.android.webcamapplication.countrieswebcams;

/**
 * One row of the countries list: flag, name and the ISO country code.
 */
public class CountriesCamModel {

    private int country_flag;
    private String country_name;
    private String country_code;

    public int getCountry_flag() {
        return country_flag;
    }

    public void setCountry_flag(int country_flag) {
        this.country_flag = country_flag;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}
