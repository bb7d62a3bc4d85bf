/*
 * Implements WebcamDAO over the favorites table using Room helpers. The constructor builds one
 * insertion adapter and two shared delete statements, all tied to the same database. Each write
 * first asserts it is not inside a suspending transaction, then runs in a transaction that is
 * ended in finally. Point reads acquire a pooled RoomSQLiteQuery, bind the webcamId and release
 * both cursor and query in finally. getFavoriteWebcams hands its query to FavoriteWebcamsCallable
 * and wraps it in a Flow that re-runs when favorites changes.
 */
package com.sellerel.android.webcamapplication.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class WebcamDaoImpl implements WebcamDAO {
   private final RoomDatabase db;
   private final EntityInsertionAdapter insertionAdapterOfFavoriteWebcam;
   /**
    * Shared statements are compiled once and handed out by acquire, and every caller must release
    * what it acquired.
    */
   private final SharedSQLiteStatement preparedStmtOfDeleteAllWebcams;
   private final SharedSQLiteStatement preparedStmtOfDeleteWebcam;

   // Gives the query callable access to the database.
   public static RoomDatabase getDb(WebcamDaoImpl dao) {
      return dao.db;
   }

   /**
    * Empty because no column needs a type converter; WebcamsDatabase_Impl reports this list for
    * WebcamDAO.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Flow<List<FavoriteWebcam>> getFavoriteWebcams() {
      // The query has no placeholders, hence 0 arguments. Ordering by id desc puts rows with
      // higher ids first.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from favorites order by id desc", 0);
      RoomDatabase database = this.db;
      // The flow re-queries only when the invalidation tracker reports a change to a listed table,
      // so favorites must appear both here and in WebcamsDatabase_Impl's tracker.
      String[] tableNames = {"favorites"};
      FavoriteWebcamsCallable _callable = new FavoriteWebcamsCallable(this, _statement);
      // false means the query does not run inside a transaction. The statement now belongs to the
      // callable, which releases it in finalize.
      Flow<List<FavoriteWebcam>> _flow = CoroutinesRoom.createFlow(database, false, tableNames, _callable);
      return _flow;
   }

   public WebcamDaoImpl(RoomDatabase __db) {
      this.db = __db;
      this.insertionAdapterOfFavoriteWebcam = new FavoriteWebcamInsertAdapter(this, __db);
      this.preparedStmtOfDeleteWebcam = new DeleteWebcamStatement(this, __db);
      this.preparedStmtOfDeleteAllWebcams = new DeleteAllWebcamsStatement(this, __db);
   }

   @Override
   public void insertWebcam(final FavoriteWebcam favoriteWebcam) {
      // Room's guard that this blocking write is not made from within a suspending transaction.
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      try {
         this.insertionAdapterOfFavoriteWebcam.insert(favoriteWebcam);
         // Without this mark, endTransaction rolls back, so an exception from insert leaves the
         // table unchanged.
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

   }

   @Override
   public void deleteWebcam(final int webcamId) {
      this.db.assertNotSuspendingTransaction();
      // The statement is shared, so it is bound afresh on each call and released only after
      // endTransaction in finally.
      SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteWebcam.acquire();
      _stmt.bindLong(1, webcamId);
      this.db.beginTransaction();

      try {
         // Removes every row whose webcamId matches; zero matches is not an error.
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.preparedStmtOfDeleteWebcam.release(_stmt);
      }

   }

   @Override
   public void deleteAllWebcams() {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteAllWebcams.acquire();
      this.db.beginTransaction();

      try {
         // Removes all rows. New ids keep growing afterwards, because AUTOINCREMENT remembers the
         // highest id already used.
         _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.preparedStmtOfDeleteAllWebcams.release(_stmt);
      }

   }

   @Override
   public boolean isWebcamFavorite(final int webcamId) {
      // EXISTS yields exactly one row holding 1 or 0, so the answer comes from column 0 of the
      // first row; a missing row would still give false.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (Select * from favorites where webcamId = ?)", 1);
      _statement.bindLong(1, webcamId);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, null);

      try {
         return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public FavoriteWebcam getWebcamById(final int webcamId) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from favorites where webcamId = ?", 1);
      _statement.bindLong(1, webcamId);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
      FavoriteWebcam _result;

      try {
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
         _result = null;
         // Only the first matching row is mapped, and with no match the method returns null. If
         // several rows share the webcamId, the query does not fix which one comes first.
         if (_cursor.moveToFirst()) {
            int _tmpId = _cursor.getInt(_cursorIndexOfId);
            int _tmpWebcamId = _cursor.getInt(_cursorIndexOfWebcamId);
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
            _result = new FavoriteWebcam(_tmpId, _tmpWebcamId, _tmpTitle, _tmpImageURL, _tmpCity, _tmpCountry, _tmpRegion, _tmpLiveURL, _tmpDayURL, _tmpViews, _tmpLatitude, _tmpLongitude);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }
}
