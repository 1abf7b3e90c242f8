// Stand-in for the IoT platform SDK's credential manager: tells the app when a request found no valid session.
package com.aliyun.iot.aep.sdk.credential;

import android.content.Context;

public final class IotCredentialManager {
    public interface IoTTokenInvalidListener {
        void onIoTTokenInvalid();
    }

    public static final class IoTCredentialManageImpl {
        private static final IoTCredentialManageImpl INSTANCE = new IoTCredentialManageImpl();
        private volatile IoTTokenInvalidListener listener;

        public static IoTCredentialManageImpl getInstance(Context context) { return INSTANCE; }

        public void setIotTokenInvalidListener(IoTTokenInvalidListener l) { listener = l; }

        /** Called by the API client when the cloud refused a request for want of a session. */
        public void tokenInvalid() {
            IoTTokenInvalidListener l = listener;
            if (l != null) l.onIoTTokenInvalid();
        }
    }
}
