/*
 * Exposes device calls to the H5 panel through dsbridge: JavaScript reads the bound device's info
 * and properties, writes properties, and subscribes for native events. Requests and replies go
 * through the CompletionHandler passed with each call, while native code pushes events through the
 * one handler that subscribe stored. The stored DeviceBindInfoRes supplies the iotId for every IoT
 * request, so it must be non-null before JavaScript calls in.
 */
package com.belderix.petmarvel.device.panel.panel;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.belderix.library.api.iot.IoTRep;
import com.belderix.library.api.iot.IotApi;
import com.belderix.library.bean.event.M3DeviceOta;
import com.belderix.library.bean.res.DeviceBindInfoRes;
import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import wendu.dsbridge.CompletionHandler;

/**
 * H5面板的设备接口（命名空间 device）：设备信息、属性读写，以及原生事件通知H5
 */
public class DeviceBridgeJsApi {
    Context context;
    DeviceBindInfoRes deviceInfo;
    /**
     * Set only by subscribe and replaced by each new subscription; while null, every notifyH5
     * event is silently dropped.
     */
    private CompletionHandler eventHandler;

    public DeviceBridgeJsApi(Context context, DeviceBindInfoRes deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    /**
     * 获取设备信息
     */
    @JavascriptInterface
    public void getDeviceInfo(Object obj, CompletionHandler handler) {
        try {
            // The device object is serialized with Gson and reparsed into a JSONObject so the
            // reply reaches JavaScript as an object; on a JSONException the handler is never
            // completed.
            handler.complete(new JSONObject(GsonUtils.toJson(deviceInfo)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备属性
     */
    @JavascriptInterface
    public void getProperties(Object obj, CompletionHandler handler) {
        new IoTRep().getProperties(deviceInfo.getIotid(), json -> {
            handler.complete(json);
            return Unit.INSTANCE;
        });
    }

    /**
     * 设置设备属性，obj 为属性名与值
     */
    @JavascriptInterface
    public void setProperties(Object obj, CompletionHandler handler) {
        IoTRequest req = IotApi.INSTANCE.createIoTReq(IotApi.propertiesSetReq);
        req.getParams().put("iotId", deviceInfo.getIotid());
        req.getParams().put("items", JSON.parseObject(obj.toString()));
        // The first callback handles failure and the second success; either way JavaScript
        // receives an object whose isSuccess is false or true.
        IotApi.INSTANCE.send(req, e -> {
            complete(handler, false);
            return Unit.INSTANCE;
        }, response -> {
            complete(handler, true);
            return Unit.INSTANCE;
        });
    }

    /**
     * H5监听原生事件，每个事件带 event 名称
     */
    @JavascriptInterface
    public void subscribe(Object obj, CompletionHandler handler) {
        // The handler is kept instead of completed, so it can carry many events later.
        this.eventHandler = handler;
    }

    /**
     * 返回键交给H5处理
     */
    public void goBack() {
        // These native-side methods lack @JavascriptInterface, so JavaScript cannot call them;
        // they only push events.
        notifyH5("goBack", new JSONObject());
    }

    /**
     * 视频页喂食份数
     */
    public void feedDeviceNum(int num) {
        try {
            notifyH5("feedDeviceNum", new JSONObject().put("num", num));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void refreshM3ProDeviceData() {
        notifyH5("refreshM3ProDeviceData", new JSONObject());
    }

    public void refreshM3ProDeviceStatus(int dataType) {
        try {
            notifyH5("refreshM3ProDeviceStatus", new JSONObject().put("dataType", dataType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void refreshM3ProDeviceOta(M3DeviceOta ota) {
        try {
            notifyH5("refreshM3ProDeviceOta", new JSONObject().put("isUpgrade", ota.isUpgrade()).put("version", ota.getVersion()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void notifyH5(String event, JSONObject json) {
        if (eventHandler == null) {
            return;
        }
        try {
            // put adds the event name to the caller's payload, so feedDeviceNum(2) sends num 2
            // with event feedDeviceNum; setProgressData delivers data without finishing the call.
            eventHandler.setProgressData(json.put("event", event));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void complete(CompletionHandler handler, boolean isSuccess) {
        try {
            handler.complete(new JSONObject().put("isSuccess", isSuccess));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
