/*
 * Runs cookie sync work on the manager's executor, and each kind passes its own name to
 * NamedRunnable. Kinds 0 to 2 push preference values into cookies through updateCookies with ids
 * 1, 2 and 3. Any other kind reads cookies back into preferences domain by domain, under the same
 * YandexCookies lock. The read-back stops at the first domain after which every synchronizer has
 * reported an update.
 */
package ru.yandex.searchplugin.settings;

import com.yandex.android.utils.NamedRunnable;
import com.yandex.android.websearch.net.LocationResolver;
import com.yandex.android.websearch.net.YandexCookies;

import java.util.List;

/**
 * Background task of the cookie sync manager; kinds 0-2 update cookies, kind 3 updates preferences from cookies.
 */
public final class CookieSyncManagerImplTask extends NamedRunnable {
    public final int kind;
    public final CookieSyncManagerImpl manager;

    public CookieSyncManagerImplTask(CookieSyncManagerImpl manager, int kind) {
        // Kind 0, and any kind not listed here, is named after the city-id event.
        super(kind == 1 ? "ContentFiltrationLevelChangedEvent"
                : kind == 2 ? "UpdateCookies"
                : kind == 3 ? "UpdateSettings"
                : "MordaCityIdChangedEvent", 0);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                CookieSyncManagerImpl.updateCookies(this.manager, 1);
                return;
            case 1:
                CookieSyncManagerImpl.updateCookies(this.manager, 2);
                return;
            case 2:
                CookieSyncManagerImpl.updateCookies(this.manager, 3);
                return;
            default:
                YandexCookies yandexCookies = this.manager.mYandexCookies;
                synchronized (yandexCookies) {
                    CookieSyncManagerImpl cookieSyncManagerImpl = this.manager;
                    List<CookieSyncManager$Synchronizer> list =
                            (List<CookieSyncManager$Synchronizer>) cookieSyncManagerImpl.mSynchronizersProvider.get();
                    // Records across domains which synchronizers have already picked up a value,
                    // so a synchronizer that succeeded on one domain is not asked again on later
                    // ones.
                    boolean[] updated = new boolean[list.size()];
                    for (String domain
                            : (List<String>) this.manager.mAppPreferencesManager.getYandexDomainList().mDomainsReadOnly) {
                        LocationResolver resolver = this.manager.mYandexCookies.editLocked(domain, CookieSyncManagerImpl.COOKIES_TO_SYNCHRONIZE);
                        // Counts the synchronizers done so far, including those finished on
                        // earlier domains. For example, with two synchronizers where index 0
                        // succeeded on the first domain and index 1 succeeds now, the count
                        // reaches 2 and the loop ends.
                        int updatedCount = 0;
                        for (int index = 0; index < list.size(); index++) {
                            if (!updated[index]) {
                                updated[index] = list.get(index).updatePreference(resolver);
                            }
                            // Stop once every synchronizer has picked up its preference.
                            if (updated[index] && (updatedCount = updatedCount + 1) == list.size()) {
                                // The early exit still commits this domain's resolver before
                                // returning and leaves the later domains untouched.
                                resolver.writeChanges(this.manager.mYandexCookies);
                                return;
                            }
                        }
                        // A domain where not every synchronizer is done is committed, and the
                        // search moves on; if none ever completes, every domain is visited.
                        resolver.writeChanges(this.manager.mYandexCookies);
                    }
                    return;
                }
        }
    }
}
