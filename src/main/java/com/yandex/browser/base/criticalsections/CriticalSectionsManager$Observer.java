package com.yandex.browser.base.criticalsections;

/**
 * Hears when a critical section starts or ends.
 */
public interface CriticalSectionsManager$Observer {
    void onSectionStarted(int section);

    void onSectionEnded(int section);
}
