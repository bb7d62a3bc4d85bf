/*
 * Writes a FavoriteWebcam into the favorites table through Room's insertion adapter. createQuery
 * supplies the SQL, and bind fills its twelve placeholders from the entity's getters in column
 * order. WebcamDaoImpl calls insert on it inside a transaction.
 */
package com.sellerel.android.webcamapplication.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteWebcamInsertAdapter extends EntityInsertionAdapter {
   final WebcamDaoImpl dao;

   /**
    * Placeholder numbers 1 to 12 follow the column list in createQuery, so adding or reordering a
    * column means changing both places. Each text field that may be null is bound as SQL NULL
    * rather than passed to bindString.
    */
   public void bind(SupportSQLiteStatement statement, FavoriteWebcam entity) {
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, entity.getWebcamId());
      if (entity.getTitle() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getTitle());
      }

      if (entity.getImageURL() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getImageURL());
      }

      if (entity.getCity() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getCity());
      }

      if (entity.getCountry() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getCountry());
      }

      if (entity.getRegion() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getRegion());
      }

      if (entity.getLiveURL() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.getLiveURL());
      }

      if (entity.getDayURL() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.getDayURL());
      }

      statement.bindLong(10, entity.getViews());
      statement.bindDouble(11, entity.getLatitude());
      statement.bindDouble(12, entity.getLongitude());
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      // Room calls this untyped overload, and the cast throws ClassCastException for any entity
      // that is not a FavoriteWebcam.
      bind(statement, (FavoriteWebcam) entity);
   }

   public FavoriteWebcamInsertAdapter(WebcamDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL so that AUTOINCREMENT assigns a fresh id. For
      // example, id 0 adds a new row, while id 7 replaces row 7 through OR REPLACE. The schema has
      // no unique index on webcamId, so two inserts of the same webcam with id 0 give two rows.
      return "INSERT OR REPLACE INTO `favorites` (`id`,`webcamId`,`title`,`imageURL`,`city`,`country`,`region`,`liveURL`,`dayURL`,`views`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }
}
