/*
 * Resolves one feature implementation for a fixed class id, reusing a dependency-injection
 * component when one is still alive and building one otherwise. Every create branch follows the
 * same order: try the component cached in this instance, then the component held weakly in the
 * FeaturesComponentsStore reached through the dependencies, and only then build a new component
 * and register it in that store. The store is shared by every factory that reaches the same
 * dependencies, so two factories with the same class id can hand out one feature instance while
 * its component stays reachable. The branch's feature comes from the component's memoized
 * provider, so repeated calls on one component return the same object.
 */
package com.yandex.pay.feature.nfc.impl.api;

import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeatureComponent;
import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.di.sdk.DaggerSdkComponent$YPayActivityComponentImplImpl;
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.feature.auth.impl.internal.di.DaggerAuthFeatureComponent$AuthFeatureComponentImpl;
import com.yandex.pay.feature.auth.impl.internal.di.DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider;
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl;
import com.yandex.pay.feature.bank.sdk.impl.internal.cache.SplitInfoCacheStore_Factory$InstanceHolder;
import com.yandex.pay.feature.bank.sdk.impl.internal.di.DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl;
import com.yandex.pay.feature.bank.sdk.impl.internal.di.DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider;
import com.yandex.pay.feature.bdui.impl.internal.BduiFeatureImpl;
import com.yandex.pay.feature.bdui.impl.internal.di.BduiFeatureComponentFactory;
import com.yandex.pay.feature.bdui.impl.internal.di.DaggerBduiFeatureComponent$BduiFeatureComponentImpl;
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies;
import com.yandex.pay.feature.nfc.impl.internal.NfcFeatureImpl;
import com.yandex.pay.feature.nfc.impl.internal.di.DaggerNfcFeatureComponent$NfcFeatureComponentImpl;
import com.yandex.pay.feature.nfc.impl.internal.di.NfcFeatureComponentFactory;
import com.yandex.pay.feature.plus.sdk.impl.internal.PlusSdkFeatureImpl;
import com.yandex.pay.feature.plus.sdk.impl.internal.di.DaggerPlusSdkFeatureComponent$PlusSdkFeatureComponentImpl;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.lang.ref.WeakReference;

import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider;

/**
 * Creates feature implementations, selected by the class id, and caches their
 * components both in this instance and weakly in the shared components store.
 */
public final class NfcFeatureFactory {

    /**
     * Supplies the dependencies object. Each branch casts its result to a different type, so the
     * factory must be wrapped around an instance that matches its class id.
     */
    public final InstanceFactory dependenciesProvider;
    /**
     * Strong reference to the last component resolved by create. It keeps that component reachable
     * even after the store's weak entry alone would let it be collected. Because classId never
     * changes, within this class only the one branch picked by classId writes this field, and that
     * branch's cast on read relies on it.
     */
    public FeatureComponent nfcFeatureComponent;
    /**
     * Picks the branch in create: 0 is NFC, 1 is auth, 2 is bank SDK, 3 is BDUI, and any other
     * value falls to the Plus SDK default branch.
     */
    public final int classId;

    /**
     * No range check is made; an id outside 0 to 3 is not rejected but selects the default branch.
     */
    public NfcFeatureFactory(InstanceFactory factory, int classId) {
        this.classId = classId;
        this.dependenciesProvider = factory;
    }


    /**
     * Returns a feature for classId, creating and registering a component only when neither the
     * cached field nor the shared weak store yields one.
     */
    public final Feature create() {
        switch (this.classId) {
            case 0:
                // Fast path: with a component already cached, its provider is asked first and a
                // non-null feature is returned without touching the dependencies or the store.
                DaggerNfcFeatureComponent$NfcFeatureComponentImpl currentNfcComponent = (DaggerNfcFeatureComponent$NfcFeatureComponentImpl) this.nfcFeatureComponent;
                NfcFeatureImpl nfcFeature;
                if (currentNfcComponent != null && (nfcFeature = (NfcFeatureImpl) currentNfcComponent.bindNfcFeatureProvider.get()) != null) {
                    return nfcFeature;
                }
                // Fetched only on the slow path, so a cached component never needs the
                // dependencies again.
                NfcFeatureDependencies nfcDependencies = (NfcFeatureDependencies) this.dependenciesProvider.get();
                FeaturesComponentsStore nfcStore = nfcDependencies.getFeaturesComponentsStore();
                // The store maps a feature class to a WeakReference; an absent key and a cleared
                // reference both end up as null below.
                WeakReference nfcReference = (WeakReference) nfcStore.weakStore.get(NfcFeatureImpl.class);
                FeatureComponent storedNfcComponent = nfcReference != null ? (FeatureComponent) nfcReference.get() : null;
                // The instanceof test yields null both for a missing component and for one of
                // another type, and either case leads to building a fresh component.
                FeatureComponent nfcComponent = storedNfcComponent instanceof DaggerNfcFeatureComponent$NfcFeatureComponentImpl ? (DaggerNfcFeatureComponent$NfcFeatureComponentImpl) storedNfcComponent : null;
                if (nfcComponent == null) {
                    // A new component replaces any missing, cleared or mismatched entry, and it is
                    // put under the same class key so later lookups by any factory sharing the
                    // store find it.
                    nfcComponent = NfcFeatureComponentFactory.INSTANCE.create(nfcDependencies);
                    nfcStore.weakStore.put(NfcFeatureImpl.class, new WeakReference(nfcComponent));
                }
                DaggerNfcFeatureComponent$NfcFeatureComponentImpl resolvedNfcComponent = (DaggerNfcFeatureComponent$NfcFeatureComponentImpl) nfcComponent;
                // Caching the component here means the next call takes the fast path. For example,
                // the first call with id 0 builds and registers a component, and a second call
                // returns the provider's memoized feature straight away.
                this.nfcFeatureComponent = resolvedNfcComponent;
                return (NfcFeatureImpl) resolvedNfcComponent.bindNfcFeatureProvider.get();
            case 1:
                // Same lookup order as the NFC branch, but the auth component is assembled inline
                // instead of through a component factory.
                DaggerAuthFeatureComponent$AuthFeatureComponentImpl currentAuthComponent = (DaggerAuthFeatureComponent$AuthFeatureComponentImpl) this.nfcFeatureComponent;
                AuthFeatureImpl authFeature;
                if (currentAuthComponent != null && (authFeature = (AuthFeatureImpl) currentAuthComponent.bindAuthFeatureProvider.get()) != null) {
                    return authFeature;
                }
                InitAuthDependencies authDependencies = (InitAuthDependencies) this.dependenciesProvider.get();
                FeaturesComponentsStore authStore = authDependencies.getFeaturesComponentsStore();
                WeakReference authReference = (WeakReference) authStore.weakStore.get(AuthFeatureImpl.class);
                FeatureComponent storedAuthComponent = authReference != null ? (FeatureComponent) authReference.get() : null;
                DaggerAuthFeatureComponent$AuthFeatureComponentImpl authComponent = storedAuthComponent instanceof DaggerAuthFeatureComponent$AuthFeatureComponentImpl ? (DaggerAuthFeatureComponent$AuthFeatureComponentImpl) storedAuthComponent : null;
                if (authComponent == null) {
                    authComponent = new DaggerAuthFeatureComponent$AuthFeatureComponentImpl();
                    // Two facade providers over the same dependencies, differing only in their
                    // integer argument, feed the factory that builds the auth feature.
                    DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider authProvider = new DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider(authDependencies, 1);
                    DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider authProvider2 = new DaggerAuthFeatureComponent$AuthFeatureComponentImpl$GetAuthFacadeProvider(authDependencies, 0);
                    // DoubleCheck memoizes the factory, so every get on this component returns one
                    // AuthFeatureImpl created on first use.
                    authComponent.bindAuthFeatureProvider = DoubleCheck.provider(new SlothCoroutineScope_Factory(authProvider, authProvider2, 25));
                    // Registered only after its provider is assigned, so a factory that finds it
                    // in the store never sees an unset provider.
                    authStore.weakStore.put(AuthFeatureImpl.class, new WeakReference(authComponent));
                }
                this.nfcFeatureComponent = authComponent;
                return (AuthFeatureImpl) authComponent.bindAuthFeatureProvider.get();
            case 2:
                DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl currentBankSdkComponent = (DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl) this.nfcFeatureComponent;
                BankSdkFeatureImpl bankSdkFeature;
                if (currentBankSdkComponent != null && (bankSdkFeature = (BankSdkFeatureImpl) currentBankSdkComponent.bindBankSdkFeatureProvider.get()) != null) {
                    return bankSdkFeature;
                }
                // Bank SDK, BDUI and the default branch all expect the activity-level SDK
                // component as their dependencies.
                DaggerSdkComponent$YPayActivityComponentImplImpl bankSdkDependencies = (DaggerSdkComponent$YPayActivityComponentImplImpl) this.dependenciesProvider.get();
                FeaturesComponentsStore bankSdkStore = bankSdkDependencies.getFeaturesComponentsStore();
                WeakReference bankSdkReference = (WeakReference) bankSdkStore.weakStore.get(BankSdkFeatureImpl.class);
                FeatureComponent storedBankSdkComponent = bankSdkReference != null ? (FeatureComponent) bankSdkReference.get() : null;
                DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl bankSdkComponent = storedBankSdkComponent instanceof DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl ? (DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl) storedBankSdkComponent : null;
                if (bankSdkComponent == null) {
                    // The component's own provider fields are assigned first and then read back
                    // into locals, so the feature factory gets the same provider objects the
                    // component holds.
                    bankSdkComponent = new DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl();
                    bankSdkComponent.getBankSdkAdapterProvider = new DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider(bankSdkDependencies, 1);
                    bankSdkComponent.getRemoteConfigProvider = new DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider(bankSdkDependencies, 2);
                    // Wrapped in DoubleCheck, the split info cache is created once per component
                    // and shared by everything built from this provider.
                    dagger.internal.Provider splitInfoCacheProvider = DoubleCheck.provider(SplitInfoCacheStore_Factory$InstanceHolder.INSTANCE);
                    DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider bankSdkProvider = new DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider(bankSdkDependencies, 1);
                    DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider bankSdkProvider2 = new DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider(bankSdkDependencies, 0);
                    DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider bankSdkAdapterProvider = bankSdkComponent.getBankSdkAdapterProvider;
                    DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider remoteConfigProvider = bankSdkComponent.getRemoteConfigProvider;
                    // The five providers feed a memoized factory; as in the auth branch, one
                    // BankSdkFeatureImpl exists per component.
                    bankSdkComponent.bindBankSdkFeatureProvider = DoubleCheck.provider(new AddSyncedCardUseCase_Factory(bankSdkAdapterProvider, remoteConfigProvider, splitInfoCacheProvider, bankSdkProvider, bankSdkProvider2, 4));
                    bankSdkStore.weakStore.put(BankSdkFeatureImpl.class, new WeakReference(bankSdkComponent));
                }
                // A reused store component and a newly built one are both cached here the same
                // way, so the fast path serves either on the next call.
                this.nfcFeatureComponent = bankSdkComponent;
                return (BankSdkFeatureImpl) bankSdkComponent.bindBankSdkFeatureProvider.get();
            case 3:
                // Mirrors the NFC branch, delegating component construction to
                // BduiFeatureComponentFactory.
                DaggerBduiFeatureComponent$BduiFeatureComponentImpl currentBduiComponent = (DaggerBduiFeatureComponent$BduiFeatureComponentImpl) this.nfcFeatureComponent;
                BduiFeatureImpl bduiFeature;
                if (currentBduiComponent != null && (bduiFeature = (BduiFeatureImpl) currentBduiComponent.bindBduiFeatureProvider.get()) != null) {
                    return bduiFeature;
                }
                DaggerSdkComponent$YPayActivityComponentImplImpl bduiDependencies = (DaggerSdkComponent$YPayActivityComponentImplImpl) this.dependenciesProvider.get();
                FeaturesComponentsStore bduiStore = bduiDependencies.getFeaturesComponentsStore();
                WeakReference bduiReference = (WeakReference) bduiStore.weakStore.get(BduiFeatureImpl.class);
                FeatureComponent storedBduiComponent = bduiReference != null ? (FeatureComponent) bduiReference.get() : null;
                FeatureComponent bduiComponent = storedBduiComponent instanceof DaggerBduiFeatureComponent$BduiFeatureComponentImpl ? (DaggerBduiFeatureComponent$BduiFeatureComponentImpl) storedBduiComponent : null;
                if (bduiComponent == null) {
                    // A new BDUI component is made only when the store holds no live component of
                    // the expected type.
                    bduiComponent = BduiFeatureComponentFactory.INSTANCE.create(bduiDependencies);
                    bduiStore.weakStore.put(BduiFeatureImpl.class, new WeakReference(bduiComponent));
                }
                DaggerBduiFeatureComponent$BduiFeatureComponentImpl resolvedBduiComponent = (DaggerBduiFeatureComponent$BduiFeatureComponentImpl) bduiComponent;
                this.nfcFeatureComponent = resolvedBduiComponent;
                return (BduiFeatureImpl) resolvedBduiComponent.bindBduiFeatureProvider.get();
            default:
                // Reached for every class id other than 0 to 3. The Plus SDK component exposes its
                // feature through the provider field read here.
                DaggerPlusSdkFeatureComponent$PlusSdkFeatureComponentImpl currentPlusSdkComponent = (DaggerPlusSdkFeatureComponent$PlusSdkFeatureComponentImpl) this.nfcFeatureComponent;
                PlusSdkFeatureImpl plusSdkFeature;
                if (currentPlusSdkComponent != null && (plusSdkFeature = (PlusSdkFeatureImpl) currentPlusSdkComponent.bindBankSdkFeatureProvider.get()) != null) {
                    return plusSdkFeature;
                }
                DaggerSdkComponent$YPayActivityComponentImplImpl plusSdkDependencies = (DaggerSdkComponent$YPayActivityComponentImplImpl) this.dependenciesProvider.get();
                FeaturesComponentsStore plusSdkStore = plusSdkDependencies.getFeaturesComponentsStore();
                WeakReference plusSdkReference = (WeakReference) plusSdkStore.weakStore.get(PlusSdkFeatureImpl.class);
                FeatureComponent storedPlusSdkComponent = plusSdkReference != null ? (FeatureComponent) plusSdkReference.get() : null;
                DaggerPlusSdkFeatureComponent$PlusSdkFeatureComponentImpl plusSdkComponent = storedPlusSdkComponent instanceof DaggerPlusSdkFeatureComponent$PlusSdkFeatureComponentImpl ? (DaggerPlusSdkFeatureComponent$PlusSdkFeatureComponentImpl) storedPlusSdkComponent : null;
                if (plusSdkComponent == null) {
                    plusSdkComponent = new DaggerPlusSdkFeatureComponent$PlusSdkFeatureComponentImpl();
                    // Three providers over the same dependencies, distinguished by their integer
                    // arguments, are the inputs to the Plus SDK feature factory.
                    DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider plusSdkProvider = new DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider(plusSdkDependencies, 2);
                    DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider plusSdkProvider2 = new DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider(plusSdkDependencies, 4);
                    DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider plusSdkProvider3 = new DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider(plusSdkDependencies, 3);
                    // As in the other inline branches, DoubleCheck ensures one PlusSdkFeatureImpl
                    // per component, created on the first get.
                    plusSdkComponent.bindBankSdkFeatureProvider = DoubleCheck.provider(new PromoImagePrefetcher_Factory(plusSdkProvider, plusSdkProvider2, plusSdkProvider3, 1));
                    plusSdkStore.weakStore.put(PlusSdkFeatureImpl.class, new WeakReference(plusSdkComponent));
                }
                this.nfcFeatureComponent = plusSdkComponent;
                // The returned feature comes from the component just cached, so a following call
                // with this factory takes the fast path and returns the same instance.
                return (PlusSdkFeatureImpl) plusSdkComponent.bindBankSdkFeatureProvider.get();
        }
    }
}
