/*
 * Builds one of thirty kinds of objects on demand for dependency injection, with the kind fixed by
 * an integer given at construction. Each instance holds two providers and that integer. Every
 * get() call reads both providers, casts their results to the types the chosen case needs and
 * passes them into a new object, so the providers' contents must match the selector. Cases 0 to 17
 * build storages, request factories and helpers, while case 18 onward each build a reporter from
 * an EventReporter and a ReportingFeature. Nothing is cached here, so whether repeated calls share
 * parts depends on what the providers return.
 */
package com.yandex.passport.internal.filter;

import android.content.Context;

import com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer$SavedExperimentsProvider;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.DisablePhonishRequest;
import com.yandex.passport.data.network.ExperimentsRequest;
import com.yandex.passport.data.network.GetChallengeRequest;
import com.yandex.passport.data.network.GetConfigRequest;
import com.yandex.passport.data.network.GetDeviceCodeRequest;
import com.yandex.passport.data.network.RevokeMasterTokenRequest$RequestFactory;
import com.yandex.passport.data.network.core.CommonBackendQuery;
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager;
import com.yandex.passport.data.network.core.RequestCreator;
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.authsdk.AuthSdkProviderHelper;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.push.PushSubscriptionTimeDispatcher;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.AnnouncementReporter;
import com.yandex.passport.internal.report.reporters.AuthSdkReporter;
import com.yandex.passport.internal.report.reporters.AuthorizationReporter;
import com.yandex.passport.internal.report.reporters.AutoLoginReporter;
import com.yandex.passport.internal.report.reporters.BackendReporter;
import com.yandex.passport.internal.report.reporters.BindPhoneNumberReporter;
import com.yandex.passport.internal.report.reporters.ChallengeReporter;
import com.yandex.passport.internal.report.reporters.DelayedAccountReporter;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import com.yandex.passport.internal.report.reporters.GetAuthorizationUrlReporter;
import com.yandex.passport.internal.report.reporters.LinkAuthReporter;
import com.yandex.passport.internal.report.reporters.StorageReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so that one class can serve many bindings, with the binding chosen
 * by switching_field.
 */
public final class FilterRulesStorage_Factory implements Factory {
    /**
     * Selects the branch in get(). Values 0 to 28 have their own cases, and any other value,
     * including a negative one, falls through to the LinkAuthReporter branch.
     */
    public final int switching_field;
    /**
     * Despite its name, this provider supplies the first argument of whichever case is selected: a
     * Context, RequestCreator, CoroutineDispatchers, AccountsRetriever, DatabaseHelper,
     * ExperimentsOverrides, Clock or EventReporter.
     */
    public final Provider contextProvider;
    /**
     * Supplies the second constructor argument, or the third in case 16. Its type also varies by
     * case: StorageReporter, CommonBackendQuery, MasterTokenTombstoneManager, Properties,
     * FlagRepository, ReportingFeature and others.
     */
    public final Provider storageReporterProvider;

    /**
     * Takes the providers first and the selector last. Swapping the two providers would make the
     * casts in get() fail at runtime with ClassCastException.
     */
    public FilterRulesStorage_Factory(Provider provider, Provider provider2, int i) {
        this.switching_field = i;
        this.contextProvider = provider;
        this.storageReporterProvider = provider2;
    }

    @Override
    public final Object get() {
        // A mismatch between switching_field and the types the providers yield shows up only here,
        // as a ClassCastException on the first call to get().
        switch (this.switching_field) {
            case 0:
                return new FilterRulesStorage((Context) this.contextProvider.get(), (StorageReporter) this.storageReporterProvider.get());
            case 1:
                // Cases 1 and 7 build the same factory type and differ only in the trailing
                // number, 4 versus 5. Cases 2 and 8 do the same for GetDeviceCodeRequest, and
                // cases 4, 5, 6 and 9 pass 5, 5, 5 and 4. The numbers reach the constructors
                // unchanged.
                return new GetChallengeRequest.RequestFactory((RequestCreator) this.contextProvider.get(), (CommonBackendQuery) this.storageReporterProvider.get(), 4);
            case 2:
                return new GetDeviceCodeRequest.RequestFactory((RequestCreator) this.contextProvider.get(), (CommonBackendQuery) this.storageReporterProvider.get(), 4);
            case 3:
                // Unlike the request factories around it, this use case takes only the two
                // provided values and no trailing number.
                return new UsingMasterTokenRequestUseCase((CoroutineDispatchers) this.contextProvider.get(), (MasterTokenTombstoneManager) this.storageReporterProvider.get());
            case 4:
                return new DisablePhonishRequest.RequestFactory((RequestCreator) this.contextProvider.get(), (CommonBackendQuery) this.storageReporterProvider.get(), 5);
            case 5:
                return new ExperimentsRequest.RequestFactory((RequestCreator) this.contextProvider.get(), (CommonBackendQuery) this.storageReporterProvider.get(), 5);
            case 6:
                return new GetConfigRequest.RequestFactory((RequestCreator) this.contextProvider.get(), (CommonBackendQuery) this.storageReporterProvider.get(), 5);
            case 7:
                return new GetChallengeRequest.RequestFactory((RequestCreator) this.contextProvider.get(), (CommonBackendQuery) this.storageReporterProvider.get(), 5);
            case 8:
                return new GetDeviceCodeRequest.RequestFactory((RequestCreator) this.contextProvider.get(), (CommonBackendQuery) this.storageReporterProvider.get(), 5);
            case 9:
                return new RevokeMasterTokenRequest$RequestFactory((RequestCreator) this.contextProvider.get(), (CommonBackendQuery) this.storageReporterProvider.get(), 4);
            case 10:
                return new CurrentAccountManager((AccountsRetriever) this.contextProvider.get(), (CurrentAccountStorage) this.storageReporterProvider.get());
            case 11:
                return new AuthSdkProviderHelper((AccountsRetriever) this.contextProvider.get(), (AccountFilterRepository) this.storageReporterProvider.get());
            case 12:
                // Reading into a local keeps the usual provider order, first provider then second,
                // which Java's left-to-right argument evaluation also gives in the inline cases.
                Context context = (Context) this.contextProvider.get();
                return new ApplicationDetailsProviderImpl(context, (Properties) this.storageReporterProvider.get());
            case 13:
                DatabaseHelper arg = (DatabaseHelper) this.contextProvider.get();
                return new DelayedAccountProvider(arg, (ModernAccountMapper) this.storageReporterProvider.get());
            case 14:
                return new LinkageCandidateFinder((AccountsRetriever) this.contextProvider.get(), (Clock) this.storageReporterProvider.get());
            case 15:
                // The 13 in case 16 is passed through unchanged; its meaning lies in that constructor.
                return new RequestSavedExperimentsCommandPerformer$SavedExperimentsProvider((ExperimentsOverrides) this.contextProvider.get(), (FlagRepository) this.storageReporterProvider.get());
            case 16:
                // Here the fixed 13 comes first, so the two provided values fill the second and
                // third constructor slots instead of the first and second.
                return new AdvanceViewPool(13, (Context) this.contextProvider.get(), (BaseUrlDispatcher) this.storageReporterProvider.get());
            case 17:
                return new PushSubscriptionTimeDispatcher((Clock) this.contextProvider.get(), (FlagRepository) this.storageReporterProvider.get());
            case 18:
                // Cases 18 to 28 and the default all share one shape, an EventReporter then a
                // ReportingFeature, and differ only in the reporter class built.
                return new AccountUpgradeReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 19:
                return new AnnouncementReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 20:
                return new AuthSdkReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 21:
                return new AuthorizationReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 22:
                return new AutoLoginReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 23:
                return new BackendReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 24:
                return new BindPhoneNumberReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 25:
                return new ChallengeReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 26:
                return new DelayedAccountReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 27:
                return new ExperimentReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            case 28:
                return new GetAuthorizationUrlReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
            // No branch throws for a selector outside 0 to 28; such a value yields a
            // LinkAuthReporter, just as 29 would.
            default:
                return new LinkAuthReporter((EventReporter) this.contextProvider.get(), (ReportingFeature) this.storageReporterProvider.get());
        }
    }
}
