/*
 * Declares a shared "failed" event whose parent is Events$EsiaBinding$Redirect.INSTANCE, with
 * flags 18 forwarded to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$EsiaBinding$Redirect$Failed extends Event {

    public static final Events$EsiaBinding$Redirect$Failed INSTANCE = new Events$EsiaBinding$Redirect$Failed(Events$EsiaBinding$Redirect.INSTANCE,
            "failed", 18);

    public Events$EsiaBinding$Redirect$Failed(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
