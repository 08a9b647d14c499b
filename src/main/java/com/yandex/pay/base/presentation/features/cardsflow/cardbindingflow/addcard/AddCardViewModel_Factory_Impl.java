/*
 * Builds a new add-card view model on demand from one delegate object that holds one provider per
 * dependency. Each create call asks every provider for an instance, adds a fresh empty form state,
 * and passes everything to the AddCardViewModel constructor. The factory itself keeps no state but
 * the delegate.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard;

import androidx.lifecycle.ViewModel;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.feedback.dialog.FeedbackFormStateController;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SingleAddCardState;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

import javax.inject.Provider;

/**
 * Being an empty-args factory, create takes no input; every dependency comes from the delegate
 * held here.
 */
public final class AddCardViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {

    /**
     * Its fields serve only as providers here; which dependency a field supplies is fixed by the
     * casts in create, not by the field's name.
     */
    public final FeedbackFormStateController delegateFactory;

    public AddCardViewModel_Factory_Impl(FeedbackFormStateController feedbackFormStateController) {
        this.delegateFactory = feedbackFormStateController;
    }

    /**
     * Every call returns a new view model and fetches every dependency again, so whether two view
     * models share an instance depends on how each provider is scoped. A field that holds an
     * object of another type than its cast expects throws ClassCastException here, before anything
     * is built.
     */
    @Override
    public final ViewModel create() {
        FeedbackFormStateController feedbackFormStateController = this.delegateFactory;
        // Most fields are cast to javax.inject.Provider; the lines that use another provider class
        // differ only in that cast, and all of them call get() the same way.
        DefaultStoreConfig defaultStoreConfig = (DefaultStoreConfig) ((Provider) feedbackFormStateController.args).get();
        BottomSheetRouterImpl router = (BottomSheetRouterImpl) ((Provider) feedbackFormStateController.feedbackInfoFactory).get();
        CardBindingInteractor cardBindingInteractor = (CardBindingInteractor) ((Provider) feedbackFormStateController.accountProvider).get();
        ValidationFacade validationFacade = (ValidationFacade) ((Provider) feedbackFormStateController.screenshotProvider).get();
        NetworkImageFacade networkImageFacade = (NetworkImageFacade) ((Provider) feedbackFormStateController.validator).get();
        CardNumberFormatter cardNumberFormatter = (CardNumberFormatter) ((Provider) feedbackFormStateController.attachmentsController).get();
        ExpirationDateFormatter expirationDateFormatter = (ExpirationDateFormatter) ((Provider) feedbackFormStateController.uiScope).get();
        // This field is cast to the Dagger internal Provider type rather than the javax.inject
        // one, so it must hold an object of that type.
        ExpirationDateParser expirationDateParser = (ExpirationDateParser) ((dagger.internal.Provider) feedbackFormStateController.sender).get();
        // Cast to a concrete factory class and its get() called directly, so the field must hold
        // that class or a subclass, not just any provider; the same holds for the casts that read
        // the AliceIconPreferences and the SafeAudioTrackWrapper values below.
        GetCardsUseCase getCardsUseCase = (GetCardsUseCase) ((SlothCoroutineScope_Factory) feedbackFormStateController.sessionStorage).get();
        FeaturesFactoriesHolder featuresFactoriesHolder = (FeaturesFactoriesHolder) ((Provider) feedbackFormStateController.keyboardController).get();
        AliceIconPreferences aliceIconPreferences = (AliceIconPreferences) ((RegRouter_Factory) feedbackFormStateController.autofillProblemPickerViewModelProvider).get();
        Metrica metrica = (Metrica) ((Provider) feedbackFormStateController.context).get();
        SafeAudioTrackWrapper safeAudioTrackWrapper = (SafeAudioTrackWrapper) ((RumReporterImpl_Factory) feedbackFormStateController._stateFlow).get();
        // The auth feature and the login processor are fetched as two separate values and passed
        // as two arguments.
        AuthFeatureImpl authFeatureImpl = (AuthFeatureImpl) ((Provider) feedbackFormStateController._sideEffectFlow).get();
        AuthSuccessLoginProcessor authSuccessLoginProcessor = (AuthSuccessLoginProcessor) ((Provider) feedbackFormStateController.sideEffectFlow).get();
        IClearableOrderDetailsRepository iClearableOrderDetailsRepository = (IClearableOrderDetailsRepository) ((Provider) feedbackFormStateController.stateFlow).get();
        SnackbarDataChannel snackbarDataChannel = (SnackbarDataChannel) ((Provider) feedbackFormStateController.keyboardListener).get();
        // Each new view model starts from a fresh SingleAddCardState holding
        // AddCardUiState.Empty, so no entered card data carries over between creations. The
        // values are fetched in a different order from the constructor's parameters; match them to
        // the signature, not to the lines above.
        return new AddCardViewModel(defaultStoreConfig, router, new SingleAddCardState(AddCardUiState.Companion.getEmpty()), featuresFactoriesHolder, authFeatureImpl, authSuccessLoginProcessor, iClearableOrderDetailsRepository, cardBindingInteractor, validationFacade, networkImageFacade, cardNumberFormatter, expirationDateFormatter, expirationDateParser, getCardsUseCase, aliceIconPreferences, metrica, safeAudioTrackWrapper);
    }
}
