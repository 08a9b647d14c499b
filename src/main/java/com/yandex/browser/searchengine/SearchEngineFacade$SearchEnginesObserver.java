/*
 * A single manager-update observer that serves two kinds of owner, chosen by classId. For a
 * SearchEngineFacade owner, every update asks each settings fragment in the facade's observer list
 * to reload its search engines. For a DataAvailabilityController owner, it checks again whether
 * Yandex search is selected. Only when that answer differs from the value the data availability
 * provider holds does it store the new value and tell each launcher listener to update its
 * notification. Owner and classId are fixed at construction, so one instance always takes the same
 * branch.
 */
package com.yandex.browser.searchengine;

import com.yandex.browser.notifications.search.DataAvailabilityController;
import com.yandex.browser.notifications.search.DataAvailabilityProvider;
import com.yandex.browser.notifications.search.SearchNotificationLauncher$HelperListener;
import com.yandex.browser.preferences.fragments.SearchEnginesSettingsFragment;
import com.yandex.browser.preferences.fragments.SearchEnginesSettingsFragment$SearchEnginesUpdatesObserver;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.SearchEnginesManager$SearchEnginesManagerObserver;

public final class SearchEngineFacade$SearchEnginesObserver
        implements SearchEnginesManager$SearchEnginesManagerObserver {
    // 0: owner is a SearchEngineFacade; otherwise a DataAvailabilityController.
    public final int classId;
    /**
     * Cast according to classId on each update. A mismatched pair fails with ClassCastException
     * when an update arrives.
     */
    public final Object owner;

    public SearchEngineFacade$SearchEnginesObserver(final Object owner, final int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onSearchEnginesManagerUpdated() {
        switch (classId) {
            case 0:
                // Walks the facade's observer list. Each entry holds a settings fragment that
                // reloads its engine list.
                for (final SearchEnginesSettingsFragment$SearchEnginesUpdatesObserver updatesObserver
                        : (Iterable<SearchEnginesSettingsFragment$SearchEnginesUpdatesObserver>)
                                ((SearchEngineFacade) owner).observers) {
                    final SearchEnginesSettingsFragment fragment = updatesObserver.fragment;
                    fragment.tryLoadSearchEngines();
                }
                break;
            default:
                final DataAvailabilityController controller = (DataAvailabilityController) owner;
                final DataAvailabilityProvider mDataAvailabilityProvider =
                        controller.mDataAvailabilityProvider;
                final boolean yandexSearchSelected =
                        controller.mSearchManager.isYandexSearchSelected();
                // Notifies only on a real change. Two updates that both report true leave the
                // listeners untouched the second time.
                if (mDataAvailabilityProvider.mYandexSearchSelected != yandexSearchSelected) {
                    // Stored before the listeners run, so a listener that reads the provider sees
                    // the new value.
                    mDataAvailabilityProvider.mYandexSearchSelected = yandexSearchSelected;
                    final Iterator iterator = mDataAvailabilityProvider.mListeners.iterator();
                    while (iterator.hasNext()) {
                        // The iterator is cast to the observer list's own iterator type to fetch
                        // each listener.
                        final ObserverList$ObserverListIterator observerListIterator =
                                (ObserverList$ObserverListIterator) iterator;
                        final SearchNotificationLauncher$HelperListener listener =
                                (SearchNotificationLauncher$HelperListener)
                                        observerListIterator.next();
                        listener.launcher.updateNotification();
                    }
                }
                break;
        }
    }
}
