/*
 * Immutable snapshot of the assistant value and the search-selected flag that a notification build
 * task works from.
 */
package com.yandex.browser.notifications.search;

public final class SearchNotificationData {
    public final int assistant;
    public final boolean yandexSearchSelected;

    public SearchNotificationData(int assistant, boolean yandexSearchSelected) {
        this.assistant = assistant;
        this.yandexSearchSelected = yandexSearchSelected;
    }
}
