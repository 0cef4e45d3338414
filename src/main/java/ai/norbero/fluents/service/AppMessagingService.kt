/*
 * Turns incoming push messages into system notifications and keeps the device's push token
 * registered with the account layer. onCreate sets up the app channel that onMessageReceived later
 * posts into. Each message's data map picks the screen that a tap opens and supplies the
 * notification's title and text. The companion's counter is shared by all notifications and
 * pending intents. Token calls fetch the token asynchronously from Firebase and pass the result on
 * to AccountManager.
 */
package ai.norbero.fluents.service

import ai.norbero.fluents.R
import ai.norbero.fluents.main.gig.detail.GigDetailsActivity
import ai.norbero.fluents.main.main.MainActivity
import ai.norbero.fluents.main.post.details.PostDetailsActivity
import ai.norbero.fluents.main.profile.ProfileActivity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.account.AccountManager
import app.enums.NotificationType
import app.ui.helpers.getNotificationIndex
import app.ui.helpers.getNotificationType
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

class AppMessagingService : FirebaseMessagingService() {

    companion object {

        const val COMMENT_CHANNEL_ID = "comment_notification_channel"
        const val POST_CHANNEL_ID = "post_notification_channel"
        const val APP_CHANNEL_ID = "app_notification_channel"
        /**
         * Starts at 0, so the first id handed out is 1; incrementAndGet gives every call a
         * distinct value, even when calls run at the same time.
         */
        private val idCounter = AtomicInteger(0)

        // Unique id
        fun getId(): Int = idCounter.incrementAndGet()

        /**
         * func runs only after AccountManager's removal callback. If the token fetch is cancelled,
         * neither the removal nor func runs.
         */
        fun removeFCMToken(func: () -> Unit = {}) {
            getFCMToken {
                AccountManager.removeToken(it) {
                    func()
                }
            }
        }

        private fun getFCMToken(func: (String?) -> Unit) {
            val instance = FirebaseInstanceId.getInstance()
            // An unsuccessful task returns early here, so on failure the callback runs once, from
            // the failure listener below, with an empty string instead of a token. On success the
            // token can still be null if the result is null.
            instance.instanceId.addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener
                // Get new Instance ID token
                val token = task.result?.token
                LogUtils.d("AppMessagingService", "isSuccessful Token : $token")
                func(token)
            }.addOnFailureListener {
                LogUtils.d("AppMessagingService", "Failure : $it")
                func("")
            }
        }

        // Fetches the device registration token and hands it to the account manager
        fun sendFCMToken() {
            getFCMToken { AccountManager.sendToken(it) }
        }

        /** Registers this device for push messages once the user is in the app. */
        fun initialize() = sendFCMToken()

        /** Runs the block on the main thread. */
        fun execute(block: () -> Unit) {
            // Posting to a Handler on the main Looper queues the block, so it runs later even if
            // the caller is already on the main thread.
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // On Android O and later, notifications built for APP_CHANNEL_ID need this channel to
        // exist, so it is created when the service starts, before any message is handled.
        createNotificationChannel(getString(R.string.app_name), APP_CHANNEL_ID)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data
        LogUtils.d("AppMessagingService", "RemoteMessage data : $data")
        val message = data["body"]
        // A missing key gives a null extra. A non-numeric value makes toInt throw, and then no
        // notification is shown.
        val postId = data["post_id"]?.toInt()
        val userId = data["user_id"]?.toInt()
        val jobId = data["gig_id"]?.toInt()
        val username = data["username"]
        val type = data["type"]
        val notificationBuilder = NotificationCompat.Builder(this, APP_CHANNEL_ID)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true)
        // A null type opens MainActivity. GIG opens the gig screen, with gig_id stored under its
        // POST_ID_EXTRA_KEY. SUGGESTION or FOLLOW opens the profile for user_id. Any other type
        // opens post details.
        val intent: Intent = if (type == null) {
            Intent(this, MainActivity::class.java)
        } else if (type == NotificationType.GIG.value) {
            Intent(this, GigDetailsActivity::class.java).apply {
                putExtra(GigDetailsActivity.POST_ID_EXTRA_KEY, jobId)
            }
        } else if (type == NotificationType.SUGGESTION.value || type == NotificationType.FOLLOW.value) {
            Intent(this, ProfileActivity::class.java).apply {
                putExtra(ProfileActivity.userIdExtraKey, userId)
            }
        } else {
            Intent(this, PostDetailsActivity::class.java).apply {
                putExtra(PostDetailsActivity.POST_ID_EXTRA_KEY, postId)
                putExtra(PostDetailsActivity.POST_SHOW_DETAIL_EXTRA_KEY, true)
            }
        }
        // The parent stacks declared for MainActivity and for the target activity are placed under
        // the target, so back navigation stays inside the app.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntentWithParentStack(intent)
        // A fresh request code gives each notification its own PendingIntent, so a newer message
        // does not replace an older notification's extras.
        val resultPendingIntent = stackBuilder.getPendingIntent(getId(), PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(resultPendingIntent)
        // The type string is mapped to an index, and that index is mapped to the title. Without a
        // type, no title is set.
        if (type != null) {
            val index = type.getNotificationIndex()
            notificationBuilder.setContentTitle(getNotificationType(index))
        }
        if (message != null) {
            notificationBuilder.setContentText(message)
            notificationBuilder.setTicker(message)
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }
        // Priority and defaults only take effect below Android O. From O onward, the channel's
        // importance and its light and vibration settings govern the notification.
        notificationBuilder.setPriority(Notification.PRIORITY_MAX)
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
        val notification = NotificationManagerCompat.from(this)
        // getId is called a second time here, so the notification id differs from the request
        // code. For example, the first message uses request code 1 and id 2, and the next uses 3
        // and 4. Because every id is new, a later message never replaces an earlier notification.
        notification.notify(getId(), notificationBuilder.build())
    }

    private fun createNotificationChannel(channelName: String, channelId: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26 onward. On older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.enableVibration(true)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
