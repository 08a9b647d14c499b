/*
 * Declares a shared "methods" event whose parent is the "dear_diary" entry, Events$Diary.INSTANCE,
 * with flags 18.
 */
package com.yandex.passport.internal.report;

public final class Events$Diary$Methods extends Event {

    public static final Events$Diary$Methods INSTANCE = new Events$Diary$Methods(Events$Diary.INSTANCE, "methods", 18);

    public Events$Diary$Methods(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
