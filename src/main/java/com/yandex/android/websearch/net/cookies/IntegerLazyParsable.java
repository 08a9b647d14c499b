/*
 * Lazily parsed cookie value holding an optional integer: empty or non-numeric text parses to
 * null, and null writes back as an empty string.
 */
package com.yandex.android.websearch.net.cookies;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class IntegerLazyParsable extends LazyParsable {

    public Integer mValue;

    public IntegerLazyParsable(String str) {
        super(str);
    }

    @Override
    public void parse(String value) {
        try {
            // For example 42 gives 42, while 4x or an empty string give null.
            mValue = TextUtils.isEmpty(value) ? null : Integer.valueOf(value);
        } catch (NumberFormatException e) {
            mValue = null;
        }
    }

    @NonNull
    @Override
    public String write() {
        Integer num = mValue;
        if (num != null) {
            return num.toString();
        }
        return "";
    }
}
