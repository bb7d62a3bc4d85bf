/*
 * Waits half a second, then calls the holder's showAd on the main thread.
 */
package ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DialogHolder.loadAdDelayed() {
    delay(500)
    withContext(Dispatchers.Main) { showAd() }
}
