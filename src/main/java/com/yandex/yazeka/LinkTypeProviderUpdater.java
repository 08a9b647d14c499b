/*
 * Keeps the provider's link-type flow in step with the active tab type. When tab dependencies are
 * created, it registers itself for activity callbacks, works out a LinkType from the controller's
 * current active tab type and stores it in the flow, then adds its tab observer to the controller.
 * On activity destroy it removes both the activity listener and the tab observer.
 */
package com.yandex.yazeka;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.yazeka.browsing.LinkType;
import com.yandex.browser.yazeka.browsing.LinkTypeProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LinkTypeProviderUpdater implements TabDependenciesCreate, ActivityDestroy {
    public final LinkTypeProvider linkTypeProvider;
    public final Lazy tabTypeController;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final TabTypeChangeListener tabObserver;

    public LinkTypeProviderUpdater(LinkTypeProvider linkTypeProvider, Lazy tabTypeController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.linkTypeProvider = linkTypeProvider;
        this.tabTypeController = tabTypeController;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        // Built once so that the instance added in onTabDependenciesCreate is the same one removed
        // in onActivityDestroy.
        this.tabObserver = new TabTypeChangeListener(this, 0);
    }

    @Override
    public final void onActivityDestroy() {
        this.activityCallbackDispatcher.removeListener(this);
        ((TabTypeController) this.tabTypeController.get()).removeObserver(this.tabObserver);
    }

    @Override
    public final void onTabDependenciesCreate() {
        this.activityCallbackDispatcher.addListener(this);
        final Lazy providerImpl = this.tabTypeController;
        int ordinal = ((TabTypeController) providerImpl.get()).mActiveTabType.ordinal();
        // Ordinal 2 maps to a chat link, 3 and 4 to internal links, anything else to external ones.
        LinkType linkType = (ordinal == 2) ? LinkType.CHAT : ((ordinal != 3 && ordinal != 4) ? LinkType.EXTERNAL : LinkType.INTERNAL);
        MutableStateFlow linkTypeFlow = linkTypeProvider.linkTypeFlow;
        Object value;
        // The loop retries compareAndSet against a fresh read until it succeeds, so the new type
        // replaces the value even if another writer changes it between the read and the set.
        do {
            value = linkTypeFlow.getValue();
        } while (!linkTypeFlow.compareAndSet(value, linkType));
        final TabTypeController tabTypeController = (TabTypeController) providerImpl.get();
        final TabTypeChangeListener tabTypeChangeListener = this.tabObserver;
        tabTypeController.addObserver(tabTypeChangeListener);
    }
}
