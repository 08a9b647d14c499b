/*
 * Classifies URLs against the host and paths that the YAZEKA_SEARCH feature configures, and builds
 * the chat URL from the same settings. Hosts compare case-insensitively, and paths are compared
 * only after normalizePath. That makes "/chat/", "chat" and "//chat" equivalent. The chat check
 * needs an exact path match. The nested-page check needs a path prefix. The vertical check needs a
 * yazeka_app=1 query parameter.
 */
package com.yandex.browser.yazeka;

import android.net.Uri;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ZenEvictionFeature;
import com.yandex.browser.lib.tab.TabController;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class YazekaUriUtils {

    /**
     * Anchored at both ends: https, the configured host, any path, then a query where yazeka_app=1
     * is a whole parameter. It may come first or after other parameters. "?q=a&yazeka_app=1"
     * matches, while "?yazeka_app=10" fails because the 1 must be followed by & or the end.
     */
    public static final String YAZEKA_VERTICAL_REGEX =
        "^https://" + Features.YAZEKA_SEARCH.getHost() + "/[^?#]*\\?(?:[^&]+&)*yazeka_app=1(&.*|$)";

    public static final boolean isYazekaChatUri(String uriString) {
        if (uriString == null || StringsKt.isBlank(uriString)) {
            return false;
        }
        // Blank strings are rejected before parsing so the Uri overload never sees them.
        return isYazekaChatUri(Uri.parse(uriString));
    }

    /**
     * The path goes through normalizePath, so the built URI always passes isYazekaChatUri.
     */
    public static final Uri getYazekaChatUri() {
        Uri.Builder scheme = new Uri.Builder().scheme("https");
        ZenEvictionFeature zenEvictionFeature = Features.YAZEKA_SEARCH;
        return scheme
                .authority(zenEvictionFeature.getHost())
                .path(normalizePath(zenEvictionFeature.getChatPath()))
                .build();
    }

    public static final boolean isYazekaChatUri(Uri uri) {
        String host = uri.getHost();
        if (host == null || StringsKt.isBlank(host)) {
            return false;
        }
        if (!host.equalsIgnoreCase(Features.YAZEKA_SEARCH.getHost())) {
            return false;
        }
        String normalizePath = uri.getPath();
        if (normalizePath != null) {
            String path = normalizePath(normalizePath);
            if (path != null) {
                // Both sides are normalized, so a configured "chat/" still equals a request path
                // of "/Chat".
                return path.equalsIgnoreCase(normalizePath(Features.YAZEKA_SEARCH.getChatPath()));
            }
        }
        return false;
    }

    /** A tab is the chat vertical when its page is the chat URI; no tab never is. */
    public static final boolean isYazekaChatVertical(TabController tab) {
        return tab != null && isYazekaChatUri(tab.getUrl());
    }

    public static final boolean isYazekaNestedPageUri(String uriString) {
        String scheme;
        if (uriString == null || StringsKt.isBlank(uriString)) {
            return false;
        }
        Uri parse = Uri.parse(uriString);
        String host = parse.getHost();
        if (host == null || StringsKt.isBlank(host)) {
            return false;
        }
        if (!host.equalsIgnoreCase(Features.YAZEKA_SEARCH.getHost())) {
            return false;
        }
        String path = parse.getPath();
        if (path != null && (scheme = normalizePath(path)) != null) {
            String nestedPagePath = ConfigCore.getParam_ErsxzFM(Features.YAZEKA_SEARCH, "nested_page_path", "");
            // Case-insensitive prefix test, so "/Nested/page" matches a configured "nested".
            return StringsKt.startsWith(scheme, normalizePath(nestedPagePath), true);
        }
        return false;
    }

    public static final boolean isYazekaVerticalUri(String uriString) {
        if (uriString == null || StringsKt.isBlank(uriString)) {
            return false;
        }
        return new Regex(YAZEKA_VERTICAL_REGEX).matches(uriString);
    }

    /**
     * Strips every leading and trailing slash, then prepends one: "//a/b/" becomes "a/b", then
     * "/a/b".
     */
    public static final String normalizePath(String path) {
        String trim = StringsKt.trim(path, '/');
        if (StringsKt.startsWith(trim, "/", false)) {
            return trim;
        }
        return "/".concat(trim);
    }
}
