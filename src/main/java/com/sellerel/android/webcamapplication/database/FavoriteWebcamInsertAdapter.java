package com.sellerel.android.webcamapplication.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Binds a FavoriteWebcam to the twelve placeholders of the insert below.
 */
public final class FavoriteWebcamInsertAdapter extends EntityInsertionAdapter {
   final WebcamDaoImpl dao;

   /**
    * Indexes are 1-based and must follow the column order in createQuery. Each nullable text field
    * takes the first branch when it is null.
    */
   public void bind(y1.i_2 statement, FavoriteWebcam entity) {
      statement.Q(1, (long)entity.getId());
      statement.Q(2, (long)entity.getWebcamId());
      if (entity.getTitle() == null) {
         statement.E(3);
      } else {
         statement.s(3, entity.getTitle());
      }

      if (entity.getImageURL() == null) {
         statement.E(4);
      } else {
         statement.s(4, entity.getImageURL());
      }

      if (entity.getCity() == null) {
         statement.E(5);
      } else {
         statement.s(5, entity.getCity());
      }

      if (entity.getCountry() == null) {
         statement.E(6);
      } else {
         statement.s(6, entity.getCountry());
      }

      if (entity.getRegion() == null) {
         statement.E(7);
      } else {
         statement.s(7, entity.getRegion());
      }

      if (entity.getLiveURL() == null) {
         statement.E(8);
      } else {
         statement.s(8, entity.getLiveURL());
      }

      if (entity.getDayURL() == null) {
         statement.E(9);
      } else {
         statement.s(9, entity.getDayURL());
      }

      statement.Q(10, (long)entity.getViews());
      statement.H(11, entity.getLatitude());
      statement.H(12, entity.getLongitude());
   }

   @Override
   public void bind(y1.i_2 statement, Object entity) {
      bind(statement, (FavoriteWebcam) entity);
   }

   public FavoriteWebcamInsertAdapter(WebcamDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public String createQuery() {
      // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite generate a new key. With OR
      // REPLACE, a row that conflicts with an existing one replaces it instead of failing.
      return "INSERT OR REPLACE INTO `favorites` (`id`,`webcamId`,`title`,`imageURL`,`city`,`country`,`region`,`liveURL`,`dayURL`,`views`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }
}
