package ru.yandex.searchlib.deeplinking;

import ru.yandex.searchlib.stat.ApplicationLaunchStat;

public final class WidgetDeepLinkHandler$ApplicationLaunchListener {
    public final Object target;
    public final String name;
    public final int kind;

    /**
     * Binds the given stat object under the name "widget" with a fixed kind value.
     */
    public WidgetDeepLinkHandler$ApplicationLaunchListener(ApplicationLaunchStat stat) {
        this(stat, "widget", 26);
    }

    public WidgetDeepLinkHandler$ApplicationLaunchListener(Object target, String name, int kind) {
        this.target = target;
        this.name = name;
        this.kind = kind;
    }

    /**
     * Reports the application a launch step opened under this listener's name. The target must be
     * an ApplicationLaunchStat.
     */
    public void onApplicationLaunched(String launchedApp) {
        ((ApplicationLaunchStat) target).reportApplicationLaunch(name, launchedApp);
    }
}
