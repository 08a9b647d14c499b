/*
 * Builds one JSON object that describes a page load and its subresources, then logs its text to
 * the "main" reporter as "turboapp page load report". All values are captured in final fields at
 * construction, so run can execute later, on any thread, against a fixed snapshot. The subresource
 * data arrives as three parallel arrays that run merges into one array of per-subresource objects.
 * An optional service name is taken from serviceId.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.config.Config;
import com.yandex.chatlist.UtilsKt;
import com.yandex.report.ReportManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TurboAppPageLoadRunnable implements Runnable {
    public final String[] subresourceUrls;
    public final boolean[] subresourceUsedNativeCache;
    public final int[] subresourceNetErrors;
    public final String url;
    public final int netError;
    public final boolean hasTurboapp;
    public final boolean startedInOffline;
    public final boolean finishedInOffline;
    public final int serviceId;

    public TurboAppPageLoadRunnable(TurboAppReporter reporter, String[] subresourceUrls,
                             boolean[] subresourceUsedNativeCache, int[] subresourceNetErrors, String url,
                             int netError, boolean hasTurboapp, boolean startedInOffline,
                             boolean finishedInOffline, int serviceId) {
        this.subresourceUrls = subresourceUrls;
        this.subresourceUsedNativeCache = subresourceUsedNativeCache;
        this.subresourceNetErrors = subresourceNetErrors;
        this.url = url;
        this.netError = netError;
        this.hasTurboapp = hasTurboapp;
        this.startedInOffline = startedInOffline;
        this.finishedInOffline = finishedInOffline;
        this.serviceId = serviceId;
    }

    @Override
    public final void run() {
        // The three arrays are parallel: index i of each describes the same subresource, so both
        // other lengths are checked against the URL count.
        int subresourcesCount = subresourceUrls.length;
        UtilsKt.assertEquals(subresourcesCount, subresourceUsedNativeCache.length, "invalid length");
        UtilsKt.assertEquals(subresourcesCount, subresourceNetErrors.length, "invalid length");
        // A JSONException anywhere in building skips logging for this load, and nothing is
        // rethrown.
        try {
            JSONObject serviceParams = new JSONObject();
            serviceParams.put("page load url", url);
            serviceParams.put("page load net error", netError);
            serviceParams.put("page load has turboapp", hasTurboapp);
            serviceParams.put("page load started in offline", startedInOffline);
            serviceParams.put("page load finished in offline", finishedInOffline);
            // The subresources key is left out when there are none. With two URLs it holds an
            // array of two objects, each pairing the url, cache flag and net error at the same
            // index.
            if (subresourcesCount > 0) {
                JSONArray subresources = new JSONArray();
                for (int i = 0; i < subresourcesCount; i++) {
                    JSONObject item = new JSONObject();
                    item.put("subresource url", subresourceUrls[i]);
                    item.put("subresource used native cache", subresourceUsedNativeCache[i]);
                    item.put("subresource net error", subresourceNetErrors[i]);
                    subresources.put(item);
                }
                serviceParams.put("subresources", subresources);
            }
            String str = null;
            Config.isBrowser();
            // Only service ids 0 and 1 add a page load service name; any other id leaves the key
            // out.
            switch (serviceId) {
                case 0:
                    str = "games";
                    break;
                case 1:
                    str = "bonuscards";
                    break;
            }
            if (str != null) {
                serviceParams.put("page load service", str);
            }
            // The payload is passed as JSON text, not as a map.
            ReportManager.getReporter("main").logEvent("turboapp page load report", serviceParams.toString());
        } catch (JSONException e) {
        }
    }
}
