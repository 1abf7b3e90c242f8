// Stand-in for the IoT platform channel's error value.
package com.aliyun.alink.linksdk.channel.core.base;

public class AError {
}
