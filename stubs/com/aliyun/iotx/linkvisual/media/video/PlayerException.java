// Stand-in for the LinkVisual SDK's player error (the SDK is served by no registry).
package com.aliyun.iotx.linkvisual.media.video;

public class PlayerException extends Exception {
    /** The source given to the player names no device or no recording. */
    public static final int SUB_CODE_SOURCE_INVALID = 1001;

    private final int subCode;

    public PlayerException(int subCode, String message) {
        super(message);
        this.subCode = subCode;
    }

    public int getSubCode() {
        return subCode;
    }
}
