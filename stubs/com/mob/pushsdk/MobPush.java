// Stand-in for the MobPush push service (not served by any registry). It keeps the receivers the
// app adds and hands them, on the main thread, the messages a run sends with sendCustomMessage /
// sendNotifyMessage (only after the privacy policy was granted and while push is not stopped).
// A notify message is also put up as a notification (app icon) whose touch opens the app's activity
// that handles the message's scheme link (its intent-filter), with the message's extras.
// The registration id is made once per process.
package com.mob.pushsdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import com.mob.MobSDK;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static final String registrationId = UUID.randomUUID().toString().replace("-", "");
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile boolean stopped;
    private static int notifyId;

    public static void addPushReceiver(MobPushReceiver receiver) {
        receivers.add(receiver);
    }

    public static void getRegistrationId(Consumer<String> callback) {
        main.post(() -> callback.accept(registrationId));
    }

    // A vendor channel token and a regional domain mean nothing to the single local service.
    public static void setDeviceTokenByUser(String token) {
    }

    public static void setDomainAbroad(int domain) {
    }

    public static boolean isPushStopped() {
        return stopped;
    }

    public static void stopPush() {
        stopped = true;
    }

    public static void restartPush() {
        stopped = false;
    }

    public static void sendCustomMessage(String content) {
        deliver(r -> r.onCustomMessageReceive(MobSDK.getContext(), new MobPushCustomMessage(content)));
    }

    public static void sendNotifyMessage(String title, String content, String scheme, Map<String, String> extras) {
        MobPushNotifyMessage message = new MobPushNotifyMessage(title, content, extras);
        deliver(r -> r.onNotifyMessageReceive(MobSDK.getContext(), message));
        if (stopped || !MobSDK.isPolicyGranted()) return;
        main.post(() -> notify(MobSDK.getContext(), message, scheme));
    }

    private static void notify(Context context, MobPushNotifyMessage message, String scheme) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).setPackage(context.getPackageName());
        open.setComponent(open.resolveActivity(context.getPackageManager()));
        message.getExtrasMap().forEach(open::putExtra);
        int id = ++notifyId;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("mobpush", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, "mobpush").setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle()).setContentText(message.getContent()).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE)).build());
    }

    private static void deliver(Consumer<MobPushReceiver> call) {
        if (stopped || !MobSDK.isPolicyGranted()) return;
        main.post(() -> receivers.forEach(call));
    }
}
