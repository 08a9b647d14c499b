/*
 * Supplies shared SDK dependencies through one Provider type, with the classId fixed at
 * construction choosing which field of the WebView-typed baseDeps holder get() reads. The Context
 * is read directly from the factory field. Dispatchers, scopes, the Metrica reporter and uid
 * provider, the RUM reporter and the store config each come from calling get() on a Provider held
 * in another field. Every value passes through UtilsKt.checkNotNullFromComponent before it is
 * returned, and nothing is cached here.
 */
package com.yandex.pay.di.sdk;

import android.content.Context;

import com.yandex.browser.newfavorites.WebView;
import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.analytics.api.MetricaUidProvider;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.data.rum.RumReporterImpl;

import dagger.internal.Provider;

public final class DaggerSdkComponent$SdkComponentImpl$GetContextProvider implements Provider {
    /**
     * Holder of the dependencies. Every field read here except factory must hold a Provider, or
     * the cast in get() throws ClassCastException.
     */
    public final WebView baseDeps;
    /**
     * The id is fixed for the object's life, so one instance always returns the same kind of
     * dependency.
     */
    public final int classId;

    /**
     * The holder is stored without being read, so its fields are only dereferenced once get()
     * runs.
     */
    public DaggerSdkComponent$SdkComponentImpl$GetContextProvider(WebView webView, int i) {
        this.classId = i;
        this.baseDeps = webView;
    }

    // Each dependency is served under two ids (0-6 and 7-13).
    @Override
    public final Object get() {
        // Example: classId 8 reads the Provider in the reporter field and returns its
        // DefaultCoroutineDispatchers, just as classId 1 does.
        switch (this.classId) {
            case 0: {
                // The Context is stored as a plain object rather than behind a Provider, so no
                // get() call is made for it.
                Context context = (Context) this.baseDeps.factory;
                UtilsKt.checkNotNullFromComponent(context);
                return context;
            }
            case 1: {
                // The stored provider's get() runs on every request, so whether repeated calls
                // share one dispatchers object depends on that provider.
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.baseDeps.reporter).get();
                UtilsKt.checkNotNullFromComponent(dispatchers);
                return dispatchers;
            }
            case 2: {
                DefaultCoroutineScopes scopes = (DefaultCoroutineScopes) ((Provider) this.baseDeps.delayedClose).get();
                UtilsKt.checkNotNullFromComponent(scopes);
                return scopes;
            }
            case 3: {
                MetricaReporter reporter = (MetricaReporter) ((Provider) this.baseDeps.container).get();
                UtilsKt.checkNotNullFromComponent(reporter);
                return reporter;
            }
            case 4: {
                MetricaUidProvider uidProvider = (MetricaUidProvider) ((Provider) this.baseDeps.callbacks).get();
                UtilsKt.checkNotNullFromComponent(uidProvider);
                return uidProvider;
            }
            case 5: {
                // This casts to the concrete RumReporterImpl, so the provider in
                // activityCallbackDispatcher must yield that class or a subclass.
                RumReporterImpl rumReporter = (RumReporterImpl) ((Provider) this.baseDeps.activityCallbackDispatcher).get();
                UtilsKt.checkNotNullFromComponent(rumReporter);
                return rumReporter;
            }
            case 6: {
                DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) this.baseDeps.loadingTask).get();
                UtilsKt.checkNotNullFromComponent(storeConfig);
                return storeConfig;
            }
            case 7: {
                Context context = (Context) this.baseDeps.factory;
                UtilsKt.checkNotNullFromComponent(context);
                return context;
            }
            case 8: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) this.baseDeps.reporter).get();
                UtilsKt.checkNotNullFromComponent(dispatchers);
                return dispatchers;
            }
            case 9: {
                DefaultCoroutineScopes scopes = (DefaultCoroutineScopes) ((Provider) this.baseDeps.delayedClose).get();
                UtilsKt.checkNotNullFromComponent(scopes);
                return scopes;
            }
            case 10: {
                MetricaReporter reporter = (MetricaReporter) ((Provider) this.baseDeps.container).get();
                UtilsKt.checkNotNullFromComponent(reporter);
                return reporter;
            }
            case 11: {
                MetricaUidProvider uidProvider = (MetricaUidProvider) ((Provider) this.baseDeps.callbacks).get();
                UtilsKt.checkNotNullFromComponent(uidProvider);
                return uidProvider;
            }
            case 12: {
                RumReporterImpl rumReporter = (RumReporterImpl) ((Provider) this.baseDeps.activityCallbackDispatcher).get();
                UtilsKt.checkNotNullFromComponent(rumReporter);
                return rumReporter;
            }
            // Covers id 13 and every id not matched above, negatives included, so an out-of-range
            // id returns the store config instead of failing.
            default: {
                DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) this.baseDeps.loadingTask).get();
                UtilsKt.checkNotNullFromComponent(storeConfig);
                return storeConfig;
            }
        }
    }
}
