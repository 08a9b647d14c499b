/*
 * Builds the extra query parameters and the flags header value sent with search requests, and
 * wraps native calls that report the web vertical shown in a WebContents, along with its URLs and
 * share URL. The query and header builders read the static delegate and return null until it is
 * set, so it must be assigned before they produce anything. appendCustomParams likewise returns
 * its URI untouched while the delegate is null. The native-backed queries ignore the delegate, and
 * most of them treat a null WebContents as having no vertical.
 */
package org.chromium.chrome.browser.yandex;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.search.WebVerticalsUtilsDelegate;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.chromium.chrome.browser.fullscreen.FullscreenOptions;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.searchplugin.ApplicationModule$1;

/**
 * Utility class which provides access to web verticals functionality.
 */
public class WebVerticalsUtils {

    /**
     * Supplies the application and the clid, search-source and extra-parameter providers; while it
     * is null, every method here that reads it returns null or its input.
     */
    public static WebVerticalsUtilsDelegate sDelegate;

    /**
     * Construct additional query params that should be appended to SERP request
     * Can return null when no delegate is set
     * @return additional params that should be appended to url
     */
    public static HashMap getExtraQueryParams(boolean withSearchSource) {
        // Without a delegate there are no providers to read, so null means no extra params rather
        // than an empty map.
        if (sDelegate == null) {
            return null;
        }
        HashMap params = new HashMap();
        params.put("ui", "webmobileapp.example");
        Feature feature = Features.TWEAK_SEARCHAPP_CONTROLS;
        // The header is turned off only when the tweak feature is enabled and its appsearch_header
        // param is false; a disabled feature still yields "1".
        if (feature.isEnabled() && !feature.getBooleanParam("appsearch_header")) {
            params.put("appsearch_header", "0");
        } else {
            params.put("appsearch_header", "1");
        }
        params.put("app_platform", "android");
        params.put("app_version", "25120711");
        params.put("app_id", sDelegate.mApplication.getPackageName());
        TabletFeature startAppFeature = Features.START_APP_FEATURE;
        // clid is added only when this config param is true, and the default is false, so a
        // missing param leaves clid out.
        if (ConfigCore.getParam_gJ3kvFI(startAppFeature, "fix_clid_in_search", false)) {
            params.put("clid", (String) DataFetchStrategy$1.RETURN_FAST.accept(
                    ((ApplicationModule$1) sDelegate.mClidProvider.get()).val$clidManagerWrapper.mActiveClidVisitor));
        }
        if (withSearchSource) {
            params.put("search_source", sDelegate.mWebSearchSourceProvider.currentSource.getValue());
        }
        // Provider entries are put last, so they override any earlier key; a provider entry for
        // ui, for example, replaces the fixed ui value.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) sDelegate.mAdditionalParamsProvider.get()).entrySet()) {
            params.put((String) entry.getKey(), (String) entry.getValue());
        }
        return params;
    }

    /**
     * Flattens the map into rows of key and value, in HashMap iteration order, which is
     * unspecified; returns null when there is no delegate.
     */
    public static String[][] getExtraQueryParamsArray(boolean withSearchSource) {
        HashMap params = getExtraQueryParams(withSearchSource);
        if (params != null) {
            // One row per entry, so five entries give a 5 by 2 array, filled by the loop below.
            String[][] result = new String[params.size()][2];
            int paramsIndex = 0;
            Set<Map.Entry<String,String>> paramsSet = params.entrySet();

            for (Map.Entry<String,String> entry: paramsSet) {
                result[paramsIndex][0] = entry.getKey();
                result[paramsIndex][1] = entry.getValue();
                ++paramsIndex;
            }
            return result;
        }
        return null;
    }

    public static String getSearchUrlForCurrentWebVertical(WebContents webContents) {
        return nativeGetSearchUrlForCurrentWebVertical(webContents);
    }

    /**
     * Falls back to the passed url when webContents is null or native code returns no share URL.
     */
    public static String getShareUrl(String url, String title, WebContents webContents) {
        if (webContents != null) {
            final String shareUrl = nativeGetShareUrlForCurrentWebVertical(webContents, url, title);
            if (shareUrl != null)
                url = shareUrl;
        }
        return url;
    }

    /**
     * Get name of current web vertical
     * @param webContents WebContents for main render frame
     */
    public static String getWebVerticalName(WebContents webContents) {
        if (webContents == null) {
            return null;
        }
        return nativeGetWebVertical(webContents);
    }

    public static String getWebWerticalUrl(WebContents webContents) {
        // A null WebContents gives null here instead of reaching native code.
        if (webContents == null) {
            return null;
        }
        return nativeGetWebVerticalUrl(webContents);
    }

    /**
     * Construct value that should be placed to the flags request header
     * Can return null, in this case header should not be added
     */
    public static String getXYandexFlagsHeaderValue() {
        // With no delegate the header should not be added at all, which callers detect by the
        // null.
        if (sDelegate == null)
            return null;

        ArrayMap<String, String> params = new ArrayMap<String, String>();
        Feature feature = Features.TWEAK_SEARCHAPP_CONTROLS;
        boolean useAppsearchHeader = true;
        if (feature.isEnabled() && !feature.getBooleanParam("appsearch_header")) {
            useAppsearchHeader = false;
        }
        // The key uses a hyphen, unlike the query param, but its value follows the same feature
        // rule as getExtraQueryParams.
        params.put("appsearch-header", useAppsearchHeader ? "1" : "0");
        params.put("disable_intents", "1");
        params.put("accept-api", "1");

        if (params.isEmpty())
            return null;

        // Each pair becomes key=value followed by a semicolon, so the result ends with one, e.g.
        // appsearch-header=1;disable_intents=1;accept-api=1; in the ArrayMap's iteration order.
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry: params.entrySet()) {
            result
                .append(entry.getKey())
                .append('=')
                .append(entry.getValue())
                .append(";");
        }
        return result.toString();
    }

    /**
     * Return whether current frame is part of web vertical or not
     * @param webContents WebContents for main render frame
     */
    public static boolean isWebVertical(WebContents webContents) {
        if (webContents == null) {
            return false;
        }
        return nativeIsWebVertical(webContents);
    }

    /**
     * Set callback that should be called when web vertical URL changes
     * @param webContents WebContents for main render frame
     * @param callback callback to call
     */
    public static void setWebVerticalURLChangeCallback(
            WebContents webContents, Runnable callback) {
        // Passes webContents to native code without the null check the other wrappers do.
        nativeSetWebVerticalURLChangeCallback(webContents, callback);
    }

    /**
     * Override fullscreen options if web vertical demands it
     * @param webContents WebContents for main render frame
     * @param options options to override
     */
    public static FullscreenOptions tryOverrideFullscreenOptions(WebContents webContents, FullscreenOptions options) {
        // supported verticals
        final String VERTICAL_IMAGES = "images";
        final String VERTICAL_SERP = "serp";

        // Only requests flagged as coming from the search API are overridden; anything else, or a
        // null webContents, gets the same instance back.
        if (webContents == null || !options.requestedBySerpApi) {
            return options;
        }

        final String verticalName = nativeGetWebVertical(webContents);

        if (verticalName == null) {
            return options;
        }

        // Both overrides keep the renderer timestamp and display id and differ only in the fourth
        // flag, which is true for images and false for serp.
        if (verticalName.equals(VERTICAL_IMAGES)) {
            return new FullscreenOptions(
                true,
                options.rendererRequestTimestamp,
                true,
                true,
                true,
                options.displayId);
        }
        if (verticalName.equals(VERTICAL_SERP)) {
            return new FullscreenOptions(
                true,
                options.rendererRequestTimestamp,
                true,
                false,
                true,
                options.displayId);
        }
        // Any other vertical name leaves the options unchanged.
        return options;
    }

    public static Uri appendCustomParams(Uri uri, Map<String, String> params) {
        // The delegate check comes before the null check, so a null uri yields null either way.
        if (sDelegate == null) {
            return uri;
        }
        if (uri == null) {
            return null;
        }
        Uri.Builder builder = uri.buildUpon();
        // appendQueryParameter adds rather than replaces, so a key already present in the URI
        // appears twice.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * The native side receives the WebContents as given; the public wrappers decide how null is
     * handled.
     */
    private static native String nativeGetSearchUrlForCurrentWebVertical(WebContents webContents);

    private static native String nativeGetShareUrlForCurrentWebVertical(WebContents webContents, String url, String title);

    private static native String nativeGetWebVertical(WebContents webContents);

    private static native String nativeGetWebVerticalUrl(WebContents webContents);

    private static native boolean nativeIsWebVertical(WebContents webContents);

    private static native void nativeSetWebVerticalURLChangeCallback(WebContents webContents, Runnable callback);
}
