/*
 * Reduces a page URL to a short scheme-and-host label for reports, with www stripped from the host
 * through UrlUtils.
 */
package com.yandex.browser.report.reporter;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.base.utils.UrlUtils;

import java.util.regex.Pattern;

public final class InfoBarReporter {
    public static String getSchemeAndHost(String url, boolean isIncognito) {
        String trimmedHost;
        String result = null;
        // A null or empty URL returns null, even in incognito, because this check comes first.
        if (!TextUtils.isEmpty(url)) {
            if (isIncognito) {
                return "incognito";
            }
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String scheme = uri.getScheme();
                String schemePrefix = TextUtils.isEmpty(scheme) ? null : TLocalIoTSource$$ExternalSyntheticOutline0.m(scheme, "://");
                Pattern pattern = UrlUtils.IPV4_IPV6_PATTERN;
                String host = uri.getHost();
                // With an empty host, the method falls through to return schemePrefix, which is
                // null when the URI has no scheme.
                if (TextUtils.isEmpty(host)) {
                    trimmedHost = null;
                } else {
                    trimmedHost = UrlUtils.trimWwwFromHostUnsafe(host);
                }
                boolean isEmpty = TextUtils.isEmpty(trimmedHost);
                result = schemePrefix;
                if (!isEmpty) {
                    // With no scheme, the trimmed host is returned alone; otherwise the prefix and
                    // host go to TLocalIoTSource$$ExternalSyntheticOutline0.m.
                    return schemePrefix != null ? TLocalIoTSource$$ExternalSyntheticOutline0.m(result, trimmedHost) : trimmedHost;
                }
            }
        }
        return result;
    }
}
