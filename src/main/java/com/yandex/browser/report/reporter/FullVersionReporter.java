/*
 * Builds the two-entry host and url parameter map for a page event, masking both in incognito.
 */
package com.yandex.browser.report.reporter;

import android.net.Uri;

import java.util.HashMap;

public final class FullVersionReporter {
    public static HashMap buildFullVersionParams(String url, boolean isIncognito) {
        HashMap hashMap = new HashMap(2);
        if (isIncognito) {
            hashMap.put("host", null);
            hashMap.put("url", "incognito");
        } else {
            // Uri.getHost returns null for URLs without an authority, so the host entry can be
            // null outside incognito too.
            hashMap.put("host", Uri.parse(url).getHost());
            hashMap.put("url", url);
        }
        return hashMap;
    }
}
