/*
 * Stores favorite webcams in one SQLite table and maps its rows to FavoriteCamModel objects.
 * SQLiteOpenHelper creates the table through onCreate on first open and rebuilds it through
 * onUpgrade when the version rises. Each public method opens the database, runs one insert, query
 * or delete, and returns a success flag or model. Every column except ID is TEXT, so views,
 * latitude and longitude are parsed back into numbers when read.
 */
package com.sellerel.android.webcamapplication.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sellerel.android.webcamapplication.favoritecams.FavoriteCamModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * Raising this number makes the next open call onUpgrade, which drops every saved favorite.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "favorites_db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns ID. image_url has no unique constraint, so the table itself accepts the
        // same webcam twice.
        db.execSQL("CREATE TABLE favorite_cams(ID INTEGER PRIMARY KEY AUTOINCREMENT,image_url TEXT," +
                "status TEXT,city TEXT,country TEXT,timezone TEXT,views TEXT,wikipedia TEXT," +
                "live_url TEXT,day_url TEXT,month_url TEXT,year_url TEXT,lifetime_url TEXT," +
                "latitude TEXT,longitude TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favorite_cams");
        onCreate(db);
    }

    /**
     * Stores webcam_id in the status column, and the read methods hand it back through
     * setWebcam_id or the matching constructor argument. SQLiteDatabase.insert returns -1 on
     * failure, which gives false here. Views, latitude and longitude must be numeric strings, or
     * later reads throw NumberFormatException.
     */
    public boolean insert_webcam(String image_url, String webcam_id, String city, String country,
                                 String views, String timezone, String wikipedia, String live_url,
                                 String day_url, String month_url, String year_url, String lifetime_url,
                                 String latitude, String longitude) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image_url", image_url);
        values.put("status", webcam_id);
        values.put("city", city);
        values.put("country", country);
        values.put("timezone", timezone);
        values.put("views", views);
        values.put("wikipedia", wikipedia);
        values.put("live_url", live_url);
        values.put("day_url", day_url);
        values.put("month_url", month_url);
        values.put("year_url", year_url);
        values.put("lifetime_url", lifetime_url);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        long result = db.insert("favorite_cams", null, values);
        db.close();
        return result != -1;
    }

    // Returns true when the webcam is not yet stored in favorites
    public boolean check_webcam(String image_url) {
        SQLiteDatabase db = this.getReadableDatabase();
        // A null image_url skips the query and reports the webcam as not stored.
        if (image_url != null) {
            // Do query
            Cursor cursor = db.query(
                    "favorite_cams", new String[]{"image_url"},
                    "image_url=?", new String[]{image_url},
                    null, null, null, null);

            if (cursor != null) {
                // moveToFirst is true only when at least one row matches, so the result is
                // inverted and a match returns false.
                boolean returnResult = cursor.moveToFirst();
                cursor.close();
                db.close();

                return !returnResult;
            }
        }
        return true;
    }

    /**
     * Deletes every row with this image_url, so duplicates go together. Returns true when at least
     * one row was removed.
     */
    public boolean remove_webcam(String image_url) {
        SQLiteDatabase db = this.getWritableDatabase();
        int result = db.delete("favorite_cams",  "image_url = ?", new String[]{image_url});
        db.close();
        return result > 0;
    }

    /**
     * Looks up a row by its auto-increment ID and returns null when no row has it, for example
     * cam_id 0, since AUTOINCREMENT starts at 1.
     */
    public FavoriteCamModel getWebCamModel(int cam_id) {
        FavoriteCamModel favoriteCamModel = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "favorite_cams", new String[]{"ID","image_url","status","city","country","timezone"
                ,"views","wikipedia","live_url","day_url","month_url","year_url","lifetime_url",
                "latitude","longitude"}, "ID=?", new String[]{String.valueOf(cam_id)}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Reads columns by name with getColumnIndexOrThrow, so a renamed column throws
            // IllegalArgumentException. A views value of "1200" parses to 1200 and a latitude of
            // "48.85" to 48.85, while a non-numeric string throws NumberFormatException.
            favoriteCamModel = new FavoriteCamModel(
                    cursor.getInt(cursor.getColumnIndexOrThrow("ID")),
                    cursor.getString(cursor.getColumnIndexOrThrow("image_url")),
                    cursor.getString(cursor.getColumnIndexOrThrow("status")),
                    cursor.getString(cursor.getColumnIndexOrThrow("city")),
                    cursor.getString(cursor.getColumnIndexOrThrow("country")),
                    cursor.getString(cursor.getColumnIndexOrThrow("timezone")),
                    Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("views"))),
                    cursor.getString(cursor.getColumnIndexOrThrow("wikipedia")),
                    cursor.getString(cursor.getColumnIndexOrThrow("live_url")),
                    cursor.getString(cursor.getColumnIndexOrThrow("day_url")),
                    cursor.getString(cursor.getColumnIndexOrThrow("month_url")),
                    cursor.getString(cursor.getColumnIndexOrThrow("year_url")),
                    cursor.getString(cursor.getColumnIndexOrThrow("lifetime_url")),
                    Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("latitude"))),
                    Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("longitude")))
            );
        }
        if (cursor != null) {
            cursor.close();
        }

        return favoriteCamModel;
    }

    /**
     * Reads every row into new models through setters. An empty table yields an empty list rather
     * than null.
     */
    public ArrayList<FavoriteCamModel> getAllWebCams() {
        ArrayList<FavoriteCamModel> favoriteCams = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM favorite_cams",null);

        // The moveToFirst guard keeps the do-while body from reading an empty cursor.
        if (cursor.moveToFirst()) {
            do {
                FavoriteCamModel camModel = new FavoriteCamModel();
                camModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                camModel.setImage_url(cursor.getString(cursor.getColumnIndexOrThrow("image_url")));
                camModel.setWebcam_id(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                camModel.setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")));
                camModel.setCountry(cursor.getString(cursor.getColumnIndexOrThrow("country")));
                camModel.setTimezone(cursor.getString(cursor.getColumnIndexOrThrow("timezone")));
                camModel.setViews(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("views"))));
                camModel.setWikipedia(cursor.getString(cursor.getColumnIndexOrThrow("wikipedia")));
                camModel.setLive_url(cursor.getString(cursor.getColumnIndexOrThrow("live_url")));
                camModel.setDay_url(cursor.getString(cursor.getColumnIndexOrThrow("day_url")));
                camModel.setMonth_url(cursor.getString(cursor.getColumnIndexOrThrow("month_url")));
                camModel.setYear_url(cursor.getString(cursor.getColumnIndexOrThrow("year_url")));
                camModel.setLifetime_url(cursor.getString(cursor.getColumnIndexOrThrow("lifetime_url")));
                camModel.setLatitude(Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("latitude"))));
                camModel.setLongitude(Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("longitude"))));
                favoriteCams.add(camModel);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return favoriteCams;

    }

    /**
     * Deletes by the model's ID rather than its image_url, so only that one row goes even if the
     * same webcam was saved twice.
     */
    public void deleteCamModel(FavoriteCamModel cam) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("favorite_cams", "ID = ?", new String[]{String.valueOf(cam.getId())});
        db.close();
    }
}
