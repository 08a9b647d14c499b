/*
 * Builds a ChangeSplitCardViewModelGraph for the view-model factory interface that takes no
 * arguments. On each create it reads a FeaturesFactoriesHolder, a router and a Metrica from
 * delegateFactory's providers. It then looks up and creates the bank SDK feature the same way
 * ChangeSplitCardViewModel does, and returns a new graph.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.presentation.features.error.split.SplitErrorViewModel_Factory;
import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory;

public final class ChangeSplitCardViewModelGraph_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
  public final SplitErrorViewModel_Factory delegateFactory;

  public ChangeSplitCardViewModelGraph_Factory_Impl(SplitErrorViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create() {
    SplitErrorViewModel_Factory delegateFactory = this.delegateFactory;
    // The holder comes from storeConfigProvider and is cast to FeaturesFactoriesHolder, so a value
    // of another type throws ClassCastException here.
    FeaturesFactoriesHolder holder = (FeaturesFactoriesHolder) delegateFactory.storeConfigProvider.get();
    BottomSheetRouterImpl router = (BottomSheetRouterImpl) delegateFactory.routerProvider.get();
    // The Metrica comes from the provider field named tfaCodeChallengeFailedCacheProvider.
    Metrica metrica = (Metrica) delegateFactory.tfaCodeChallengeFailedCacheProvider.get();
    ChangeSplitCardViewModelGraph graph = new ChangeSplitCardViewModelGraph();
    // The bank SDK feature is resolved here but not handed to the graph.
    NfcFeatureFactory factory = (NfcFeatureFactory) holder.features.get(BankSdkFeatureImpl.class);
    // factory.create() runs on every call to this method, so each graph creation creates the
    // feature again.
    Feature feature = factory != null ? factory.create() : null;
    BankSdkFeatureImpl bankSdkFeature = feature instanceof BankSdkFeatureImpl ? (BankSdkFeatureImpl) feature : null;
    return graph;
  }
}
