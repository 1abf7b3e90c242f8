// Stand-in for the Ezviz SDK's camera of a device (the SDK is served by no registry).
package com.videogo.openapi.bean;

public class EZCameraInfo {
    public enum VideoLevel {
        LOW(0), BALANCED(1), HIGH(2);

        private final int videoLevel;

        VideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }

    private final int cameraNo;
    private VideoLevel videoLevel = VideoLevel.BALANCED;

    public EZCameraInfo(int cameraNo) {
        this.cameraNo = cameraNo;
    }

    public int getCameraNo() { return cameraNo; }
    public VideoLevel getVideoLevel() { return videoLevel; }
    public void setVideoLevel(VideoLevel videoLevel) { this.videoLevel = videoLevel; }
}
