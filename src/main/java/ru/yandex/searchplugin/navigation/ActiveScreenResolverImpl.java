/*
 * Decides whether the user is on a tab content screen and fans out screen-change notifications.
 * The constructor registers a TabVisibilityDispatcher, which holds this resolver, with the tab
 * list observers. isAtTabScreen combines tab list visibility with the current scope type.
 * notifyScreenChanged calls every Function0 held in observers.
 */
package ru.yandex.searchplugin.navigation;

import com.yandex.alice.quark.impl.AliceQuarkInitializer$$ExternalSyntheticLambda0;
import com.yandex.alicekit.core.base.SingleIteratorObserverList;
import com.yandex.browser.tabs.search2bro.ScopeTypeProviderImpl;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.tabs.TabListStateListenersImpl;

public final class ActiveScreenResolverImpl {
    public final SingleIteratorObserverList observers;
    public final List excludedScopesForTab;
    public final TabListStateListenersImpl tabListStateListener;
    public final AliceQuarkInitializer$$ExternalSyntheticLambda0 scopeTypeProvider;

    public ActiveScreenResolverImpl(TabListStateListenersImpl tabListStateListener, AliceQuarkInitializer$$ExternalSyntheticLambda0 scopeTypeProvider) {
        this.tabListStateListener = tabListStateListener;
        this.scopeTypeProvider = scopeTypeProvider;
        // Scope types that never count as a tab screen, even when the tab list is hidden.
        this.excludedScopesForTab = CollectionsKt.listOf("MORDA", "SUGGEST", "UNDEFINED");
        TabVisibilityDispatcher visibilityDispatcher = new TabVisibilityDispatcher(this, 0);
        tabListStateListener.mTabListStateObservers.addObserver(visibilityDispatcher);
        this.observers = new SingleIteratorObserverList();
    }

    /**
     * Returns false whenever the tab list is visible. Otherwise it returns true unless the scope
     * type is MORDA, SUGGEST or UNDEFINED. A null scope type is not in the list, so it also gives
     * true.
     */
    public final boolean isAtTabScreen() {
        boolean isTabListVisible = this.tabListStateListener.mTabListVisibilityMonitor.mIsVisible;
        if (isTabListVisible) {
            return false;
        }
        String mScopeType = ((ScopeTypeProviderImpl) this.scopeTypeProvider.f$0).getScopeType();
        return !this.excludedScopesForTab.contains(mScopeType);
    }

    /**
     * Calls each observer with no arguments, in the order the list yields them.
     */
    public final void notifyScreenChanged() {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((Function0) it.next()).invoke();
        }
    }
}
