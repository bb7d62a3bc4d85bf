package com.sellerel.android.webcamapplication.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The favourites database; WebcamsDatabase_Impl is its implementation.
 */
@Database(entities = [FavoriteWebcam::class], version = 2, exportSchema = false)
abstract class WebcamsDatabase : RoomDatabase() {
    abstract fun getWebcamDao(): WebcamDAO
}
