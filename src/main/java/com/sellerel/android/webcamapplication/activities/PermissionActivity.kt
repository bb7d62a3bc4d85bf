/*
 * Asks for camera and microphone access from a single button, then moves on to the home screen.
 * The permission result only triggers navigation: the granted flags are never read, so a refusal
 * still leads home. Each time this context is created, the saved language is applied to it.
 */
package com.sellerel.android.webcamapplication.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import locale.applyLocale

/**
 * After onboarding: asks for the camera and microphone the home tabs use, then opens
 * [HomeActivity] whatever the answer.
 */
class PermissionActivity : AppCompatActivity() {

    /**
     * The launcher is registered in a property initializer, because the activity result API
     * requires registration before the activity starts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { openHome() }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied to the base context, so resources loaded through this activity use
        // the chosen language.
        super.attachBaseContext(newBase.applyLocale(AppPreferences.languageCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        findViewById<Button>(R.id.allow).setOnClickListener {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        }
    }

    /**
     * Calling finish after starting the home screen removes this screen from the back stack, so
     * Back from home does not return here.
     */
    private fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
