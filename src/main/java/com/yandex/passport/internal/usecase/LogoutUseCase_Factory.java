/*
 * Builds, through one Dagger Factory, a LogoutUseCase, AccountSynchronizer,
 * DeviceAuthorizationHelper, PersonProfileHelper, SsoAccountsSyncHelper, RoundaboutSlab or
 * OcrDialogStateDelegateImpl. The eight provider fields are shared slots. Their names fit only the
 * LogoutUseCase branch, and every other branch reads the same slots as different types. The
 * constructors differ in where the dagger.internal.Provider argument sits and in whether classId
 * is passed in or fixed. That lets each one take its arguments in the order a given branch of
 * get() reads them. A caller must put each dependency in the exact slot its branch casts from.
 */
package com.yandex.passport.internal.usecase;

import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.GetDeviceCodeRequest;
import com.yandex.passport.data.network.SendAuthToTrackRequest;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.CorruptedAccountRepairer;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.core.accounts.ModernAccountRefresher;
import com.yandex.passport.internal.core.accounts.RemoveAccountUseCase;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.report.reporters.BadgesReporter;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.report.reporters.SendAuthToTrackReporter;
import com.yandex.passport.internal.report.reporters.UserInfoReporter;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoDisabler;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.yandex.mt.ocr_dialog_ui_impl.analytics.OcrBottomDialogAnalyticsImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.ExamplesStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrDialogStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrTabsDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.RelatedWordsStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.WordInflectionsStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.DictionaryUiMapperImpl;

/**
 * Shared factory for several objects; {@code classId} selects which one {@link #get()} builds.
 */
public final class LogoutUseCase_Factory implements Factory {
    /**
     * Final, so one instance always builds the same kind of object. 0 is LogoutUseCase, 1
     * AccountSynchronizer, 2 DeviceAuthorizationHelper, 3 PersonProfileHelper, 4
     * SsoAccountsSyncHelper and 5 RoundaboutSlab. Every other value, negative or above 5, falls to
     * OcrDialogStateDelegateImpl.
     */
    public final int classId;
    /**
     * First slot: CoroutineDispatchers for 0, Context for 1 and the default branch, ClientChooser
     * for 2, AccountsRetriever for 3, AccountsSaver for 4 and BouncerActivity for 5.
     */
    public final Provider coroutineDispatchersProvider;
    /**
     * Second slot: AccountsRetriever for 0 and 2, AndroidAccountManagerHelper for 1, ClientChooser
     * for 3, RemoveAccountUseCase for 4, RoundaboutInnerSlab for 5 and CoroutineScope for the
     * default branch.
     */
    public final Provider accountsRetrieverProvider;
    /**
     * Third slot: ClientTokenDroppingInteractor for 0, ModernAccountRefresher for 1,
     * SendAuthToTrackRequest for 2, AccountSynchronizer for 3, ImmediateAccountsRetriever for 4,
     * RoundaboutFullscreenUi for 5 and DictionaryUiMapperImpl for the default branch.
     */
    public final Provider clientTokenDroppingInteractorProvider;
    /**
     * The only slot typed as dagger.internal.Provider; its position in each constructor's
     * parameter list is what tells the constructors apart. It holds DisableAutoLoginUseCase for 0,
     * SyncReporter for 1, SendAuthToTrackReporter for 2, GetAuthorizationUrlUseCase for 3,
     * AccountLastActionHelper for 4, RoundaboutAccountProcessing for 5 and OcrTabsDelegateImpl for
     * the default branch.
     */
    public final dagger.internal.Provider disableAutoLoginUseCaseProvider;
    /**
     * CurrentAccountStorage for 0, CorruptedAccountRepairer for 1, GetDeviceCodeRequest for 2,
     * PreferenceStorage for 3, SsoContentProviderClient for 4, RoundaboutBottomsheetUi for 5 and
     * ExamplesStateDelegateImpl for the default branch.
     */
    public final Provider currentAccountStorageProvider;
    /**
     * EventReporter for 0, LinkageRefresher for 1, EnvironmentDataMapper for 2, Clock for 3,
     * SsoDisabler for 4, BouncerWishSource for 5 and OcrBottomDialogAnalyticsImpl for the default
     * branch.
     */
    public final Provider eventReporterProvider;
    /**
     * MemberAccountRepository for 0, AccountsRetriever for 1, AnalyticsTrackerWrapper for 2,
     * ContextUtils for 3, EventReporter for 4, BouncerReporter for 5 and
     * RelatedWordsStateDelegateImpl for the default branch.
     */
    public final Provider memberAccountRepositoryProvider;
    /**
     * FlagRepository for 0, ModernAccountMapper for 1 and 4, MasterCredentialsProvider for 2,
     * UserInfoReporter for 3, BadgesReporter for 5 and WordInflectionsStateDelegateImpl for the
     * default branch.
     */
    public final Provider flagRepositoryProvider;

    /**
     * Takes classId explicitly and puts the dagger provider last among the providers. That matches
     * the read order of case 3, where GetAuthorizationUrlUseCase comes last, and of the default
     * branch, where OcrTabsDelegateImpl comes last.
     */
    public LogoutUseCase_Factory(Provider coroutineDispatchersProvider, Provider accountsRetrieverProvider, Provider clientTokenDroppingInteractorProvider, Provider currentAccountStorageProvider, Provider eventReporterProvider, Provider memberAccountRepositoryProvider, Provider flagRepositoryProvider, dagger.internal.Provider disableAutoLoginUseCaseProvider, int classId) {
        this.classId = classId;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.clientTokenDroppingInteractorProvider = clientTokenDroppingInteractorProvider;
        this.currentAccountStorageProvider = currentAccountStorageProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.memberAccountRepositoryProvider = memberAccountRepositoryProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
        this.disableAutoLoginUseCaseProvider = disableAutoLoginUseCaseProvider;
    }

    /**
     * Takes classId explicitly and puts the dagger provider fifth. That matches cases 2 and 5,
     * whose fifth object is SendAuthToTrackReporter and RoundaboutAccountProcessing respectively.
     */
    public LogoutUseCase_Factory(Provider coroutineDispatchersProvider, Provider accountsRetrieverProvider, Provider clientTokenDroppingInteractorProvider, Provider currentAccountStorageProvider, dagger.internal.Provider disableAutoLoginUseCaseProvider, Provider eventReporterProvider, Provider memberAccountRepositoryProvider, Provider flagRepositoryProvider, int classId) {
        this.classId = classId;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.clientTokenDroppingInteractorProvider = clientTokenDroppingInteractorProvider;
        this.currentAccountStorageProvider = currentAccountStorageProvider;
        this.disableAutoLoginUseCaseProvider = disableAutoLoginUseCaseProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.memberAccountRepositoryProvider = memberAccountRepositoryProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
    }

    /**
     * Fixes classId to 4 and puts the dagger provider fourth. The parameters then follow
     * SsoAccountsSyncHelper's constructor order exactly, with AccountLastActionHelper fourth.
     */
    public LogoutUseCase_Factory(Provider coroutineDispatchersProvider, Provider accountsRetrieverProvider, Provider clientTokenDroppingInteractorProvider, dagger.internal.Provider disableAutoLoginUseCaseProvider, Provider currentAccountStorageProvider, Provider eventReporterProvider, Provider memberAccountRepositoryProvider, Provider flagRepositoryProvider) {
        this.classId = 4;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.clientTokenDroppingInteractorProvider = clientTokenDroppingInteractorProvider;
        this.disableAutoLoginUseCaseProvider = disableAutoLoginUseCaseProvider;
        this.currentAccountStorageProvider = currentAccountStorageProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.memberAccountRepositoryProvider = memberAccountRepositoryProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
    }

    /**
     * Fixes classId to 0 and puts the dagger provider sixth. The parameters then follow
     * LogoutUseCase's constructor order, with DisableAutoLoginUseCase sixth.
     */
    public LogoutUseCase_Factory(Provider coroutineDispatchersProvider, Provider accountsRetrieverProvider, Provider clientTokenDroppingInteractorProvider, Provider currentAccountStorageProvider, Provider eventReporterProvider, dagger.internal.Provider disableAutoLoginUseCaseProvider, Provider memberAccountRepositoryProvider, Provider flagRepositoryProvider) {
        this.classId = 0;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.clientTokenDroppingInteractorProvider = clientTokenDroppingInteractorProvider;
        this.currentAccountStorageProvider = currentAccountStorageProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.disableAutoLoginUseCaseProvider = disableAutoLoginUseCaseProvider;
        this.memberAccountRepositoryProvider = memberAccountRepositoryProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
    }

    /**
     * Fixes classId to 1 and puts the dagger provider seventh. The parameters then follow
     * AccountSynchronizer's constructor order, with SyncReporter seventh.
     */
    public LogoutUseCase_Factory(Provider coroutineDispatchersProvider, Provider accountsRetrieverProvider, Provider clientTokenDroppingInteractorProvider, Provider currentAccountStorageProvider, Provider eventReporterProvider, Provider memberAccountRepositoryProvider, dagger.internal.Provider disableAutoLoginUseCaseProvider, Provider flagRepositoryProvider) {
        this.classId = 1;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.accountsRetrieverProvider = accountsRetrieverProvider;
        this.clientTokenDroppingInteractorProvider = clientTokenDroppingInteractorProvider;
        this.currentAccountStorageProvider = currentAccountStorageProvider;
        this.eventReporterProvider = eventReporterProvider;
        this.memberAccountRepositoryProvider = memberAccountRepositoryProvider;
        this.disableAutoLoginUseCaseProvider = disableAutoLoginUseCaseProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
    }

    /**
     * Each call asks the chosen branch's providers for their objects, casts them, and constructs a
     * new result. If a slot holds a type other than the one the branch casts to, the call fails
     * with ClassCastException at that cast.
     */
    @Override
    public final Object get() {
        switch (classId) {
            // Arguments go to LogoutUseCase in slot order, first through eighth, the dagger slot
            // sixth.
            case 0: {
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) coroutineDispatchersProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) accountsRetrieverProvider.get();
                ClientTokenDroppingInteractor clientTokenDroppingInteractor = (ClientTokenDroppingInteractor) clientTokenDroppingInteractorProvider.get();
                CurrentAccountStorage currentAccountStorage = (CurrentAccountStorage) currentAccountStorageProvider.get();
                EventReporter eventReporter = (EventReporter) eventReporterProvider.get();
                DisableAutoLoginUseCase disableAutoLoginUseCase = (DisableAutoLoginUseCase) disableAutoLoginUseCaseProvider.get();
                MemberAccountRepository memberAccountRepository = (MemberAccountRepository) memberAccountRepositoryProvider.get();
                FlagRepository flagRepository = (FlagRepository) flagRepositoryProvider.get();
                return new LogoutUseCase(coroutineDispatchers, accountsRetriever, clientTokenDroppingInteractor, currentAccountStorage, eventReporter, disableAutoLoginUseCase, memberAccountRepository, flagRepository);
            }
            // Slot 1 is cast to Context here. The AccountsRetriever passed along comes from the
            // memberAccountRepository slot.
            case 1: {
                Context context = (Context) coroutineDispatchersProvider.get();
                AndroidAccountManagerHelper androidAccountManagerHelper = (AndroidAccountManagerHelper) accountsRetrieverProvider.get();
                ModernAccountRefresher modernAccountRefresher = (ModernAccountRefresher) clientTokenDroppingInteractorProvider.get();
                CorruptedAccountRepairer corruptedAccountRepairer = (CorruptedAccountRepairer) currentAccountStorageProvider.get();
                LinkageRefresher linkageRefresher = (LinkageRefresher) eventReporterProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) memberAccountRepositoryProvider.get();
                SyncReporter syncReporter = (SyncReporter) disableAutoLoginUseCaseProvider.get();
                ModernAccountMapper modernAccountMapper = (ModernAccountMapper) flagRepositoryProvider.get();
                return new AccountSynchronizer(context, androidAccountManagerHelper, modernAccountRefresher, corruptedAccountRepairer, linkageRefresher, accountsRetriever, syncReporter, modernAccountMapper);
            }
            // The DeviceAuthorizationHelper constructor takes seven arguments. The dagger slot's
            // SendAuthToTrackReporter is read before the eventReporter slot's
            // EnvironmentDataMapper, matching the constructor order in which they appear.
            case 2: {
                ClientChooser clientChooser = (ClientChooser) coroutineDispatchersProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) accountsRetrieverProvider.get();
                SendAuthToTrackRequest sendAuthToTrackRequest = (SendAuthToTrackRequest) clientTokenDroppingInteractorProvider.get();
                GetDeviceCodeRequest getDeviceCodeRequest = (GetDeviceCodeRequest) currentAccountStorageProvider.get();
                SendAuthToTrackReporter sendAuthToTrackReporter = (SendAuthToTrackReporter) disableAutoLoginUseCaseProvider.get();
                EnvironmentDataMapper environmentDataMapper = (EnvironmentDataMapper) eventReporterProvider.get();
                AnalyticsTrackerWrapper analyticsTrackerWrapper = (AnalyticsTrackerWrapper) memberAccountRepositoryProvider.get();
                MasterCredentialsProvider masterCredentialsProvider = (MasterCredentialsProvider) flagRepositoryProvider.get();
                return new DeviceAuthorizationHelper(accountsRetriever, sendAuthToTrackRequest, getDeviceCodeRequest, sendAuthToTrackReporter, environmentDataMapper, analyticsTrackerWrapper, masterCredentialsProvider);
            }
            // The dagger slot's GetAuthorizationUrlUseCase is read last and passed last to
            // PersonProfileHelper.
            case 3: {
                AccountsRetriever accountsRetriever = (AccountsRetriever) coroutineDispatchersProvider.get();
                ClientChooser clientChooser = (ClientChooser) accountsRetrieverProvider.get();
                AccountSynchronizer accountSynchronizer = (AccountSynchronizer) clientTokenDroppingInteractorProvider.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) currentAccountStorageProvider.get();
                Clock clock = (Clock) eventReporterProvider.get();
                ContextUtils contextUtils = (ContextUtils) memberAccountRepositoryProvider.get();
                UserInfoReporter userInfoReporter = (UserInfoReporter) flagRepositoryProvider.get();
                GetAuthorizationUrlUseCase getAuthorizationUrlUseCase = (GetAuthorizationUrlUseCase) disableAutoLoginUseCaseProvider.get();
                return new PersonProfileHelper(accountsRetriever, clientChooser, accountSynchronizer, preferenceStorage, clock, contextUtils, userInfoReporter, getAuthorizationUrlUseCase);
            }
            // The dagger slot's AccountLastActionHelper is read fourth, matching its place in
            // SsoAccountsSyncHelper's constructor.
            case 4: {
                AccountsSaver accountsSaver = (AccountsSaver) coroutineDispatchersProvider.get();
                RemoveAccountUseCase removeAccountUseCase = (RemoveAccountUseCase) accountsRetrieverProvider.get();
                ImmediateAccountsRetriever immediateAccountsRetriever = (ImmediateAccountsRetriever) clientTokenDroppingInteractorProvider.get();
                AccountLastActionHelper accountLastActionHelper = (AccountLastActionHelper) disableAutoLoginUseCaseProvider.get();
                SsoContentProviderClient ssoContentProviderClient = (SsoContentProviderClient) currentAccountStorageProvider.get();
                SsoDisabler ssoDisabler = (SsoDisabler) eventReporterProvider.get();
                EventReporter eventReporter = (EventReporter) memberAccountRepositoryProvider.get();
                ModernAccountMapper modernAccountMapper = (ModernAccountMapper) flagRepositoryProvider.get();
                return new SsoAccountsSyncHelper(accountsSaver, removeAccountUseCase, immediateAccountsRetriever, accountLastActionHelper, ssoContentProviderClient, ssoDisabler, eventReporter, modernAccountMapper);
            }
            // Builds a RoundaboutSlab from the BouncerActivity in slot 1 plus the roundabout UI
            // pieces, account processing, wish source and two reporters.
            case 5: {
                BouncerActivity bouncerActivity = (BouncerActivity) coroutineDispatchersProvider.get();
                RoundaboutInnerSlab innerSlab = (RoundaboutInnerSlab) accountsRetrieverProvider.get();
                RoundaboutFullscreenUi fullscreenUi = (RoundaboutFullscreenUi) clientTokenDroppingInteractorProvider.get();
                RoundaboutBottomsheetUi bottomsheetUi = (RoundaboutBottomsheetUi) currentAccountStorageProvider.get();
                RoundaboutAccountProcessing accountProcessing = (RoundaboutAccountProcessing) disableAutoLoginUseCaseProvider.get();
                BouncerWishSource wishSource = (BouncerWishSource) eventReporterProvider.get();
                BouncerReporter bouncerReporter = (BouncerReporter) memberAccountRepositoryProvider.get();
                BadgesReporter badgesReporter = (BadgesReporter) flagRepositoryProvider.get();
                return new RoundaboutSlab(bouncerActivity, innerSlab, fullscreenUi, bottomsheetUi, accountProcessing, wishSource, bouncerReporter, badgesReporter);
            }
            // Reached for any classId not matched above. OcrDialogStateDelegateImpl wants the
            // CoroutineScope from slot 2 as its fifth argument, so it is passed out of read order.
            default: {
                Context context = (Context) coroutineDispatchersProvider.get();
                CoroutineScope coroutineScope = (CoroutineScope) accountsRetrieverProvider.get();
                DictionaryUiMapperImpl dictionaryUiMapper = (DictionaryUiMapperImpl) clientTokenDroppingInteractorProvider.get();
                ExamplesStateDelegateImpl examplesStateDelegate = (ExamplesStateDelegateImpl) currentAccountStorageProvider.get();
                OcrBottomDialogAnalyticsImpl ocrBottomDialogAnalytics = (OcrBottomDialogAnalyticsImpl) eventReporterProvider.get();
                RelatedWordsStateDelegateImpl relatedWordsStateDelegate = (RelatedWordsStateDelegateImpl) memberAccountRepositoryProvider.get();
                WordInflectionsStateDelegateImpl wordInflectionsStateDelegate = (WordInflectionsStateDelegateImpl) flagRepositoryProvider.get();
                OcrTabsDelegateImpl ocrTabsDelegate = (OcrTabsDelegateImpl) disableAutoLoginUseCaseProvider.get();
                return new OcrDialogStateDelegateImpl(context, dictionaryUiMapper, examplesStateDelegate, ocrBottomDialogAnalytics, coroutineScope, relatedWordsStateDelegate, wordInflectionsStateDelegate, ocrTabsDelegate);
            }
        }
    }
}
