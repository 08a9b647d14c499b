/*
 * Declares a shared "upload" event whose parent is the "dear_diary" entry, Events$Diary.INSTANCE,
 * with flags 18.
 */
package com.yandex.passport.internal.report;

public final class Events$Diary$Upload extends Event {

    public static final Events$Diary$Upload INSTANCE = new Events$Diary$Upload(Events$Diary.INSTANCE, "upload", 18);

    public Events$Diary$Upload(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
