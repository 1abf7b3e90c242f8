// Stand-in for the lxblelib BLE library's manager (proprietary, not served by any registry). There is
// no radio: a run registers simulated devices with addSimulatedDevice, and connect, setMtu, notify and
// write reach them; callbacks come on the main thread. A simulated device speaks the provisioning
// protocol in JSON: "start.prov.set" is answered with "dev.distribute.req" (or, for a device given an
// error id, with "report.prov.error"); "dev.distribute.rsp" with progress 0 to 2 and "report.prov.info"
// (product key, name, bind token); "report.prov.info.rsp" with progress 3.
package com.nyhx.lxblelib;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;
import com.nyhx.lxblelib.callback.BleGattCallback;
import com.nyhx.lxblelib.callback.BleMtuChangedCallback;
import com.nyhx.lxblelib.callback.BleNotifyCallback;
import com.nyhx.lxblelib.callback.BleWriteCallback;
import com.nyhx.lxblelib.data.BleDevice;
import com.nyhx.lxblelib.data.BleMsg;
import com.nyhx.lxblelib.exception.BleException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

public final class BleManager {
    private static final BleManager instance = new BleManager();
    private static final Map<String, SimulatedDevice> devices = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static BleManager getInstance() {
        return instance;
    }

    public static void addSimulatedDevice(String mac, String productKey, String deviceName, String token, int errorId) {
        devices.put(mac, new SimulatedDevice(productKey, deviceName, token, errorId));
    }

    // Simulated devices answer at once, so reconnect and timeout settings have nothing to act on.
    public BleManager setReConnectCount(int count, long intervalMs) {
        return this;
    }

    public BleManager setConnectOverTime(long timeoutMs) {
        return this;
    }

    public BleManager setOperateTimeout(int timeoutMs) {
        return this;
    }

    public void init(Application app) {
    }

    public void connect(String mac, BleGattCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            SimulatedDevice device = devices.get(mac);
            BleDevice handle = new BleDevice(mac);
            if (device == null) {
                callback.onConnectFail(handle, new BleException("no device " + mac));
            } else {
                device.connected = true;
                callback.onConnectSuccess(handle, null, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    public void setMtu(BleDevice ble, int mtu, BleMtuChangedCallback callback) {
        main.post(() -> {
            if (connected(ble) == null) callback.onSetMTUFailure(new BleException("not connected"));
            else callback.onMtuChanged(mtu);
        });
    }

    public void notify(BleDevice ble, String service, String characteristic, BleNotifyCallback callback) {
        main.post(() -> {
            SimulatedDevice device = connected(ble);
            if (device == null || !isChar(service, characteristic, BleMsg.UUID_NOTIFICATION_CHARACTERISTIC.toString())) {
                callback.onNotifyFailure(new BleException("no notify characteristic " + characteristic));
            } else {
                device.notify = callback;
                callback.onNotifySuccess();
            }
        });
    }

    public void write(BleDevice ble, String service, String characteristic, byte[] data, boolean split,
                      BleWriteCallback callback) {
        main.post(() -> {
            SimulatedDevice device = connected(ble);
            if (device == null || !isChar(service, characteristic, BleMsg.UUID_WRITE_CHARACTERISTIC.toString())) {
                callback.onWriteFailure(new BleException("no write characteristic " + characteristic));
                return;
            }
            callback.onWriteSuccess(1, 1, data);
            device.receive(new String(data, StandardCharsets.UTF_8), main);
        });
    }

    private static SimulatedDevice connected(BleDevice ble) {
        SimulatedDevice device = ble == null ? null : devices.get(ble.getMac());
        return device != null && device.connected ? device : null;
    }

    private static boolean isChar(String service, String characteristic, String expected) {
        return BleMsg.UUID_SERVICE.toString().equalsIgnoreCase(service) && expected.equalsIgnoreCase(characteristic);
    }

    private static final class SimulatedDevice {
        final String productKey, deviceName, token;
        final int errorId;
        boolean connected;
        BleNotifyCallback notify;
        int nextId;

        SimulatedDevice(String productKey, String deviceName, String token, int errorId) {
            this.productKey = productKey;
            this.deviceName = deviceName;
            this.token = token;
            this.errorId = errorId;
        }

        void receive(String text, Handler main) {
            String method;
            try {
                method = new JSONObject(text).getString("method");
            } catch (JSONException e) {
                return;
            }
            switch (method) {
                case "start.prov.set":
                    if (errorId > 0) send("report.prov.error", 0, main);
                    else send("dev.distribute.req", 0, main);
                    break;
                case "dev.distribute.rsp":
                    for (int step = 0; step < 3; step++) send("report.prov.progress", step, main);
                    send("report.prov.info", 0, main);
                    break;
                case "report.prov.info.rsp":
                    send("report.prov.progress", 3, main);
                    break;
            }
        }

        private void send(String method, int progress, Handler main) {
            String message;
            try {
                message = new JSONObject().put("method", method).put("id", String.valueOf(++nextId))
                        .put("product_key", productKey).put("device_name", deviceName).put("token", token)
                        .put("progress", progress).put("error_id", errorId).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            main.post(() -> {
                if (notify != null) notify.onCharacteristicChanged(message.getBytes(StandardCharsets.UTF_8));
            });
        }
    }
}
