/*
 * Builds payment transaction processors on demand for a Dagger dependency graph. One of three
 * constructors stores ten providers plus an integer id, and each get() call uses that id to choose
 * what to build. For id 2 and above, get() pulls one value from every provider, casts each to the
 * type the chosen processor needs, and passes them in a fixed order to either
 * CardTransactionProcessor or SbpFullPaymentTransactionProcessor. The fields are final and set
 * once, so the same factory builds a new processor object on each call.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.usecases.cashback.GetCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.CheckTrxUseCase;
import com.yandex.pay.base.core.usecases.network.transaction.StartTrxUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.transaction.TransactionIdRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so an instance can be handed wherever a Provider is expected. It is
 * raw-typed, so get() returns Object and callers must cast the result.
 */
public final class GetClientTokenUseCase_Factory implements Factory {
    // Selects which object get() builds from the providers
    public final int classId;
    /**
     * In the branches that build processors, this provider yields a BaseConfigRepositoryImpl.
     * Likewise propertiesProvider yields a GetCashbackUseCase, accountsUpdaterProvider an
     * AuthFacadeImpl and environmentDataMapperProvider a TransactionIdRepositoryImpl, so the casts
     * in get() define what each field really carries.
     */
    public final Provider coroutineDispatchersProvider;
    public final Provider propertiesProvider;
    public final Provider accountsUpdaterProvider;
    public final Provider getClientTokenByMasterTokenRequestProvider;
    /**
     * Declared as dagger.internal.Provider rather than javax.inject.Provider. In the building
     * branches it supplies the IOrderByUrlDetailsRepository, which is the fifth processor
     * argument.
     */
    public final dagger.internal.Provider clientTokenDaoProvider;
    public final Provider databaseHelperProvider;
    public final Provider pushSubscriptionSchedulerProvider;
    public final Provider tokenActionReporterProvider;
    public final Provider pushSubscriberProvider;
    public final Provider environmentDataMapperProvider;

    /**
     * This is the only constructor that takes the id from the caller, and so the only way to reach
     * the processor-building branches. The concrete factory parameter types are widened to
     * Provider when stored.
     */
    public GetClientTokenUseCase_Factory(InstanceFactory coroutineDispatchersProvider, AccountTracker_Factory propertiesProvider, ConfigConverter_Factory accountsUpdaterProvider, Provider getClientTokenByMasterTokenRequestProvider, dagger.internal.Provider clientTokenDaoProvider, AuthFacadeImpl_Factory databaseHelperProvider, AuthFacadeImpl_Factory pushSubscriptionSchedulerProvider, AuthFacadeImpl_Factory tokenActionReporterProvider, Provider pushSubscriberProvider, Provider environmentDataMapperProvider, int classId) {
        this.classId = classId;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.propertiesProvider = propertiesProvider;
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.getClientTokenByMasterTokenRequestProvider = getClientTokenByMasterTokenRequestProvider;
        this.clientTokenDaoProvider = clientTokenDaoProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.pushSubscriptionSchedulerProvider = pushSubscriptionSchedulerProvider;
        this.tokenActionReporterProvider = tokenActionReporterProvider;
        this.pushSubscriberProvider = pushSubscriberProvider;
        this.environmentDataMapperProvider = environmentDataMapperProvider;
    }

    /**
     * Fixes classId at 0. Its signature differs from the next constructor only in where the
     * dagger.internal.Provider parameter sits, which is what lets the two ten-argument overloads
     * coexist.
     */
    public GetClientTokenUseCase_Factory(Provider coroutineDispatchersProvider, Provider propertiesProvider, dagger.internal.Provider clientTokenDaoProvider, Provider accountsUpdaterProvider, Provider getClientTokenByMasterTokenRequestProvider, Provider databaseHelperProvider, Provider pushSubscriptionSchedulerProvider, Provider tokenActionReporterProvider, Provider pushSubscriberProvider, Provider environmentDataMapperProvider) {
        this.classId = 0;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.propertiesProvider = propertiesProvider;
        this.clientTokenDaoProvider = clientTokenDaoProvider;
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.getClientTokenByMasterTokenRequestProvider = getClientTokenByMasterTokenRequestProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.pushSubscriptionSchedulerProvider = pushSubscriptionSchedulerProvider;
        this.tokenActionReporterProvider = tokenActionReporterProvider;
        this.pushSubscriberProvider = pushSubscriberProvider;
        this.environmentDataMapperProvider = environmentDataMapperProvider;
    }

    /**
     * Fixes classId at 1 and takes the dagger.internal.Provider last. Callers must match this
     * order exactly, since every other parameter has the type Provider and a swapped argument
     * would not be caught at compile time.
     */
    public GetClientTokenUseCase_Factory(Provider coroutineDispatchersProvider, Provider propertiesProvider, Provider accountsUpdaterProvider, Provider getClientTokenByMasterTokenRequestProvider, Provider databaseHelperProvider, Provider pushSubscriptionSchedulerProvider, Provider tokenActionReporterProvider, Provider pushSubscriberProvider, Provider environmentDataMapperProvider, dagger.internal.Provider clientTokenDaoProvider) {
        this.classId = 1;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.propertiesProvider = propertiesProvider;
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.getClientTokenByMasterTokenRequestProvider = getClientTokenByMasterTokenRequestProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.pushSubscriptionSchedulerProvider = pushSubscriptionSchedulerProvider;
        this.tokenActionReporterProvider = tokenActionReporterProvider;
        this.pushSubscriberProvider = pushSubscriberProvider;
        this.environmentDataMapperProvider = environmentDataMapperProvider;
        this.clientTokenDaoProvider = clientTokenDaoProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Any id other than 0, 1 or 2, including a negative one, falls to default. For example,
        // classId 2 builds a CardTransactionProcessor, while 3, 7 or -1 all build an
        // SbpFullPaymentTransactionProcessor.
        switch (this.classId) {
            // Ids 0 and 1 (GetClientTokenUseCase, BouncerActors) cut: no file creates them and each tied this file to classes in no file (TokensDao, AccountsUpdater, DatabaseHelper, PushSubscriber, the bouncer actors).
            case 0: case 1:
                // The exception is raised on the first get() call, not at construction, so a
                // factory with such an id can be created and stored without error.
                throw new IllegalStateException("Unknown classId: " + this.classId);
            case 2: {
                // Providers are read one after another in field order on every call, and each read
                // may itself build objects. A provider that yields the wrong type throws
                // ClassCastException here, before the processor is constructed.
                BaseConfigRepositoryImpl baseConfigRepository = (BaseConfigRepositoryImpl) this.coroutineDispatchersProvider.get();
                GetCashbackUseCase getCashbackUseCase = (GetCashbackUseCase) this.propertiesProvider.get();
                AuthFacadeImpl authFacade = (AuthFacadeImpl) this.accountsUpdaterProvider.get();
                IPaymentResultRepository paymentResultRepository = (IPaymentResultRepository) this.getClientTokenByMasterTokenRequestProvider.get();
                IOrderByUrlDetailsRepository orderByUrlDetailsRepository = (IOrderByUrlDetailsRepository) this.clientTokenDaoProvider.get();
                SessionBindingUseCase sessionBindingUseCase = (SessionBindingUseCase) this.databaseHelperProvider.get();
                StartTrxUseCase startTrxUseCase = (StartTrxUseCase) this.pushSubscriptionSchedulerProvider.get();
                CheckTrxUseCase checkTrxUseCase = (CheckTrxUseCase) this.tokenActionReporterProvider.get();
                Metrica metrica = (Metrica) this.pushSubscriberProvider.get();
                TransactionIdRepositoryImpl transactionIdRepository = (TransactionIdRepositoryImpl) this.environmentDataMapperProvider.get();
                // Arguments are positional, so their order must match the processor constructor
                // exactly. Whether dependencies are shared between processors depends on the
                // providers, not on this factory.
                return new CardTransactionProcessor(baseConfigRepository, getCashbackUseCase, authFacade, paymentResultRepository, orderByUrlDetailsRepository, sessionBindingUseCase, startTrxUseCase, checkTrxUseCase, metrica, transactionIdRepository);
            }
            default: {
                // These are the same reads and casts as case 2, so a change to the wiring of one
                // processor has to be repeated here to keep both branches in step.
                BaseConfigRepositoryImpl baseConfigRepository = (BaseConfigRepositoryImpl) this.coroutineDispatchersProvider.get();
                GetCashbackUseCase getCashbackUseCase = (GetCashbackUseCase) this.propertiesProvider.get();
                AuthFacadeImpl authFacade = (AuthFacadeImpl) this.accountsUpdaterProvider.get();
                IPaymentResultRepository paymentResultRepository = (IPaymentResultRepository) this.getClientTokenByMasterTokenRequestProvider.get();
                IOrderByUrlDetailsRepository orderByUrlDetailsRepository = (IOrderByUrlDetailsRepository) this.clientTokenDaoProvider.get();
                SessionBindingUseCase sessionBindingUseCase = (SessionBindingUseCase) this.databaseHelperProvider.get();
                StartTrxUseCase startTrxUseCase = (StartTrxUseCase) this.pushSubscriptionSchedulerProvider.get();
                CheckTrxUseCase checkTrxUseCase = (CheckTrxUseCase) this.tokenActionReporterProvider.get();
                Metrica metrica = (Metrica) this.pushSubscriberProvider.get();
                TransactionIdRepositoryImpl transactionIdRepository = (TransactionIdRepositoryImpl) this.environmentDataMapperProvider.get();
                // Receives the same ten values in the same order as CardTransactionProcessor; the
                // branches differ only in the class built.
                return new SbpFullPaymentTransactionProcessor(baseConfigRepository, getCashbackUseCase, authFacade, paymentResultRepository, orderByUrlDetailsRepository, sessionBindingUseCase, startTrxUseCase, checkTrxUseCase, metrica, transactionIdRepository);
            }
        }
    }
}
