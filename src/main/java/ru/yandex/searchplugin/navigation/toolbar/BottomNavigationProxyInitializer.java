/*
 * Pairs a BottomNavigationProxy with an EssentialMordaViewsWatcher and exposes an initializer, a
 * PlusObserverRunnable built with this object and selector 7.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.android.stats.abro.EssentialMordaViewsWatcher;

import ru.yandex.searchplugin.plus.PlusObserverRunnable;

public final class BottomNavigationProxyInitializer {
    public final BottomNavigationProxy bottomNavigationProxy;
    public final EssentialMordaViewsWatcher essentialMordaViewsWatcher;
    public final PlusObserverRunnable initializer;

    public BottomNavigationProxyInitializer(EssentialMordaViewsWatcher essentialMordaViewsWatcher2, BottomNavigationProxy bottomNavigationProxy2) {
        this.essentialMordaViewsWatcher = essentialMordaViewsWatcher2;
        this.bottomNavigationProxy = bottomNavigationProxy2;
        // Built last, after both fields are assigned, so the runnable that receives this sees them
        // set.
        this.initializer = new PlusObserverRunnable(this, 7);
    }
}
