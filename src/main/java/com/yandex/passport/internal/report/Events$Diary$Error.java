/*
 * Declares a shared "error_work_with_db" event whose parent is the "dear_diary" entry,
 * Events$Diary.INSTANCE, with flags 18.
 */
package com.yandex.passport.internal.report;

public final class Events$Diary$Error extends Event {

    public static final Events$Diary$Error INSTANCE = new Events$Diary$Error(Events$Diary.INSTANCE,
            "error_work_with_db", 18);

    public Events$Diary$Error(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
