/*
 * Implements Dagger's Factory so that one object can stand in for many providers, each building a
 * use case or facade from a single upstream dependency. Every call to get() reads the upstream
 * factory, casts its output to the type that branch expects, and usually wraps it in a newly
 * constructed object. Numbers 0 to 28 have their own branches. Any other number returns the
 * upstream output unwrapped. Whether the wrapped dependency is shared between calls depends on the
 * upstream factory, since nothing is cached here.
 */
package com.yandex.pay.core.auth.repository;

import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.internal.network.UrlRestorer_Factory;
import com.yandex.passport.internal.ui.domik.DomikRouter_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackBatchUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestBoltCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeUseCase;
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment.PrepaymentResendTfaCodeUseCase;
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.split.SplitCheckTfaCodeUseCase;
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.split.SplitResendTfaCodeUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestPersonalizationTokenUseCase;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cardbinding.BackendVerifyCardBindingUseCase;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.cashback.BackendGetBoltCashbackUseCase_Factory;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase;
import com.yandex.pay.core.analytics.identifiers.providers.GoogleIdentifierProvider;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.token.data.metrica.MetricaImpl_Factory;

import dagger.internal.Factory;

/**
 * Several merged factories; {@code classId} selects which one this instance is.
 */
public final class AuthFacadeImpl_Factory implements Factory {
    /**
     * Read only inside get(). Any value outside 0–28 reaches the default branch, so a wrong number
     * is not caught here; it shows up later, as a cast failure or an unexpected return type.
     */
    public final int classId;
    /**
     * Declared only as a Factory, but each branch casts it to one concrete factory class. If the
     * runtime class differs, get() throws ClassCastException; for example, classId 7 needs a
     * YPayApiImpl_Factory.
     */
    public final Factory authTokenRepositoryProvider;

    /**
     * General constructor. The caller must pair i with a provider of the class that branch i casts
     * to, because neither value is checked here.
     */
    public AuthFacadeImpl_Factory(Factory authTokenRepositoryProvider, int i) {
        this.classId = i;
        this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    }

    /**
     * Fixes classId at 29, which has no case of its own, so get() always takes the default branch
     * and returns the RumReporterImpl_Factory's output as a GoogleIdentifierProvider.
     */
    public AuthFacadeImpl_Factory(
            WebUiModule module,
            RumReporterImpl_Factory authTokenRepositoryProvider
    ) {
        this.classId = 29;
        this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    }

    /**
     * Each call builds its result afresh. Numbered branches construct a new object around the
     * provider's output; the default branch passes that output through as it is.
     */
    @Override
    public final Object get() {
        // Every numbered branch takes the same steps: cast the provider, call its get(), cast that
        // result to a backend type, then pass it to a constructor. For example, classId 24 treats
        // the provider as a UrlRestorer_Factory, casts its output to BackendGetOrderByUrlUseCase
        // and returns a new SyncCardUseCase built with it and 3.
        switch (this.classId) {
            // Only this branch builds an AuthFacadeImpl. Its provider must be a
            // ConfigConverter_Factory whose output is an AuthTokenRepositoryImpl.
            case 0:
                AuthTokenRepositoryImpl authTokenRepositoryImpl = (AuthTokenRepositoryImpl) ((ConfigConverter_Factory) this.authTokenRepositoryProvider).get();
                return new AuthFacadeImpl(authTokenRepositoryImpl);
            // Sixteen branches need a NetworkDrawableLoader_Factory: 1–5, 8–10, 14, 16, 17, 21, 23
            // and 25–27. They cast its output to different backend types, for instance
            // BackendDeleteContactUseCase here and BackendGetContactsUseCase in 9, 16 and 25.
            case 1:
                BackendDeleteContactUseCase backendDeleteContactUseCase = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new PrepaymentCheckTfaCodeUseCase(backendDeleteContactUseCase, 3);
            case 2:
                BackendDeleteContactUseCase backendDeleteContactUseCase2 = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new PrepaymentResendTfaCodeUseCase(backendDeleteContactUseCase2, 3);
            case 3:
                BackendDeleteContactUseCase backendDeleteContactUseCase3 = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new SessionBindingUseCase(backendDeleteContactUseCase3, 3);
            case 4:
                BackendDeleteContactUseCase backendDeleteContactUseCase4 = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new SplitCheckTfaCodeUseCase(backendDeleteContactUseCase4, 3);
            case 5:
                BackendDeleteContactUseCase backendDeleteContactUseCase5 = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new SplitResendTfaCodeUseCase(backendDeleteContactUseCase5, 3);
            // Branches 0, 6, 7 and 11 call one-argument constructors. Every other numbered branch
            // also passes the constant 3 as a second argument.
            case 6:
                BackendCheckCardBindingUseCase backendCheckCardBindingUseCase = (BackendCheckCardBindingUseCase) ((MetricaImpl_Factory) this.authTokenRepositoryProvider).get();
                return new CheckCardBindingUseCase(backendCheckCardBindingUseCase);
            // YPayApiImpl_Factory also serves branch 22, where its output is cast to
            // BackendGetSplitPlansUseCase instead of BackendCheckTrxUseCase.
            case 7:
                BackendCheckTrxUseCase backendCheckTrxUseCase = (BackendCheckTrxUseCase) ((YPayApiImpl_Factory) this.authTokenRepositoryProvider).get();
                return new CheckTrxUseCase(backendCheckTrxUseCase);
            case 8:
                BackendCheckoutUseCase backendCheckoutUseCase = (BackendCheckoutUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new CheckoutUseCase(backendCheckoutUseCase, 3);
            case 9:
                BackendGetContactsUseCase backendGetContactsUseCase = (BackendGetContactsUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new CreateContactUseCase(backendGetContactsUseCase, 3);
            case 10:
                BackendDeleteContactUseCase backendDeleteContactUseCase6 = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new DeleteContactUseCase(backendDeleteContactUseCase6, 3);
            // Apart from branch 0, this is the only branch whose dependency is not a Backend*
            // type: a RefreshContactsUseCase taken from a SlothErrorProcessor_Factory.
            case 11:
                RefreshContactsUseCase refreshContactsUseCase = (RefreshContactsUseCase) ((SlothErrorProcessor_Factory) this.authTokenRepositoryProvider).get();
                return new EncryptCardDataUseCase(refreshContactsUseCase);
            case 12:
                BackendGetBankLogosUseCase backendGetBankLogosUseCase = (BackendGetBankLogosUseCase) ((DefaultStoreConfig_Factory) this.authTokenRepositoryProvider).get();
                return new GetBankLogosUseCase(backendGetBankLogosUseCase, 3);
            // SlothUi_Factory serves branches 13 and 20 with different casts:
            // BackendGetSplitPlansUseCase here and BackendGetUserDetailsUseCase in 20.
            case 13:
                BackendGetSplitPlansUseCase backendGetSplitPlansUseCase = (BackendGetSplitPlansUseCase) ((SlothUi_Factory) this.authTokenRepositoryProvider).get();
                return new RequestBoltCashbackBatchUseCase(backendGetSplitPlansUseCase, 3);
            case 14:
                BackendDeleteContactUseCase backendDeleteContactUseCase7 = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new GetContactsUseCase(backendDeleteContactUseCase7, 3);
            // BackendGetBoltCashbackUseCase_Factory serves branches 15 and 18. Its output is cast
            // to BackendGetSplitPlansUseCase here and to BackendCheckoutUseCase in 18.
            case 15:
                BackendGetSplitPlansUseCase backendGetSplitPlansUseCase2 = (BackendGetSplitPlansUseCase) ((BackendGetBoltCashbackUseCase_Factory) this.authTokenRepositoryProvider).get();
                return new RequestBoltCashbackUseCase(backendGetSplitPlansUseCase2, 3);
            case 16:
                BackendGetContactsUseCase backendGetContactsUseCase2 = (BackendGetContactsUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new GetContactsUseCase(backendGetContactsUseCase2, 3);
            case 17:
                BackendDeleteContactUseCase backendDeleteContactUseCase8 = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new RequestPersonalizationTokenUseCase(backendDeleteContactUseCase8, 3);
            case 18:
                BackendCheckoutUseCase backendCheckoutUseCase2 = (BackendCheckoutUseCase) ((BackendGetBoltCashbackUseCase_Factory) this.authTokenRepositoryProvider).get();
                return new RequestTokenCashbackUseCase(backendCheckoutUseCase2, 3);
            case 19:
                BackendGetBankLogosUseCase backendGetBankLogosUseCase2 = (BackendGetBankLogosUseCase) ((SlothUiController_Factory) this.authTokenRepositoryProvider).get();
                return new GetUserPaymentMethodsUseCase(backendGetBankLogosUseCase2, 3);
            case 20:
                BackendGetUserDetailsUseCase backendGetUserDetailsUseCase = (BackendGetUserDetailsUseCase) ((SlothUi_Factory) this.authTokenRepositoryProvider).get();
                return new RequestUserDetailsUseCase(backendGetUserDetailsUseCase, 3);
            case 21:
                BackendGetBankLogosUseCase backendGetBankLogosUseCase3 = (BackendGetBankLogosUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new GetContactsUseCase(backendGetBankLogosUseCase3, 3);
            case 22:
                BackendGetSplitPlansUseCase backendGetSplitPlansUseCase3 = (BackendGetSplitPlansUseCase) ((YPayApiImpl_Factory) this.authTokenRepositoryProvider).get();
                return new NewCardBindingUseCase(backendGetSplitPlansUseCase3, 3);
            case 23:
                BackendStartTrxUseCase backendStartTrxUseCase = (BackendStartTrxUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new StartTrxUseCase(backendStartTrxUseCase, 3);
            case 24:
                BackendGetOrderByUrlUseCase backendGetOrderByUrlUseCase = (BackendGetOrderByUrlUseCase) ((UrlRestorer_Factory) this.authTokenRepositoryProvider).get();
                return new SyncCardUseCase(backendGetOrderByUrlUseCase, 3);
            case 25:
                BackendGetContactsUseCase backendGetContactsUseCase3 = (BackendGetContactsUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new UpdateContactUseCase(backendGetContactsUseCase3, 3);
            case 26:
                BackendStartTrxUseCase backendStartTrxUseCase2 = (BackendStartTrxUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new GetContactsUseCase(backendStartTrxUseCase2, 3);
            case 27:
                BackendValidateUseCase backendValidateUseCase = (BackendValidateUseCase) ((NetworkDrawableLoader_Factory) this.authTokenRepositoryProvider).get();
                return new ValidatePaymentSheetUseCase(backendValidateUseCase, 3);
            case 28:
                BackendVerifyCardBindingUseCase backendVerifyCardBindingUseCase = (BackendVerifyCardBindingUseCase) ((DomikRouter_Factory) this.authTokenRepositoryProvider).get();
                return new VerifyCardBindingUseCase(backendVerifyCardBindingUseCase, 3);
            // Reached for classId 29 and for every other value outside 0–28, negatives included.
            // In that case the provider must be a RumReporterImpl_Factory.
            default:
                // Unlike the numbered branches, nothing wraps this value, so the caller receives
                // exactly what the provider's get() returned.
                GoogleIdentifierProvider value = (GoogleIdentifierProvider) ((RumReporterImpl_Factory) this.authTokenRepositoryProvider).get();
                return value;
        }
    }
}
