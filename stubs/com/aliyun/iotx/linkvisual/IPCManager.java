// Stand-in for the LinkVisual SDK's access to a camera's device model (the SDK is served by no
// registry). The camera is not rebuilt: each device keeps, in memory, the properties set on it and
// the SD-card recordings a run puts on it (addCardRecord), and answers as the device would:
// {"code":200,"data":...} on the main looper. Formatting the card drops its recordings and frees
// its capacity; other service calls are acknowledged.
package com.aliyun.iotx.linkvisual;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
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
        return devices.computeIfAbsent(iotId, id -> new Device());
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
        private final JSONObject properties = new JSONObject();
        private final List<long[]> records = new ArrayList<>();

        private void reply(IPanelCallback callback, Object data) {
            JSONObject body = new JSONObject();
            body.put("code", 200);
            body.put("data", data);
            String text = body.toJSONString();
            main.post(() -> callback.onComplete(true, text));
        }

        public synchronized void getProperties(IPanelCallback callback) {
            reply(callback, properties.clone());
        }

        public synchronized void setProperties(Map<String, Object> items, IPanelCallback callback) {
            for (Map.Entry<String, Object> item : items.entrySet()) {
                JSONObject value = new JSONObject();
                value.put("value", item.getValue());
                properties.put(item.getKey(), value);
            }
            reply(callback, new JSONObject());
        }

        public synchronized void formatStorageMedium(IPanelCallback callback) {
            records.clear();
            if (properties.containsKey("StorageTotalCapacity")) {
                properties.put("StorageRemainCapacity", properties.getJSONObject("StorageTotalCapacity").clone());
            }
            reply(callback, new JSONObject());
        }

        public void invokeService(InvokeServiceRequest request, IPanelCallback callback) {
            reply(callback, new JSONObject());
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
            JSONObject data = new JSONObject();
            data.put("RecordList", list);
            reply(callback, data);
        }
    }
}
