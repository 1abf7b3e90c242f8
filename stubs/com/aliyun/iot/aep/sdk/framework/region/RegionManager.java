// Stand-in for the IoT platform SDK's RegionManager: the short id of the region IoTSmart was set up with.
package com.aliyun.iot.aep.sdk.framework.region;

import com.aliyun.iot.aep.sdk.IoTSmart;

public final class RegionManager {
    public static String getStoredShortRegionId() { return String.valueOf(IoTSmart.getRegionType()); }
}
