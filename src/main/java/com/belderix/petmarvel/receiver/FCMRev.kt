/*
 * Receives Firebase Cloud Messaging callbacks. A new registration token is only logged, and each
 * incoming message with both a notification title and body is shown as a local notification.
 * Tapping that notification opens MainActivity through a PendingIntent whose flags depend on the
 * Android version. The notification is posted on the "Default" channel, which is created first on
 * Android 8.0 and later, and always uses id 0.
 */
package com.belderix.petmarvel.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belderix.library.util.LogPet
import com.belderix.petmarvel.MainActivity
import com.belderix.petmarvel.R

class FCMRev : FirebaseMessagingService() {

    /**
     * The fresh registration token is only written to the debug log here.
     */
    override fun onNewToken(fcmTokne: String) {
        super.onNewToken(fcmTokne)
        LogPet.d("fcm toke :${fcmTokne}")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val title = remoteMessage.notification?.title
        val body = remoteMessage.notification?.body
        LogPet.d("fcm message :${title} , body :${body}")
        // A message without a notification payload has a null title and body and is dropped here.
        // So is one with empty text.
        if (title.isNullOrEmpty() || body.isNullOrEmpty()) {
            //当消息 内容为空不处理
            return
        }
        //创建通知Intent
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are closed and that
        // instance is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android 12 and later require a mutability flag, so FLAG_IMMUTABLE is used there. Older
        // versions use FLAG_ONE_SHOT, so the intent can be sent only once.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //Android 12 需要指定PendingIntent的可变性
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            }
        //创建默认的通知
        val channelId = "Default"
        val notifyBuidBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            this,
            channelId
        ).setSmallIcon(com.belderix.petmarvel.R.mipmap.icon_app_logo)
            .setContentTitle(title)//直接显示标题
            .setContentText(body)//同理
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        //创建NotificationManager对象
        val notifyManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Creating a channel whose id already exists is allowed and keeps the user's settings, so
        // doing it on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0以上需要创建通知渠道
            notifyManager.createNotificationChannel(
                NotificationChannel(channelId, "Default channel", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Because the id is fixed at 0, a newer message replaces the notification still on screen.
        notifyManager.notify(0, notifyBuidBuilder.build())
    }

}
