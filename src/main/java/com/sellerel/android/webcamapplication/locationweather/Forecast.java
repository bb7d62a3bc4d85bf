package com.sellerel.android.webcamapplication.locationweather;

/**
 * One cell of a forecast row: time "HH:mm", temperature text, condition and icon URL.
 */
public class Forecast {

    private String time, temperature, condition, icon;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getTemperature() { return temperature; }
    public void setTemperature(String temperature) { this.temperature = temperature; }
    public String getCondition() { return condition; }
    public void setCondition(String condition) { this.condition = condition; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
