package com.sellerel.android.webcamapplication.database;

import androidx.room.b0_2;
import androidx.room.c0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import n2.f_2;

import u8.h0_2;

import w1.a_2;
import w1.e_2;

import y1.b_2;

/**
 * Room open-helper delegate for WebcamsDatabase_Impl. It creates, drops and checks the single
 * `favorites` table, and runs the database's registered callbacks at each stage.
 */
public final class OpenHelperDelegate extends b0_2 {

    public final WebcamsDatabase_Impl database;

    public OpenHelperDelegate(WebcamsDatabase_Impl webcamsDatabase_Impl, int version) {
        super(version);
        this.database = webcamsDatabase_Impl;
    }

    @Override // androidx.room.b0_2
    public final void createAllTables(b_2 db) {
        db.q("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webcamId` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `region` TEXT NOT NULL, `liveURL` TEXT NOT NULL, `dayURL` TEXT NOT NULL, `views` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored under id 42 stands for this schema. It has to change whenever the CREATE
        // statement above changes.
        db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e865ee787cc31bca319631bc1dab3c7f')");
    }

    @Override
    // androidx.room.b0_2
    public final void dropAllTables(b_2 db) {
        // Only `favorites` is dropped. The callback loop does no work beyond getClass(), which
        // throws if a list entry is null.
        db.q("DROP TABLE IF EXISTS `favorites`");
        List list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                f_2 callback = (f_2) this.database.mCallbacks.get(i);

                callback.getClass();

            }
        }
    }

    @Override
    // androidx.room.b0_2
    public final void onCreate(b_2 db) {
        List list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                f_2 callback = (f_2) this.database.mCallbacks.get(i);
                callback.getClass();

                h0_2.j(db, "db");
            }
        }
    }

    @Override
    // androidx.room.b0_2
    public final void onOpen(b_2 db) {
        WebcamsDatabase_Impl webcamsDatabase_Impl = this.database;
        // mDatabase is set before the invalidation tracker is started and before callbacks run, so
        // they all see the database that was just opened.
        webcamsDatabase_Impl.mDatabase = db;
        webcamsDatabase_Impl.internalInitInvalidationTracker(db);
        List list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((f_2) this.database.mCallbacks.get(i)).getClass();
                f_2.a(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(b_2 db) {
    }

    @Override
    public final void onPreMigrate(b_2 db) {
        com.bumptech.glide.f_2.x(db);
    }

    @Override
    public final c0_2 onValidateSchema(b_2 db) {
        // This map must match the CREATE TABLE statement column for column, with the same names
        // and types. Any difference makes validation fail for every existing database.
        HashMap hashMap = new HashMap(12);
        hashMap.put("id", new a_2(1, 1, "id", "INTEGER", null, true));
        hashMap.put("webcamId", new a_2(0, 1, "webcamId", "INTEGER", null, true));
        hashMap.put("title", new a_2(0, 1, "title", "TEXT", null, true));
        hashMap.put("imageURL", new a_2(0, 1, "imageURL", "TEXT", null, true));
        hashMap.put("city", new a_2(0, 1, "city", "TEXT", null, true));
        hashMap.put("country", new a_2(0, 1, "country", "TEXT", null, true));
        hashMap.put("region", new a_2(0, 1, "region", "TEXT", null, true));
        hashMap.put("liveURL", new a_2(0, 1, "liveURL", "TEXT", null, true));
        hashMap.put("dayURL", new a_2(0, 1, "dayURL", "TEXT", null, true));
        hashMap.put("views", new a_2(0, 1, "views", "INTEGER", null, true));
        hashMap.put("latitude", new a_2(0, 1, "latitude", "REAL", null, true));
        hashMap.put("longitude", new a_2(0, 1, "longitude", "REAL", null, true));
        e_2 expected = new e_2("favorites", hashMap, new HashSet(0), new HashSet(0));
        e_2 tableFromDatabase = e_2.a(db, "favorites");
        if (expected.equals(tableFromDatabase)) {
            return new c0_2(null, true);
        }
        // On a mismatch, validation fails and the message shows the expected and found table side
        // by side.
        return new c0_2("favorites(com.sellerel.android.webcamapplication.database.FavoriteWebcam).\n Expected:\n" + expected + "\n Found:\n" + tableFromDatabase, false);
    }
}
