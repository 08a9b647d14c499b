/*
 * Declares a singleton "open_esia" event in the ESIA_BINDING diary group, and forwards its three
 * constructor arguments to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$EsiaBinding$OpenEsia extends Event {

    public static final Events$EsiaBinding$OpenEsia INSTANCE = new Events$EsiaBinding$OpenEsia(Events$Diary.ESIA_BINDING,
            "open_esia", 18);

    public Events$EsiaBinding$OpenEsia(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
