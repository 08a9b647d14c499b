package ru.yandex.searchlib.deeplinking;

import com.yandex.xplat.xflags.Flag;

import ru.yandex.searchlib.stat.ApplicationLaunchStat;

public final class WidgetDeepLinkHandler$ApplicationLaunchListener extends Flag {
    /**
     * Binds the given stat object under the name "widget" with a fixed kind value.
     */
    public WidgetDeepLinkHandler$ApplicationLaunchListener(ApplicationLaunchStat stat) {
        super(stat, "widget", 26);
    }

    public WidgetDeepLinkHandler$ApplicationLaunchListener(Object target, String name, int kind) {
        super(target, name, kind);
    }
}
