/*
 * Declares a shared "esia_error" event whose parent is Events$EsiaBinding$Redirect.INSTANCE rather
 * than an Events$Diary constant directly.
 */
package com.yandex.passport.internal.report;

public final class Events$EsiaBinding$Redirect$EsiaError extends Event {

    public static final Events$EsiaBinding$Redirect$EsiaError INSTANCE = new Events$EsiaBinding$Redirect$EsiaError(Events$EsiaBinding$Redirect.INSTANCE,
            "esia_error", 18);

    public Events$EsiaBinding$Redirect$EsiaError(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
