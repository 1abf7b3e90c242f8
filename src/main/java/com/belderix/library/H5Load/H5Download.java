/*
 * Keeps a product's H5 panel files current: downloadH5 compares the stored cache record for the
 * product key with the server's version and, when they differ or the recorded entry page is
 * missing, downloads the zip, drops the old record and files, unpacks into the product's dir and
 * saves a new record pointing at the first index.html found. The callback sees onBefore first and
 * onAfter last, with onResponse or onError between.
 */
package com.belderix.library.H5Load;

import com.belderix.library.bean.res.PanelInfoRes;
import com.belderix.library.bean.res.panel.H5LocalCache;
import com.belderix.library.bean.res.panel.H5Result;
import com.belderix.library.net.RetrofitManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import cn.com.gartator.service.DownloadService;
import okhttp3.ResponseBody;

/*
 *
 * H5面板下载：本地版本与 res.version 不同（或入口页不存在）时下载zip并解压，记录入口页 index.html
 */
public class H5Download {

    public static void downloadH5(PanelInfoRes res, CallBackH5 callBackH5) {
        callBackH5.onBefore();
        try {
            H5LocalCache local = H5LocalCacheUtil.getH5ModuleLocalCache(res.getProductKey());
            if (!res.getVersion().equals(local.getCurrentVerison())
                    || local.getMainPage() == null || !new File(local.getMainPage()).exists()) {
                // blockingLast waits for the whole download, so the calling thread blocks until it
                // ends or fails.
                ResponseBody body = RetrofitManager.INSTANCE.getService(DownloadService.class)
                        .downLoadH5ZipFile(res.getUrl()).blockingLast();
                // The old record and files go before unpacking, so a failed unzip leaves no record
                // and the next call downloads again.
                H5LocalCacheUtil.deletH5ModuleLocalCache(res.getProductKey());
                File dir = H5LocalCacheUtil.getH5ModuleDir(res.getProductKey());
                local = res.createH5ModuleCache();
                // The record is saved only after unzip returns an entry page; an archive without
                // index.html throws and reaches onError.
                local.setMainPage(unzip(body.byteStream(), dir));
                H5LocalCacheUtil.saveH5ModuleLocalCache(local);
            }
            callBackH5.onResponse(new H5Result(true, ""));
        } catch (Exception e) {
            e.printStackTrace();
            callBackH5.onError();
        }
        callBackH5.onAfter();
    }

    // 解压到 dir，返回第一个 index.html 的路径
    private static String unzip(InputStream in, File dir) throws IOException {
        String mainPage = null;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                String root = dir.getCanonicalPath();
                String target = file.getCanonicalPath();
                // Canonical paths reject entries such as ../x that would land outside dir; the
                // separator check keeps a sibling like dir2 from passing as dir.
                if (!target.equals(root) && !target.startsWith(root + File.separator)) {
                    throw new IOException("zip entry outside target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = zip.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Entries are taken in archive order, so a nested index.html listed before the
                // top-level one becomes the entry page.
                if (mainPage == null && file.getName().equals("index.html")) {
                    mainPage = file.getAbsolutePath();
                }
            }
        }
        if (mainPage == null) {
            throw new IOException("index.html not found in " + dir);
        }
        return mainPage;
    }
}
