/*
 * Bottom-sheet view model for changing the split card. It starts in a Content state holding null,
 * with the given store config and router. The constructor also looks up the bank SDK feature in
 * the features map by class and keeps it, or null. As its last step it dispatches an intent built
 * as YPayStore$1$1 with this view model, null and 13.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import androidx.annotation.NonNull;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.mvi.components.YPayStore$1$1;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl;
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardState;

public final class ChangeSplitCardViewModel extends BaseViewModel<ChangeSplitCardState, com.yandex.pay.presentation.features.paymentflow.changesplitcard.base.ChangeSplitCardSideEffect> {

    public final BottomSheetRouterImpl router;
    public final GetCurrentDefaultCardUseCase getDefaultCardUseCase;
    public final Metrica metrica;

    /**
     * Null when no factory is registered for BankSdkFeatureImpl, or when the factory creates
     * something of another type.
     */
    public final BankSdkFeatureImpl bankSdkFeature;

    public ChangeSplitCardViewModel(
            DefaultStoreConfig storeConfig,
            FeaturesFactoriesHolder featuresFactoriesHolder,
            BottomSheetRouterImpl router,
            GetCurrentDefaultCardUseCase getDefaultCardUseCase,
            Metrica metrica)
    {
        super(new ChangeSplitCardState.Content(null), storeConfig, router);
        this.router = router;
        this.getDefaultCardUseCase = getDefaultCardUseCase;
        this.metrica = metrica;

        // The bank SDK feature is only available when its factory is registered.
        NfcFeatureFactory factory = (NfcFeatureFactory) featuresFactoriesHolder.features.get(BankSdkFeatureImpl.class);
        Feature feature = factory != null ? factory.create() : null;
        this.bankSdkFeature = feature instanceof BankSdkFeatureImpl ? (BankSdkFeatureImpl) feature : null;

        // This runs last in the constructor, after every field has been assigned.
        intent(new YPayStore$1$1(this, null, 13));
    }

    @NonNull
    @Override
    public final Router getRouter() {
        return router;
    }
}
