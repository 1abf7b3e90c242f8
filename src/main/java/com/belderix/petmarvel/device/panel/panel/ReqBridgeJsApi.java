/*
 * Lets H5 pages send HTTP requests to the app's own server through ProductRepository, replying
 * with the Gson form of the result as a JSON object.
 */
package com.belderix.petmarvel.device.panel.panel;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.belderix.library.api.repository.ProductRepository;
import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * H5面板的请求接口（命名空间 request）：经 app 请求自有服务器
 */
public class ReqBridgeJsApi {
    private final ProductRepository productRepository = new ProductRepository();

    /**
     * obj: url, method (GET/POST/PUT/DELETE，默认GET), data
     */
    @JavascriptInterface
    public void fetchOwnServer(Object obj, CompletionHandler handler) {
        try {
            JSONObject json = new JSONObject(obj.toString());
            String data = json.optString("data", "{}");
            // A missing url makes getString throw, and that JSONException is caught, so the call
            // never completes; method defaults to GET and data to an empty object, so an argument
            // holding only url sends a GET with no fields.
            productRepository.fetchOwnServer(json.optString("method", "GET"), json.getString("url"),
                    JSON.parseObject(data), res -> {
                        try {
                            handler.complete(new JSONObject(GsonUtils.toJson(res)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
