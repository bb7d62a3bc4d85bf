/*
 * Dismisses the holder's dialog; if that throws, it waits 500 ms and passes the activity to Z.
 */
package ads

import kotlinx.coroutines.delay

suspend fun DialogHolder.dismissDialog() {
    try {
        dialog?.dismiss()
        return
    } catch (ex: RuntimeException) { }

    delay(500)
    activity?.let {
        com.bumptech.glide.c_2.Z(it)
    }
}
