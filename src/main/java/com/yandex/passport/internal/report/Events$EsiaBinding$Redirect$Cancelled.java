/*
 * Declares a shared "cancelled" event whose parent is Events$EsiaBinding$Redirect.INSTANCE rather
 * than an Events$Diary constant directly.
 */
package com.yandex.passport.internal.report;

public final class Events$EsiaBinding$Redirect$Cancelled extends Event {

    public static final Events$EsiaBinding$Redirect$Cancelled INSTANCE = new Events$EsiaBinding$Redirect$Cancelled(Events$EsiaBinding$Redirect.INSTANCE,
            "cancelled", 18);

    public Events$EsiaBinding$Redirect$Cancelled(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
