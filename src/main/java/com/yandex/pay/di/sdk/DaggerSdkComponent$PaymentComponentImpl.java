/*
 * Groups fifteen mutable provider slots. There is no constructor logic and no method, so each slot
 * starts null until it is set directly. Eight slots are InstanceFactory and one uses the generic
 * Provider interface. The remaining six are typed to concrete factory classes, and some of those
 * types repeat across fields.
 */
package com.yandex.pay.di.sdk;

import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerSdkComponent$PaymentComponentImpl {
    public SlothCoroutineScope_Factory getCardsUseCaseProvider;
    public SelectCardUseCase_Factory selectCardUseCaseProvider;
    public InstanceFactory factoryProvider;
    public InstanceFactory factoryProvider2;
    public InstanceFactory factoryProvider3;
    public InstanceFactory factoryProvider4;
    public BleGattConnectionsManager_Factory getCreditDataUseCaseProvider;
    public InstanceFactory factoryProvider5;
    public Provider providePaymentInteractorProvider;
    public InstanceFactory factoryProvider6;
    /**
     * This field and getUserDetailsUseCaseProvider share the AccountTracker_Factory type, so
     * either one accepts the same kind of factory.
     */
    public AccountTracker_Factory getDefaultPaymentMethodUseCaseProvider;
    public AccountTracker_Factory getUserDetailsUseCaseProvider;
    public InstanceFactory factoryProvider7;
    public InstanceFactory factoryProvider8;
    /**
     * Typed as SelectCardUseCase_Factory, the same type as selectCardUseCaseProvider.
     */
    public SelectCardUseCase_Factory selectSbpTokenUseCaseProvider;
}
