/*
 * Builds HotpSubscreenViewModel instances in which the series Id and a boolean flag come from the
 * caller, while the store, HOTP generator factory, clipboard and reporter come from providers. The
 * _Factory_Impl adapter calls get with the caller's values, and get resolves the providers and
 * passes all six values to newInstance in constructor order.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.di.HotpGeneratorFactory;
import com.yandex.auth.authenticator.library.ui.utils.Clipboard;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.models.Id;
import com.yandex.auth.authenticator.store.main.MainStore;

import javax.inject.Provider;

public final class HotpSubscreenViewModel_Factory {
    /**
     * All four providers stay unresolved until get runs; the constructor only stores them.
     */
    private final Provider<MainStore> storeProvider;
    private final Provider<HotpGeneratorFactory> hotpGeneratorFactoryProvider;
    private final Provider<Clipboard> clipboardProvider;
    private final Provider<IMetricaReporter> reporterProvider;

    public HotpSubscreenViewModel_Factory(final Provider<MainStore> storeProvider, final Provider<HotpGeneratorFactory> hotpGeneratorFactoryProvider, final Provider<Clipboard> clipboardProvider, final Provider<IMetricaReporter> reporterProvider) {
        this.storeProvider = storeProvider;
        this.hotpGeneratorFactoryProvider = hotpGeneratorFactoryProvider;
        this.clipboardProvider = clipboardProvider;
        this.reporterProvider = reporterProvider;
    }

    public static HotpSubscreenViewModel_Factory create(final Provider<MainStore> storeProvider, final Provider<HotpGeneratorFactory> hotpGeneratorFactoryProvider, final Provider<Clipboard> clipboardProvider, final Provider<IMetricaReporter> reporterProvider) {
        return new HotpSubscreenViewModel_Factory(storeProvider, hotpGeneratorFactoryProvider, clipboardProvider, reporterProvider);
    }

    /**
     * The caller's values come last, series before flag, after the four resolved dependencies,
     * matching the view model constructor.
     */
    public static HotpSubscreenViewModel newInstance(final MainStore mainStore, final HotpGeneratorFactory hotpGeneratorFactory, final Clipboard clipboard, final IMetricaReporter reporter, final Id series, final boolean flag) {
        return new HotpSubscreenViewModel(mainStore, hotpGeneratorFactory, clipboard, reporter, series, flag);
    }

    /**
     * flag is a primitive and so can't be null, while series is forwarded as given. Every call
     * resolves the four providers again and returns a new view model.
     */
    public HotpSubscreenViewModel get(final Id series, final boolean flag) {
        return newInstance((MainStore) this.storeProvider.get(), (HotpGeneratorFactory) this.hotpGeneratorFactoryProvider.get(), (Clipboard) this.clipboardProvider.get(), (IMetricaReporter) this.reporterProvider.get(), series, flag);
    }
}
