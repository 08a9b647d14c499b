/*
 * Holds one payment component's providers as public mutable fields. All of them are null until the
 * factory's create with classId 0 assigns them, and several are also reused there as inputs to
 * later providers.
 */
package com.yandex.pay.token.di.sdk;

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerSdkComponent$PaymentComponentImpl {
    /**
     * Plain Provider type because the factory stores a DoubleCheck wrapper here. Every reader
     * therefore shares one checkout interactor.
     */
    public Provider tokenCheckoutInteractorProvider;

    public AccountTracker_Factory getDefaultPaymentMethodUseCaseProvider;

    public SlothCoroutineScope_Factory getBillingContactsFlowUseCaseProvider;

    public SlothCoroutineScope_Factory getCurrentSelectedBillingContactUseCaseProvider;

    public AddSyncedCardUseCase_Factory getPaymentMethodsUseCaseProvider;

    public GetBillingContactCandidateUseCase_Factory getBillingContactCandidateUseCaseProvider;

    public SelectCardUseCase_Factory selectCardUseCaseProvider;

    public AccountTracker_Factory getUserDetailsUseCaseProvider;

    /**
     * The three factoryProvider fields wrap the payment view model graph factory, the payment view
     * model factory and the payment result error view model factory, in that order.
     */
    public InstanceFactory factoryProvider;

    public InstanceFactory factoryProvider2;

    public SlothSession_Factory getTokenPaymentDetailsUseCaseProvider;

    public AccountTracker_Factory getCardUserPaymentMethodUseCaseProvider;

    public InstanceFactory factoryProvider3;
}
