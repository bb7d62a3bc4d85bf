package com.sellerel.android.webcamapplication.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite webcam, one row of `favorites`. The field order is the column order of
 * OpenHelperDelegate's CREATE TABLE and of the twelve-argument constructor the DAO calls; an id of
 * 0 lets SQLite assign the next key.
 */
@Entity(tableName = "favorites")
data class FavoriteWebcam(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val webcamId: Int,
    val title: String,
    val imageURL: String,
    val city: String,
    val country: String,
    val region: String,
    val liveURL: String,
    val dayURL: String,
    val views: Int,
    val latitude: Double,
    val longitude: Double
)
