/*
 * Turns a tracker event into a background cookie update: kind 0 queues a CookieSyncManagerImplTask
 * of kind 0, and any other kind queues one of kind 1; the event object itself is not read.
 */
package ru.yandex.searchplugin.settings;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.Observer;

/**
 * Schedules a cookie update when the city id (kind 0) or the content filtration level (other kinds) changes.
 */
public final class CookieSyncManagerImplObserver implements Observer {
    public final int switching_field;
    public final CookieSyncManagerImpl manager;

    public CookieSyncManagerImplObserver(CookieSyncManagerImpl manager, int kind) {
        this.switching_field = kind;
        this.manager = manager;
    }

    @Override
    public final void onEvent(Event event) {
        // CookieSyncManagerImpl creates only kinds 0 and 1; any other value takes the filtration
        // branch.
        switch (this.switching_field) {
            case 0:
                CookieSyncManagerImpl cookieSyncManagerImpl = this.manager;
                cookieSyncManagerImpl.mExecutorService.execute(new CookieSyncManagerImplTask(cookieSyncManagerImpl, 0));
                return;
            default:
                CookieSyncManagerImpl cookieSyncManagerImpl2 = this.manager;
                cookieSyncManagerImpl2.mExecutorService.execute(new CookieSyncManagerImplTask(cookieSyncManagerImpl2, 1));
                return;
        }
    }
}
