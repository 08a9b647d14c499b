/*
 * Parses and serializes a cookie value made of '#'-separated sub-cookies, each written as
 * expire.name.urlEncodedValue. parse splits the source on '#', hands each span to parseSubCookie
 * and drops spans that fail to parse; write rebuilds the string from mValues in list order.
 * Parsing also stores the ygu and sp entries in dedicated fields, and those are the same objects
 * held in the list. write relies on parse having run first, because mValues is only assigned
 * there.
 */
package com.yandex.android.websearch.net.cookies;

import com.yandex.android.websearch.util.Safe;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import yads.ExceptionHandler$$ExternalSyntheticLambda0;

public final class YpCookie extends YandexCookie {

    public ArrayList<YpCookie$SubCookie> mValues;
    public StringLazyParsable mYgu;
    public SearchPreferencesParsable mSp;

    public YpCookie(final CookieData cookies) {
        super(cookies);
    }

    @Override
    public final void parse(final String source) {
        final ArrayList<YpCookie$SubCookie> result = new ArrayList<>();
        int start = 0;
        // Example: "123.ygu.1#456.sp.abc" has its '#' at index 9, so the loop parses span [0,9)
        // and the tail check below parses [10,20).
        int terminator = source.indexOf('#');
        final int length = source.length();
        while (terminator != -1) {
            Safe.addNonNull(parseSubCookie(start, terminator, source), result);
            start = terminator + 1;
            terminator = source.indexOf('#', start);
        }
        // A trailing '#' leaves start equal to length, so no empty final span is parsed; an empty
        // source yields an empty list.
        if (start < length) {
            Safe.addNonNull(parseSubCookie(start, length, source), result);
        }
        mValues = result;
    }

    public final YpCookie$SubCookie parseSubCookie(final int start, final int terminator, final String source) {
        // Searching from start + 1 keeps the span's first character in the expire part even if it
        // is a dot; an empty span (as between "##") finds no dot before terminator and is
        // rejected.
        final int firstDot = source.indexOf('.', start + 1);
        // Both dots must fall before terminator, or the span lacks its three parts and null is
        // returned, which parse skips.
        if (firstDot != -1 && firstDot < terminator) {
            final int secondDot = source.indexOf('.', firstDot + 1);
            if (secondDot != -1 && secondDot < terminator) {
                final String expire = source.substring(start, firstDot);
                final String name = source.substring(firstDot + 1, secondDot);
                final String value;
                try {
                    // Only the value part is URL-decoded; a malformed percent escape throws
                    // IllegalArgumentException and the whole sub-cookie is dropped.
                    value = URLDecoder.decode(source.substring(secondDot + 1, terminator), "UTF-8");
                } catch (final UnsupportedEncodingException e) {
                    ExceptionHandler$$ExternalSyntheticLambda0.m(e);
                    return null;
                } catch (final IllegalArgumentException e) {
                    return null;
                }

                final LazyParsable val;
                // When several sub-cookies share the name ygu or sp, the last one parsed wins.
                // These fields are not cleared at the start of parse, so they keep an earlier
                // value when the new source lacks that name.
                if ("ygu".equals(name)) {
                    val = mYgu = new StringLazyParsable(value);
                } else if ("gpauto".equals(name)) {
                    val = new GpAutoParsable(value);
                } else if ("sp".equals(name)) {
                    val = mSp = new SearchPreferencesParsable(value);
                } else {
                    val = new StringLazyParsable(value);
                }
                return new YpCookie$SubCookie(expire, name, val);
            }
        }
        return null;
    }

    @Override
    public final String write() {
        final StringBuilder result = new StringBuilder();
        // Expire and name are written as they were parsed and only the value is URL-encoded,
        // mirroring parseSubCookie.
        for (final YpCookie$SubCookie c : mValues) {
            if (result.length() > 0) {
                result.append('#');
            }
            result.append(c.expire).append('.').append(c.name).append('.');
            try {
                result.append(URLEncoder.encode(c.value.getValueAsString(), "UTF-8"));
            } catch (final UnsupportedEncodingException e) {
                ExceptionHandler$$ExternalSyntheticLambda0.m(e);
                // Returns null rather than a partial string when UTF-8 encoding is unavailable.
                return null;
            }
        }
        return result.toString();
    }

}
