/*
 * Constructs one of nine unrelated objects from up to thirteen stored dependency sources, with the
 * branch fixed at construction. Each constructor copies its arguments into the same set of fields
 * and either hard-codes the branch number or takes it from the caller. get() then reads each field
 * in the slot that branch expects, casts it, calls get() on it and passes the results to one
 * constructor. The branches cover Sloth URL building, IoT authorization, Passport account updating
 * and provider helpers, Sloth command binding, payment details, card binding, smart-camera search
 * and OCR recognition. No instance is cached between calls to get().
 */
package com.yandex.passport.sloth.url;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.div.DivSizeTrait;
import com.yandex.div.DivTabsBlock;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.divpro.divkit.DivParser_Factory;
import com.yandex.iot.authorization.domain.AuthorizationFacade;
import com.yandex.iot.authorization.domain.processing.BindPhoneRequestProcessor;
import com.yandex.iot.authorization.domain.processing.ExternalLoginRequestProcessor;
import com.yandex.iot.authorization.domain.processing.ExternalLogoutRequestProcessor;
import com.yandex.iot.authorization.domain.processing.GetAccountRequestProcessor;
import com.yandex.iot.authorization.domain.processing.GetAuthTokenRequestProcessor;
import com.yandex.iot.authorization.domain.processing.LoginRequestProcessor;
import com.yandex.iot.authorization.domain.processing.LogoutRequestProcessor;
import com.yandex.iot.authorization.domain.processing.ReloginRequestProcessor;
import com.yandex.iot.authorization.domain.processing.StartupRequestProcessor;
import com.yandex.iot.authorization.domain.processing.WebSyncRequestProcessor;
import com.yandex.iot.authorization.domain.usecase.BindPhoneUseCase;
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenForCurrentAccountUseCase;
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.ContextUtils_Factory;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder;
import com.yandex.passport.internal.core.linkage.LinkagePerformer;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.helper.AuthorizationInTrackHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.provider.InternalProviderHelper;
import com.yandex.passport.internal.report.reporters.AccountUpdateReporter;
import com.yandex.passport.internal.report.reporters.DelayedAccountReporter;
import com.yandex.passport.internal.report.reporters.StashReporter;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.sloth.SlothAuthCookieProviderImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothConnectionTypeImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.sloth.performers.DebugOnlyGetSmsVerificationHashPerformer;
import com.yandex.passport.internal.sloth.performers.GetCustomEulaStringsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetXTokenClientIdCommandPerformer;
import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestMagicLinkParamsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.WebAuthNAvailabilityPerformer;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.domik.DomikRouter_Factory;
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCookieManager;
import com.yandex.passport.sloth.SlothEventSender;
import com.yandex.passport.sloth.SlothRegistrationTypeProvider;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothFlags;
import com.yandex.passport.sloth.dependencies.SlothUrlProvider;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository;
import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache;
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.usecases.cashback.GetCashbackBatchUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.di.modules.BindModule$$ExternalSyntheticLambda1;
import com.yandex.payment.sdk.core.impl.bind.DefaultCardDataCipher;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.core.utils.YBUtils$$ExternalSyntheticLambda0;
import com.yandex.smartcam.BottomSheetHeightProvider;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$ComplimentsLiveComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$ComplimentsResultsComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$FreezeComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$MultimodalLiveComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$RealtimeComponentFactory;
import com.yandex.smartcamera.search2.view.SearchV2ViewController;
import com.yandex.xplat.common.DefaultJSONSerializer;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.BindingService;
import com.yandex.xplat.payment.sdk.CheckPaymentPollingConfig;
import com.yandex.xplat.payment.sdk.DiehardBackendApi;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.MobileBackendApi;
import com.yandex.xplat.payment.sdk.TokenizationService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okio.Path$Companion;

import ru.yandex.mt.language.select.api.LanguageSelectRepository;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider;
import ru.yandex.mt.translate.ocr.OcrClipboardControllerImpl;
import ru.yandex.mt.translate.ocr.OcrImagePathProvider;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrLoggerImpl;
import ru.yandex.mt.translate.ocr.OcrRecognitionManagerImpl;
import ru.yandex.mt.translate.ocr.OcrRecognitionPresenterImpl;
import ru.yandex.mt.translate.ocr.OcrRecognitionViewAbs;
import ru.yandex.mt.translate.ocr.OcrSettings;
import ru.yandex.mt.translate.ocr.OcrShareImageControllerImpl;
import ru.yandex.mt.translate.ocr.analytics.PhotoRecognizeOriginalsSenderStub;
import ru.yandex.mt.translate.ocr.ui.OcrSnackbarImpl;
import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls;

// Shared factory: $id selects which object get() builds from the held providers.
public final class SlothInitialUrlProvider_Factory implements Factory {
    /**
     * Fixed at construction and read only by the switch in get(); 0 to 7 select the matching case,
     * and any other value, such as the 8 set by the OCR constructor, falls to the default branch.
     */
    public final int $id;
    /**
     * The field names fit the case 0 branch only; in every other branch each field is just a
     * positional slot, so, for example, authCookieProvider yields an AccountUpdateReporter in case
     * 2 and an OcrLangController in the default branch.
     */
    public final Provider authCookieProvider;
    public final Provider baseUrlProvider;
    public final Provider cookieManagerProvider;
    public final Provider eventSenderProvider;
    public final Provider flagsProvider;
    /**
     * Declared as Object because the constructors store differently typed sources here; each
     * branch casts it back before use: InstanceFactory in cases 0 and 6, dagger.internal.Provider
     * in cases 1 and 7, javax Provider in case 3, ContextUtils_Factory in case 4,
     * AccountTracker_Factory in case 5 and the OCR activity provider in the default branch. A
     * mismatch throws ClassCastException only when get() runs.
     */
    public final Object paramsProvider;

    /**
     * Read as a plain Provider in most branches and cast to dagger.internal.Provider in cases 1, 6
     * and 7; the case 5 constructor stores an InstanceFactory here.
     */
    public final Provider registrationTypeProvider;

    public final Provider reporterProvider;

    public final Provider slothConnectionTypeProvider;

    /**
     * Typed as dagger.internal.Provider, so it can be called without a cast; depending on the
     * branch it yields the IoT dispatchers, a CurrentAccountStorage, a Payer, the root View or
     * another first- or last-position dependency.
     */
    public final dagger.internal.Provider slothParamMergerProvider;
    public final Provider urlProvider;
    /**
     * In case 2 this slot yields the AccountsChangesAnnouncer and in case 4 the OTP command
     * performer; only case 0 reads a UiLanguageProvider from it.
     */
    public final Provider uiLanguageProvider;
    public final Provider webParamsProvider;

    /**
     * General-purpose constructor whose id argument picks the branch; paramsProvider is accepted
     * as Object and stored unchanged, so its real type must match the cast in whichever branch the
     * id selects, or get() fails at runtime.
     */
    public SlothInitialUrlProvider_Factory(Object paramsProvider, Provider urlProvider, Provider uiLanguageProvider, Provider webParamsProvider, Provider baseUrlProvider, Provider eventSenderProvider, Provider registrationTypeProvider, Provider authCookieProvider, Provider slothConnectionTypeProvider, Provider cookieManagerProvider, Provider flagsProvider, dagger.internal.Provider slothParamMergerProvider, Provider reporterProvider, int id) {
        this.$id = id;
        this.paramsProvider = paramsProvider;
        this.urlProvider = urlProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.registrationTypeProvider = registrationTypeProvider;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.flagsProvider = flagsProvider;
        this.slothParamMergerProvider = slothParamMergerProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Fixes the branch at 4; its ContextUtils_Factory and SlothUiController_Factory parameters are
     * the concrete types case 4 casts paramsProvider, reporterProvider and
     * slothParamMergerProvider back to.
     */
    public SlothInitialUrlProvider_Factory(Provider urlProvider, Provider uiLanguageProvider, Provider webParamsProvider, Provider baseUrlProvider, Provider eventSenderProvider, Provider registrationTypeProvider, Provider authCookieProvider, Provider slothConnectionTypeProvider, Provider cookieManagerProvider, Provider flagsProvider, ContextUtils_Factory paramsProvider, ContextUtils_Factory reporterProvider, SlothUiController_Factory slothParamMergerProvider) {
        this.$id = 4;
        this.urlProvider = urlProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.registrationTypeProvider = registrationTypeProvider;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.flagsProvider = flagsProvider;
        this.paramsProvider = paramsProvider;
        this.reporterProvider = reporterProvider;
        this.slothParamMergerProvider = slothParamMergerProvider;
    }

    /**
     * Fixes the branch at 3; paramsProvider arrives as a javax Provider, which case 3 casts back
     * to Provider before reading the ExperimentsOverrides from it.
     */
    public SlothInitialUrlProvider_Factory(Provider urlProvider, Provider uiLanguageProvider, Provider webParamsProvider, Provider baseUrlProvider, Provider eventSenderProvider, Provider registrationTypeProvider, Provider authCookieProvider, Provider slothConnectionTypeProvider, Provider cookieManagerProvider, Provider flagsProvider, Provider reporterProvider, dagger.internal.Provider slothParamMergerProvider, Provider paramsProvider) {
        this.$id = 3;
        this.urlProvider = urlProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.registrationTypeProvider = registrationTypeProvider;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.flagsProvider = flagsProvider;
        this.reporterProvider = reporterProvider;
        this.slothParamMergerProvider = slothParamMergerProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Fixes the branch at 5; slothParamMergerProvider is taken sixth so it lines up with the
     * SplitMerchantDataRepository argument, and paramsProvider is an AccountTracker_Factory, which
     * case 5 casts back before reading the user-details use case.
     */
    public SlothInitialUrlProvider_Factory(DaggerSdkComponent$SdkComponentImpl$GetContextProvider urlProvider, Provider uiLanguageProvider, Provider webParamsProvider, Provider baseUrlProvider, DomikRouter_Factory eventSenderProvider, dagger.internal.Provider slothParamMergerProvider, InstanceFactory registrationTypeProvider, Provider authCookieProvider, Provider slothConnectionTypeProvider, QrModel_Factory cookieManagerProvider, AccountTracker_Factory paramsProvider, Provider flagsProvider, Provider reporterProvider) {
        this.$id = 5;
        this.urlProvider = urlProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.slothParamMergerProvider = slothParamMergerProvider;
        this.registrationTypeProvider = registrationTypeProvider;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.paramsProvider = paramsProvider;
        this.flagsProvider = flagsProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Fixes the branch at 6; the Payer source comes first into slothParamMergerProvider, and the
     * InstanceFactory stored in paramsProvider is what case 6 casts back to read the Analytics
     * object.
     */
    public SlothInitialUrlProvider_Factory(Path$Companion companion, InstanceFactory slothParamMergerProvider, InstanceFactory urlProvider, InstanceFactory uiLanguageProvider, InstanceFactory webParamsProvider, InstanceFactory baseUrlProvider, dagger.internal.Provider eventSenderProvider, dagger.internal.Provider registrationTypeProvider, dagger.internal.Provider authCookieProvider, dagger.internal.Provider slothConnectionTypeProvider, dagger.internal.Provider cookieManagerProvider, InstanceFactory flagsProvider, InstanceFactory paramsProvider, dagger.internal.Provider reporterProvider) {
        this.$id = 6;
        this.slothParamMergerProvider = slothParamMergerProvider;
        this.urlProvider = urlProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.registrationTypeProvider = registrationTypeProvider;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.flagsProvider = flagsProvider;
        this.paramsProvider = paramsProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Takes the branch from the caller, like the first constructor, but stores
     * dagger.internal.Provider values in every slot except cookieManagerProvider and
     * flagsProvider, which accept any dagger Factory; the branch that runs must cast each slot to
     * a type the stored object really has.
     */
    public SlothInitialUrlProvider_Factory(dagger.internal.Provider slothParamMergerProvider, dagger.internal.Provider paramsProvider, dagger.internal.Provider urlProvider, dagger.internal.Provider uiLanguageProvider, dagger.internal.Provider webParamsProvider, dagger.internal.Provider baseUrlProvider, dagger.internal.Provider eventSenderProvider, dagger.internal.Provider registrationTypeProvider, dagger.internal.Provider authCookieProvider, dagger.internal.Provider slothConnectionTypeProvider, Factory cookieManagerProvider, Factory flagsProvider, dagger.internal.Provider reporterProvider, int id) {
        this.$id = id;
        this.slothParamMergerProvider = slothParamMergerProvider;
        this.paramsProvider = paramsProvider;
        this.urlProvider = urlProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.registrationTypeProvider = registrationTypeProvider;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.flagsProvider = flagsProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Sets the branch to 8, which no case label matches, so get() always takes the default OCR
     * presenter path; paramsProvider and reporterProvider keep their concrete OCR provider types
     * for the casts made there.
     */
    public SlothInitialUrlProvider_Factory(InstanceFactory urlProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider uiLanguageProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider webParamsProvider, Provider baseUrlProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider eventSenderProvider, Provider registrationTypeProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider authCookieProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider slothConnectionTypeProvider, Provider cookieManagerProvider, Provider flagsProvider, dagger.internal.Provider slothParamMergerProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider paramsProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider reporterProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider ioDispatcherProvider) {
        this.$id = 8;
        this.urlProvider = urlProvider;
        this.uiLanguageProvider = uiLanguageProvider;
        this.webParamsProvider = webParamsProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.registrationTypeProvider = registrationTypeProvider;
        this.authCookieProvider = authCookieProvider;
        this.slothConnectionTypeProvider = slothConnectionTypeProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.flagsProvider = flagsProvider;
        this.slothParamMergerProvider = slothParamMergerProvider;
        this.paramsProvider = paramsProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Runs the selected branch on every call: it calls get() on each needed source in turn and
     * builds a new object, so whether dependencies are shared between calls depends entirely on
     * the stored providers.
     */
    @Override
    public final Object get() {
        switch (this.$id) {
            // Builds the Sloth initial URL provider; this is the only branch whose field names
            // match the argument roles, and it reads paramsProvider through InstanceFactory, so a
            // bound SlothParams instance must have been stored there.
            case 0:
                return new SlothInitialUrlProvider((SlothParams) ((InstanceFactory) this.paramsProvider).get(), (SlothUrlProvider) this.urlProvider.get(), (UiLanguageProvider) this.uiLanguageProvider.get(), (SlothWebParamsProviderImpl) this.webParamsProvider.get(), (SlothBaseUrlProviderImpl) this.baseUrlProvider.get(), (SlothEventSender) this.eventSenderProvider.get(), (SlothRegistrationTypeProvider) this.registrationTypeProvider.get(), (SlothAuthCookieProviderImpl) this.authCookieProvider.get(), (SlothConnectionTypeImpl) this.slothConnectionTypeProvider.get(), (SlothCookieManager) this.cookieManagerProvider.get(), (SlothFlags) this.flagsProvider.get(), (SlothParamMerger) this.slothParamMergerProvider.get(), (SlothReporter) this.reporterProvider.get());
            // The sources are cast to dagger.internal.Provider before get(), and the slots map by
            // position, not by name: the dispatchers come from slothParamMergerProvider and the
            // relogin processor from reporterProvider.
            case 1:
                // Four of the last five arguments come from fields cast to concrete factory classes
                // (DivParser_Factory, TipSlab_Factory), not to a provider interface; the bind-phone
                // and auth-token processors are built here from the DivParser_Factory slots' own
                // providers. Storing other providers in those slots compiles but fails here.
                return new AuthorizationFacade((IotSdkCoroutineDispatchers) this.slothParamMergerProvider.get(), (StartupRequestProcessor) ((dagger.internal.Provider) this.paramsProvider).get(), (LoginRequestProcessor) ((dagger.internal.Provider) this.urlProvider).get(), (LogoutRequestProcessor) ((dagger.internal.Provider) this.uiLanguageProvider).get(), (ExternalLoginRequestProcessor) ((dagger.internal.Provider) this.webParamsProvider).get(), (ExternalLogoutRequestProcessor) ((dagger.internal.Provider) this.baseUrlProvider).get(), (GetAccountRequestProcessor) ((dagger.internal.Provider) this.eventSenderProvider).get(), (WebSyncRequestProcessor) ((dagger.internal.Provider) this.registrationTypeProvider).get(), new BindPhoneRequestProcessor((GetCurrentAccountWithCacheUseCase) ((DivParser_Factory) this.authCookieProvider).errorLoggerProvider.get(), (BindPhoneUseCase) ((DivParser_Factory) this.authCookieProvider).rtmReporterProvider.get()), (AdvanceViewPool) ((TipSlab_Factory) this.slothConnectionTypeProvider).get(), new GetAuthTokenRequestProcessor((GetAuthTokenForCurrentAccountUseCase) ((DivParser_Factory) this.cookieManagerProvider).rtmReporterProvider.get()), (DivSizeTrait) ((TipSlab_Factory) this.flagsProvider).get(), (ReloginRequestProcessor) this.reporterProvider.get());
            // Fetches the twelve AccountsUpdater dependencies in field order into locals, then
            // passes them in the constructor's own order. For example, the revoke-master-token use
            // case is read fourth but passed tenth, so changing which field feeds which local
            // changes the argument it lands in.
            case 2: {
                AndroidAccountManagerHelper androidAccountManagerHelper = (AndroidAccountManagerHelper) this.urlProvider.get();
                AccountsChangesAnnouncer accountsChangesAnnouncer = (AccountsChangesAnnouncer) this.uiLanguageProvider.get();
                EventReporter eventReporter = (EventReporter) this.webParamsProvider.get();
                RevokeMasterTokenUseCase revokeMasterTokenUseCase = (RevokeMasterTokenUseCase) this.baseUrlProvider.get();
                StashReporter stashReporter = (StashReporter) this.eventSenderProvider.get();
                TokenActionReporter tokenActionReporter = (TokenActionReporter) this.registrationTypeProvider.get();
                AccountUpdateReporter accountUpdateReporter = (AccountUpdateReporter) this.authCookieProvider.get();
                Properties properties = (Properties) this.slothConnectionTypeProvider.get();
                DatabaseHelper databaseHelper = (DatabaseHelper) this.cookieManagerProvider.get();
                DelayedAccountReporter delayedAccountReporter = (DelayedAccountReporter) this.flagsProvider.get();
                // slothParamMergerProvider supplies the CurrentAccountStorage here, and
                // reporterProvider the account mapper, the last two constructor arguments.
                CurrentAccountStorage currentAccountStorage = (CurrentAccountStorage) this.slothParamMergerProvider.get();
                ModernAccountMapper modernAccountMapper = (ModernAccountMapper) this.reporterProvider.get();
                return new AccountsUpdater(androidAccountManagerHelper, accountsChangesAnnouncer, eventReporter, stashReporter, tokenActionReporter, accountUpdateReporter, properties, databaseHelper, delayedAccountReporter, revokeMasterTokenUseCase, currentAccountStorage, modernAccountMapper);
            }
            // Builds the Passport internal provider helper; webParamsProvider must yield an
            // AccountsUpdater, the same type case 2 constructs, and every get() call runs in field
            // order even where the result is not kept.
            case 3: {
                PreferenceStorage preferenceStorage = (PreferenceStorage) this.urlProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) this.uiLanguageProvider.get();
                AccountsUpdater accountsUpdater = (AccountsUpdater) this.webParamsProvider.get();
                ClientChooser clientChooser = (ClientChooser) this.baseUrlProvider.get();
                EventReporter eventReporter = (EventReporter) this.eventSenderProvider.get();
                ClientTokenDroppingInteractor clientTokenDroppingInteractor = (ClientTokenDroppingInteractor) this.registrationTypeProvider.get();
                // The push subscription scheduler is resolved but not passed to the helper.
                this.authCookieProvider.get();
                LinkageCandidateFinder linkageCandidateFinder = (LinkageCandidateFinder) this.slothConnectionTypeProvider.get();
                LinkagePerformer linkagePerformer = (LinkagePerformer) this.cookieManagerProvider.get();
                DebugInfoUtil debugInfoUtil = (DebugInfoUtil) this.flagsProvider.get();
                PersonProfileHelper personProfileHelper = (PersonProfileHelper) this.reporterProvider.get();
                AuthorizationInTrackHelper authorizationInTrackHelper = (AuthorizationInTrackHelper) this.slothParamMergerProvider.get();
                // paramsProvider is cast to javax Provider, matching what the case 3 constructor
                // stores; ExperimentsOverrides is the last constructor argument.
                ExperimentsOverrides experimentsOverrides = (ExperimentsOverrides) ((Provider) this.paramsProvider).get();
                return new InternalProviderHelper(preferenceStorage, accountsRetriever, accountsUpdater, clientChooser, eventReporter, clientTokenDroppingInteractor, linkageCandidateFinder, linkagePerformer, debugInfoUtil, personProfileHelper, authorizationInTrackHelper, experimentsOverrides);
            }
            // Builds the primary Sloth command binder from thirteen values: ten command performers
            // from the plain Provider fields, then three values from slots holding concrete
            // factory types.
            case 4: {
                GetCustomEulaStringsCommandPerformer getCustomEulaStringsCommandPerformer = (GetCustomEulaStringsCommandPerformer) this.urlProvider.get();
                GetOtpCommandPerformer getOtpCommandPerformer = (GetOtpCommandPerformer) this.uiLanguageProvider.get();
                GetPhoneRegionCodeCommandPerformer getPhoneRegionCodeCommandPerformer = (GetPhoneRegionCodeCommandPerformer) this.webParamsProvider.get();
                GetSmsCommandPerformer getSmsCommandPerformer = (GetSmsCommandPerformer) this.baseUrlProvider.get();
                DebugOnlyGetSmsVerificationHashPerformer debugOnlyGetSmsVerificationHashPerformer = (DebugOnlyGetSmsVerificationHashPerformer) this.eventSenderProvider.get();
                GetXTokenClientIdCommandPerformer getXTokenClientIdCommandPerformer = (GetXTokenClientIdCommandPerformer) this.registrationTypeProvider.get();
                RequestLoginCredentialsCommandPerformer requestLoginCredentialsCommandPerformer = (RequestLoginCredentialsCommandPerformer) this.authCookieProvider.get();
                RequestMagicLinkParamsCommandPerformer requestMagicLinkParamsCommandPerformer = (RequestMagicLinkParamsCommandPerformer) this.slothConnectionTypeProvider.get();
                RequestSavedExperimentsCommandPerformer requestSavedExperimentsCommandPerformer = (RequestSavedExperimentsCommandPerformer) this.cookieManagerProvider.get();
                SaveLoginCredentialsCommandPerformer saveLoginCredentialsCommandPerformer = (SaveLoginCredentialsCommandPerformer) this.flagsProvider.get();
                // These two values come from ContextUtils_Factory instances and are typed
                // DivSizeTrait and DivTabsBlock.Item.Title; they fill the binder's eleventh and
                // twelfth parameters, so the binder's signature must keep those types.
                DivSizeTrait divSizeTrait = (DivSizeTrait) ((ContextUtils_Factory) this.paramsProvider).get();
                DivTabsBlock.Item.Title divTabsBlock$Item$Title = (DivTabsBlock.Item.Title) ((ContextUtils_Factory) this.reporterProvider).get();
                // The WebAuthN performer is read from slothParamMergerProvider after casting to
                // SlothUiController_Factory, the type the case 4 constructor accepts for that
                // slot.
                WebAuthNAvailabilityPerformer webAuthNAvailabilityPerformer = (WebAuthNAvailabilityPerformer) ((SlothUiController_Factory) this.slothParamMergerProvider).get();
                return new PrimarySlothPerformBinder(getCustomEulaStringsCommandPerformer, getOtpCommandPerformer, getPhoneRegionCodeCommandPerformer, getSmsCommandPerformer, debugOnlyGetSmsVerificationHashPerformer, getXTokenClientIdCommandPerformer, requestLoginCredentialsCommandPerformer, requestMagicLinkParamsCommandPerformer, requestSavedExperimentsCommandPerformer, saveLoginCredentialsCommandPerformer, divSizeTrait, divTabsBlock$Item$Title, webAuthNAvailabilityPerformer);
            }
            // Builds the payment-details URL flow use case; slothParamMergerProvider is read sixth
            // for the merchant split data, and paramsProvider is cast to AccountTracker_Factory
            // for the user-details use case in eleventh position.
            case 5:
                return new GetPaymentDetailsUrlFlowUseCase((DefaultCoroutineDispatchers) this.urlProvider.get(), (FeaturesFactoriesHolder) this.uiLanguageProvider.get(), (RequiredFieldsRepositoryImpl) this.webParamsProvider.get(), (IOrderByUrlDetailsRepository) this.baseUrlProvider.get(), (GetCashbackBatchUseCase) this.eventSenderProvider.get(), (SplitMerchantDataRepository) this.slothParamMergerProvider.get(), (BaseConfigRepositoryImpl) this.registrationTypeProvider.get(), (CartInfoRepositoryImpl) this.authCookieProvider.get(), (Metrica) this.slothConnectionTypeProvider.get(), (GetSplitPlansUseCase) this.cookieManagerProvider.get(), (GetUserDetailsUseCase) ((AccountTracker_Factory) this.paramsProvider).get(), (RemoteConfigImpl) this.flagsProvider.get(), (TfaCodeChallengeFailedCache) this.reporterProvider.get());
            // Builds a card BindingService: reads the payer, merchant, service name, an int, a
            // boolean and the remaining services from dagger providers, then converts the payer
            // and merchant into the cross-platform types before construction.
            case 6: {
                // The Payer comes from slothParamMergerProvider, which the case 6 constructor
                // fills with an InstanceFactory.
                Payer payer = (Payer) this.slothParamMergerProvider.get();
                Merchant merchant = (Merchant) ((dagger.internal.Provider) this.urlProvider).get();
                String serviceName = (String) ((dagger.internal.Provider) this.uiLanguageProvider).get();
                // The provider returns a boxed Integer that is unboxed here, so a null value
                // throws NullPointerException before the service is built; the Boolean on the next
                // line behaves the same way.
                int intValue = ((Integer) ((dagger.internal.Provider) this.webParamsProvider).get()).intValue();
                boolean booleanValue = ((Boolean) ((dagger.internal.Provider) this.baseUrlProvider).get()).booleanValue();
                CheckPaymentPollingConfig checkPaymentPollingConfig = (CheckPaymentPollingConfig) ((dagger.internal.Provider) this.eventSenderProvider).get();
                DefaultCardDataCipher defaultCardDataCipher = (DefaultCardDataCipher) ((dagger.internal.Provider) this.registrationTypeProvider).get();
                TokenizationService tokenizationService = (TokenizationService) ((dagger.internal.Provider) this.authCookieProvider).get();
                MobileBackendApi mobileBackendApi = (MobileBackendApi) ((dagger.internal.Provider) this.slothConnectionTypeProvider).get();
                DiehardBackendApi diehardBackendApi = (DiehardBackendApi) ((dagger.internal.Provider) this.cookieManagerProvider).get();
                ExtendedEventReporter extendedEventReporter = (ExtendedEventReporter) ((dagger.internal.Provider) this.flagsProvider).get();
                // Analytics is read from paramsProvider through InstanceFactory, the type the case
                // 6 constructor stores there.
                Analytics analytics = (Analytics) ((InstanceFactory) this.paramsProvider).get();
                LibraryBuildConfig libraryBuildConfig = (LibraryBuildConfig) ((dagger.internal.Provider) this.reporterProvider).get();
                // Only the OAuth token and email carry over from the sdk Payer, and only
                // serviceToken from the sdk Merchant, into the xplat objects.
                com.yandex.xplat.payment.sdk.Payer xplatPayer = new com.yandex.xplat.payment.sdk.Payer(payer.getOauthToken(), payer.getEmail(), 0);
                com.yandex.xplat.payment.sdk.Merchant xplatMerchant = new com.yandex.xplat.payment.sdk.Merchant(merchant.serviceToken);
                // A new JSON serializer and two new lambda objects are created for each
                // BindingService, and the second lambda captures the LibraryBuildConfig read
                // above; serviceName, the int and the boolean are passed in the middle of the
                // argument list, after the backend APIs.
                return new BindingService(xplatPayer, xplatMerchant, new DefaultJSONSerializer(), defaultCardDataCipher, tokenizationService, mobileBackendApi, diehardBackendApi, serviceName, intValue, booleanValue, extendedEventReporter, analytics, new YBUtils$$ExternalSyntheticLambda0(26), checkPaymentPollingConfig, new BindModule$$ExternalSyntheticLambda1(libraryBuildConfig, 0));
            }
            // Builds the smart-camera search view controller; authCookieProvider is not read here
            // but wrapped in DoubleCheck.lazy, so its value is created on the first Lazy.get()
            // call and then reused by that Lazy, rather than being built now.
            case 7:
                // Every slot except slothParamMergerProvider is cast to dagger.internal.Provider,
                // and the root View comes first from slothParamMergerProvider while paramsProvider
                // supplies the Store.
                return new SearchV2ViewController((View) this.slothParamMergerProvider.get(), (Store) ((dagger.internal.Provider) this.paramsProvider).get(), (CoroutineScope) ((dagger.internal.Provider) this.urlProvider).get(), (DaggerSearchV2ModeComponent$RealtimeComponentFactory) ((dagger.internal.Provider) this.uiLanguageProvider).get(), (DaggerSearchV2ModeComponent$FreezeComponentFactory) ((dagger.internal.Provider) this.webParamsProvider).get(), (DaggerSearchV2ModeComponent$MultimodalLiveComponentFactory) ((dagger.internal.Provider) this.baseUrlProvider).get(), (DaggerSearchV2ModeComponent$ComplimentsLiveComponentFactory) ((dagger.internal.Provider) this.eventSenderProvider).get(), (DaggerSearchV2ModeComponent$ComplimentsResultsComponentFactory) ((dagger.internal.Provider) this.registrationTypeProvider).get(), DoubleCheck.lazy((dagger.internal.Provider) this.authCookieProvider), (ExternalCameraControls) ((dagger.internal.Provider) this.slothConnectionTypeProvider).get(), (RealtimeDetectionModeController.CommonDependenciesImpl) ((dagger.internal.Provider) this.cookieManagerProvider).get(), (SearchV2ModeConfig) ((dagger.internal.Provider) this.flagsProvider).get(), (BottomSheetHeightProvider) ((dagger.internal.Provider) this.reporterProvider).get());
            // Handles the OCR presenter for id 8 and, because it is the default, for any id
            // outside 0 to 7, so a branch number that is not handled above silently builds an OCR
            // presenter.
            default: {
                OcrRecognitionViewAbs ocrRecognitionView = (OcrRecognitionViewAbs) this.urlProvider.get();
                Lifecycle lifecycle = (Lifecycle) this.uiLanguageProvider.get();
                // The OCR config is resolved but not passed to the presenter.
                this.webParamsProvider.get();
                OcrLoggerImpl ocrLogger = (OcrLoggerImpl) this.baseUrlProvider.get();
                OcrSettings ocrSettings = (OcrSettings) this.eventSenderProvider.get();
                OcrSnackbarImpl ocrSnackbar = (OcrSnackbarImpl) this.registrationTypeProvider.get();
                OcrLangController ocrLangController = (OcrLangController) this.authCookieProvider.get();
                OcrImagePathProvider ocrImagePathProvider = (OcrImagePathProvider) this.slothConnectionTypeProvider.get();
                OcrRecognitionManagerImpl ocrRecognitionManager = (OcrRecognitionManagerImpl) this.cookieManagerProvider.get();
                OcrClipboardControllerImpl ocrClipboardController = (OcrClipboardControllerImpl) this.flagsProvider.get();
                OcrShareImageControllerImpl ocrShareImageController = (OcrShareImageControllerImpl) this.slothParamMergerProvider.get();
                // The language repository and offline-translation provider come from
                // paramsProvider and reporterProvider after casts to the concrete OCR component
                // provider classes the id 8 constructor stores.
                LanguageSelectRepository languageSelectRepository = (LanguageSelectRepository) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.paramsProvider).get();
                TranslateOfflineProvider translateOfflineProvider = (TranslateOfflineProvider) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider) this.reporterProvider).get();
                // The arguments are passed in a different order from the fetch order; for example,
                // the offline provider is passed before the language repository and the clipboard
                // controller last, while the originals sender is a fixed stub instance rather than
                // a provider value.
                return new OcrRecognitionPresenterImpl(ocrRecognitionView, lifecycle, ocrLogger, ocrSettings, ocrSnackbar, ocrLangController, ocrImagePathProvider, ocrRecognitionManager, ocrShareImageController, translateOfflineProvider, languageSelectRepository, PhotoRecognizeOriginalsSenderStub.INSTANCE, ocrClipboardController);
            }
        }
    }
}
