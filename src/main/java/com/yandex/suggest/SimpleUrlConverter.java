package com.yandex.suggest;

import android.net.Uri;
import android.util.Patterns;

import androidx.annotation.Nullable;

/**
 * Takes a text as a url when it is a web address: one with an http or https scheme as it is, one
 * without a scheme under http.
 */
public class SimpleUrlConverter implements UrlConverter {

    @Nullable
    @Override
    public Uri convertToUri(@Nullable final String url) {
        if (url == null) {
            return null;
        }
        final String text = url.trim();
        if (text.isEmpty() || !Patterns.WEB_URL.matcher(text).matches()) {
            return null;
        }
        final Uri uri = Uri.parse(text);
        final String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return uri;
        }
        return scheme == null || text.indexOf("://") < 0 ? Uri.parse("http://" + text) : null;
    }
}
