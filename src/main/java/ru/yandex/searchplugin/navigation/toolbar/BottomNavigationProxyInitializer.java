package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.android.stats.abro.EssentialMordaViewsWatcher;

import ru.yandex.searchplugin.plus.PlusObserver$$ExternalSyntheticLambda0;

public final class BottomNavigationProxyInitializer {
    public final BottomNavigationProxy bottomNavigationProxy;
    public final EssentialMordaViewsWatcher essentialMordaViewsWatcher;
    public final PlusObserver$$ExternalSyntheticLambda0 initializer;

    public BottomNavigationProxyInitializer(EssentialMordaViewsWatcher essentialMordaViewsWatcher2, BottomNavigationProxy bottomNavigationProxy2) {
        this.essentialMordaViewsWatcher = essentialMordaViewsWatcher2;
        this.bottomNavigationProxy = bottomNavigationProxy2;
        // Created last, after both fields are assigned. The initializer captures this object, so
        // it can read the proxy and the watcher.
        this.initializer = new PlusObserver$$ExternalSyntheticLambda0(this, 7);
    }
}
