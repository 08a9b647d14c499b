/*
 * Holds the collaborators an add-card view model works with, all set once by the constructor and
 * exposed as public final fields: a bottom-sheet router, the card-binding interactor, a raw map of
 * destinations, the billing-contact use case and remote config. Two mutable Job fields sit beside
 * them for coroutine work.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;

import java.util.Map;

import kotlinx.coroutines.Job;

public final class AddCardViewModelGraph extends ViewModel {
    public final CardBindingInteractor cardBindingInteractor;
    /**
     * A raw Map, so keys and values are unchecked and any entry type is accepted as passed in.
     */
    public final Map destinations;
    public final GetBillingContactCandidateUseCase getBillingContactCandidateUseCase;
    public final RemoteConfigImpl remoteConfig;
    public final BottomSheetRouterImpl router;
    /**
     * Neither Job field is set by the constructor, so both start null and any reader must handle
     * that case.
     */
    public Job bindNewCardSubscription;
    public Job successCardBindingJob;

    public AddCardViewModelGraph(BottomSheetRouterImpl router, CardBindingInteractor cardBindingInteractor, Map map, GetBillingContactCandidateUseCase getBillingContactCandidateUseCase, RemoteConfigImpl remoteConfig) {
        this.router = router;
        this.cardBindingInteractor = cardBindingInteractor;
        this.destinations = map;
        this.getBillingContactCandidateUseCase = getBillingContactCandidateUseCase;
        this.remoteConfig = remoteConfig;
    }
}
