package com.yandex.browser.utils;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Uri and text helpers, and the holder of the utility native delegates' provider.
 */
public final class Uris {
    public static volatile UtilNativeDelegatesProvider sProvider;

    private Uris() {
    }

    /** True for the browser's own pages, such as browser://history or chrome://bookmarks. */
    public static boolean isServiceUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return "browser".equals(scheme) || "chrome".equals(scheme);
    }

    /** The values of a query parameter; empty for an opaque uri or an absent parameter. */
    public static List<String> getQueryParameters(Uri uri, String name) {
        if (uri == null || !uri.isHierarchical()) {
            return Collections.emptyList();
        }
        return uri.getQueryParameters(name);
    }

    /** The first value of a query parameter; null for an opaque uri or an absent parameter. */
    public static String getQueryParameter(Uri uri, String name) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(name);
    }

    /** Sets the parameter to the single value, dropping every earlier value of that name. */
    public static Uri addOrReplaceQueryParameter(Uri uri, String name, String value) {
        if (!uri.isHierarchical()) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String key : uri.getQueryParameterNames()) {
            if (key.equals(name)) {
                continue;
            }
            for (String oldValue : uri.getQueryParameters(key)) {
                builder.appendQueryParameter(key, oldValue);
            }
        }
        return builder.appendQueryParameter(name, value).build();
    }

    /** Sets each parameter whose value is not null; null values leave the uri's own untouched. */
    public static Uri addOrReplaceQueryParameters(Uri uri, Map<String, String> parameters) {
        Uri result = uri;
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() != null) {
                result = addOrReplaceQueryParameter(result, entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Reads the text of the tag the parser stands on, which holds no child tags, and leaves the
     * parser on its end tag. An empty tag gives "".
     */
    public static String getTextFromChildlessTag(XmlPullParser parser, String name)
            throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, name);
        String text = "";
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.getText();
            parser.next();
        }
        parser.require(XmlPullParser.END_TAG, null, name);
        return text;
    }

    /** Puts the given spans in place of the first URLSpan of the view's text. */
    public static void replaceFirstUrlSpan(TextView view, Object... spans) {
        Spannable text = new SpannableString(view.getText());
        URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
        if (urlSpans.length == 0) {
            return;
        }
        URLSpan urlSpan = urlSpans[0];
        int start = text.getSpanStart(urlSpan);
        int end = text.getSpanEnd(urlSpan);
        int flags = text.getSpanFlags(urlSpan);
        text.removeSpan(urlSpan);
        for (Object span : spans) {
            text.setSpan(span, start, end, flags);
        }
        view.setText(text);
    }
}
