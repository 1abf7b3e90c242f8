/*
 * Builds the H5 panel folder from the app's external files directory, resolved once when this
 * interface is first loaded.
 */
package com.belderix.library.H5Load;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public interface FilePathConstant {

    /*------------------------SD卡缓存目录--------------------------*/
    /**
     * SD卡App根目录
     */
    String APP_SD_ROOT_PATH = Utils.getApp().getExternalFilesDir("").getAbsolutePath();


    /*-------------------------SD卡固定目录---------------------------*/
    /**
     * H5面板
     */
    String APP_H5_PATH = APP_SD_ROOT_PATH + File.separator + "h5";
}
