/*
 * Dagger factory that serves two object graphs from one class. The first constructor stores the
 * nine providers a PushSubscriber needs. The second stores nine account-related providers in the
 * same fields, and classId records which constructor ran. On each call, get reads classId and
 * either resolves all nine providers into a new PushSubscriber or resolves one provider into a new
 * ImmediateAccountsRetriever. Field names follow the PushSubscriber wiring, so under classId 1 a
 * field's name does not describe what it holds.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.Clock;
import com.yandex.passport.data.network.PushSubscribeRequest;
import com.yandex.passport.data.network.PushUnsubscribeRequest;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.CorruptedAccountRepairer;
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.GcmSubscriptionsDaoImpl;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.util.HashEncoder;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Shared factory: classId 0 builds a PushSubscriber, any other value an ImmediateAccountsRetriever. */
public final class PushSubscriber_Factory implements Factory {
    /**
     * Fixed at construction: 0 from the PushSubscriber constructor and 1 from the account
     * constructor. get matches only 0 explicitly, so any other value takes the retriever branch.
     */
    public final int classId;
    /**
     * Each provider field holds a PushSubscriber dependency under classId 0 and an account-side
     * provider under classId 1. For example, this one holds the environment data mapper in the
     * first mode and the preference storage in the second.
     */
    public final Provider environmentDataMapperProvider;
    public final Provider flagsRepositoryProvider;
    public final Provider hashEncoderProvider;
    public final Provider preferenceStorageProvider;
    /**
     * Typed as dagger.internal.Provider rather than javax.inject.Provider, so the account
     * constructor puts its CorruptedAccountRepairer provider, its one parameter of that type,
     * here.
     */
    public final dagger.internal.Provider pushReporterProvider;
    public final Provider pushSubscriptionsDaoProvider;
    public final Provider subscribeUseCaseProvider;
    public final Provider timeDispatcherProvider;
    public final Provider unsubscribeUseCaseProvider;

    /**
     * Parameters arrive in the same order that get passes them to PushSubscriber, so each field
     * maps one to one to a constructor argument.
     */
    public PushSubscriber_Factory(Provider subscribeUseCaseProvider, Provider unsubscribeUseCaseProvider, Provider pushSubscriptionsDaoProvider, Provider timeDispatcherProvider, Provider hashEncoderProvider, Provider preferenceStorageProvider, Provider flagsRepositoryProvider, dagger.internal.Provider pushReporterProvider, Provider environmentDataMapperProvider) {
        this.classId = 0;
        this.subscribeUseCaseProvider = subscribeUseCaseProvider;
        this.unsubscribeUseCaseProvider = unsubscribeUseCaseProvider;
        this.pushSubscriptionsDaoProvider = pushSubscriptionsDaoProvider;
        this.timeDispatcherProvider = timeDispatcherProvider;
        this.hashEncoderProvider = hashEncoderProvider;
        this.preferenceStorageProvider = preferenceStorageProvider;
        this.flagsRepositoryProvider = flagsRepositoryProvider;
        this.pushReporterProvider = pushReporterProvider;
        this.environmentDataMapperProvider = environmentDataMapperProvider;
    }

    /**
     * Fields are not filled by position. The fifth parameter goes to pushReporterProvider to match
     * its type, which shifts the event reporter, clock, mapper and preference storage into
     * hashEncoderProvider, preferenceStorageProvider, flagsRepositoryProvider and
     * environmentDataMapperProvider.
     */
    public PushSubscriber_Factory(Provider<AndroidAccountManagerHelper> accountManagerHelperProvider, Provider<DelayedAccountProvider> delayedAccountProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<AccountsBackuper> accountsBackuperProvider, dagger.internal.Provider<CorruptedAccountRepairer> accountRepairerProvider, Provider<EventReporter> eventReporterProvider, Provider<Clock> clockProvider, Provider<ModernAccountMapper> accountMapperProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
        this.classId = 1;
        this.subscribeUseCaseProvider = accountManagerHelperProvider;
        this.unsubscribeUseCaseProvider = delayedAccountProvider;
        this.pushSubscriptionsDaoProvider = databaseHelperProvider;
        this.timeDispatcherProvider = accountsBackuperProvider;
        this.pushReporterProvider = accountRepairerProvider;
        this.hashEncoderProvider = eventReporterProvider;
        this.preferenceStorageProvider = clockProvider;
        this.flagsRepositoryProvider = accountMapperProvider;
        this.environmentDataMapperProvider = preferenceStorageProvider;
    }

    @Override
    public final Object get() {
        // No instance is cached: every get call builds a new object and calls get on each provider
        // it needs.
        switch (this.classId) {
            case 0:
                // Each provider result is cast to the concrete parameter type, so a provider
                // yielding another type makes this throw ClassCastException.
                return new PushSubscriber((PushSubscribeRequest) this.subscribeUseCaseProvider.get(), (PushUnsubscribeRequest) this.unsubscribeUseCaseProvider.get(), (GcmSubscriptionsDaoImpl) this.pushSubscriptionsDaoProvider.get(), (PushSubscriptionTimeDispatcher) this.timeDispatcherProvider.get(), (HashEncoder) this.hashEncoderProvider.get(), (PreferenceStorage) this.preferenceStorageProvider.get(), (FlagRepository) this.flagsRepositoryProvider.get(), (PushReporter) this.pushReporterProvider.get(), (EnvironmentDataMapper) this.environmentDataMapperProvider.get());
            default:
                // The retriever is the sign-in stand-in: it takes only the account mapper, which
                // comes from flagsRepositoryProvider.
                return new ImmediateAccountsRetriever((ModernAccountMapper) this.flagsRepositoryProvider.get());
        }
    }
}
