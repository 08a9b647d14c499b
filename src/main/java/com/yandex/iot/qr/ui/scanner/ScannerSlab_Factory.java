/*
 * Builds one of twelve unrelated objects on demand through a single Dagger Factory, and the
 * integer classId fixed at construction decides which one. Each constructor sets classId (the
 * generic one takes it as a parameter) and stores its seven dependency sources in the same seven
 * fields. The field names match only the QR scanner binding of classId 0; every other binding
 * reuses those slots for its own inputs. get() switches on classId, casts each slot to the
 * provider kind that branch expects, pulls the values and constructs the result. A slot whose
 * source has the wrong kind for the chosen branch fails with ClassCastException inside get().
 */
package com.yandex.iot.qr.ui.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.evraro.cookies.PropertyKt;
import com.squareup.moshi.Moshi;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.chooser.ActivityDelegate;
import com.yandex.attachments.chooser.AttachGalleryController;
import com.yandex.attachments.chooser.ChooserModule;
import com.yandex.attachments.chooser.OnAttachListener;
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl;
import com.yandex.attachments.common.LoaderController$$ExternalSyntheticLambda0;
import com.yandex.attachments.common.model.Payload;
import com.yandex.attachments.common.pager.ViewerController;
import com.yandex.attachments.common.ui.RenderBrick;
import com.yandex.attachments.common.ui.ViewerBrick;
import com.yandex.browser.iot.ui.IotExternalUrlHandler;
import com.yandex.divpro.core.CacheCleaner_Factory;
import com.yandex.images.ImageManagerImpl;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.insets.InsetsWrapper;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.links.DeeplinkHandler;
import com.yandex.iot.media.control.glagol.musix.likee.LikeManager;
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorage;
import com.yandex.iot.media.control.glagol.musix.likee.usecase.InvalidateLikedTracksUseCase;
import com.yandex.iot.media.control.glagol.musix.likee.usecase.InvalidateLikedTracksUseCase_Factory;
import com.yandex.iot.media.control.glagol.musix.likee.usecase.LikeTrackUseCase;
import com.yandex.iot.media.control.glagol.musix.likee.usecase.UnlikeTrackUseCase;
import com.yandex.iot.qr.core.analyzer.QrCodeImageAnalyzer;
import com.yandex.iot.qr.ui.QrWishSource;
import com.yandex.iot.qr.ui.manual.ManualSlab;
import com.yandex.iot.url.config.UrlConfig_Factory;
import com.yandex.iot.web.domain.url.ExternalBrowserController;
import com.yandex.iot.web.domain.url.UrlChecker;
import com.yandex.iot.web.domain.url.UrlOverrideHandler;
import com.yandex.iot.web.domain.url.WebSheetController;
import com.yandex.onboarding.PopupReset;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.ContextUtils_Factory;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.flags.experiments.ExperimentsCurrentSession;
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.FrontendClient;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.CommonParamsProvider;
import com.yandex.passport.internal.report.reporters.ExperimentHolderReporter;
import com.yandex.passport.internal.sloth.performers.GetCustomEulaStringsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.WebAuthNAvailabilityPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import com.yandex.passport.internal.sso.SsoDisabler_Factory;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl;
import com.yandex.payment.sdk.core.PaymentInitFactory;
import com.yandex.payment.sdk.core.XplatEventReporter;
import com.yandex.payment.sdk.core.data.AppInfo;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks;
import com.yandex.payment.sdk.core.data.GooglePayData;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.core.impl.PaymentApiImpl;
import com.yandex.payment.sdk.core.utils.AdditionalParamsHolderImpl;
import com.yandex.payment.sdk.core.utils.RequestIdReporter;
import com.yandex.payment.sdk.di.modules.BaseModule$provideAdditionalComponent$1;
import com.yandex.payment.sdk.model.PaymentCallbacksHolder;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.payment.sdk.ui.BaseActivity;
import com.yandex.payment.sdk.utils.Helpers;
import com.yandex.payment.sdk.utils.ThemeProvider;
import com.yandex.xplat.common.NetworkInterceptor;
import com.yandex.xplat.eventus.common.EventReporter;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

import ru.yandex.mt.image_recognizer.YandexImageRecognizer;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider;
import ru.yandex.mt.translate.ocr.OcrConfig;
import ru.yandex.mt.translate.ocr.OcrImagePatcher;
import ru.yandex.mt.translate.ocr.OcrRecognitionManagerImpl;
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl;
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl;
import ru.yandex.mt.translate.ocr.OcrTextExtractor;
import ru.yandex.mt.translate.ocr.OcrTextTranslatorImpl;

import yads.ii;

/**
 * The raw Factory type means get() is declared to return Object. Its concrete class depends only
 * on classId: case 0 gives a ScannerSlab, case 10 a PaymentApiImpl, and any value outside 0 to 10
 * an OcrRecognitionManagerImpl.
 */
public final class ScannerSlab_Factory implements Factory {
    // Selects which binding get() produces.
    public final int classId;
    /**
     * Declared Object rather than Provider because its branches cast it to different source types:
     * dagger.internal.Provider in most cases, ContextUtils_Factory in case 9, and a javax Provider
     * in the default branch.
     */
    public final Object uiProvider;
    /**
     * Declared Object because the classId 6 and classId 8 constructors store a module object here
     * instead of a provider. Branches 4, 9 and the default cast it to their own factory classes
     * before calling get().
     */
    public final Object manualSlabProvider;
    /**
     * Holds the QR analyzer provider only for classId 0. Elsewhere it supplies, for example, the
     * Activity for case 1, a Boolean flag for cases 2 and 3, and the UiLanguageProvider for case
     * 6.
     */
    public final Provider analyzerProvider;
    public final Provider wishSourceProvider;
    public final Provider insetsWrapperProvider;
    /**
     * Declared Object because the classId 10 constructor stores an ii instance here. Case 10 reads
     * that object directly rather than calling get() on it.
     */
    public final Object wrongQrPopupSlabProvider;
    /**
     * For classId 0 this supplies the TipSlab. Other branches take their last constructor argument
     * from it, such as the Bundle in case 1 or the BioChallengeCallbacksImpl in case 10.
     */
    public final Provider tipSlabProvider;

    /**
     * Fixes classId 6, which builds a FrontendClient. The six javax providers fill the slots that
     * case 6 reads, and the NetworkModule argument lands in manualSlabProvider.
     */
    public ScannerSlab_Factory(NetworkModule manualSlabProvider, Provider analyzerProvider, Provider wishSourceProvider, dagger.internal.Provider uiProvider, Provider insetsWrapperProvider, Provider wrongQrPopupSlabProvider, Provider tipSlabProvider) {
        this.classId = 6;
        this.manualSlabProvider = manualSlabProvider;
        this.analyzerProvider = analyzerProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.uiProvider = uiProvider;
        this.insetsWrapperProvider = insetsWrapperProvider;
        this.wrongQrPopupSlabProvider = wrongQrPopupSlabProvider;
        this.tipSlabProvider = tipSlabProvider;
    }

    /**
     * Fixes classId 0, the ScannerSlab binding, which is the only one whose arguments match the
     * field names. The two TipSlab_Factory arguments produce the WrongQrPopupSlab and the TipSlab.
     */
    public ScannerSlab_Factory(dagger.internal.Provider uiProvider, TipSlab_Factory wrongQrPopupSlabProvider, TipSlab_Factory tipSlabProvider, dagger.internal.Provider manualSlabProvider, dagger.internal.Provider analyzerProvider, dagger.internal.Provider wishSourceProvider, dagger.internal.Provider insetsWrapperProvider) {
        this.classId = 0;
        this.uiProvider = uiProvider;
        this.wrongQrPopupSlabProvider = wrongQrPopupSlabProvider;
        this.tipSlabProvider = tipSlabProvider;
        this.manualSlabProvider = manualSlabProvider;
        this.analyzerProvider = analyzerProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.insetsWrapperProvider = insetsWrapperProvider;
    }

    /**
     * Fixes classId 2, which builds a RenderBrick. The InstanceFactory arguments carry fixed
     * instances: the Activity, the UiConfiguration and the ImageManagerImpl.
     */
    public ScannerSlab_Factory(InstanceFactory insetsWrapperProvider, dagger.internal.Provider uiProvider, dagger.internal.Provider manualSlabProvider, InstanceFactory wrongQrPopupSlabProvider, dagger.internal.Provider analyzerProvider, dagger.internal.Provider wishSourceProvider, InstanceFactory tipSlabProvider) {
        this.classId = 2;
        this.insetsWrapperProvider = insetsWrapperProvider;
        this.uiProvider = uiProvider;
        this.manualSlabProvider = manualSlabProvider;
        this.wrongQrPopupSlabProvider = wrongQrPopupSlabProvider;
        this.analyzerProvider = analyzerProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.tipSlabProvider = tipSlabProvider;
    }

    /**
     * Fixes classId 3, which builds a ViewerBrick. The two InstanceFactory arguments hold the
     * UiConfiguration and a fixed String.
     */
    public ScannerSlab_Factory(dagger.internal.Provider uiProvider, InstanceFactory wrongQrPopupSlabProvider, dagger.internal.Provider manualSlabProvider, dagger.internal.Provider analyzerProvider, InstanceFactory tipSlabProvider, dagger.internal.Provider wishSourceProvider, dagger.internal.Provider insetsWrapperProvider) {
        this.classId = 3;
        this.uiProvider = uiProvider;
        this.wrongQrPopupSlabProvider = wrongQrPopupSlabProvider;
        this.manualSlabProvider = manualSlabProvider;
        this.analyzerProvider = analyzerProvider;
        this.tipSlabProvider = tipSlabProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.insetsWrapperProvider = insetsWrapperProvider;
    }

    /**
     * Fixes classId 1, which builds an AttachGalleryController. Five slots hold InstanceFactory
     * objects: the Activity, View, OnAttachListener, loader lambda and Bundle. The
     * ActivityDelegate and ChooserPermissionManagerImpl come from the two dagger providers.
     */
    public ScannerSlab_Factory(ChooserModule chooserModule, dagger.internal.Provider uiProvider, InstanceFactory analyzerProvider, InstanceFactory wishSourceProvider, dagger.internal.Provider manualSlabProvider, InstanceFactory insetsWrapperProvider, InstanceFactory wrongQrPopupSlabProvider, InstanceFactory tipSlabProvider) {
        this.classId = 1;
        this.uiProvider = uiProvider;
        this.analyzerProvider = analyzerProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.manualSlabProvider = manualSlabProvider;
        this.insetsWrapperProvider = insetsWrapperProvider;
        this.wrongQrPopupSlabProvider = wrongQrPopupSlabProvider;
        this.tipSlabProvider = tipSlabProvider;
    }

    /**
     * Takes classId from the caller and stores every argument as given. Among the constructors
     * shown, it is the only way to reach the bindings for 4, 5, 7 and 9 and the OCR default. Any
     * classId outside 0 to 10 passed here makes get() build an OcrRecognitionManagerImpl.
     */
    public ScannerSlab_Factory(Object uiProvider, Provider manualSlabProvider, Provider analyzerProvider, Provider wishSourceProvider, Provider insetsWrapperProvider, Provider wrongQrPopupSlabProvider, Provider tipSlabProvider, int classId) {
        this.classId = classId;
        this.uiProvider = uiProvider;
        this.manualSlabProvider = manualSlabProvider;
        this.analyzerProvider = analyzerProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.insetsWrapperProvider = insetsWrapperProvider;
        this.wrongQrPopupSlabProvider = wrongQrPopupSlabProvider;
        this.tipSlabProvider = tipSlabProvider;
    }

    /**
     * Fixes classId 10, which builds a PaymentApiImpl. The ii argument goes into
     * wrongQrPopupSlabProvider, where case 10 reads it as a plain object. The six dagger providers
     * fill the remaining slots.
     */
    public ScannerSlab_Factory(ii wrongQrPopupSlabProvider, dagger.internal.Provider uiProvider, dagger.internal.Provider manualSlabProvider, dagger.internal.Provider analyzerProvider, dagger.internal.Provider wishSourceProvider, dagger.internal.Provider insetsWrapperProvider, dagger.internal.Provider tipSlabProvider) {
        this.classId = 10;
        this.wrongQrPopupSlabProvider = wrongQrPopupSlabProvider;
        this.uiProvider = uiProvider;
        this.manualSlabProvider = manualSlabProvider;
        this.analyzerProvider = analyzerProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.insetsWrapperProvider = insetsWrapperProvider;
        this.tipSlabProvider = tipSlabProvider;
    }

    /**
     * Fixes classId 8, which builds an ExperimentsHolder. The ServiceModule argument lands in
     * manualSlabProvider, and the dagger provider in uiProvider supplies the
     * ExperimentsCurrentSession.
     */
    public ScannerSlab_Factory(ServiceModule manualSlabProvider, Provider analyzerProvider, Provider wishSourceProvider, Provider insetsWrapperProvider, Provider wrongQrPopupSlabProvider, Provider tipSlabProvider, dagger.internal.Provider uiProvider) {
        this.classId = 8;
        this.manualSlabProvider = manualSlabProvider;
        this.analyzerProvider = analyzerProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.insetsWrapperProvider = insetsWrapperProvider;
        this.wrongQrPopupSlabProvider = wrongQrPopupSlabProvider;
        this.tipSlabProvider = tipSlabProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public final Object get() {
        // Each case reads the fields in the order its target constructor needs, which is often not
        // the declaration order. Keep the cast types and argument positions in step when changing
        // a binding.
        switch (this.classId) {
            case 0: {
                // The slots feed the constructor in this order: ui, wrong-QR popup, tip, manual,
                // analyzer, wish source, insets. The two popup slots are TipSlab_Factory
                // instances, not dagger providers.
                ScannerSlab scannerSlab = new ScannerSlab((ScannerUi)((dagger.internal.Provider)this.uiProvider).get(), (WrongQrPopupSlab)((TipSlab_Factory)this.wrongQrPopupSlabProvider).get(), (TipSlab)((TipSlab_Factory)this.tipSlabProvider).get(), (ManualSlab)((dagger.internal.Provider)this.manualSlabProvider).get(), (QrCodeImageAnalyzer)((dagger.internal.Provider)this.analyzerProvider).get(), (QrWishSource)((dagger.internal.Provider)this.wishSourceProvider).get(), (InsetsWrapper)((dagger.internal.Provider)this.insetsWrapperProvider).get());
                return scannerSlab;
            }
            case 1: {
                // The slots feed the constructor in this order: Activity from analyzerProvider,
                // View from insetsWrapperProvider, listener from wishSourceProvider, delegate from
                // uiProvider, permission manager from manualSlabProvider, loader lambda from
                // wrongQrPopupSlabProvider, and Bundle from tipSlabProvider.
                AttachGalleryController galleryController = new AttachGalleryController((Activity)((InstanceFactory)this.analyzerProvider).get(), (View)((InstanceFactory)this.insetsWrapperProvider).get(), (OnAttachListener)((InstanceFactory)this.wishSourceProvider).get(), (ActivityDelegate)((dagger.internal.Provider)this.uiProvider).get(), (ChooserPermissionManagerImpl)((dagger.internal.Provider)this.manualSlabProvider).get(), (LoaderController$$ExternalSyntheticLambda0)((InstanceFactory)this.wrongQrPopupSlabProvider).get(), (Bundle)((InstanceFactory)this.tipSlabProvider).get());
                return galleryController;
            }
            case 2: {
                Activity activity = (Activity)((InstanceFactory)this.insetsWrapperProvider).get();
                ViewerController viewerController = (ViewerController)((dagger.internal.Provider)this.uiProvider).get();
                // A new Moshi instance is built on every call with Payload.factory registered, so
                // each RenderBrick gets its own serializer that can handle Payload.
                Moshi moshi = (new Moshi.Builder()).add(Payload.factory).build();
                Metrica metrica = (Metrica)((dagger.internal.Provider)this.manualSlabProvider).get();
                UiConfiguration uiConfiguration = (UiConfiguration)((InstanceFactory)this.wrongQrPopupSlabProvider).get();
                // The first Boolean comes from analyzerProvider and the second from
                // wishSourceProvider. Swapping the two slots would silently swap the flags,
                // because both have the same type.
                RenderBrick renderBrick = new RenderBrick(activity, viewerController, moshi, metrica, ((Boolean)((dagger.internal.Provider)this.analyzerProvider).get()), ((Boolean)((dagger.internal.Provider)this.wishSourceProvider).get()), (ImageManagerImpl)((InstanceFactory)this.tipSlabProvider).get());
                return renderBrick;
            }
            case 3: {
                // The Boolean comes from analyzerProvider and the String from the InstanceFactory
                // in tipSlabProvider. The ViewerController comes last, from insetsWrapperProvider.
                ViewerBrick viewerBrick = new ViewerBrick((Metrica)((dagger.internal.Provider)this.uiProvider).get(), (UiConfiguration)((InstanceFactory)this.wrongQrPopupSlabProvider).get(), (FileInfo)((dagger.internal.Provider)this.manualSlabProvider).get(), ((Boolean)((dagger.internal.Provider)this.analyzerProvider).get()), (String)((InstanceFactory)this.tipSlabProvider).get(), (ForcedCropAspectRatio)((dagger.internal.Provider)this.wishSourceProvider).get(), (ViewerController)((dagger.internal.Provider)this.insetsWrapperProvider).get());
                return viewerBrick;
            }
            case 4: {
                // Two InvalidateLikedTracksUseCase instances come from manualSlabProvider and
                // analyzerProvider. The four CacheCleaner_Factory slots then alternate: a like use
                // case, an unlike use case, another like and another unlike, in that argument
                // order.
                LikeManager likeManager = new LikeManager((LikeStorage)((dagger.internal.Provider)this.uiProvider).get(), (InvalidateLikedTracksUseCase)((InvalidateLikedTracksUseCase_Factory)this.manualSlabProvider).get(), (InvalidateLikedTracksUseCase)((InvalidateLikedTracksUseCase_Factory)this.analyzerProvider).get(), (LikeTrackUseCase)((CacheCleaner_Factory)this.wishSourceProvider).get(), (UnlikeTrackUseCase)((CacheCleaner_Factory)this.insetsWrapperProvider).get(), (LikeTrackUseCase)((CacheCleaner_Factory)this.wrongQrPopupSlabProvider).get(), (UnlikeTrackUseCase)((CacheCleaner_Factory)this.tipSlabProvider).get());
                return likeManager;
            }
            case 5: {
                // Six inputs come from dagger providers. The ExternalBrowserController comes from
                // tipSlabProvider, which this branch casts to UrlConfig_Factory.
                UrlOverrideHandler urlOverrideHandler = new UrlOverrideHandler((UiCoroutineScope)((dagger.internal.Provider)this.uiProvider).get(), (DeeplinkHandler)((dagger.internal.Provider)this.manualSlabProvider).get(), (UrlChecker)((dagger.internal.Provider)this.analyzerProvider).get(), (IotExternalUrlHandler)((dagger.internal.Provider)this.wishSourceProvider).get(), (WebSheetController)((dagger.internal.Provider)this.insetsWrapperProvider).get(), (SuspendConsumer)((dagger.internal.Provider)this.wrongQrPopupSlabProvider).get(), (ExternalBrowserController)((UrlConfig_Factory)this.tipSlabProvider).get());
                return urlOverrideHandler;
            }
            case 6: {
                // This branch reads six slots and never reads manualSlabProvider. The
                // ApplicationDetailsProvider comes from wrongQrPopupSlabProvider, cast to a javax
                // Provider.
                UiLanguageProvider uiLanguageProvider = (UiLanguageProvider)this.analyzerProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper)this.wishSourceProvider.get();
                TldResolver tldResolver = (TldResolver)((dagger.internal.Provider)this.uiProvider).get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher)this.insetsWrapperProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider)((Provider)this.wrongQrPopupSlabProvider).get();
                MasterCredentialsProvider masterCredentialsProvider = (MasterCredentialsProvider)this.tipSlabProvider.get();
                // The master credentials come from the Properties held by the
                // MasterCredentialsProvider, not from the provider's own methods.
                Properties properties = masterCredentialsProvider.properties;
                // The environment is fixed to PRODUCTION rather than taken from any provider. The
                // same value both selects the credentials and is passed to FrontendClient, so the
                // two always agree.
                Environment environment = Environment.PRODUCTION;
                Credentials masterCredentials = PropertyKt.getMasterCredentials(properties, environment);
                FrontendClient frontendClient = new FrontendClient(masterCredentials, environment, baseUrlDispatcher, uiLanguageProvider, analyticsHelper, tldResolver, applicationDetailsProvider);
                return frontendClient;
            }
            case 7: {
                // The Context is used only to derive the package name and PackageManager below.
                // DebugInfoUtil receives those two values, not the Context itself.
                Context context = (Context)((Provider)this.manualSlabProvider).get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper)this.analyzerProvider.get();
                AndroidAccountManagerHelper accountManagerHelper = (AndroidAccountManagerHelper)this.wishSourceProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever)this.insetsWrapperProvider.get();
                ExperimentsHolder experimentsHolder = (ExperimentsHolder)((Provider)this.wrongQrPopupSlabProvider).get();
                ModernAccountMapper accountMapper = (ModernAccountMapper)this.tipSlabProvider.get();
                // The package name and PackageManager are read from the Context on every call.
                // They are passed to DebugInfoUtil ahead of the five injected helpers.
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                DebugInfoUtil debugInfoUtil = new DebugInfoUtil(packageName, packageManager, analyticsHelper, accountManagerHelper, accountsRetriever, experimentsHolder, accountMapper);
                return debugInfoUtil;
            }
            case 8: {
                // This branch reads the Context from analyzerProvider and the session from
                // uiProvider. manualSlabProvider is not read here.
                Context context = (Context)this.analyzerProvider.get();
                Clock clock = (Clock)this.wishSourceProvider.get();
                ExperimentsFilter experimentsFilter = (ExperimentsFilter)this.insetsWrapperProvider.get();
                ExperimentHolderReporter experimentHolderReporter = (ExperimentHolderReporter)((Provider)this.wrongQrPopupSlabProvider).get();
                CommonParamsProvider commonParamsProvider = (CommonParamsProvider)this.tipSlabProvider.get();
                ExperimentsCurrentSession currentSession = (ExperimentsCurrentSession)((dagger.internal.Provider)this.uiProvider).get();
                // This opens the SharedPreferences file named "experiments" with mode 0, the value
                // of Context.MODE_PRIVATE. Every ExperimentsHolder built here therefore reads and
                // writes that same private file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("experiments", 0);
                ExperimentsHolder experimentsHolder = new ExperimentsHolder(clock, sharedPreferences, experimentsFilter, experimentHolderReporter, commonParamsProvider, currentSession);
                return experimentsHolder;
            }
            case 9: {
                // PopupReset is cast from a ContextUtils_Factory and JsSerializers from an
                // SsoDisabler_Factory. The five remaining performers come from javax providers, in
                // the order the binder constructor expects.
                WebCardSlothPerformBinder performBinder = new WebCardSlothPerformBinder((PopupReset)((ContextUtils_Factory)this.uiProvider).get(), (JsSerializers)((SsoDisabler_Factory)this.manualSlabProvider).get(), (GetPhoneRegionCodeCommandPerformer)this.analyzerProvider.get(), (RequestSavedExperimentsCommandPerformer)this.wishSourceProvider.get(), (GetCustomEulaStringsCommandPerformer)this.insetsWrapperProvider.get(), (RequestLoginCredentialsCommandPerformer)((Provider)this.wrongQrPopupSlabProvider).get(), (WebAuthNAvailabilityPerformer)this.tipSlabProvider.get());
                return performBinder;
            }
            case 10: {
                // The holder is the stored object itself, not a provider. Its e field must hold an
                // AdditionalSettings and its f field a GooglePayActivityHandler, or the casts
                // below throw.
                ii paymentSettingsHolder = (ii)this.wrongQrPopupSlabProvider;
                PaymentInitFactory initFactory = (PaymentInitFactory)((dagger.internal.Provider)this.uiProvider).get();
                Payer payer = (Payer)((dagger.internal.Provider)this.manualSlabProvider).get();
                Merchant merchant = (Merchant)((dagger.internal.Provider)this.analyzerProvider).get();
                PaymentCallbacksHolder callbacksHolder = (PaymentCallbacksHolder)((dagger.internal.Provider)this.wishSourceProvider).get();
                BaseModule$provideAdditionalComponent$1 additionalComponent = (BaseModule$provideAdditionalComponent$1)((dagger.internal.Provider)this.insetsWrapperProvider).get();
                BioChallengeCallbacksImpl bioChallengeCallbacks = (BioChallengeCallbacksImpl)((dagger.internal.Provider)this.tipSlabProvider).get();
                // The application context, SDK environment, console logging mode and Metrica init
                // mode are all read from the PaymentInitFactory. They are forwarded unchanged to
                // PaymentApiImpl.
                Context appContext = initFactory.appContext;
                PaymentSdkEnvironment environment = initFactory.environment;
                ConsoleLoggingMode consoleLoggingMode = initFactory.consoleLoggingMode;
                int metricaInitMode = initFactory.metricaInitMode;
                new PaymentMethodsFilter();
                Parcelable.Creator<GooglePayAllowedCardNetworks> cardNetworksCreator = GooglePayAllowedCardNetworks.CREATOR;
                // Every per-payment option below is read from this one settings object: app info,
                // cards, flags, token, currency, region, filter, point-of-sale value, networks,
                // profile id and debranding flag.
                AdditionalSettings settings = (AdditionalSettings)paymentSettingsHolder.e;
                AppInfo appInfo = settings.appInfo;
                List browserCards = settings.browserCards;
                boolean enableCashPayments = settings.enableCashPayments;
                boolean exchangeOauthToken = settings.exchangeOauthToken;
                boolean forceCvv = settings.forceCVV;
                GooglePayData googlePayData = settings.googlePayData;
                BaseActivity.GooglePayActivityHandler googlePayHandler = (BaseActivity.GooglePayActivityHandler)paymentSettingsHolder.f;
                String passportToken = settings.passportToken;
                String partition = settings.partition;
                String currency = settings.currency;
                int regionId = settings.regionId;
                PaymentMethodsFilter paymentMethodsFilter = settings.paymentMethodsFilter;
                String pos = settings.pos;
                GooglePayAllowedCardNetworks allowedCardNetworks = settings.allowedCardNetworks;
                boolean useVerificationStatusPolling = settings.useVerificationStatusPolling;
                String integrationProfileId = settings.integrationProfileId;
                // The user agent is the static Helpers.USER_AGENT, not a value taken from the
                // settings.
                String userAgent = Helpers.USER_AGENT;
                Boolean enableDebranding = settings.enableDebranding;
                // These three overrides come from the additional component. A null value in any of
                // them selects the default built just below.
                ExtendedEventReporter customEventReporter = additionalComponent.$eventReporter;
                Analytics customAnalytics = additionalComponent.$environment;
                NetworkInterceptor customInterceptor = additionalComponent.$networkInterceptor;
                ThemeProvider themeProvider = new ThemeProvider();
                // The default Analytics is always built, with a mutable list containing one
                // XplatEventReporter and a fresh AdditionalParamsHolderImpl. It is passed to
                // PaymentApiImpl as its own argument even when custom overrides replace it in the
                // other positions.
                Analytics defaultAnalytics = new Analytics(CollectionsKt.mutableListOf(new EventReporter[]{new XplatEventReporter()}), new AdditionalParamsHolderImpl());
                Analytics analytics;
                // Example: a component with a custom event reporter but a null $environment gives
                // analytics = defaultAnalytics and eventReporter = the custom reporter. The
                // analytics and event-reporter choices are made independently.
                if (customAnalytics == null) {
                    analytics = defaultAnalytics;
                } else {
                    analytics = customAnalytics;
                }

                ExtendedEventReporter eventReporter;
                // With no custom reporter, the default Analytics also serves as the
                // ExtendedEventReporter. Events and analytics then flow through the same object.
                if (customEventReporter == null) {
                    eventReporter = defaultAnalytics;
                } else {
                    eventReporter = customEventReporter;
                }

                NetworkInterceptor networkInterceptor;
                if (customInterceptor == null) {
                    // With no custom interceptor, a new RequestIdReporter is created on each call
                    // and used as the NetworkInterceptor.
                    networkInterceptor = new RequestIdReporter(1);
                } else {
                    networkInterceptor = customInterceptor;
                }

                // The payment methods filter is passed through
                // PropertyKt.adjustedWithShowSbpTokens before use, while every other setting is
                // passed as read. Many adjacent arguments share a type, such as String or boolean,
                // so reordering them compiles but swaps their meaning.
                PaymentApiImpl paymentApi = new PaymentApiImpl(appContext, payer, merchant, callbacksHolder, googlePayHandler, exchangeOauthToken, currency, regionId, googlePayData, forceCvv, enableCashPayments, passportToken, partition, useVerificationStatusPolling, appInfo, browserCards, PropertyKt.adjustedWithShowSbpTokens(paymentMethodsFilter), environment, consoleLoggingMode, pos, allowedCardNetworks, metricaInitMode, analytics, defaultAnalytics, eventReporter, networkInterceptor, integrationProfileId, userAgent, enableDebranding, themeProvider, bioChallengeCallbacks);
                return paymentApi;
            }
            default: {
                // This branch handles every classId outside 0 to 10. It reads OcrConfig from
                // uiProvider, but that value is not passed to the OcrRecognitionManagerImpl
                // constructor below.
                OcrConfig ocrConfig = (OcrConfig)((Provider)this.uiProvider).get();
                // All six collaborators come from DaggerOcrRecognitionComponent provider
                // instances. They map as follows: image patcher from manualSlabProvider, result
                // patcher from analyzerProvider, text extractor from wishSourceProvider,
                // translator from insetsWrapperProvider, image recognizer from
                // wrongQrPopupSlabProvider, and result processor from tipSlabProvider.
                OcrRecognitionManagerImpl recognitionManager = new OcrRecognitionManagerImpl((OcrImagePatcher)((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider)this.manualSlabProvider).get(), (OcrResultPatcherImpl)((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider)this.analyzerProvider).get(), (OcrTextExtractor)((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider)this.wishSourceProvider).get(), (OcrTextTranslatorImpl)((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider)this.insetsWrapperProvider).get(), (YandexImageRecognizer)((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider)this.wrongQrPopupSlabProvider).get(), (OcrResultProcessorNewTextImpl)((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider)this.tipSlabProvider).get());
                return recognitionManager;
            }
        }
    }
}
