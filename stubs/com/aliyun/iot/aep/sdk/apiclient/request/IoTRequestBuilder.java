// Stand-in for the IoT platform SDK's request builder.
package com.aliyun.iot.aep.sdk.apiclient.request;

import java.util.HashMap;
import java.util.Map;

/**
 * Setters chain; build hands the held path, version and params to IoTRequest.
 */
public final class IoTRequestBuilder {
    private String path;
    private String apiVersion;
    private Map<String, Object> params = new HashMap<>();

    public IoTRequestBuilder setPath(String path) { this.path = path; return this; }

    public IoTRequestBuilder setApiVersion(String apiVersion) { this.apiVersion = apiVersion; return this; }

    public IoTRequestBuilder setParams(Map<String, Object> params) { this.params = params; return this; }

    public IoTRequest build() { return new IoTRequest(path, apiVersion, params); }
}
