/*
 * Closes incognito tabs when the kids-mode facade reports incognito as blocked. The constructor
 * registers a kids-mode observer with the facade and registers itself for activity callbacks.
 * Deferred browser start runs the check, and activity destroy unregisters the observer. The check
 * lists the incognito tab group through a tab model adapter before resolving the tab manager
 * lazily.
 */
package com.yandex.browser.kidsmode.internal;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.kidsmode.KidsModeFacade;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class IncognitoTabsCleanStarter implements ActivityDestroy, DeferredActivityStart {

    public final KidsModeFacade kidsModeFacade;
    public final DivErrorsReporterImpl incognitoTabsCleaner;
    public final IncognitoTabsCleanStarter$kidsModeObserver$1 kidsModeObserver;

    public IncognitoTabsCleanStarter(KidsModeFacade kidsModeFacade, DivErrorsReporterImpl incognitoTabsCleaner,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.kidsModeFacade = kidsModeFacade;
        this.incognitoTabsCleaner = incognitoTabsCleaner;
        IncognitoTabsCleanStarter$kidsModeObserver$1 kidsModeObserver = new IncognitoTabsCleanStarter$kidsModeObserver$1(this, 0);
        this.kidsModeObserver = kidsModeObserver;
        // Registered here and removed only in onActivityDestroy, so the observer stays attached
        // for the activity's lifetime.
        this.kidsModeFacade.addObserver(kidsModeObserver);
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Does nothing unless incognito is blocked and at least one incognito tab exists.
     */
    public final void cleanIncognitoTabsIfNecessary() {
        if (this.kidsModeFacade.isIncognitoBlocked()) {
            DivErrorsReporterImpl divErrorsReporterImpl = this.incognitoTabsCleaner;
            Object reporter = divErrorsReporterImpl.reporter;
            // An empty incognito group returns early, so the lazily held TabManager is never
            // resolved.
            if (!((TabModelAdapter) reporter).allTabs(IncognitoTabGroupId.INSTANCE).iterator().hasNext()) {
                return;
            }
            Object contextName = divErrorsReporterImpl.contextName;
            // Lazy.get runs only when there are tabs to close.
            TabManager tabManager = (TabManager) ((Lazy) contextName).get();
            tabManager.closeIncognitoTabs();
        }
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        cleanIncognitoTabsIfNecessary();
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.kidsModeFacade.removeObserver(this.kidsModeObserver);
    }
}
