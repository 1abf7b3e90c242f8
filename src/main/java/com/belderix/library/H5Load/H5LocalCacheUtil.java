/*
 * Stores one JSON cache record per product key in preferences and locates that product's panel
 * dir; deleting blanks the record and removes the dir.
 */
package com.belderix.library.H5Load;

import android.text.TextUtils;

import com.belderix.library.bean.res.panel.H5LocalCache;
import com.belderix.library.util.SpPetUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.File;

/*
 *
 * 本地已下载H5面板的记录（按产品pk保存在SP中），面板文件在 FilePathConstant.APP_H5_PATH/pk
 */
public class H5LocalCacheUtil {

    private static final String KEY = "h5_module_local_cache_";

    // 没有记录时返回空对象
    public static H5LocalCache getH5ModuleLocalCache(String name) {
        String json = SpPetUtil.INSTANCE.getString(KEY + name);
        H5LocalCache cache = TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, H5LocalCache.class);
        // A blank record, or JSON that parses to null, yields a new empty H5LocalCache instead of
        // null.
        return cache == null ? new H5LocalCache() : cache;
    }

    static void saveH5ModuleLocalCache(H5LocalCache cache) {
        // Keyed by the cache's model name, which has to equal the product key that get and delete
        // use for the record to be found.
        SpPetUtil.INSTANCE.putString(KEY + cache.getModelName(), GsonUtils.toJson(cache));
    }

    static File getH5ModuleDir(String name) {
        return new File(FilePathConstant.APP_H5_PATH, name);
    }

    public static void deletH5ModuleLocalCache(String name) {
        SpPetUtil.INSTANCE.putString(KEY + name, "");
        FileUtils.delete(getH5ModuleDir(name));
    }
}
