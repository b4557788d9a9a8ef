package com.ch999.upgrade.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ch999.upgrade.PririlixUpgradeActivity
import com.ch999.upgrade.R
import model.UpdateInfo

/**
 * The download notification: progress while downloading, then a tap that opens the install prompt.
 */
class NotificationUtil(private val context: Context) {

    private val manager = NotificationManagerCompat.from(context)

    private fun ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.upgrade_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }

    /**
     * @param finished the download is done: the notification shows [message] without progress and a
     * tap opens PririlixUpgradeActivity with [path] to install.
     */
    fun showNotification(
        message: String,
        progress: Int,
        finished: Boolean = false,
        path: String? = null,
        updateInfo: UpdateInfo? = null
    ) {
        ensureChannel()
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.upgrade_logo_three_icon)
            .setContentTitle(context.getString(R.string.upgrade_notification_title))
            .setContentText(message)
            .setOnlyAlertOnce(true)
        if (finished) {
            val intent = Intent(context, PririlixUpgradeActivity::class.java)
                .putExtra(PririlixUpgradeActivity.INSTALL_PATH, path)
                .putExtra(PririlixUpgradeActivity.UPDATE_DATA, updateInfo)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, flags))
                .setAutoCancel(true)
        } else {
            builder.setProgress(100, progress, false).setOngoing(true)
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    fun cancel() {
        manager.cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_ID = "upgrade_download"
        private const val NOTIFICATION_ID = 0x999
    }
}
