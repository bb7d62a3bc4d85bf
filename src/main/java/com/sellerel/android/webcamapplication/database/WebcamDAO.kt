/*
 * Room queries over the favorites table; callers find rows by webcamId rather than by the
 * generated row id.
 */
package com.sellerel.android.webcamapplication.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Favourites access; WebcamDaoImpl implements it. Every call but getFavoriteWebcams blocks, so
 * callers run them off the main thread.
 */
@Dao
interface WebcamDAO {
    /**
     * Emits again after each change to the table, newest rows first because ids only grow.
     */
    @Query("Select * from favorites order by id desc")
    fun getFavoriteWebcams(): Flow<List<FavoriteWebcam>>

    /**
     * REPLACE overwrites a row whose id already exists; an id of 0 adds a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWebcam(favoriteWebcam: FavoriteWebcam)

    /**
     * Removes every row with that webcamId.
     */
    @Query("Delete from favorites where webcamId = :webcamId")
    fun deleteWebcam(webcamId: Int)

    @Query("DELETE FROM favorites")
    fun deleteAllWebcams()

    /**
     * True when at least one row has this webcamId.
     */
    @Query("SELECT EXISTS (Select * from favorites where webcamId = :webcamId)")
    fun isWebcamFavorite(webcamId: Int): Boolean

    /**
     * Null when no row matches.
     */
    @Query("Select * from favorites where webcamId = :webcamId")
    fun getWebcamById(webcamId: Int): FavoriteWebcam?
}
