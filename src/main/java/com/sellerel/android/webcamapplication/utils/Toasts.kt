package com.sellerel.android.webcamapplication.utils

import android.content.Context
import android.widget.Toast

/**
 * The app's toast. The type ("success", "warning", "error" or "") chose the toast's styling; a plain
 * short toast shows all of them here.
 */
fun Context.showToast(message: String?, type: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
