/*
 * Tracks the critical section held by the sync onboarding popup. The constructor reserves one
 * section id named "sync_onboarding_popup" and registers an activity callback listener.
 * endCriticalSection closes that id in the shared manager and, if one is bound, in the search-app
 * holder. It then clears the started flag, so calling it again does nothing.
 */
package com.yandex.browser.sync.onboarding;

import com.yandex.browser.newfavorites.WebViewActivityDestroy;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.idle.CriticalSectionsHolderSearchApp;

public final class CriticalSectionHelperImpl {
    public final CriticalSectionsManager criticalSectionsManager;
    /**
     * Its value is null when no search-app holder is bound, and endCriticalSection checks for that
     * before ending the section there.
     */
    public final Optional criticalSectionsHolderSearchApp;
    public final ActivityHandler activityHandler;
    public final int id;
    /**
     * While false, endCriticalSection returns without touching either manager.
     */
    public boolean started;

    public CriticalSectionHelperImpl(CriticalSectionsManager criticalSectionsManager, ActivityHandlerImpl activityHandlerImpl, ActivityCallbackDispatcher activityCallbackDispatcher, Optional criticalSectionsHolderSearchApp) {
        this.criticalSectionsManager = criticalSectionsManager;
        this.criticalSectionsHolderSearchApp = criticalSectionsHolderSearchApp;
        activityHandler = activityHandlerImpl;
        activityCallbackDispatcher.addListener(new WebViewActivityDestroy(this, 19));
        // One id for the helper's lifetime, so the manager and the holder always end the same
        // section.
        id = criticalSectionsManager.getUniqueId(-1, "sync_onboarding_popup");
    }

    public final void endCriticalSection() {
        if (!started) {
            return;
        }
        criticalSectionsManager.endSection(id);
        Object holder = criticalSectionsHolderSearchApp.value;
        if (holder != null) {
            ((CriticalSectionsHolderSearchApp) holder).endSection(id);
        }
        started = false;
    }
}
