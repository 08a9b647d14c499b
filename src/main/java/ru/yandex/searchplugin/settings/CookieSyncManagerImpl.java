/*
 * Keeps the "yp" and "yandex_gid" cookies of every Yandex domain in step with app state, using a
 * list of synchronizers that each write their value into a domain's cookie editor. The constructor
 * stores the cookie store, executor and preferences, and registers observers on the city-id and
 * content-filtration trackers that hold this manager with tags 0 and 1. The synchronizer list is
 * built by a memoized supplier, so its two components are resolved only on first use and then
 * reused. All cookie edits run while holding the monitor of the YandexCookies object.
 */
package ru.yandex.searchplugin.settings;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.yandex.android.websearch.net.LocationResolver;
import com.yandex.android.websearch.net.YandexCookies;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.util.List;

import ru.yandex.searchplugin.event.ContentFiltrationLevelTracker;
import ru.yandex.searchplugin.event.MordaCityIdTracker;

/**
 * Class to synchronize app preferences with cookies.
 */
public final class CookieSyncManagerImpl {

    /**
     * Only these cookie names are opened for editing on each domain, so a synchronizer can change
     * nothing else.
     */
    public static final String[] COOKIES_TO_SYNCHRONIZE = new String[] {
        "yp",
        "yandex_gid"
    };

    public final YandexCookies mYandexCookies;
    public final PostTaskExecutors$ExecutorServiceWrapper mExecutorService;
    public final Supplier mSynchronizersProvider;
    public final AppPreferencesManagerImpl mAppPreferencesManager;

    public CookieSyncManagerImpl(MordaCityIdTracker cityIdTracker,
                                 ContentFiltrationLevelTracker contentFiltrationLevelTracker,
                                 YandexCookies yandexCookies, PostTaskExecutors$ExecutorServiceWrapper executorService,
                                 Lazy appMainComponentProvider,
                                 Yatagan$FeedSdkComponent$DoubleCheck feedSdkComponentCache,
                                 AppPreferencesManagerImpl appPreferencesManager) {

        mYandexCookies = yandexCookies;
        mExecutorService = executorService;
        mAppPreferencesManager = appPreferencesManager;

        // Case 0 of the supplier builds the list; memoize runs it on the first get() only and then
        // returns that same list.
        mSynchronizersProvider = Suppliers.memoize(
                new CookieSyncManagerImplSupplier(0, appMainComponentProvider, feedSdkComponentCache)::get);
        // Each observer holds this manager, so the manager lives as long as the trackers keep
        // their observers.
        cityIdTracker.addObserver(new CookieSyncManagerImplObserver(this, 0));
        contentFiltrationLevelTracker.addObserver(new CookieSyncManagerImplObserver(this, 1));
    }

    /**
     * Writes synchronizer values into the cookies of every domain: syncId 3 updates all synchronizers,
     * any other id only the one at its ordinal.
     */
    public static void updateCookies(final CookieSyncManagerImpl manager, final int syncId) {
        // The lock is held across all domains, so two updates never interleave their edit and
        // write steps on the same store.
        synchronized (manager.mYandexCookies) {
            for (final String yandexDomain
                    : (List<String>) manager.mAppPreferencesManager.getYandexDomainList().mDomainsReadOnly) {
                LocationResolver resolver = manager.mYandexCookies.editLocked(yandexDomain, COOKIES_TO_SYNCHRONIZE);
                // This is fetched per domain but is memoized, so it is the same two-entry list
                // every time.
                List<CookieSyncManager$Synchronizer> synchronizers =
                        (List<CookieSyncManager$Synchronizer>) manager.mSynchronizersProvider.get();
                if (syncId == 3) {
                    for (CookieSyncManager$Synchronizer synchronizer : synchronizers) {
                        synchronizer.updateValue(resolver);
                    }
                } else {
                    // The list has only two entries, so the mapped index must be 0 or 1; any other
                    // index throws IndexOutOfBoundsException.
                    synchronizers.get(ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(syncId)).updateValue(resolver);
                }
                // Commits this domain's edits before the next domain's editor is opened.
                resolver.writeChanges(manager.mYandexCookies);
            }
        }
    }
}
