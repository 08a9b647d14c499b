/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.dashboard.notification;

public final class DashboardToastNotificationsFactory {
}
