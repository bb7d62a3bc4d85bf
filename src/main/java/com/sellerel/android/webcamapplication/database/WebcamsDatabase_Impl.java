package com.sellerel.android.webcamapplication.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u8.h0_2;

/**
 * Room database holding the single `favorites` table. All DAO access goes through getWebcamDao,
 * which returns one shared instance.
 */
public final class WebcamsDatabase_Impl extends WebcamsDatabase {
   private volatile WebcamDAO _webcamDAO;

   @Override
   public y1.f_2 createOpenHelper(DatabaseConfiguration config) {
      // The two identity hashes are checked against the stored schema when the database opens, so
      // they change whenever the `favorites` schema changes.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 2), "e865ee787cc31bca319631bc1dab3c7f", "9909ddda327a7e52f470302491860b09");
      Context context = config.a;
      h0_2.j(context, "context");
      y1.d_2 helperConfiguration = new y1.d_2(context, config.b, _openCallback, false);
      return config.c.b(helperConfiguration);
   }

   @Override
   public void clearAllTables() {
      super.assertNotMainThread();
      y1.b_2 _db = ((z1.h_2) super.getOpenHelper()).a();

      try {
         super.beginTransaction();
         _db.q("DELETE FROM `favorites`");
         super.setTransactionSuccessful();
      } finally {
         // The transaction has to end before the checkpoint and VACUUM, because SQLite refuses
         // VACUUM inside an open transaction.
         super.endTransaction();
         _db.c0("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.L()) {
            _db.q("VACUUM");
         }

      }

   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      // Only writes to the tables listed here notify observers, so a table left out would never
      // trigger a refresh.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"favorites"});
   }

   @Override
   public List<v1.a_2> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecs) {
      return Arrays.asList(new v1.a_2[0]);
   }

   @Override
   public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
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
      // Lazy creation with a double check. The volatile field publishes the DAO to other threads,
      // and the lock keeps it to one instance.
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
}
