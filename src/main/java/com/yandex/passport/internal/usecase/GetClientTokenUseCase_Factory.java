/*
 * Builds one of four objects on each get() call, chosen by classId: a GetClientTokenUseCase, a
 * BouncerActors bundle, a CardTransactionProcessor or an SbpFullPaymentTransactionProcessor. The
 * ten provider fields are shared slots. Every branch reads all ten, casts each result to the type
 * its constructor needs and passes them in a fixed order. The constructor used sets classId and
 * the slot order, so the providers a caller passes must yield the types the matching branch casts
 * to. Nothing is cached here, so every get() asks each provider again and returns a new object.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.GetClientOrMasterTokenByMasterTokenRequest;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.TokensDao;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.CreateProfileActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ReloginActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountByUidActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;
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
 * Acts as a Dagger Factory: the graph calls get() whenever it needs the built object, and all
 * fields are final once the constructor returns.
 */
public final class GetClientTokenUseCase_Factory implements Factory {
    // Selects which object get() builds from the providers
    public final int classId;
    /**
     * Slot read first in every branch: CoroutineDispatchers for classId 0, DeleteAccountActor for
     * 1, BaseConfigRepositoryImpl for 2 and any other value; the other slots follow the same
     * per-branch pattern.
     */
    public final Provider coroutineDispatchersProvider;
    /**
     * Yields Properties for 0, GetClientTokenActor for 1, GetCashbackUseCase otherwise.
     */
    public final Provider propertiesProvider;
    /**
     * Yields AccountsUpdater for 0, VerifyResultActor for 1, AuthFacadeImpl otherwise.
     */
    public final Provider accountsUpdaterProvider;
    /**
     * Yields GetClientOrMasterTokenByMasterTokenRequest for 0, FinishRegistrationActor for 1,
     * IPaymentResultRepository otherwise.
     */
    public final Provider getClientTokenByMasterTokenRequestProvider;
    /**
     * Typed as dagger.internal.Provider rather than javax.inject.Provider; yields TokensDao for 0
     * (third argument), CreateProfileActor for 1 (last argument), and IOrderByUrlDetailsRepository
     * otherwise (fifth argument).
     */
    public final dagger.internal.Provider clientTokenDaoProvider;
    /**
     * Yields DatabaseHelper for 0, ProcessEventActor for 1, SessionBindingUseCase otherwise.
     */
    public final Provider databaseHelperProvider;
    /**
     * Yields PushSubscriptionScheduler for 0, RouteActor for 1, StartTrxUseCase otherwise.
     */
    public final Provider pushSubscriptionSchedulerProvider;
    /**
     * Yields TokenActionReporter for 0, RestartActor for 1, CheckTrxUseCase otherwise.
     */
    public final Provider tokenActionReporterProvider;
    /**
     * Yields PushSubscriber for 0, ReloginActor for 1, Metrica otherwise.
     */
    public final Provider pushSubscriberProvider;
    /**
     * Yields EnvironmentDataMapper for 0, SelectAccountByUidActor for 1,
     * TransactionIdRepositoryImpl otherwise.
     */
    public final Provider environmentDataMapperProvider;

    /**
     * Only constructor that takes classId from the caller, so only it can select branch 2 or the
     * default branch; any value other than 0, 1 or 2 yields an SbpFullPaymentTransactionProcessor.
     * Its concrete factory parameter types compile only because each is assignable to the Provider
     * field it is stored in.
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
     * Fixes classId to 0, so get() builds a GetClientTokenUseCase; the dao provider is third here,
     * matching its position in that use case's constructor.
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
     * Fixes classId to 1, so get() builds BouncerActors; the dao provider comes last, matching the
     * slot that supplies CreateProfileActor, the last BouncerActors argument.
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

    /**
     * Calls the ten providers in argument order and hands the results to one constructor; a
     * provider that yields another type fails its cast with ClassCastException before that
     * constructor runs.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // Example: a factory made by the third constructor has classId 1, so this switch takes
        // case 1 and returns a BouncerActors.
        switch (this.classId) {
            case 0:
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.coroutineDispatchersProvider.get();
                Properties properties = (Properties) this.propertiesProvider.get();
                TokensDao tokensDao = (TokensDao) this.clientTokenDaoProvider.get();
                AccountsUpdater accountsUpdater = (AccountsUpdater) this.accountsUpdaterProvider.get();
                GetClientOrMasterTokenByMasterTokenRequest getClientOrMasterTokenByMasterTokenRequest = (GetClientOrMasterTokenByMasterTokenRequest) this.getClientTokenByMasterTokenRequestProvider.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) this.databaseHelperProvider.get();
                PushSubscriptionScheduler pushSubscriptionScheduler = (PushSubscriptionScheduler) this.pushSubscriptionSchedulerProvider.get();
                TokenActionReporter tokenActionReporter = (TokenActionReporter) this.tokenActionReporterProvider.get();
                PushSubscriber pushSubscriber = (PushSubscriber) this.pushSubscriberProvider.get();
                EnvironmentDataMapper environmentDataMapper = (EnvironmentDataMapper) this.environmentDataMapperProvider.get();
                return new GetClientTokenUseCase(coroutineDispatchers, properties, tokensDao, accountsUpdater, getClientOrMasterTokenByMasterTokenRequest, databaseHelper, pushSubscriptionScheduler, tokenActionReporter, pushSubscriber, environmentDataMapper);
            // Here the field names do not describe the values: each slot supplies an actor, in the
            // order BouncerActors takes them.
            case 1:
                DeleteAccountActor deleteAccountActor = (DeleteAccountActor) this.coroutineDispatchersProvider.get();
                GetClientTokenActor getClientTokenActor = (GetClientTokenActor) this.propertiesProvider.get();
                VerifyResultActor verifyResultActor = (VerifyResultActor) this.accountsUpdaterProvider.get();
                FinishRegistrationActor finishRegistrationActor = (FinishRegistrationActor) this.getClientTokenByMasterTokenRequestProvider.get();
                ProcessEventActor processEventActor = (ProcessEventActor) this.databaseHelperProvider.get();
                RouteActor routeActor = (RouteActor) this.pushSubscriptionSchedulerProvider.get();
                RestartActor restartActor = (RestartActor) this.tokenActionReporterProvider.get();
                ReloginActor reloginActor = (ReloginActor) this.pushSubscriberProvider.get();
                SelectAccountByUidActor selectAccountByUidActor = (SelectAccountByUidActor) this.environmentDataMapperProvider.get();
                CreateProfileActor createProfileActor = (CreateProfileActor) this.clientTokenDaoProvider.get();
                return new BouncerActors(deleteAccountActor, getClientTokenActor, verifyResultActor, finishRegistrationActor, processEventActor, routeActor, restartActor, reloginActor, selectAccountByUidActor, createProfileActor);
            // Case 2 and the default branch cast the slots to the same types and differ only in
            // which processor class they construct.
            case 2: {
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
                return new CardTransactionProcessor(baseConfigRepository, getCashbackUseCase, authFacade, paymentResultRepository, orderByUrlDetailsRepository, sessionBindingUseCase, startTrxUseCase, checkTrxUseCase, metrica, transactionIdRepository);
            }
            // Reached for classId 3 or any other value outside 0 to 2, including negative ones.
            default: {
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
                return new SbpFullPaymentTransactionProcessor(baseConfigRepository, getCashbackUseCase, authFacade, paymentResultRepository, orderByUrlDetailsRepository, sessionBindingUseCase, startTrxUseCase, checkTrxUseCase, metrica, transactionIdRepository);
            }
        }
    }
}
