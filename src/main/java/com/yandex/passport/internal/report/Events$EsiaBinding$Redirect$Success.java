/*
 * Declares a shared "success" event whose parent is Events$EsiaBinding$Redirect.INSTANCE, with
 * flags 18 forwarded to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$EsiaBinding$Redirect$Success extends Event {

    public static final Events$EsiaBinding$Redirect$Success INSTANCE = new Events$EsiaBinding$Redirect$Success(Events$EsiaBinding$Redirect.INSTANCE,
            "success", 18);

    public Events$EsiaBinding$Redirect$Success(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
