// Stand-in for MobPush's intent helper (push service, not served by any registry): turns the extras
// of the intent a tapped push opens into a JSON array with one {key: value} object per extra.
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MobPushUtils {
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return null;
        JSONArray array = new JSONArray();
        for (String key : extras.keySet()) {
            try {
                array.put(new JSONObject().put(key, JSONObject.wrap(extras.get(key))));
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
        }
        return array;
    }
}
