/*
 * Implements CriticalSectionsHolder on top of a browser CriticalSectionsManager. Each search-app
 * section id is translated into a browser section id issued by the manager, and the pair is kept
 * in a SparseIntArray. Starting a section obtains the browser id, records it, starts it in the
 * manager and then notifies registered listeners. Ending looks the browser id up, ends it through
 * TransactorAppKt.endSilently, drops the mapping and notifies listeners. Global critical-section
 * queries go straight to the manager, while search-app-specific queries only look at the local
 * mapping.
 */
package ru.yandex.searchplugin.idle;

import android.util.SparseIntArray;

import androidx.room.TransactorAppKt;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.rustore.sdk.appupdate.SearchLibBridge;

public final class CriticalSectionsHolderBrowser implements CriticalSectionsHolder {

    public final SearchLibBridge mBrowserInfoDataProvider;

    public final CriticalSectionsManager mCriticalSectionsManager;
    /**
     * Maps a search-app section id to the browser section id the manager issued for it; a missing
     * key reads back as -1, which every lookup in this class treats as not open.
     */
    public final SparseIntArray mSearchAppToBrowser = new SparseIntArray(10);
    public final ObserverList mListeners = new ObserverList();

    public CriticalSectionsHolderBrowser(CriticalSectionsManager criticalSectionsManager, SearchLibBridge browserInfoDataProvider) {
        this.mCriticalSectionsManager = criticalSectionsManager;
        this.mBrowserInfoDataProvider = browserInfoDataProvider;
        // The observer is registered in the constructor, before any section can be started through
        // this holder.
        criticalSectionsManager.registerObserver(new CriticalSectionsHolderBrowser$1(this, 0));
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final boolean isInCriticalSection() {
        return this.mCriticalSectionsManager.isInCriticalSection$2();
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final boolean isInSearchAppSpecificCriticalSections() {
        // True as soon as any search-app section is mapped, whatever sections the browser has open
        // on its own.
        return this.mSearchAppToBrowser.size() != 0;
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
        return this.mSearchAppToBrowser.get(5, -1) != -1;
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final boolean isInCriticalSectionWithException() {
        CriticalSectionsManager criticalSectionsManager = this.mCriticalSectionsManager;
        // An empty status map returns false before the mask is read, whatever bits it holds;
        // otherwise a mask of 4 gives 0 and false, while a mask of 6 leaves 2 and gives true.
        if (criticalSectionsManager.mStatusBySections.size() == 0) {
            return false;
        }
        // Any active section other than section 4 counts as critical.
        return (~4 & criticalSectionsManager.mActiveSectionsMask) != 0;
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final void startSection(int criticalSection) {
        // A section already mapped is ignored, so a repeated start neither asks the manager for a
        // new browser id nor notifies listeners a second time.
        if (this.mSearchAppToBrowser.get(criticalSection, -1) == -1) {
            String sectionName = "SearchAppSection." + criticalSection;
            // Only search-app section 3 is registered under top-level section 4; every other id
            // passes -1. For startSection(3) the manager receives getUniqueId(4,
            // "SearchAppSection.3").
            int topLevelSectionId = criticalSection == 3 ? 4 : -1;
            int browserSectionId = this.mCriticalSectionsManager.getUniqueId(topLevelSectionId, sectionName);
            // The pair is recorded before the browser section is started and before listener
            // callbacks run, so the id is already known to this holder when they happen.
            this.mSearchAppToBrowser.put(criticalSection, browserSectionId);
            this.mCriticalSectionsManager.startSection(browserSectionId);
            // Listeners are notified only after the browser section has started, and they receive
            // the search-app id, not the browser id.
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
        int browserSectionId = this.mSearchAppToBrowser.get(0, -1);
        // Nothing is ended or announced when the lookup yields the -1 default.
        if (browserSectionId != -1) {
            TransactorAppKt.endSilently(this.mCriticalSectionsManager, browserSectionId);
            this.mSearchAppToBrowser.delete(0);
            Iterator it = this.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) it;
                if (!observerIterator.hasNext()) {
                    break;
                } else {
                    ((CriticalSectionsHolder$Listener) observerIterator.next()).onSectionEnded(0);
                }
            }
            Iterator it2 = this.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) it2;
                if (!observerIterator.hasNext()) {
                    return;
                } else {
                    ((CriticalSectionsHolder$Listener) observerIterator.next()).onSectionEnded(0);
                }
            }
        }
    }

    @Override // ru.yandex.searchplugin.idle.CriticalSectionsHolder
    public final void endSectionSilently(int criticalSection) {
        // The browser id is looked up under the caller's search-app id; an id with no mapping
        // leaves state unchanged and notifies nobody.
        int browserSectionId = this.mSearchAppToBrowser.get(criticalSection, -1);
        if (browserSectionId != -1) {
            // The browser section is ended before the mapping is removed, and listeners hear
            // onSectionEnded only afterwards, with the search-app id.
            TransactorAppKt.endSilently(this.mCriticalSectionsManager, browserSectionId);
            this.mSearchAppToBrowser.delete(criticalSection);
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
    }
}
