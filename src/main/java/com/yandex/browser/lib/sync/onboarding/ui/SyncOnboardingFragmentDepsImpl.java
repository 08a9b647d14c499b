/*
 * Holds the six dependencies handed to the sync onboarding fragment as public final fields. These
 * are a Lazy view delegate factory, providers for the passport facade and the sync client, an
 * image manager provider, a string provider and the sync suppress helper. The constructor only
 * stores its arguments and resolves or checks none of them.
 */
package com.yandex.browser.lib.sync.onboarding.ui;

import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.sync.SyncSuppressHelperImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yatagan.Lazy;

public final class SyncOnboardingFragmentDepsImpl {
    /**
     * Declared as a raw Lazy, so whatever it yields comes back typed as Object.
     */
    public final Lazy syncViewControllerDelegateFactory;
    /**
     * passportFacade and syncClient share one provider type, so only the constructor's argument
     * order tells them apart, and swapping those arguments still compiles.
     */
    public final Yatagan$PilotServiceComponent$ProviderImpl passportFacade;
    public final Yatagan$PilotServiceComponent$ProviderImpl syncClient;
    public final ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider;
    public final Yatagan$FeedSdkComponent$DoubleCheck stringProvider;
    public final SyncSuppressHelperImpl syncSuppressHelper;

    public SyncOnboardingFragmentDepsImpl(Lazy syncViewControllerDelegateFactory, Yatagan$PilotServiceComponent$ProviderImpl passportFacade, Yatagan$PilotServiceComponent$ProviderImpl syncClient, ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider, Yatagan$FeedSdkComponent$DoubleCheck stringProvider, SyncSuppressHelperImpl syncSuppressHelper) {
        this.syncViewControllerDelegateFactory = syncViewControllerDelegateFactory;
        this.passportFacade = passportFacade;
        this.syncClient = syncClient;
        this.imageManagerProvider = imageManagerProvider;
        this.stringProvider = stringProvider;
        this.syncSuppressHelper = syncSuppressHelper;
    }
}
