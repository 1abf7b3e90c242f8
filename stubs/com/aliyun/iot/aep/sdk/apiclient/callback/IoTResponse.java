// Stand-in for the IoT platform SDK's API response: a code, a message and the JSON data.
package com.aliyun.iot.aep.sdk.apiclient.callback;

public final class IoTResponse {
    private final int code;
    private final String localizedMsg;
    private final Object data;

    public IoTResponse(int code, String localizedMsg, Object data) {
        this.code = code;
        this.localizedMsg = localizedMsg;
        this.data = data;
    }

    public int getCode() { return code; }

    public String getLocalizedMsg() { return localizedMsg; }

    public Object getData() { return data; }
}
