/*
 * Declares one shared "success" event whose parent is the DEPENDENCIES_INFO diary group, and
 * passes all three arguments on to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$DependenciesInfo$Success extends Event {

    public static final Events$DependenciesInfo$Success INSTANCE = new Events$DependenciesInfo$Success(Events$Diary.DEPENDENCIES_INFO,
            "success", 18);

    public Events$DependenciesInfo$Success(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
