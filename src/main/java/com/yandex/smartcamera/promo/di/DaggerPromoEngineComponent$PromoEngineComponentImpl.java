/*
 * Holds the promo engine component's bindings as public fields, one provider per dependency.
 * Several fields reuse merged classes that pick their product by an integer selector, such as the
 * image prefetcher factory and the two flag providers. No method here sets them, so each field
 * stays null until assigned.
 */
package com.yandex.smartcamera.promo.di;

import com.yandex.divpro.core.ScreenViewController_Factory;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerPromoEngineComponent$PromoEngineComponentImpl {
    public Provider configRepositoryProvider;

    public Provider divActionHandlerProvider;

    public Provider bindDivLoggerProvider;

    /**
     * InstanceFactory fields wrap one fixed instance and return it on every get.
     */
    public InstanceFactory ioDispatcherProvider;

    public InstanceFactory scopeProvider;

    /**
     * Case 0 of the prefetcher factory casts its stored image manager to this same type.
     */
    public SyncedCardManager_Factory imageManagerProvider;

    public InstanceFactory promoEngineDependenciesProvider;

    public PromoImagePrefetcher_Factory promoImagePrefetcherProvider;

    public Provider provideDivRepository$smartcam_promo_releaseProvider;

    public UpdateAvatarUseCase_Factory promoDivApiImplProvider;

    public InstanceFactory externalBrowserLauncherProvider;

    public Provider divContextFactoryProvider;

    public Provider divComponentProvider;

    public ScreenViewController_Factory remotePromoDivRepositoryProvider;

    public InstanceFactory promoViewDependenciesProvider;

    public Provider promoDisplayDispatcherProvider;

    public InstanceFactory promoLoggerProvider;

    public Provider promoDivPrefetcherProvider;

    public InstanceFactory activityProvider;

    public Provider promoStorageImplProvider;

    public DaggerPromoEngineComponent$PromoEngineComponentImpl$GetPromoFlagsProviderProvider getPromoSupportedFeaturesProvider;

    public DaggerPromoEngineComponent$PromoEngineComponentImpl$GetPromoFlagsProviderProvider getPromoFlagsProvider;

    public Provider promoSelectorImplProvider;

    public Provider externalPromoRegistryProvider;

    /**
     * A DelegateFactory can be handed to other providers before its delegate is set, which lets a
     * dependency cycle through the view controller be built.
     */
    public DelegateFactory promoViewControllerImplProvider;

    public Provider promoEngineImplProvider;

    public Provider remoteDivCacheProvider;
}
