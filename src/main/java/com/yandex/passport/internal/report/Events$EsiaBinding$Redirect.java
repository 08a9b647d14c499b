package com.yandex.passport.internal.report;

public final class Events$EsiaBinding$Redirect extends Event {

    /** The group of the redirect events, directly under the esia_binding root. */
    public static final Events$EsiaBinding$Redirect INSTANCE = new Events$EsiaBinding$Redirect(Events$Diary.ESIA_BINDING,
            "redirect", 18);

    public Events$EsiaBinding$Redirect(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
