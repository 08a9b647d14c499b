/*
 * Gates automatic notification showing, in general and after a dismissal.
 */
package ru.yandex.searchlib.notification;

public interface NotificationDelegate {
    boolean allowNotificationAutoShowing();

    boolean allowNotificationAutoShowingOnDismiss();
}
