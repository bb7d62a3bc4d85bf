/*
 * A mutable container for one reading, split into nested holders for place, condition, temperature
 * and wind. The condition, temperature and wind holders are created with the reading, so callers
 * can set values in them at once. The location starts null, so a Location must be assigned before
 * its fields are set. Each nested holder has a plain getter and setter for each field, with no
 * checks.
 */
package com.sellerel.android.webcamapplication.locationweather;

/**
 * One OpenWeatherMap reading: the current weather, or one 3-hour entry of the forecast.
 * Temperatures stay in Kelvin as the API sends them.
 */
public class Weather {

    /**
     * Null until assigned; weather.location.setCity throws NullPointerException before then.
     */
    public Location location;
    public CurrentCondition currentCondition = new CurrentCondition();
    public Temperature temperature = new Temperature();
    public Wind wind = new Wind();
    public byte[] iconData;

    public static class Location {
        private String city, country;

        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getCountry() { return country; }
        public void setCountry(String country) { this.country = country; }
    }

    public static class CurrentCondition {
        private String condition, descr, icon, date;
        /**
         * Humidity is in percent and pressure in hPa, as OpenWeatherMap sends them.
         */
        private int humidity, pressure;

        public String getCondition() { return condition; }
        public void setCondition(String condition) { this.condition = condition; }
        public String getDescr() { return descr; }
        public void setDescr(String descr) { this.descr = descr; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        /** "yyyy-MM-dd HH:mm:ss", as the forecast's dt_txt. */
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public int getHumidity() { return humidity; }
        public void setHumidity(int humidity) { this.humidity = humidity; }
        public int getPressure() { return pressure; }
        public void setPressure(int pressure) { this.pressure = pressure; }
    }

    public static class Temperature {
        /**
         * In Kelvin: 293.15 is 20 °C, so showing Celsius means subtracting 273.15.
         */
        private double temp, minTemp, maxTemp;

        public double getTemp() { return temp; }
        public void setTemp(double temp) { this.temp = temp; }
        public double getMinTemp() { return minTemp; }
        public void setMinTemp(double minTemp) { this.minTemp = minTemp; }
        public double getMaxTemp() { return maxTemp; }
        public void setMaxTemp(double maxTemp) { this.maxTemp = maxTemp; }
    }

    public static class Wind {
        private double speed;
        /**
         * Wind direction in whole degrees.
         */
        private int deg;

        public double getSpeed() { return speed; }
        public void setSpeed(double speed) { this.speed = speed; }
        public int getDeg() { return deg; }
        public void setDeg(int deg) { this.deg = deg; }
    }
}
