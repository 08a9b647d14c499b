/*
 * Wires legacy URI handlers into a strategy-driven handler manager and exposes callback
 * registration for it. The constructor builds a main scheme strategy from the legacy handlers
 * provider. It chains that strategy with an optional extra strategy and creates the manager. It
 * then subscribes two observers to the manager's own notifier: a logcat logger and a delegate
 * holding this class's notifier. Outside observers are added through addObserver and
 * removeObserver, which touch only this class's notifier, never the manager's directly.
 */
package com.yandex.browser.uri.handler.v2.legacy;

import kotlin.collections.CollectionsKt;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.preferences.SearchNotifier;
import com.yandex.browser.uri.handler.v2.ChainingStrategy;
import com.yandex.browser.uri.handler.v2.LogcatCallbacks;
import com.yandex.browser.uri.handler.v2.SchemeHandlerResolutionStrategy;
import com.yandex.browser.uri.handler.v2.StrategyHandlerManager;
import com.yandex.browser.uri.handler.v2.UriHandlerCallbackObservableDelegate;
import com.yandex.browser.uri.handler.v2.UriHandlerManagerCallbacks;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Lazy;

import javax.inject.Provider;


import ru.yandex.common.util.NullableProvider;

public final class LegacyUriHandlerManager implements Observable {

    public final SearchNotifier callbacksDelegate;
    public final Provider currentActivityProvider;
    public SchemeHandlerResolutionStrategy extraHandlersStrategy;
    public final SchemeHandlerResolutionStrategy mainHandlersStrategy;
    public final StrategyHandlerManager manager;

    public final NullableProvider handlingActivityProvider;

    public LegacyUriHandlerManager(Lazy lazy, Provider currentActivityProvider) {
        SearchNotifier searchNotifier = new SearchNotifier(2);
        this.currentActivityProvider = currentActivityProvider;
        this.callbacksDelegate = searchNotifier;
        this.handlingActivityProvider = new NullableProvider(3);
        // The same handlingActivityProvider instance goes to the legacy handlers provider, so both
        // share it.
        LegacyUriHandlersProvider legacyUriHandlersProvider = new LegacyUriHandlersProvider(lazy, handlingActivityProvider);
        SchemeHandlerResolutionStrategy schemeHandlerResolutionStrategy = new SchemeHandlerResolutionStrategy(legacyUriHandlersProvider);
        // Schemes are registered right away only when not on the UI thread.
        if (!com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
            schemeHandlerResolutionStrategy.registerSchemes();
        }
        this.mainHandlersStrategy = schemeHandlerResolutionStrategy;
        // Providers are passed instead of the strategies themselves, so extraHandlersStrategy is
        // read each time the provider is called; a later assignment to that non-final field is
        // seen without rebuilding the chain, and until then the provider yields null.
        StrategyHandlerManager strategyHandlerManager = new StrategyHandlerManager(new ChainingStrategy(CollectionsKt.listOf(new Provider[]{() -> mainHandlersStrategy, () -> extraHandlersStrategy})));
        // The cast assumes the manager's delegate is a SearchNotifier and throws
        // ClassCastException otherwise.
        SearchNotifier observable = (SearchNotifier) strategyHandlerManager.callbacksDelegate;
        observable.addObserver(new LogcatCallbacks());
        // This delegate is handed the notifier that addObserver fills, linking the manager's
        // events to observers registered on this class.
        observable.addObserver(new UriHandlerCallbackObservableDelegate(searchNotifier));
        this.manager = strategyHandlerManager;
    }

    @Override
    public final void addObserver(Object obj) {
        // The cast throws ClassCastException for anything that is not a
        // UriHandlerManagerCallbacks.
        UriHandlerManagerCallbacks callbacks = (UriHandlerManagerCallbacks) obj;
        this.callbacksDelegate.addObserver(callbacks);
    }

    @Override
    public final void removeObserver(Object obj) {
        UriHandlerManagerCallbacks callbacks = (UriHandlerManagerCallbacks) obj;
        this.callbacksDelegate.removeObserver(callbacks);
    }

}
