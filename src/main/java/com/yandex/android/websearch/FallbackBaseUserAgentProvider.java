/*
 * Builds a fixed Chrome-style mobile user-agent string once, at class load, from the device's
 * Android release and model.
 */
package com.yandex.android.websearch;

import android.os.Build;

public abstract class FallbackBaseUserAgentProvider implements BaseUserAgentProvider {
    public static final String FALLBACK_UA = ("Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") AppleWebKit/" + "537.36" + " (KHTML, like Gecko) Chrome/" + "106.0.0.0" + " BroPP/1.0 Mobile Safari/" + "537.36");
}
