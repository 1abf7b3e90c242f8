// Stand-in for the IoT platform's mobile push channel: the in-memory cloud publishes topic messages for an
// account; they reach the registered listeners, on the channel's own thread, while that account is bound.
package com.aliyun.alink.linksdk.channel.mobile.api;

import com.aliyun.alink.linksdk.channel.core.base.AError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MobileChannel {
    private static final MobileChannel INSTANCE = new MobileChannel();
    private final List<IMobileDownstreamListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mobile-channel");
        t.setDaemon(true);
        return t;
    });
    private volatile String account;

    public static MobileChannel getInstance() { return INSTANCE; }

    public void registerDownstreamListener(boolean sticky, IMobileDownstreamListener listener) { listeners.add(listener); }

    public void unRegisterDownstreamListener(IMobileDownstreamListener listener) { listeners.remove(listener); }

    public void bindAccount(String identityId, IMobileRequestListener listener) {
        account = identityId;
        listener.onSuccess(identityId);
    }

    public void unBindAccount(IMobileRequestListener listener) {
        if (account == null) {
            listener.onFailure(new AError());
            return;
        }
        account = null;
        listener.onSuccess(null);
    }

    /** Delivers a message the cloud sends to the account identityId. */
    public void publish(String identityId, String topic, String data) {
        thread.execute(() -> {
            if (!identityId.equals(account)) return;
            for (IMobileDownstreamListener l : listeners) if (l.shouldHandle(topic)) l.onCommand(topic, data);
        });
    }
}
