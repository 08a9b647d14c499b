/*
 * Reports that an application was launched, given a widget id and a label.
 */
package ru.yandex.searchlib.stat;

public interface ApplicationLaunchStat {
    void reportApplicationLaunch(String widgetId, String label);
}
