/*
 * Static helpers for android.net.Uri: restoring Unicode hosts from punycode, reading query
 * parameters without failing on opaque URIs, comparing hosts label by label under a bit mask,
 * classifying schemes, and adding or removing query parameters. decodeFromPunycode passes the url
 * and the IDN.toUnicode form of its host to decodeHostFromPunycode. That helper substitutes the
 * Unicode host only if it encodes back to the original, and the original url is returned on any
 * failure.
 */
package com.yandex.android.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.android.websearch.util.Safe;

import flex.utils.android.DimensionKt;

import io.ktor.http.UnsafeHeaderException;

import java.io.UnsupportedEncodingException;
import java.net.IDN;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class UriUtils {
    /**
     * isCustomSchemeUrl compares against these ignoring case, and any other scheme, or none,
     * counts as custom.
     */
    public static final String[] NON_CUSTOM_SCHEMES = {"https", "http", "file"};

    /**
     * Puts the given unicode host into the url in place of its punycode host.
     * Returns null if the unicode host doesn't encode back to the url's host or the url can't be decoded.
     */
    private static String decodeHostFromPunycode(String url, String unicodeHost) {
        final boolean isSchemeSpecified = url.contains("://");

        final Uri uri = Uri.parse(isSchemeSpecified ? url : "fake://" + url);
        if (uri.getHost() == null) {
            return null;
        }

        final Uri unicodeUri = Uri.parse(unicodeHost.contains("://") ? unicodeHost : "fake://" + unicodeHost);
        if (unicodeUri.getHost() == null) {
            return null;
        }

        final String unicodeUrl = unicodeUri
                .toString();

        // encode the unicode host back to punycode to check it against the original host
        String encodedUrl = null;
        if (unicodeUrl != null) {
            encodedUrl = unicodeUrl;
            final Uri urlUri = Uri.parse(unicodeUrl);
            final String hostPortion = urlUri.getHost();
            if (hostPortion != null) {
                try {
                    // Rebuilds the authority from the user info, the IDN.toASCII form of the host
                    // and the port, so only the host's form changes. A host that IDN.toASCII can't
                    // convert throws IllegalArgumentException and yields null.
                    final StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(urlUri.getEncodedUserInfo())) {
                        builder.append(urlUri.getEncodedUserInfo());
                        builder.append('@');
                    }
                    builder.append(IDN.toASCII(hostPortion));
                    if (urlUri.getPort() != -1) {
                        builder.append(':');
                        builder.append(urlUri.getPort());
                    }
                    encodedUrl = urlUri.buildUpon()
                            .encodedAuthority(builder.toString())
                            .build()
                            .toString();
                } catch (IllegalArgumentException e) {
                    encodedUrl = null;
                }
            }
        }
        if (encodedUrl == null) {
            return null;
        }

        final Uri urlUri2 = Uri.parse(encodedUrl);
        final String hostPortion2 = urlUri2.getHost();
        // Round-trip check: the re-encoded host must equal the url's host exactly, otherwise the
        // Unicode form is not used and the caller keeps the original url.
        if (hostPortion2 == null || !hostPortion2.equals(uri.getHost())) {
            return null;
        }

        // Only the authority of the parsed url is replaced, so its scheme, path, query and
        // fragment stay as they were; the url's port is appended when present.
        String decodedUrl = uri.buildUpon()
                .authority(uri.getPort() == -1 ? unicodeUri.getHost() : unicodeUri.getHost() + ":" + uri.getPort()).toString();

        if (!isSchemeSpecified) { // We use our scheme if there is no scheme in url
            decodedUrl = decodedUrl.substring(decodedUrl.indexOf("://") + 3);
        }

        try {
            // URLDecoder decodes every %XX escape in the whole url and turns + into a space; a
            // malformed escape throws IllegalArgumentException and gives null.
            return URLDecoder.decode(decodedUrl, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Decodes host from punycode, but only if it was punycoded
     */
    public static String decodeFromPunycode(String url) {
        // Null, empty and about:blank inputs are returned as given.
        if (TextUtils.isEmpty(url) || "about:blank".equals(url)) {
            return url;
        }

        final String host = Uri.parse(url.contains("://") ? url : "fake://" + url).getHost();
        if (host == null) {
            new UnsafeHeaderException("Tried to decode url " + url);
            return url;
        }

        // Only hosts containing the xn-- label prefix are decoded; any other url is returned
        // unchanged without further parsing.
        if (!host.contains("xn--")) {
            return url;
        }

        final String decodedUrl = decodeHostFromPunycode(url, IDN.toUnicode(host));

        return decodedUrl != null ? decodedUrl : url;
    }

    /**
     * Opaque URIs throw UnsupportedOperationException from the query accessors, so they give false
     * here without querying.
     */
    public static boolean getBooleanQueryParameterSafe(Uri uri, String key) {
        boolean result = false;
        if (uri.isOpaque()) {
            uri.toString();
        } else {
            // A present parameter counts as true unless its value is false or 0, ignoring case; an
            // absent one gives false.
            result = uri.getBooleanQueryParameter(key, false);
        }
        return result;
    }

    /**
     * Opaque URIs give null; otherwise the result is the decoded value of the first matching
     * parameter, or null if it is absent.
     */
    public static String getQueryParameterSafe(Uri uri, String key) {
        String result = null;
        if (uri.isOpaque()) {
            uri.toString();
        } else {
            result = uri.getQueryParameter(key);
        }
        return result;
    }

    /**
     * Bit i of domainLength selects the i-th host label counted from the end to be compared.
     */
    public static boolean hostEquals(final int domainLength, final String host1, final String host2) {
        // A mask of 0 selects no labels, so any two hosts match; hosts that are equal ignoring
        // case match whatever the mask.
        if (domainLength == 0 || host1.toLowerCase(Locale.US).equals(host2.toLowerCase(Locale.US))) {
            return true;
        }
        String[] parts1 = host1.toLowerCase(Locale.US).split("\\.");
        String[] parts2 = host2.toLowerCase(Locale.US).split("\\.");

        Safe.reverse(parts1);
        Safe.reverse(parts2);

        // An int has 32 bits, so at most 32 labels are examined, and mask bits beyond the longer
        // host's label count are never tested.
        final int checkLen = Math.min(32, Math.max(parts1.length, parts2.length));

        for (int i = 0; i < checkLen; ++i) {

            if ((domainLength >>> i & 1) == 1) {
                // A selected label missing from either host fails the match; with mask -2,
                // x.browser.vendor.example against browser.vendor.example fails at i = 3.
                if (i >= parts1.length || i >= parts2.length) {
                    return false;
                }
                if (!TextUtils.equals(parts1[i], parts2[i])) {
                    return false;
                }
            }

        }
        return true;
    }

    public static boolean isAppOnForeground(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager == null
                ? null
                : activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only if its name equals the package name exactly and its importance
            // is IMPORTANCE_FOREGROUND; processes with other names are ignored.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrowserWallpapersGallery(Uri uri) {
        if (!uri.isHierarchical()) {
            return false;
        }
        final String host = uri.getHost();
        if (host == null) {
            return false;
        }
        // Mask -2 clears only bit 0, so the last label is ignored while every other label must
        // match: browser.vendor.com passes, sub.browser.vendor.example fails.
        if (hostEquals(-2, host, "browser.vendor.example")) {
            final List<String> segments = uri.getPathSegments();
            if (!Safe.isEmpty(segments)) {
                return "wallpapers".equals(segments.get(0));
            }
        }
        return false;
    }

    /**
     * Returns {@code true} if custom or unknown scheme found in the url, {@code false} otherwise.
     */
    public static boolean isCustomSchemeUrl(final Uri url) {
        // A relative URI has a null scheme, which equalsIgnoreCase never matches, so it is
        // reported as custom.
        final String scheme = url.getScheme();
        int i = 0;
        final int len = NON_CUSTOM_SCHEMES.length;
        while (i < len) {
            if (NON_CUSTOM_SCHEMES[i].equalsIgnoreCase(scheme)) {
                return false;
            }
            i++;
        }
        return true;
    }

    public static boolean isEmpty(Uri uri) {
        return uri == null || DimensionKt.isEmpty(uri.toString());
    }

    public static boolean isHttpOrHttps(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Drops every parameter whose raw encoded name is in collection and keeps the rest in order,
     * with their original encoding, joined by &. The same uri instance comes back when there is no
     * query or no name matched.
     */
    public static Uri removeParameters(Uri uri, Collection<String> collection) {
        final String query = uri.getEncodedQuery();
        if (query == null) {
            return uri;
        }
        final StringBuilder newQuery = new StringBuilder(query.length());
        boolean hasParamsToDelete = false;
        final UriQueryParamIterator it = new UriQueryParamIterator(query);
        while (it.mPos < it.mLength) {
            it.parseNow();
            final String key = query.substring(it.mPostPrefix, it.mNameEnd);
            if (collection.contains(key)) {
                hasParamsToDelete = true;
            } else {
                // The & goes only between kept parts, so removing the first parameter leaves no
                // leading separator; a=1&b=2&c=3 without b becomes a=1&c=3.
                if (newQuery.length() != 0) {
                    newQuery.append('&');
                }
                it.parseNow();
                newQuery.append(query, it.mPostPrefix, it.mPartEnd);
            }
            // move to the next parameter
            it.parseNow();
            // Moves one character past the end of the current part and resets mParsed along with
            // mPos before the loop tests mPos again.
            it.mPos = it.mPartEnd + 1;
            it.mParsed = false;
        }
        if (!hasParamsToDelete) {
            return uri;
        }
        return uri.buildUpon().encodedQuery(newQuery.toString()).build();
    }


    /**
     * If the first url is https and the second one is not, switches the first url to http
     * and keeps its real scheme in the "true_url_scheme" query parameter.
     */
    public static Uri workaroundDefaultRefererPolicy(final Uri referrerUri, final Uri targetUri) {
        // Example: an https referrer with query x=1 and an http target give the same uri with
        // scheme http and query x=1&true_url_scheme=https. An https target or a non-https referrer
        // returns referrerUri itself.
        if (!"https".equalsIgnoreCase(referrerUri.getScheme()) ||
                "https".equalsIgnoreCase(targetUri.getScheme())) {
            return referrerUri;
        }

        return referrerUri.buildUpon()
                .scheme("http")
                .appendQueryParameter("true_url_scheme", referrerUri.getScheme())
                .build();
    }

    /**
     * appendQueryParameter encodes each key and value and adds them after the existing parameters,
     * so a key already in the uri appears twice; the order follows the map's iteration order.
     */
    public static Uri addParams(Uri uri, Map<String, String> params) {
        final Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
