/*
 * Records one provisioning-step tracking event: tag identifies the step, and ts holds a long value
 * the caller supplies, which stays 0 when it is omitted.
 */
package com.belderix.library.bean.local;

/**
 *
 * 配网步骤埋点数据
 *
 */
public class StepData {

    /**
     * The default 0 is outside the 1 to 10 range that getStepName labels.
     */
    public int tag = 0;
    public long ts = 0L;
    public String stepName;
    public StepData(int tagn, long ent) {
        tag = tagn;
        ts = ent;
    }

    /**
     * This constructor leaves ts at 0 and stepName unset.
     */
    public StepData(int tagn) {
        tag = tagn;

    }

    /**
     * Maps step numbers 1 to 10 to fixed Chinese labels; any other value returns an empty string,
     * never null.
     */
    private String getStepName(int index) {
        String stepName = "";
        switch (index) {
            case 1:
                stepName = "添加设备首页";
                break;

            case 2:
                stepName = "重置配网";
                break;

            case 3:
                stepName = "搜索设备";
                break;

            case 4:
                stepName = "连接Wi-Fi";
                break;

            case 5:
                stepName = "二维码配网";
                break;

            case 6:
                stepName = "正在配网";
                break;

            case 7:
                stepName = "配网成功";
                break;

            case 8:
                stepName = "配网失败";
                break;
            case 9:
                stepName = "设备已锁区";
                break;
            case 10:
                stepName = "未配网回到首页";
                break;
        }
        return stepName;
    }
}
