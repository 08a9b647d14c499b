/*
 * Builds a JSON string of extra click info. isHandled is always true, and fullId and description
 * are added only when non-empty. A JSONException yields {}.
 */
package ru.yandex.searchplugin.log;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScarabClicksLogWriter {
    public static String createAdditionalInfo(String fullId, String description) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("isHandled", true);
            // Example: fullId a with a null description gives {"isHandled":true,"fullId":"a"}.
            if (!TextUtils.isEmpty(fullId)) {
                jSONObject.put("fullId", fullId);
            }
            if (!TextUtils.isEmpty(description)) {
                jSONObject.put("description", description);
            }
            return jSONObject.toString();
        } catch (JSONException unused) {
            return "{}";
        }
    }
}
