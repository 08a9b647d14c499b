/*
 * Parses and serializes a cookie whose format is picked by classId, fixed at construction. With
 * classId 0 the value is a '#'-separated list of name.urlEncodedValue sub-cookies stored as an
 * ArrayList; any other classId treats the whole value as one integer. parse and write branch on
 * the same classId, so the cast in write matches what parse stored.
 */
package com.yandex.android.websearch.net.cookies;

import android.text.TextUtils;

import com.yandex.android.websearch.util.Safe;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import yads.ExceptionHandler$$ExternalSyntheticLambda0;

public final class YsCookie extends YandexCookie {

    /**
     * 0 selects the sub-cookie list format; any other value selects the single integer format.
     */
    public final int classId;
    /**
     * Holds an ArrayList of YsCookie$SubCookie or an Integer, depending on classId; null until
     * parse runs, or after parsing an empty integer source.
     */
    public Serializable mValues;

    public YsCookie(final CookieData cookies, final int classId) {
        super(cookies);
        this.classId = classId;
    }

    @Override
    public final void parse(final String source) {
        switch (classId) {
            case 0:
                final ArrayList<YsCookie$SubCookie> result = new ArrayList<>();
                int start = 0;
                int terminator = source.indexOf('#');
                final int length = source.length();
                while (terminator != -1) {
                    Safe.addNonNull(parseSubCookie(start, terminator, source), result);
                    start = terminator + 1;
                    terminator = source.indexOf('#', start);
                }
                // Handles the span after the last '#'; a trailing '#' or an empty source adds
                // nothing.
                if (start < length) {
                    Safe.addNonNull(parseSubCookie(start, length, source), result);
                }
                mValues = result;
                break;
            default:
                // An empty or null source stores null, which write turns back into ""; "42" stores
                // 42 and writes back "42", while a non-numeric source makes Integer.valueOf throw
                // NumberFormatException out of parse.
                mValues = TextUtils.isEmpty(source) ? null : Integer.valueOf(source);
                break;
        }
    }

    public static YsCookie$SubCookie parseSubCookie(final int start, final int terminator,
            final String source) {
        // Searching from start + 1 keeps the span's first character in the name even if it is a
        // dot. The name ends at the first dot, so the value may contain dots; "gpauto.a%20b" gives
        // name gpauto and value "a b".
        final int dot = source.indexOf('.', start + 1);
        if (dot != -1 && dot < terminator) {
            final String name = source.substring(start, dot);
            final String value;
            try {
                // A malformed percent escape throws IllegalArgumentException, and the sub-cookie
                // is dropped by returning null.
                value = URLDecoder.decode(source.substring(dot + 1, terminator), "UTF-8");
            } catch (final UnsupportedEncodingException e) {
                ExceptionHandler$$ExternalSyntheticLambda0.m(e);
                return null;
            } catch (final IllegalArgumentException iae) {
                return null;
            }

            final LazyParsable val;
            // Only gpauto gets a dedicated parser; every other name keeps its value as a plain
            // string.
            if ("gpauto".equals(name)) {
                val = new GpAutoParsable(value);
            } else {
                val = new StringLazyParsable(value);
            }
            return new YsCookie$SubCookie(name, val);
        }
        return null;
    }

    @Override
    public final String write() {
        switch (classId) {
            case 0:
                final StringBuilder result = new StringBuilder();
                // parse must have run with classId 0 first; a null mValues fails here.
                for (final YsCookie$SubCookie c : (ArrayList<YsCookie$SubCookie>) mValues) {
                    if (result.length() > 0) {
                        result.append('#');
                    }
                    result.append(c.name).append('.');
                    try {
                        result.append(URLEncoder.encode(c.value.getValueAsString(), "UTF-8"));
                    } catch (final UnsupportedEncodingException e) {
                        ExceptionHandler$$ExternalSyntheticLambda0.m(e);
                        // Returns null rather than partial output when UTF-8 encoding is
                        // unavailable.
                        return null;
                    }
                }
                return result.toString();
            default:
                final Integer valueToWrite = (Integer) this.mValues;
                return valueToWrite == null ? "" : valueToWrite.toString();
        }
    }
}
