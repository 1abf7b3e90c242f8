// Stand-in for the MobPush push service (not served by any registry). It keeps the receivers the
// app adds and hands them, on the main thread, the messages a run sends with sendCustomMessage /
// sendNotifyMessage (only after the privacy policy was granted and while push is not stopped).
// The registration id is made once per process.
package com.mob.pushsdk;

import android.os.Handler;
import android.os.Looper;
import com.mob.MobSDK;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static final String registrationId = UUID.randomUUID().toString().replace("-", "");
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile boolean stopped;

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

    public static void sendNotifyMessage(String title, String content) {
        deliver(r -> r.onNotifyMessageReceive(MobSDK.getContext(), new MobPushNotifyMessage(title, content)));
    }

    private static void deliver(Consumer<MobPushReceiver> call) {
        if (stopped || !MobSDK.isPolicyGranted()) return;
        main.post(() -> receivers.forEach(call));
    }
}
