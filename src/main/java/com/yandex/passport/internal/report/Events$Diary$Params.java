/*
 * Declares a shared "params" event whose parent is the "dear_diary" entry, Events$Diary.INSTANCE,
 * with flags 18.
 */
package com.yandex.passport.internal.report;

public final class Events$Diary$Params extends Event {

    public static final Events$Diary$Params INSTANCE = new Events$Diary$Params(Events$Diary.INSTANCE, "params", 18);

    public Events$Diary$Params(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
