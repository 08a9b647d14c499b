/*
 * Gives each thread its own SimpleDateFormat, created lazily on that thread's first get() from the
 * stored pattern and locale. The public constructor fixes a millisecond pattern with a numeric
 * zone offset in the US locale.
 */
package com.yandex.datasync.internal.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SimpleDateFormatThreadLocal extends ThreadLocal {
    public final String template;
    public final Locale locale;

    public SimpleDateFormatThreadLocal() {
        this("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    }

    private SimpleDateFormatThreadLocal(final String template, final Locale locale) {
        this.template = template;
        this.locale = locale;
    }

    @Override
    public Object initialValue() {
        return new SimpleDateFormat(this.template, this.locale);
    }
}
