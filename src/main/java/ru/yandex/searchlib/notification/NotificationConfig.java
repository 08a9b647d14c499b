package ru.yandex.searchlib.notification;

/**
 * How the search bar notification looks and when it may show; the app overrides what it changes.
 */
public class NotificationConfig {

    public String getBarStyle() {
        return "squared";
    }

    public boolean latestSearchAppBarEnabledWhenEarliestBarIsHidden() {
        return false;
    }
}
