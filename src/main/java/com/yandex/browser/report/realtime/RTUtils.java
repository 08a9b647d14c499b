/*
 * Static helpers for real-time reports. They hold a fixed table from process type to crash error
 * type, a URL cleaner that removes user info, and a builder for a network-type additional-info
 * record.
 */
package com.yandex.browser.report.realtime;

import android.net.Uri;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


public abstract class RTUtils {
    /**
     * Read-only, with four keys. Callers handle types outside it; for example,
     * NativeCrashClientBridge falls back to "other_crash".
     */
    public static final Map PROCESS_TYPE_TO_ERROR_TYPE;

    static {
        Map<String, String> crashMap = new HashMap<>();
        crashMap.put("browser", "browser_crash");
        crashMap.put("renderer", "renderer_crash");
        crashMap.put("gpu-process", "gpu_crash");
        crashMap.put("plugin", "plugin_crash");
        PROCESS_TYPE_TO_ERROR_TYPE = Collections.unmodifiableMap(crashMap);
    }

    public static String clearUserInfoFromUrl(String originalUrl) {
        if (originalUrl == null) {
            return null;
        }
        try {
            URL url = new URL(originalUrl);
            if (url.getUserInfo() != null) {
                return Uri.parse(Uri.decode(originalUrl)).buildUpon().encodedAuthority(url.getHost()).build().toString();
            }
        } catch (MalformedURLException e) {
        }
        return originalUrl;
    }

    public static RTAdditionalInfo createNetworkAdditionalInfo(int type) {
        RTAdditionalInfo line = new RTAdditionalInfo(0);
        String value = "unknown";
        // The type is converted to an ordinal first: ordinals 0 and 2 to 6 each get a label, while
        // ordinal 1 and any other value keep "unknown".
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(type)) {
            case 0:
                value = "none";
                break;
            case 2:
                value = "2g";
                break;
            case 3:
                value = "3g";
                break;
            case 4:
                value = "4g";
                break;
            case 5:
                value = "wifi";
                break;
            case 6:
                value = "ethernet";
                break;
        }
        // The label is stored with priority 0 under the key "none".
        line.put(value, 0, "none");
        return line;
    }
}
