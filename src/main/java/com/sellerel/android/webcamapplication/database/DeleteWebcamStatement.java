/*
 * Supplies the reusable delete-by-webcamId statement. WebcamDaoImpl binds the id to its one
 * placeholder and runs it, which removes every row carrying that webcamId.
 */
package com.sellerel.android.webcamapplication.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWebcamStatement extends SharedSQLiteStatement {
   final WebcamDaoImpl dao;

   public DeleteWebcamStatement(WebcamDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public String createQuery() {
      return "Delete from favorites where webcamId = ?";
   }
}
