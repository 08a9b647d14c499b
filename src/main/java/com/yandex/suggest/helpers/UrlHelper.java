/*
 * Turns text into a Uri when it looks like a web address, and returns null for null input or text
 * that does not match.
 */
package com.yandex.suggest.helpers;

import android.net.Uri;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UrlHelper {
    /**
     * find starts at the first character that is not a slash, so leading slashes are skipped:
     * "//example.com" yields "example.com".
     */
    public static final Pattern EXTRA_SLASHES_PATTERN = Pattern.compile("(?!/+).*$");

    public static Uri convertStrToUri(String url) {
        if (url != null) {
            final Matcher matcher = EXTRA_SLASHES_PATTERN.matcher(url);
            if (matcher.find()) {
                url = matcher.group();
            }
            if (Patterns.WEB_URL.matcher(url).matches()) {
                Uri uri = Uri.parse(url);
                // Text such as "example.com" parses with no scheme, so http is prefixed.
                if (uri.getScheme() == null) { // just fix for absolutely non-existing scheme
                    uri = Uri.parse("http://" + uri.toString());
                }
                return uri;
            }
        }
        return null;
    }
}
