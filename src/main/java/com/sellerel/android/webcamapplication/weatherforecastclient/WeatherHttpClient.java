/*
 * Fetches OpenWeatherMap data over HttpURLConnection. getWeatherData returns the current-weather
 * or forecast response body as text, getImage downloads an icon PNG as bytes, and getImageURL
 * builds the same icon address without fetching it. Both fetching methods open a connection, read
 * it fully, and release the stream and connection in finally. On any Throwable they print the
 * stack trace and return null, so callers must treat null as failure.
 */
package com.sellerel.android.webcamapplication.weatherforecastclient;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WeatherHttpClient {

    private static final String BASE_URL = System.getProperty("openweathermap.url", "https://api.openweathermap.org/data/2.5/") + "weather?q=";
    private static final String FORECAST_URL = System.getProperty("openweathermap.url", "https://api.openweathermap.org/data/2.5/") + "forecast?q=";
    private static final String IMG_URL = System.getProperty("openweathermap.icons.url", "https://openweathermap.org/img/wn/");
    private static final String APPID = "YOUR_OPENWEATHERMAP_APP_ID";

    public String getWeatherData(String place, boolean isForecast) {
        HttpURLConnection con = null;
        InputStream is = null;

        try {
            // isForecast picks the forecast endpoint. place is URL-encoded into the query.
            if(isForecast){
                con = (HttpURLConnection) (new URL(FORECAST_URL + URLEncoder.encode(place, "UTF-8") + "&appid=" + APPID)).openConnection();
            } else {
                con = (HttpURLConnection) (new URL(BASE_URL + URLEncoder.encode(place, "UTF-8") + "&appid=" + APPID)).openConnection();
            }

            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.connect();

            //input stream
            StringBuilder buffer = new StringBuilder();
            is = con.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            String line = null;

            // readLine drops line terminators, so each line gets "\n" added back. Lines "a" and
            // "b" give "a\nb\n", and an empty body yields "" rather than null.
            while((line = br.readLine()) != null){
                buffer.append(line + "\n");
            }

            is.close();

            con.disconnect();

            return buffer.toString();

        } catch (Throwable t) {
            t.printStackTrace();
        } finally{
            // Runs on every exit. On the error path the early close and disconnect were skipped,
            // so this is where the resources are released, and any failure here is ignored.
            if(is != null){
                try{
                    is.close();
                } catch(Throwable t){
                    //do nothing on failure
                }
            }

            if(con != null){
                try{
                    con.disconnect();
                } catch(Throwable t){
                    //do nothing on failure
                }
            }
        }

        return null;
    }

    public byte[] getImage(String code){

        HttpURLConnection con = null;
        InputStream is = null;

        try{
            con = (HttpURLConnection) (new URL(IMG_URL + code + ".png")).openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.connect();

            //input stream
            is = con.getInputStream();
            // Copies in chunks of up to 1024 bytes until read returns -1, so an icon of any size
            // ends up in one array.
            byte[] buffer = new byte[1024];
            //to get the whole data in an array
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int read;
            while((read = is.read(buffer)) != -1){
                baos.write(buffer, 0, read);
            }
            return baos.toByteArray();

        } catch(Throwable t){
            t.printStackTrace();
        }  finally{
            if(is != null){
                try{
                    is.close();
                } catch(Throwable t){
                    //do nothing on failure
                }
            }

            if(con != null){
                try{
                    con.disconnect();
                } catch(Throwable t){
                    //do nothing on failure
                }
            }
        }

        return null;
    }

    /**
     * code is appended as is, without encoding; "abc" gives IMG_URL + "abc.png".
     */
    public String getImageURL(String code){
        return IMG_URL + code + ".png";
    }
}
