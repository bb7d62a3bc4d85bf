/*
 * Concrete Room database for the favorites table at schema version 2. createOpenHelper wires an
 * OpenHelperDelegate into RoomOpenHelper. On first open that helper creates the tables; on later
 * opens it checks the stored identity hash and validates the schema. It also forwards create, open
 * and destructive-migration events to registered callbacks. The DAO is built lazily once and
 * shared, and clearAllTables empties the data and then compacts the file.
 */
package com.sellerel.android.webcamapplication.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WebcamsDatabase_Impl extends WebcamsDatabase {
   /**
    * volatile so that the unlocked read in getWebcamDao sees a fully built DAO from any thread.
    */
   private volatile WebcamDAO _webcamDAO;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Version 2 goes to the delegate. The first hash string must match what createAllTables
      // writes into room_master_table, and RoomOpenHelper compares the stored value with these
      // strings on open.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 2), "e865ee787cc31bca319631bc1dab3c7f", "9909ddda327a7e52f470302491860b09");
      Context context = config.context;
      SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
      return config.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public void clearAllTables() {
      // Throws on the main thread, since the delete, checkpoint and VACUUM all block.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `favorites`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // A full WAL checkpoint moves pending log pages into the database file before compaction.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction
         // is still open.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      // Only favorites is observed, with no shadow tables or view tables.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"favorites"});
   }

   @Override
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(WebcamDAO.class, WebcamDaoImpl.getRequiredConverters());
      return _typeConvertersMap;
   }

   @Override
   public WebcamDAO getWebcamDao() {
      // Fast path without locking; the synchronized block re-checks the field so that two threads
      // cannot create two DAOs.
      if (this._webcamDAO != null) {
         return this._webcamDAO;
      }
      synchronized (this) {
         if (this._webcamDAO == null) {
            this._webcamDAO = new WebcamDaoImpl(this);
         }
         return this._webcamDAO;
      }
   }

static final class OpenHelperDelegate extends RoomOpenHelper.Delegate {

    public final WebcamsDatabase_Impl database;

    public OpenHelperDelegate(WebcamsDatabase_Impl webcamsDatabase_Impl, int version) {
        super(version);
        this.database = webcamsDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Column names and types here must match the expected map in onValidateSchema and the
        // column list in FavoriteWebcamInsertAdapter.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webcamId` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `region` TEXT NOT NULL, `liveURL` TEXT NOT NULL, `dayURL` TEXT NOT NULL, `views` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper reads on later opens; it must equal
        // the first hash passed in createOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e865ee787cc31bca319631bc1dab3c7f')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only `favorites` is dropped, then each registered callback hears of the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        List list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = this.database.mCallbacks.get(i);

                callback.onDestructiveMigration(db);

            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Runs after the tables exist on a newly created database, giving each registered callback
        // a chance to act on it.
        List list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback callback = this.database.mCallbacks.get(i);
                callback.onCreate(db);

            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        WebcamsDatabase_Impl webcamsDatabase_Impl = this.database;
        // mDatabase and the invalidation tracker are set before any callback runs, so a callback
        // that queries already has change tracking in place.
        webcamsDatabase_Impl.mDatabase = db;
        webcamsDatabase_Impl.internalInitInvalidationTracker(db);
        List list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                this.database.mCallbacks.get(i).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations run; this schema defines no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(12);
        // The arguments give the name, SQL type, not-null flag, primary-key position and default
        // value. Only id has a non-zero key position, which makes it the sole key.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("webcamId", new TableInfo.Column("webcamId", "INTEGER", true, 0, null, 1));
        hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap.put("imageURL", new TableInfo.Column("imageURL", "TEXT", true, 0, null, 1));
        hashMap.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        hashMap.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        hashMap.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
        hashMap.put("liveURL", new TableInfo.Column("liveURL", "TEXT", true, 0, null, 1));
        hashMap.put("dayURL", new TableInfo.Column("dayURL", "TEXT", true, 0, null, 1));
        hashMap.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        // The foreign-key and index sets are empty, so a database holding any index on favorites
        // fails validation.
        TableInfo expected = new TableInfo("favorites", hashMap, new HashSet(0), new HashSet(0));
        TableInfo tableFromDatabase = TableInfo.read(db, "favorites");
        // On a mismatch, RoomOpenHelper raises an error carrying the message below, which shows
        // the expected and found table shapes.
        if (expected.equals(tableFromDatabase)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "favorites(com.sellerel.android.webcamapplication.database.FavoriteWebcam).\n Expected:\n" + expected + "\n Found:\n" + tableFromDatabase);
    }
}
}
