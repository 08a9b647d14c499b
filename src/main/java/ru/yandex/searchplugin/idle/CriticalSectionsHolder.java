/*
 * Contract for tracking numbered critical sections. Callers start and end them, ask whether any
 * section or one given section is active, and register listeners that are told of each start and
 * end.
 */
package ru.yandex.searchplugin.idle;

public interface CriticalSectionsHolder {
    void addListener(CriticalSectionsHolder$Listener criticalSectionsHolderListener);

    void endSection(int i);

    void endSectionSilently(int i);

    boolean isInCriticalSection();

    boolean isInCriticalSection(int i);

    boolean isInCriticalSectionWithException();

    boolean isInSearchAppSpecificCriticalSections();

    void removeListener(CriticalSectionsHolder$Listener criticalSectionsHolderListener);

    void startSection(int i);
}
