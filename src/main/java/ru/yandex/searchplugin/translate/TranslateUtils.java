/*
 * Static helpers for the translate feature. They escape text for JavaScript string literals, build
 * lowercase language-direction keys, post runnables to the main thread through one shared Handler
 * and replace a single query parameter on a Uri.
 */
package ru.yandex.searchplugin.translate;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yandex.android.utils.UriUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class TranslateUtils {
    public static final String[] PERMISSIONS_MICROPHONE;
    public static final Handler uiThreadHandler;
    public static String escapeJs(String str) {
        // The backslash is replaced first, so the backslashes added by later replacements are not
        // doubled again. For example, a'b becomes a\'b, and a line break becomes the two
        // characters \n.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(str, "\\", "\\\\", false), "/", "\\/", false), "'", "\\'", false), "\"", "\\\"", false), "\n", "\\n", false), "\r", "\\r", false), "\t", "\\t", false);
    }

    /** The event type as a single-quoted JS string literal, e.g. 'translate' for translate. */
    public static String createJsEventType(String type) {
        return "'" + escapeJs(type) + "'";
    }

    public static final String getTranslateDir(String lsc, String tlc) {
        // ("EN", "Ru") gives "en-ru". Locale.US keeps the lowercasing the same whatever the device
        // locale is.
        return (lsc + "-" + tlc).toLowerCase(Locale.US);
    }

    public static void postToUiThread(Runnable runnable) {
        // The handler is bound to the main looper, so the runnable always runs later on the main
        // thread, even when posted from it.
        uiThreadHandler.post(runnable);
    }

    public static final Uri setUriParam(Uri uri, String key, String value) {
        Collection keys = Collections.singletonList(key);
        // Existing values for the key are removed before the new pair is added, so the result
        // carries exactly one value for it.
        return UriUtils.addParams(UriUtils.removeParameters(uri, keys), MapsKt.mapOf(new Pair(key, value)));
    }

    static {
        uiThreadHandler = new Handler(Looper.getMainLooper());
        PERMISSIONS_MICROPHONE = new String[]{"android.permission.RECORD_AUDIO"};
    }
}
