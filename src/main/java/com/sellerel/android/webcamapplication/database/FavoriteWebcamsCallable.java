/*
 * Reads every row the supplied query returns and turns each one into a FavoriteWebcam, for the
 * Flow that WebcamDaoImpl.getFavoriteWebcams builds. Room's flow calls call again each time the
 * favorites table changes, so the same bound query runs many times. For that reason it is released
 * only in finalize, not after each call. The database is reached through WebcamDaoImpl.getDb, and
 * row order is whatever the query sets.
 */
package com.sellerel.android.webcamapplication.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteWebcamsCallable implements Callable {
   final WebcamDaoImpl dao;
   private final RoomSQLiteQuery statement;

   @Override
   public List<FavoriteWebcam> call() throws Exception {
      // The false argument tells DBUtil.query not to copy the cursor into memory first, and no
      // cancellation signal is passed.
      Cursor _cursor = DBUtil.query(WebcamDaoImpl.getDb(this.dao), this.statement, false, null);
      ArrayList<FavoriteWebcam> _result;
      try {
         // Indexes are looked up by column name once per call, so the table's column order does
         // not matter. A missing column throws before any row is read.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfWebcamId = CursorUtil.getColumnIndexOrThrow(_cursor, "webcamId");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "imageURL");
         int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
         int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
         int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
         int _cursorIndexOfLiveURL = CursorUtil.getColumnIndexOrThrow(_cursor, "liveURL");
         int _cursorIndexOfDayURL = CursorUtil.getColumnIndexOrThrow(_cursor, "dayURL");
         int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
         int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
         int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
         // The list is sized to the row count up front; an empty table gives an empty list, never
         // null.
         _result = new ArrayList<>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            int _tmpId = _cursor.getInt(_cursorIndexOfId);
            int _tmpWebcamId = _cursor.getInt(_cursorIndexOfWebcamId);
            // Text columns map SQL NULL to Java null explicitly; the numeric columns below are
            // read without that check.
            String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            String _tmpImageURL = _cursor.isNull(_cursorIndexOfImageURL) ? null : _cursor.getString(_cursorIndexOfImageURL);
            String _tmpCity = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
            String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
            String _tmpRegion = _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion);
            String _tmpLiveURL = _cursor.isNull(_cursorIndexOfLiveURL) ? null : _cursor.getString(_cursorIndexOfLiveURL);
            String _tmpDayURL = _cursor.isNull(_cursorIndexOfDayURL) ? null : _cursor.getString(_cursorIndexOfDayURL);
            int _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.add(new FavoriteWebcam(_tmpId, _tmpWebcamId, _tmpTitle, _tmpImageURL, _tmpCity, _tmpCountry, _tmpRegion, _tmpLiveURL, _tmpDayURL, _tmpViews, _tmpLatitude, _tmpLongitude));
         }
      } finally {
         // Closing in finally frees the cursor even when mapping a row throws.
         _cursor.close();
      }
      return _result;
   }

   public FavoriteWebcamsCallable(WebcamDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public void finalize() {
      // Returns the pooled query to RoomSQLiteQuery's pool once the callable is collected and can
      // no longer run.
      this.statement.release();
   }
}
