/*
 * Callbacks the H5 loader fires before, after, on error and with its result.
 */
package com.belderix.library.H5Load;

import com.belderix.library.bean.res.panel.H5Result;

/*
 *
 * 加载H5回调
 */
public interface CallBackH5 {

    void onBefore();

    void onError();

    void onAfter();

    void onResponse(H5Result result);

}
