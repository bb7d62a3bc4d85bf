/*
 * Checks that a data message received by the messaging service ends in one posted notification
 * whose tap opens a store page for the app named in the message. receive() creates the service
 * under Robolectric and hands it a token and a message. It then idles the main looper and returns
 * the single notification from the shadow NotificationManager. The two tests differ only in
 * whether some activity accepts market links, which decides between a market link and a web link.
 */
package com.sellerel.android.webcamapplication.service

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    private fun receive(): android.app.Notification {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onNewToken("token")
        // The message carries data only; its appUrl supplies the id, com.example.promo, that both
        // expected links carry.
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(
                mapOf(
                    "iconUrl" to "http://127.0.0.1:9/icon.png", "title" to "New app", "description" to "Try it",
                    "imageUrl" to "http://127.0.0.1:9/image.png", "appUrl" to "https://store/details?id=com.example.promo"
                )
            ).build()
        )
        // Lets work the service posted to the main looper run, so the notification exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun dataMessagePostsANotificationOpeningTheStorePage() {
        val notification = receive()
        // The data's title and description come out as the notification's title and text.
        assertEquals("New app", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Try it", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // No store app here: the tap opens the store's web page.
        assertEquals(
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.promo"),
            shadowOf(notification.contentIntent).savedIntent.data
        )
    }

    @Test
    fun aStoreAppOpensTheMarketLink() {
        val store = ComponentName("com.android.vending", "Store")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers an activity that takes ACTION_VIEW with the default category for the market
        // scheme, so market links now have a handler.
        pm.addActivityIfNotPresent(store)
        pm.addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market")
        })
        // With that handler present, the tap opens a market link with the same id instead of the
        // web page.
        assertEquals(Uri.parse("market://details?id=com.example.promo"), shadowOf(receive().contentIntent).savedIntent.data)
    }
}
