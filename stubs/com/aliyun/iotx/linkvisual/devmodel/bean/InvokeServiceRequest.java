// Stand-in for the LinkVisual SDK's service-call request (the SDK is served by no registry).
package com.aliyun.iotx.linkvisual.devmodel.bean;

import java.util.Map;

public class InvokeServiceRequest {
    private String iotId;
    private String identifier;
    private Map<String, Object> args;

    public String getIotId() { return iotId; }
    public void setIotId(String iotId) { this.iotId = iotId; }
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public Map<String, Object> getArgs() { return args; }
    public void setArgs(Map<String, Object> args) { this.args = args; }
}
