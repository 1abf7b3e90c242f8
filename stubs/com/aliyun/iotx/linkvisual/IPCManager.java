// Stand-in for the LinkVisual SDK's access to a camera's device model (the SDK is served by no
// registry). The camera is not rebuilt: its properties are those the IoT cloud stand-in holds for
// the device (read and set through IoTAPIClient), its SD card holds the recordings a run puts on
// it (addCardRecord), and it answers as the device would, {"code":...,"data":...}, on the main
// looper. Formatting the card drops its recordings, frees its capacity and leaves it usable (status 1); other service calls
// are acknowledged while the cloud keeps the camera for the account, refused otherwise.
package com.aliyun.iotx.linkvisual;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iotx.linkvisual.devmodel.bean.InvokeServiceRequest;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IPCManager {
    private static final IPCManager INSTANCE = new IPCManager();
    private final Map<String, Device> devices = new HashMap<>();

    public static IPCManager getInstance() {
        return INSTANCE;
    }

    public synchronized Device getDevice(String iotId) {
        return devices.computeIfAbsent(iotId, Device::new);
    }

    /** For a run: a recording on the device's SD card, with its type and begin/end in seconds. */
    public static void addCardRecord(String iotId, int type, long beginTime, long endTime) {
        Device device = INSTANCE.getDevice(iotId);
        synchronized (device) {
            device.records.add(new long[]{type, beginTime, endTime});
        }
    }

    public static final class Device {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final String iotId;
        private final List<long[]> records = new ArrayList<>();

        private Device(String iotId) {
            this.iotId = iotId;
        }

        private void reply(IPanelCallback callback, int code, Object data) {
            JSONObject body = new JSONObject();
            body.put("code", code);
            body.put("data", data);
            String text = body.toJSONString();
            main.post(() -> callback.onComplete(code == 200, text));
        }

        /** Sends a request for this device to the IoT cloud and hands its answer on. */
        private void cloud(String path, Map<String, Object> params, IPanelCallback callback) {
            params.put("iotId", iotId);
            IoTRequest request = new IoTRequestBuilder().setPath(path).setApiVersion(IoTCloud.API_VERSION).setParams(params).build();
            IoTAPIClient.getInstance().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest r, Exception e) {
                    main.post(() -> callback.onComplete(false, null));
                }

                @Override
                public void onResponse(IoTRequest r, IoTResponse response) {
                    reply(callback, response.getCode(), response.getData());
                }
            });
        }

        public void getProperties(IPanelCallback callback) {
            cloud("/thing/properties/get", new HashMap<>(), callback);
        }

        public void setProperties(Map<String, Object> items, IPanelCallback callback) {
            Map<String, Object> params = new HashMap<>();
            params.put("items", items);
            cloud("/thing/properties/set", params, callback);
        }

        public void formatStorageMedium(IPanelCallback callback) {
            synchronized (this) {
                records.clear();
            }
            getProperties((ok, data) -> {
                JSONObject total = ok ? JSONObject.parseObject(String.valueOf(data)).getJSONObject("data").getJSONObject("StorageTotalCapacity") : null;
                Map<String, Object> free = new HashMap<>();
                free.put("StorageStatus", 1);
                if (total != null) free.put("StorageRemainCapacity", total.get("value"));
                setProperties(free, callback);
            });
        }

        /** The camera takes a service call while the IoT cloud keeps it for this account; it answers without output. */
        public void invokeService(InvokeServiceRequest request, IPanelCallback callback) {
            getProperties((ok, data) -> {
                if (ok) reply(callback, 200, null); else callback.onComplete(false, data);
            });
        }

        /** Recordings overlapping [beginTime, endTime) (seconds), oldest first, page pageNo (from 1). */
        public synchronized void queryCardRecordList(long beginTime, long endTime, int pageSize, int pageNo, IPanelCallback callback) {
            List<long[]> found = new ArrayList<>();
            for (long[] r : records) {
                if (r[1] < endTime && r[2] > beginTime) found.add(r);
            }
            found.sort(Comparator.comparingLong(r -> r[1]));
            JSONArray list = new JSONArray();
            for (int i = Math.max(0, (pageNo - 1) * pageSize); i < found.size() && list.size() < pageSize; i++) {
                JSONObject record = new JSONObject();
                record.put("Type", found.get(i)[0]);
                record.put("BeginTime", found.get(i)[1]);
                record.put("EndTime", found.get(i)[2]);
                list.add(record);
            }
            reply(callback, 200, new JSONObject().fluentPut("RecordList", list));
        }
    }
}
