// Stand-in for the IoT platform SDK's API request: a path, an API version and parameters.
package com.aliyun.iot.aep.sdk.apiclient.request;

import java.util.Map;

public final class IoTRequest {
    private final String path;
    private final String apiVersion;
    private final Map<String, Object> params;

    IoTRequest(String path, String apiVersion, Map<String, Object> params) {
        this.path = path;
        this.apiVersion = apiVersion;
        this.params = params;
    }

    public String getPath() { return path; }

    public String getApiVersion() { return apiVersion; }

    public Map<String, Object> getParams() { return params; }
}
