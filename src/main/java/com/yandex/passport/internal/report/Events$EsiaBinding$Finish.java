/*
 * Declares a singleton "finish" event in the ESIA_BINDING diary group, and forwards its three
 * constructor arguments to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$EsiaBinding$Finish extends Event {

    public static final Events$EsiaBinding$Finish INSTANCE = new Events$EsiaBinding$Finish(Events$Diary.ESIA_BINDING,
            "finish", 18);

    public Events$EsiaBinding$Finish(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
