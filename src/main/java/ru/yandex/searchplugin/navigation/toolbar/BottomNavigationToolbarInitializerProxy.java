/*
 * Starts bottom navigation setup through the BottomNavigationProxyInitializer when Sentry
 * dependencies are created. The initializer's initializer object is handed to the essential morda
 * views watcher, to run once the last essential view has been drawn. A listener built around the
 * proxy initializer is also added to the activity callback dispatcher.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.config.Config;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityCallbackDispatcherExtKt$$ExternalSyntheticLambda0;

public final class BottomNavigationToolbarInitializerProxy implements SentryDependenciesCreate {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final BottomNavigationProxyInitializer bottomNavigationProxyInitializer;

    public BottomNavigationToolbarInitializerProxy(BottomNavigationProxyInitializer bottomNavigationProxyInitializer, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.bottomNavigationProxyInitializer = bottomNavigationProxyInitializer;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override
    public final void onSentryDependenciesCreate() {
        BottomNavigationProxyInitializer bottomNavigationProxyInitializer = this.bottomNavigationProxyInitializer;
        bottomNavigationProxyInitializer.getClass();
        Config.isStartApp();
        bottomNavigationProxyInitializer.essentialMordaViewsWatcher.callWhenLastEssentialViewDrawn(bottomNavigationProxyInitializer.initializer);
        // The listener is registered only after the draw callback has been requested, and it holds
        // the same proxy initializer.
        ActivityCallbackDispatcherExtKt$$ExternalSyntheticLambda0 lambda = new ActivityCallbackDispatcherExtKt$$ExternalSyntheticLambda0(bottomNavigationProxyInitializer, 2);
        this.activityCallbackDispatcher.addListener(lambda);
    }
}
