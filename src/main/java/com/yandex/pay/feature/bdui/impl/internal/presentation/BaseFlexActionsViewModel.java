/*
 * Abstract base view model that hands a new WebModule, the store configuration and the fullscreen
 * router to its parent, then keeps the metrics sink and snackbar channel for subclasses. While
 * constructing, it looks up the bank SDK and plus SDK factories in the feature registry and builds
 * each feature whose factory is registered.
 */
package com.yandex.pay.feature.bdui.impl.internal.presentation;

import com.yandex.iot.web.di.WebModule;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory;
import com.yandex.pay.feature.plus.sdk.impl.internal.PlusSdkFeatureImpl;
import com.yandex.pay.features.fintechsdk.SyncedCardManager;

import java.util.Map;

public abstract class BaseFlexActionsViewModel extends BaseViewModel {
    /**
     * Set once in the constructor and exposed as public final fields, so subclasses read them
     * directly.
     */
    public final Metrica metrica;
    public final SnackbarDataChannel snackbarDataEmitter;

    public BaseFlexActionsViewModel(DefaultStoreConfig storeConfig, FullscreenRouterImpl fullscreenRouter,
            FeaturesFactoriesHolder featuresFactoriesHolder, DefaultCoroutineDispatchers dispatchers, Metrica metrica,
            SyncedCardManager syncedCardManager, SnackbarDataChannel snackbarDataEmitter) {
        // The parent constructor runs before either field here is assigned.
        super(new WebModule(25), storeConfig, fullscreenRouter);
        this.metrica = metrica;
        this.snackbarDataEmitter = snackbarDataEmitter;
        // Resolves the optional bank and plus SDK features; the results are not used further.
        Map features = featuresFactoriesHolder.features;
        // The registry is keyed by implementation class, and a missing key gives a null factory,
        // which leaves the feature null. If the entry is not an NfcFeatureFactory, this cast
        // throws ClassCastException.
        NfcFeatureFactory bankSdkFactory = (NfcFeatureFactory) features.get(BankSdkFeatureImpl.class);
        Feature noFeature = null;
        Feature bankSdkFeature;
        if (bankSdkFactory != null) {
            bankSdkFeature = bankSdkFactory.create();
        } else {
            bankSdkFeature = null;
        }
        // The instanceof guard turns a feature of any other Feature type into null instead of a
        // ClassCastException.
        BankSdkFeatureImpl bankSdkFeatureImpl = (BankSdkFeatureImpl) (!(bankSdkFeature instanceof BankSdkFeatureImpl) ? null : bankSdkFeature);
        NfcFeatureFactory plusSdkFactory = (NfcFeatureFactory) features.get(PlusSdkFeatureImpl.class);
        Feature plusSdkFeature;
        if (plusSdkFactory != null) {
            plusSdkFeature = plusSdkFactory.create();
        } else {
            plusSdkFeature = null;
        }
        // Uses the same guard as the bank feature with the branches swapped, and noFeature
        // supplies the null result.
        PlusSdkFeatureImpl plusSdkFeatureImpl = (PlusSdkFeatureImpl) (plusSdkFeature instanceof PlusSdkFeatureImpl ? plusSdkFeature : noFeature);
    }
}
