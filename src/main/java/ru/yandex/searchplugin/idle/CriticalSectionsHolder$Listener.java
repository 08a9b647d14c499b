/*
 * Callback contract for learning when a numbered critical section starts or ends.
 */
package ru.yandex.searchplugin.idle;

public interface CriticalSectionsHolder$Listener {
    void onSectionEnded(int i);

    void onSectionStarted(int i);
}
