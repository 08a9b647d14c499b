/*
 * Moshi adapter that turns a RequestDeviceStateJson into a flat map for serialization; reading
 * JSON back is rejected. toJson copies the three scalar fields only when they are set and merges
 * each deviceState entry in at the top level. It then calls addSourceScreenId to attach the source
 * screen id under app_screen_info, reusing a map already placed there by deviceState.
 */
package com.yandex.alice.vins.dto;

import androidx.collection.ArrayMap;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.yandex.pay.base.api.YPay;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestDeviceStateJsonAdapter {
    private static final String TAG = "RequestDeviceStateJsonAdapter";

    @FromJson
    public RequestDeviceStateJson fromJson(final Map map) {
        throw new UnsupportedOperationException("JSON parsing is not supported");
    }

    @ToJson
    public Map toJson(final RequestDeviceStateJson requestDeviceStateJson) {

        if (requestDeviceStateJson == null) {
            return null;
        }

        final Map map = new ArrayMap();

        if (requestDeviceStateJson.soundLevel != null) {
            map.put("sound_level", requestDeviceStateJson.soundLevel);
        }
        if (requestDeviceStateJson.soundMuted != null) {
            map.put("sound_muted", requestDeviceStateJson.soundMuted);
        }
        if (requestDeviceStateJson.isDefaultAssistant != null) {
            map.put("is_default_assistant", requestDeviceStateJson.isDefaultAssistant);
        }
        if (requestDeviceStateJson.deviceState != null) {
            // deviceState entries share the top-level key space, so an entry named sound_level
            // would replace the copied field; an entry whose conversion throws JSONException is
            // dropped and the rest still go in.
            for (Map.Entry<String, JSONObject> entry : requestDeviceStateJson.deviceState.entrySet()) {
                try {
                    map.put(entry.getKey(), YPay.toMap(entry.getValue()));

                } catch (JSONException ex) {
                    // Ignore
                }
            }
        }
        // Must run after the deviceState loop, since it looks for an app_screen_info map that the
        // loop may have added.
        addSourceScreenId(map, requestDeviceStateJson.sourceScreenId);
        return map;
    }

    /**
     * Puts into the existing app_screen_info map when there is one. A missing key makes put on
     * null throw NullPointerException, and a non-map value throws ClassCastException; both replace
     * the key with a one-entry map. E.g. app_screen_info {"screen":"main"} ends up holding both
     * screen and source_screen_id.
     */
    @SuppressWarnings({"unchecked", "checkstyle:IllegalCatch"})
    private void addSourceScreenId(final Map<String, Object> data, final String nextScreenId) {
        try {
            ((Map<String, Object>) data.get("app_screen_info")).put("source_screen_id", nextScreenId);
        } catch (ClassCastException e) {
            data.put("app_screen_info", Collections.singletonMap("source_screen_id", nextScreenId));
        } catch (NullPointerException e) {
            data.put("app_screen_info", Collections.singletonMap("source_screen_id", nextScreenId));
        }
    }
}
