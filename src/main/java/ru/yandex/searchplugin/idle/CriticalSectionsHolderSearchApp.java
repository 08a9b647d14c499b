/*
 * Tracks search-app critical sections purely in memory as a set of open section ids, with no
 * browser manager behind it. Starting adds the id, opens an async trace event and notifies
 * listeners; ending removes the id, closes the matching trace event and notifies listeners. Every
 * query is answered from the same set, so any open section counts both as critical and as
 * search-app specific.
 */
package ru.yandex.searchplugin.idle;

import androidx.collection.ArraySet;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.TraceEvent;

public final class CriticalSectionsHolderSearchApp implements CriticalSectionsHolder {
    /**
     * Holds boxed ids of the open sections; being a set, it keeps each id once no matter how often
     * that section is started.
     */
    public final ArraySet mStatusBySections = new ArraySet(8);
    public final ObserverList mListeners = new ObserverList();

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final boolean isInCriticalSection() {
        return !this.mStatusBySections.isEmpty();
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final boolean isInSearchAppSpecificCriticalSections() {
        // Every section tracked here is a search-app section, so this query and the general one
        // always agree.
        return isInCriticalSection();
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final void addListener(CriticalSectionsHolder$Listener listener) {
        this.mListeners.addObserver(listener);
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final void removeListener(CriticalSectionsHolder$Listener listener) {
        this.mListeners.removeObserver(listener);
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final boolean isInCriticalSection(int criticalSection) {
        return this.mStatusBySections.contains(criticalSection);
    }

    /**
     * The iterator is read only when exactly one id is open. Examples: {} false, {3} false,
     * {5} true, {3, 5} true.
     */
    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final boolean isInCriticalSectionWithException() {
        // Section 3 on its own does not count as critical.
        return !this.mStatusBySections.isEmpty() && (this.mStatusBySections.size() != 1
                || ((Integer) this.mStatusBySections.iterator().next()).intValue() != 3);
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final void startSection(int criticalSection) {
        // add returns false for an id already present, so a repeated start emits no second trace
        // event and no second callback.
        if (this.mStatusBySections.add(criticalSection)) {
            // The async trace id is a fixed base plus the section id, and endSection builds the
            // same id and name, so each start pairs with its finish.
            TraceEvent.startAsync(-3956662268216213760L + criticalSection, "SearchAppCriticalSection_".concat(String.valueOf(criticalSection)));
            Iterator it = this.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) it;
                if (!observerIterator.hasNext()) {
                    return;
                } else {
                    ((CriticalSectionsHolder$Listener) observerIterator.next()).onSectionStarted(criticalSection);
                }
            }
        }
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final void endSection(int criticalSection) {
        // Ending a section that is not open does nothing: no trace finish and no callback.
        if (!this.mStatusBySections.remove(criticalSection)) {
            return;
        }
        TraceEvent.finishAsync(-3956662268216213760L + criticalSection, "SearchAppCriticalSection_".concat(String.valueOf(criticalSection)));
        Iterator it = this.mListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) it;
            if (!observerIterator.hasNext()) {
                return;
            } else {
                ((CriticalSectionsHolder$Listener) observerIterator.next()).onSectionEnded(criticalSection);
            }
        }
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final void endSectionSilently(int criticalSection) {
        // Only an open section is passed to endSection, which then finishes its trace and notifies
        // listeners as usual.
        if (isInCriticalSection(criticalSection)) {
            endSection(criticalSection);
        }
    }
}
