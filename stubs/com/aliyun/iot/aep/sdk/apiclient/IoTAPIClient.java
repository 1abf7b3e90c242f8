// Stand-in for the IoT platform SDK's API client: hands each request to the in-memory cloud (IoTCloud).
package com.aliyun.iot.aep.sdk.apiclient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

public final class IoTAPIClient {
    private static final IoTAPIClient INSTANCE = new IoTAPIClient();

    public static IoTAPIClient getInstance() { return INSTANCE; }

    /**
     * Calls back on the caller's thread before returning, unlike the real client, which answers
     * asynchronously over the network.
     */
    public void send(IoTRequest request, IoTCallback callback) {
        IoTResponse response;
        try {
            JSONObject params = (JSONObject) JSON.toJSON(request.getParams());
            response = IoTCloud.handle(request.getPath(), request.getApiVersion(), params);
        } catch (RuntimeException e) {
            callback.onFailure(request, e);
            return;
        }
        if (response.getCode() == 401) IotCredentialManager.IoTCredentialManageImpl.getInstance(null).tokenInvalid();
        callback.onResponse(request, response);
    }
}
