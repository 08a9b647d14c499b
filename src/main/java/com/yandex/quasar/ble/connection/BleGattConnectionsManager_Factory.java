/*
 * Builds a new object on each get() call from three injected providers. The fixed classId picks
 * both the class that is constructed and the type each provider's value is cast to. The providers
 * are always passed to the constructor in field order: coroutineScopeProvider, then
 * analyticsProvider, then activityProvider. The field names match what they carry only in case 0.
 * In the other cases the same three slots hold network, dispatcher, repository, use-case or router
 * objects.
 */
package com.yandex.quasar.ble.connection;

import android.app.Activity;

import com.yandex.iot.report.domain.EventReporter;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.usecases.cards.GetCardUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

// Shared factory: classId selects which object is built from the three providers.
public final class BleGattConnectionsManager_Factory implements Factory {
    /**
     * Set once in the constructor. The values 0 to 4 pick a specific build, and any other value
     * uses the default branch.
     */
    public final int classId;
    /**
     * This is always the first constructor argument. Only case 0 treats it as a coroutine scope.
     */
    public final Provider coroutineScopeProvider;
    public final Provider analyticsProvider;
    public final Provider activityProvider;

    /**
     * The providers arrive in the same order the fields are declared, and classId comes last,
     * unlike the field order.
     */
    public BleGattConnectionsManager_Factory(
            Provider provider, Provider provider2,
            Provider provider3, int classId) {
        this.classId = classId;
        coroutineScopeProvider = provider;
        analyticsProvider = provider2;
        activityProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each call runs each provider's get() once and returns a fresh instance. If a provider
        // supplies a value of the wrong type for the chosen case, the cast throws
        // ClassCastException.
        switch (classId) {
            case 0:
                return new BleGattConnectionsManager((CoroutineScope) coroutineScopeProvider.get(),
                        (EventReporter) analyticsProvider.get(), (Activity) activityProvider.get());
            case 1:
                return new MobilePaymentApiImpl((NetworkFacade) coroutineScopeProvider.get(),
                        (BaseRequestsLogger) analyticsProvider.get(), (Serializer) activityProvider.get());
            case 2:
                return new GetCreditDataUseCase((DefaultCoroutineDispatchers) coroutineScopeProvider.get(),
                        (SplitMerchantDataRepository) analyticsProvider.get(),
                        (GetPaymentDetailsUrlFlowUseCase) activityProvider.get());
            case 3:
                return new RefreshContactsUseCase((DefaultCoroutineDispatchers) coroutineScopeProvider.get(),
                        (IOrderByUrlDetailsRepository) analyticsProvider.get(),
                        (BaseConfigRepositoryImpl) activityProvider.get());
            case 4:
                // This builds the same class as case 3, but the second and third slots are cast to
                // different types than in case 3.
                return new RefreshContactsUseCase((DefaultCoroutineDispatchers) coroutineScopeProvider.get(),
                        (GetCardUserPaymentMethodUseCase) analyticsProvider.get(),
                        (GetPaymentDetailsUrlFlowUseCase) activityProvider.get());
            // Any classId outside 0 to 4, negatives included, lands here. For example, classId 7
            // builds a RestartPaymentHandler.
            default:
                return new RestartPaymentHandler((FullscreenRouterImpl) coroutineScopeProvider.get(),
                        (IPaymentResultRepository) analyticsProvider.get(), (FormIdHolder) activityProvider.get());
        }
    }
}
