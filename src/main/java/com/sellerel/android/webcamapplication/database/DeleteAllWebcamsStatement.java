/*
 * Supplies the reusable SQL statement that empties the favorites table. WebcamDaoImpl acquires it,
 * runs it inside a transaction and then releases it.
 */
package com.sellerel.android.webcamapplication.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllWebcamsStatement extends SharedSQLiteStatement {
   final WebcamDaoImpl dao;

   public DeleteAllWebcamsStatement(WebcamDaoImpl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   public String createQuery() {
      return "DELETE FROM favorites";
   }
}
