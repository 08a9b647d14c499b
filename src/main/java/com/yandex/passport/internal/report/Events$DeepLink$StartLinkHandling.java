/*
 * Declares one shared event named "start_link_handling" under the DEEPLINK diary group, and passes
 * parent, name and flags 18 unchanged to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$DeepLink$StartLinkHandling extends Event {

    public static final Events$DeepLink$StartLinkHandling INSTANCE = new Events$DeepLink$StartLinkHandling(Events$Diary.DEEPLINK,
            "start_link_handling", 18);

    public Events$DeepLink$StartLinkHandling(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
