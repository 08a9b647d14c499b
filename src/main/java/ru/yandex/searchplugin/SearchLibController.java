package ru.yandex.searchplugin;

import ru.yandex.searchlib.notification.NotificationDelegate;

/**
 * Common interface for SearchLib controller.
 */
public interface SearchLibController extends NotificationDelegate {
    /**
     * Performs the controller's initialization.
     */
    void init();
}
