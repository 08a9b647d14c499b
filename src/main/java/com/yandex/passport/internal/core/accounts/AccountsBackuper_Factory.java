/*
 * A Dagger factory shared by three bindings: classId chooses whether get() builds an
 * AccountsBackuper (0), a PassportInitReporter (1) or a DeleteForeverModel (any other value). The
 * nine providers are positional slots whose field names fit only the AccountsBackuper case. In the
 * other branches each slot carries a different dependency, cast to whatever the chosen constructor
 * expects. Every call to get() constructs a new object and reads its dependencies from the
 * providers at that moment.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.data.network.core.MasterTokenTombstoneManager;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.push.PushAvailabilityDetector;
import com.yandex.passport.internal.report.reporters.PassportInitReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.challenge.ChallengeData$RequiredChallengeUid;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModel;
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.ui.DeletePhonishForeverUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsBackuper_Factory implements Factory {
    // Selects which object this shared factory builds
    public final int classId;
    public final Provider androidAccountManagerHelperProvider;
    public final Provider delayedAccountProvider;
    public final Provider databaseHelperProvider;
    public final Provider syncHelperProvider;
    public final Provider accountsChangesAnnouncerProvider;
    public final Provider preferenceStorageProvider;
    public final Provider eventReporterProvider;
    public final Provider propertiesProvider;
    public final Provider flagRepositoryProvider;

    /**
     * Provider arguments fill the fields in the order listed, and the int comes last. The graph
     * must pass each slot in the position its classId branch casts it to, or get() fails with a
     * ClassCastException.
     */
    public AccountsBackuper_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, int i) {
        this.classId = i;
        this.androidAccountManagerHelperProvider = provider;
        this.delayedAccountProvider = provider2;
        this.databaseHelperProvider = provider3;
        this.syncHelperProvider = provider4;
        this.accountsChangesAnnouncerProvider = provider5;
        this.preferenceStorageProvider = provider6;
        this.eventReporterProvider = provider7;
        this.propertiesProvider = provider8;
        this.flagRepositoryProvider = provider9;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.classId;
        // For classId 0 the field names match their contents, and all nine slots feed the
        // AccountsBackuper constructor in order.
        if (i == 0) {
            AndroidAccountManagerHelper androidAccountManagerHelper = (AndroidAccountManagerHelper) this.androidAccountManagerHelperProvider.get();
            DelayedAccountProvider delayedAccountProvider = (DelayedAccountProvider) this.delayedAccountProvider.get();
            DatabaseHelper databaseHelper = (DatabaseHelper) this.databaseHelperProvider.get();
            SyncHelper syncHelper = (SyncHelper) this.syncHelperProvider.get();
            // DoubleCheck.lazy defers obtaining the announcer until first use and then caches it,
            // so building the backuper does not create the announcer right away.
            Lazy lazy = DoubleCheck.lazy(this.accountsChangesAnnouncerProvider);
            return new AccountsBackuper(androidAccountManagerHelper, delayedAccountProvider, databaseHelper, syncHelper, lazy, (PreferenceStorage) this.preferenceStorageProvider.get(), (EventReporter) this.eventReporterProvider.get(), (Properties) this.propertiesProvider.get(), (FlagRepository) this.flagRepositoryProvider.get());
        }
        // Any classId other than 0 or 1 lands here, so an unexpected value builds a
        // DeleteForeverModel instead of throwing.
        if (i != 1) {
            ChallengeData$RequiredChallengeUid uid = (ChallengeData$RequiredChallengeUid) this.androidAccountManagerHelperProvider.get();
            DeleteForeverViewModel deleteForeverViewModel = (DeleteForeverViewModel) this.delayedAccountProvider.get();
            ChallengeHelper challengeHelper = (ChallengeHelper) this.databaseHelperProvider.get();
            // In this branch the fourth slot carries a boxed Boolean. Unboxing it throws a
            // NullPointerException if the provider yields null.
            boolean booleanValue = ((Boolean) this.syncHelperProvider.get()).booleanValue();
            AccountsRetriever accountsRetriever = (AccountsRetriever) this.accountsChangesAnnouncerProvider.get();
            DeletePhonishForeverUseCase deletePhonishForeverUseCase = (DeletePhonishForeverUseCase) this.preferenceStorageProvider.get();
            DeleteAccountUseCase deleteAccountUseCase = (DeleteAccountUseCase) this.eventReporterProvider.get();
            CurrentAccountStorage currentAccountStorage = (CurrentAccountStorage) this.propertiesProvider.get();
            this.flagRepositoryProvider.get();
            return new DeleteForeverModel(uid, deleteForeverViewModel, challengeHelper, booleanValue, accountsRetriever, deletePhonishForeverUseCase, deleteAccountUseCase, currentAccountStorage);
        }
        // For classId 1 the slots carry, in order, a Context, the account manager helper, the
        // accounts retriever, then the reporter's remaining six dependencies.
        Context context2 = (Context) this.androidAccountManagerHelperProvider.get();
        AndroidAccountManagerHelper androidAccountManagerHelper3 = (AndroidAccountManagerHelper) this.delayedAccountProvider.get();
        AccountsRetriever accountsRetriever2 = (AccountsRetriever) this.databaseHelperProvider.get();
        // The seventh slot is the EventReporter from the report package, not the analytics one
        // imported above, hence the fully qualified cast.
        return new PassportInitReporter(context2, androidAccountManagerHelper3, accountsRetriever2, (PushAvailabilityDetector) this.syncHelperProvider.get(), (MasterTokenTombstoneManager) this.accountsChangesAnnouncerProvider.get(), (BaseUrlDispatcherImpl) this.preferenceStorageProvider.get(), (com.yandex.passport.internal.report.EventReporter) this.eventReporterProvider.get(), (ReportingFeature) this.propertiesProvider.get(), (ModernAccountMapper) this.flagRepositoryProvider.get());
    }
}
