/*
 * Lazily parsed cookie value whose parsed form is the text itself; write throws
 * NullPointerException if mValue was never parsed or set.
 */
package com.yandex.android.websearch.net.cookies;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class StringLazyParsable extends LazyParsable {

    public String mValue;

    public StringLazyParsable(@Nullable String value) {
        super(value);
    }

    @Override
    public void parse(@NonNull String value) {
        mValue = value;
    }

    @Override
    public String write() {
        return Objects.requireNonNull(mValue);
    }
}
