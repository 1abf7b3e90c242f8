/*
 * Lets the JS bridge set the panel screen's title, close it, or start a photo upload.
 */
package com.belderix.petmarvel.device.panel.panel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 设备面板页面，供 JS 桥回调
 */
public interface IBelderixPanelView {
    void setTitle(String title);

    void finishActivity();

    /**
     * 选择并上传图片，onResult 收到上传后的地址
     */
    void showPhotoDialog(Function1<String, Unit> onResult);
}
