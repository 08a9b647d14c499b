/*
 * Groups the dependencies of the sync onboarding fragment into one holder that is built once
 * through its constructor and then read through final fields. Three of them are Lazy, so their
 * instances are created only when first requested rather than when this holder is built.
 */
package com.yandex.browser.lib.sync.onboarding.ui;

import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.sync.SyncSuppressHelperImpl;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

public final class SyncOnboardingFragmentDepsImpl {
    public final Lazy syncViewControllerDelegateFactory;
    public final Lazy passportFacade;
    public final Lazy syncClient;
    public final ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider;
    /**
     * Held as a provider rather than an instance, so the string provider is obtained from it when
     * needed.
     */
    public final DoubleCheckProvider stringProvider;
    public final SyncSuppressHelperImpl syncSuppressHelper;

    public SyncOnboardingFragmentDepsImpl(Lazy syncViewControllerDelegateFactory, Lazy passportFacade, Lazy syncClient, ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider, DoubleCheckProvider stringProvider, SyncSuppressHelperImpl syncSuppressHelper) {
        this.syncViewControllerDelegateFactory = syncViewControllerDelegateFactory;
        this.passportFacade = passportFacade;
        this.syncClient = syncClient;
        this.imageManagerProvider = imageManagerProvider;
        this.stringProvider = stringProvider;
        this.syncSuppressHelper = syncSuppressHelper;
    }
}
