/*
 * A single Dagger Factory whose get() builds one of many unrelated objects, chosen by a classId
 * fixed at construction. The two stored fields are untyped dependency holders: each case casts
 * them to the types its branch expects, calls get() on them where needed, and assembles the
 * result. A factory built with one id and mismatched holders fails with ClassCastException only
 * when get() runs. The constructors differ only in which argument lands in which field, and the
 * field names describe case 0 alone, the TipSlab branch.
 */
package com.yandex.iot.qr.ui.scanner;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.ComponentActivity;

import coil.util.DrawableUtilsApp;

import com.squareup.moshi.Moshi;
import com.yandex.alice.contacts.FindContactsResponse;
import com.yandex.attachments.common.AttachmentsHost;
import com.yandex.attachments.common.model.Payload;
import com.yandex.attachments.common.ui.stickerspanel.StickersPanelBrick;
import com.yandex.attachments.common.ui.stickerspanel.StickersAdapter_Factory;
import com.yandex.browser.personalinfo.list.InfoListAdapter;
import com.yandex.chatlist.UtilsKt;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.divpro.ActivityScopeParams;
import com.yandex.divpro.divkit.DivParser_Factory;
import com.yandex.divpro.divkit.DivProActionHandler_Factory;
import com.yandex.divpro.stories.DivStoriesViewController$createStories$1;
import com.yandex.divpro.stories.pager.StoriesPagerAdapter;
import com.yandex.divpro.stories.story.DefaultStoryProgressBarFactory;
import com.yandex.divpro.stories.view.DivStoriesAppearanceProvider;
import com.yandex.iot.assets.StringAssetReader_Factory;
import com.yandex.iot.authorization.domain.usecase.GetCodeUseCase;
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.connectivity.domain.NetworkManager21;
import com.yandex.iot.gdpr.domain.GdprService;
import com.yandex.iot.gdpr.ui.GdprDialogHandler;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.qr.core.QrType;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.ui.QrActivityUi_Factory;
import com.yandex.iot.qr.ui.QrWishSource;
import com.yandex.iot.qr.ui.loading.LoadingSlab_Factory;
import com.yandex.iot.qr.ui.manual.ManualSlab_Factory;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.qr.ui.model.sideeffects.CheckPermissionsMiddleware;
import com.yandex.iot.qr.ui.model.sideeffects.ProcessScanDataThunk;
import com.yandex.iot.qr.ui.model.sideeffects.StartMiddleware;
import com.yandex.iot.qr_multiple.ui.usecase.QrDataFormatingUseCase;
import com.yandex.iot.quasar.domain.js.handlers.GetXTokenCodeJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.PlayPairingSoundJsHandler;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.web.di.LambdalLoadExternalAuthUrlIntention;
import com.yandex.iot.web.domain.IotUrlPreprocessor;
import com.yandex.passport.internal.ContextUtils_Factory;
import com.yandex.passport.internal.clipboard.ClipboardControllerImpl;
import com.yandex.passport.internal.config.ConfigStorage;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.DiaryRecordDao_Impl;
import com.yandex.passport.internal.di.module.DatabaseModule;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;
import com.yandex.passport.internal.network.BackendUrlDispatcherImpl;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.PassportDeleteAccountPropertiesImpl;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.sloth.SlothUrlCheckerImpl;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityModule;
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountModule;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule;
import com.yandex.passport.internal.ui.common.web.UrlChecker;
import com.yandex.passport.internal.ui.sloth.DefaultSlothUiSettings;
import com.yandex.passport.internal.ui.sloth.SlothStandalonePerformConfiguration;
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl;
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettingsImpl;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComposeModule;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothModule;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComposeModule;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule;
import com.yandex.passport.sloth.SlothEventSender_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$1;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.qrscanner.QrRecognizerReporter;
import com.yandex.qrscanner.google.GoogleQrRecognizer;
import com.yandex.qrscanner.google.GoogleQrRecognizerKt;
import com.yandex.quasar.am.AmCodeProvider;
import com.yandex.quasar.am.AmCodeProvider_Factory;
import com.yandex.quasar.sound.PairingSoundController;
import com.yandex.quasar.sound.PairingSoundController_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

import org.zaldaren.compound.MviStore;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TipSlab_Factory implements Factory {
    /**
     * Selects the branch in get(); values 0 to 28 have their own case and every other value falls
     * to the default branch.
     */
    public final int classId;
    /**
     * Second dependency holder; whatever the chosen case needs is kept here, and some cases cast
     * it to concrete classes such as DaggerSdkComponent$SdkComponentImpl$1 or another
     * TipSlab_Factory.
     */
    public final Provider wishSourceProvider;
    /**
     * Typed Object so it can also hold a plain module instance, as in cases 17 to 21, 23 to 28 and
     * the default, rather than a provider.
     */
    public final Object uiProvider;

    /**
     * The first argument is ignored; factory feeds uiProvider and factory2 feeds
     * wishSourceProvider.
     */
    public TipSlab_Factory(Object obj, Factory factory, Factory factory2, int i) {
        this.classId = i;
        this.uiProvider = factory;
        this.wishSourceProvider = factory2;
    }

    /**
     * Same shape as the constructor above, but the provider argument goes to wishSourceProvider
     * and the factory to uiProvider; obj is again ignored.
     */
    public TipSlab_Factory(Object obj, dagger.internal.Provider provider, Factory factory, int i) {
        this.classId = i;
        this.wishSourceProvider = provider;
        this.uiProvider = factory;
    }

    /**
     * Here obj is kept, as uiProvider, which lets a module instance or any other object sit in
     * that field.
     */
    public TipSlab_Factory(Object obj, Provider provider, int i) {
        this.classId = i;
        this.uiProvider = obj;
        this.wishSourceProvider = provider;
    }

    /**
     * Same field assignment as the second constructor, without the ignored leading argument.
     */
    public TipSlab_Factory(dagger.internal.Provider provider, Factory factory, int i) {
        this.classId = i;
        this.wishSourceProvider = provider;
        this.uiProvider = factory;
    }

    @Override
    public final Object get() {
        // No branch stores its result in this factory, so each get() call re-runs the branch and
        // re-reads the held dependencies.
        switch (this.classId) {
            case 0:
                // Each call returns a new TipSlab over whatever TipUi and QrWishSource the two
                // holders return at that moment.
                TipUi tipUi = (TipUi) ((QrActivityUi_Factory) this.uiProvider).get();
                QrWishSource qrWishSource = (QrWishSource) ((dagger.internal.Provider) this.wishSourceProvider).get();
                return new TipSlab(tipUi, qrWishSource);
            case 1:
                AttachmentsHost attachmentsHost = (AttachmentsHost) ((dagger.internal.Provider) this.wishSourceProvider).get();
                // A new Moshi carrying the Payload adapter factory is built on every call rather
                // than shared.
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(Payload.factory);
                Moshi moshi = builder.build();
                InfoListAdapter infoListAdapter = (InfoListAdapter) ((StickersAdapter_Factory) this.uiProvider).get();
                return new StickersPanelBrick(attachmentsHost, moshi, infoListAdapter);
            case 2:
                ActivityScopeParams activityScopeParams = (ActivityScopeParams) ((InstanceFactory) this.uiProvider).get();
                // Delegates to the TipSlab_Factory held in wishSourceProvider, whose own classId
                // decides what is built; the cast requires that result to be a
                // DefaultStoryProgressBarFactory, as case 4 produces.
                return (DefaultStoryProgressBarFactory) ((TipSlab_Factory) this.wishSourceProvider).get();
            case 3:
                // wishSourceProvider is passed to the adapter as is, not unwrapped with get().
                return new StoriesPagerAdapter((DivStoriesViewController$createStories$1) ((InstanceFactory) this.uiProvider).get(), (DaggerSdkComponent$SdkComponentImpl$1) this.wishSourceProvider);
            case 4:
                return new DefaultStoryProgressBarFactory((ComponentActivity) ((dagger.internal.Provider) this.wishSourceProvider).get(), (DivStoriesAppearanceProvider) ((StringAssetReader_Factory) this.uiProvider).get());
            case 5:
                // Cases 5 and 6 read the same two holders in the same way but build different
                // objects; AdvanceViewPool also receives the fixed first argument 4.
                return new AdvanceViewPool(4, (GetCurrentAccountWithCacheUseCase) ((dagger.internal.Provider) this.wishSourceProvider).get(), (GetCodeUseCase) ((DivParser_Factory) this.uiProvider).get());
            case 6:
                return new TipSlab_Factory$GetCodeRequestProcessor((GetCurrentAccountWithCacheUseCase) ((dagger.internal.Provider) this.wishSourceProvider).get(), (GetCodeUseCase) ((DivParser_Factory) this.uiProvider).get());
            case 7:
                DivParser_Factory legacyManagerFactory = (DivParser_Factory) this.uiProvider;
                DivParser_Factory modernManagerFactory = (DivParser_Factory) this.wishSourceProvider;
                // The holder is picked by API level: below 31 uiProvider supplies the manager,
                // from 31 on wishSourceProvider does; for example SDK_INT 30 uses uiProvider and
                // 33 uses wishSourceProvider. Only the chosen holder's get() runs.
                return Build.VERSION.SDK_INT < 31 ? (NetworkManager21) legacyManagerFactory.get() : (NetworkManager21) modernManagerFactory.get();
            case 8:
                return new GdprService((Flow) ((dagger.internal.Provider) this.wishSourceProvider).get(), (GdprDialogHandler) ((SlothUi_Factory) this.uiProvider).get());
            case 9:
                // Cases 9 and 13 both build GoogleQrRecognizer with the default formats, but here
                // the Activity comes from wishSourceProvider and the reporter from uiProvider,
                // while case 13 swaps the holders and takes a Context.
                return new GoogleQrRecognizer((Activity) ((dagger.internal.Provider) this.wishSourceProvider).get(), GoogleQrRecognizerKt.DEFAULT_FORMATS, (QrRecognizerReporter) ((ManualSlab_Factory) this.uiProvider).get());
            case 10:
                // StartMiddleware is created fresh here instead of being taken from a holder.
                return new FindContactsResponse(new StartMiddleware(), (CheckPermissionsMiddleware) ((dagger.internal.Provider) this.uiProvider).get(), (ProcessScanDataThunk) ((QrModel_Factory) this.wishSourceProvider).get());
            case 11:
                return new WrongQrPopupSlab((WrongQrPopupUi) ((QrActivityUi_Factory) this.uiProvider).get(), (QrWishSource) ((dagger.internal.Provider) this.wishSourceProvider).get());
            case 12:
                QrType qrType = (QrType) ((UiModule_ProvideActivityFactory) this.uiProvider).get();
                // Branches on the enum's declaration position, so reordering the QrType constants
                // changes which result each type gets.
                int ordinal = qrType.ordinal();
                // Ordinal 0 returns the value from wishSourceProvider; only this path reads that
                // holder.
                if (ordinal == 0) {
                    return (QrDataFormatingUseCase) ((UiModule_ProvideActivityFactory) this.wishSourceProvider).get();
                }
                if (ordinal != 1) {
                    // Any ordinal other than 0 or 1 calls this helper and then makes get() return
                    // null.
                    bl0$$ExternalSyntheticLambda0.m();
                    return null;
                }
                // Ordinal 1 ignores wishSourceProvider and returns a new QrJsApiModule built with
                // 2.
                return new QrJsApiModule(2);
            case 13:
                return new GoogleQrRecognizer((Context) ((InstanceFactory) this.uiProvider).get(), GoogleQrRecognizerKt.DEFAULT_FORMATS, (QrRecognizerReporter) ((ManualSlab_Factory) this.wishSourceProvider).get());
            case 14:
                // The parser and serializer helpers are constructed inline on each call; only the
                // scope and the code provider come from the holders.
                return new GetXTokenCodeJsHandler((UiCoroutineScope) ((dagger.internal.Provider) this.wishSourceProvider).get(), (AmCodeProvider) ((AmCodeProvider_Factory) this.uiProvider).get(), new IotJsParsers(0), new JsSerializers(0));
            case 15:
                return new PlayPairingSoundJsHandler((UiCoroutineScope) ((dagger.internal.Provider) this.wishSourceProvider).get(), (PairingSoundController) ((PairingSoundController_Factory) this.uiProvider).get(), new JsSerializers(0), new SelectModule(4));
            case 16:
                // Returns whatever createConsumer builds from the store and an intention wrapping
                // the URL preprocessor.
                return DrawableUtilsApp.createConsumer((MviStore) ((dagger.internal.Provider) this.wishSourceProvider).get(), new LambdalLoadExternalAuthUrlIntention((IotUrlPreprocessor) ((LoadingSlab_Factory) this.uiProvider).get(), 1));
            case 17:
                DatabaseModule databaseModule = (DatabaseModule) this.uiProvider;
                PassportDatabase passportDatabase = (PassportDatabase) ((dagger.internal.Provider) this.wishSourceProvider).get();
                // Calling getClass() on a null module throws NullPointerException, so a missing
                // module fails here before the provided value is returned; the same check appears
                // in cases 18 to 21, 23 to 28 and the default.
                databaseModule.getClass();
                DiaryRecordDao_Impl diaryMethodDao = passportDatabase.getDiaryMethodDao();
                // The DAO taken from the database goes through checkNotNullFromProvides and is
                // then returned unchanged.
                UtilsKt.checkNotNullFromProvides(diaryMethodDao);
                return diaryMethodDao;
            case 18:
                NetworkModule networkModule = (NetworkModule) this.uiProvider;
                BackendReporterWrapperImpl backendReporterWrapperImpl = (BackendReporterWrapperImpl) ((SlothEventSender_Factory) this.wishSourceProvider).get();
                networkModule.getClass();
                // Cases 18 to 21 return the provided implementation unchanged; the module is only
                // null-checked.
                return backendReporterWrapperImpl;
            case 19:
                NetworkModule networkModule2 = (NetworkModule) this.uiProvider;
                BackendUrlDispatcherImpl backendUrlDispatcherImpl = (BackendUrlDispatcherImpl) ((ContextUtils_Factory) this.wishSourceProvider).get();
                networkModule2.getClass();
                return backendUrlDispatcherImpl;
            case 20:
                NetworkModule networkModule3 = (NetworkModule) this.uiProvider;
                BaseUrlDispatcherImpl baseUrlDispatcherImpl = (BaseUrlDispatcherImpl) ((DivProActionHandler_Factory) this.wishSourceProvider).get();
                networkModule3.getClass();
                return baseUrlDispatcherImpl;
            case 21:
                ServiceModule serviceModule = (ServiceModule) this.uiProvider;
                ClipboardControllerImpl clipboardControllerImpl = (ClipboardControllerImpl) ((SlothEventSender_Factory) this.wishSourceProvider).get();
                serviceModule.getClass();
                return clipboardControllerImpl;
            case 22:
                // Builds the checker from two providers and, unlike its neighbouring Passport
                // branches, holds no module.
                return new SlothUrlCheckerImpl((ConfigStorage) ((Provider) this.uiProvider).get(), (UrlChecker) ((SlothUi_Factory) this.wishSourceProvider).get());
            case 23:
                BouncerActivityModule bouncerActivityModule = (BouncerActivityModule) this.uiProvider;
                // Cases 23, 24, 26, 27, 28 and the default call get() through
                // javax.inject.Provider directly, with no cast to dagger.internal.Provider.
                LoginProperties loginProperties = (LoginProperties) this.wishSourceProvider.get();
                bouncerActivityModule.getClass();
                // Only the theme field of the login properties is used, converted by toAppTheme.
                return UtilsKt.toAppTheme(loginProperties.theme);
            case 24:
                DeleteAccountModule deleteAccountModule = (DeleteAccountModule) this.uiProvider;
                SlothStandalonePerformConfiguration deleteConfiguration = (SlothStandalonePerformConfiguration) this.wishSourceProvider.get();
                deleteAccountModule.getClass();
                // Cases 24 and 28 share the same shape: the held configuration is invoked and its
                // result returned.
                return deleteConfiguration.invoke();
            case 25:
                DeleteForeverActivityModule deleteForeverActivityModule = (DeleteForeverActivityModule) this.uiProvider;
                PassportDeleteAccountPropertiesImpl deleteAccountProperties = (PassportDeleteAccountPropertiesImpl) ((dagger.internal.Provider) this.wishSourceProvider).get();
                deleteForeverActivityModule.getClass();
                // Only the headers of the delete-account properties reach the web view settings.
                return new SlothWebViewSettingsImpl(deleteAccountProperties.headers);
            case 26:
                StandaloneSlothComposeModule standaloneSlothComposeModule = (StandaloneSlothComposeModule) this.uiProvider;
                SlothDependenciesFactory slothDependenciesFactory = (SlothDependenciesFactory) this.wishSourceProvider.get();
                standaloneSlothComposeModule.getClass();
                return slothDependenciesFactory.invoke();
            case 27:
                StandaloneSlothModule standaloneSlothModule = (StandaloneSlothModule) this.uiProvider;
                Properties properties = (Properties) this.wishSourceProvider.get();
                standaloneSlothModule.getClass();
                // isWhiteLabel true gives DefaultSlothUiSettings(1) and false gives
                // DefaultSlothUiSettings(0); either way a new instance is made on each call.
                return properties.isWhiteLabel ? new DefaultSlothUiSettings(1) : new DefaultSlothUiSettings(0);
            case 28:
                AuthSdkSlothComposeModule authSdkSlothComposeModule = (AuthSdkSlothComposeModule) this.uiProvider;
                SlothStandalonePerformConfiguration authSdkConfiguration = (SlothStandalonePerformConfiguration) this.wishSourceProvider.get();
                authSdkSlothComposeModule.getClass();
                return authSdkConfiguration.invoke();
            default:
                // Reached for every classId not matched above, such as 29 or -1; the casts still
                // require a UserMenuActivityModule in uiProvider and a provider of
                // SlothStringRepositoryImpl in wishSourceProvider.
                UserMenuActivityModule userMenuActivityModule = (UserMenuActivityModule) this.uiProvider;
                SlothStringRepositoryImpl slothStringRepository = (SlothStringRepositoryImpl) this.wishSourceProvider.get();
                userMenuActivityModule.getClass();
                return slothStringRepository;
        }
    }
}
