/*
 * A single Dagger Factory class serves as many different factories, and the int classId fixed at
 * construction picks which object get() builds. Each constructor overload only orders and stores
 * up to three dependencies in the same three fields. get() then casts those fields back to the
 * concrete provider or value types that the selected case expects. The field names fit case 0
 * only; in every other case the same three slots carry unrelated dependencies, so callers must
 * pair each classId with matching argument types.
 */
package com.yandex.smartcamera.promo.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewStub;

import androidx.pdf.content.SelectionBoundary;

import com.yandex.browser.payment.methods.passport.BroPayTokenAuthFacade;
import com.yandex.div.data.DivParsingEnvironment;
import com.yandex.divpro.core.ScreenViewController_Factory;
import com.yandex.fintechsdk.core.network.impl.api.environment.DefaultEnvironment;
import com.yandex.fintechsdk.data.card.impl.api.binding.CardBindingRepositoryImpl;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigEditor;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$1;
import com.yandex.pay.di.session.SessionModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.pay.feature.bdui.impl.internal.data.network.interceptors.AdditionalHeadersInterceptor;
import com.yandex.pay.feature.bdui.impl.internal.di.DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider;
import com.yandex.pay.feature.nfc.impl.internal.di.DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.pay.preferences.BroPayPreferences;
import com.yandex.pay.token.auth.credentials.Credentials;
import com.yandex.pay.token.auth.middlewares.PassportAuthMiddleware;
import com.yandex.pay.token.data.config.ConfigConverter;
import com.yandex.pay.token.data.session.PaymentSessionFacade;
import com.yandex.payment.divkit.AssetReaderImpl;
import com.yandex.payment.divkit.usecases.FetchResultScreenUseCaseImpl;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.model.data.AdditionalSettings;
import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.quark.files.QuarkDirsImpl;
import com.yandex.quasar.sound.PairingSoundController_Factory;
import com.yandex.smartcam.screen.CameraUiFacadeImplV2;
import com.yandex.smartcam.screen.CameraUiFacadeImplV2$$ExternalSyntheticLambda0;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedFeatureActivator;
import com.yandex.smartcam.screen.navigation.Navigator_Factory;
import com.yandex.smartcam.screen.onboarding.ScreenOnboardingStorage;
import com.yandex.smartcamera.camera.CameraFeature_Factory;
import com.yandex.smartcamera.compliments.ComplimentsAnalytics;
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature;
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature$ComplimentSharer;
import com.yandex.smartcamera.onboarding.education.EducationOnboardingController;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;
import com.yandex.xplat.common.DefaultJSONSerializer;
import com.yandex.xplat.common.DefaultSharedPreferencesProvider;
import com.yandex.xplat.common.YSSet;
import com.yandex.xplat.payment.sdk.DiehardBackendApi;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.PayBindingService;
import com.yandex.xplat.xflags.AnyFlag;
import com.yandex.xplat.xflags.ConditionEvaluator;
import com.yandex.xplat.xflags.DefaultFlagsProvider;
import com.yandex.xplat.xflags.FlagsLogger;
import com.yandex.xplat.xflags.FlagsRegistry;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.ktor.events.Events;
import io.noties.markwon.RegistryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import ru.rustore.sdk.pushclient.n.e;
import ru.rustore.sdk.pushclient.util.SharedStateHolder;
import ru.yandex.mt.translate.common.controllers.ClipboardController;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider;
import ru.yandex.mt.translate.ocr.OcrActionsTrackerImpl;
import ru.yandex.mt.translate.ocr.OcrClipboardControllerImpl;
import ru.yandex.mt.translate.ocr.ui.OcrSnackbarImpl;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.hn2;
import yads.ii;

/**
 * Every branch of get() reads the three fields through casts, so the runtime type stored in each
 * field must match what the chosen classId's branch casts it to, or get() throws
 * ClassCastException.
 */
public final class PromoDivPrefetcher_Factory implements Factory {
   /**
    * Holds a provider in every case; despite its name it supplies a Context, an asset reader, a
    * view holder, a backend API and so on, depending on classId.
    */
   public final Provider ioDispatcherProvider;
   /**
    * Typed as Object rather than Provider because cases 8 and 9 store a plain value here and use
    * it directly instead of calling get() on it.
    */
   public final Object divDataPrefetcherProvider;
   /**
    * Holds a provider in every case, although only case 0 uses it for a screen logger.
    */
   public final Provider promoLoggerProvider;
   // Selects which of the merged factories this instance acts as.
   public final int classId;

   /**
    * Argument order here is (io, logger, prefetcher); the next three overloads differ only in
    * order and parameter types, so a caller must check which slot each argument lands in.
    */
   public PromoDivPrefetcher_Factory(dagger.internal.Provider ioDispatcherProvider, dagger.internal.Provider promoLoggerProvider, dagger.internal.Provider divDataPrefetcherProvider, int classId) {
      this.ioDispatcherProvider = ioDispatcherProvider;
      this.promoLoggerProvider = promoLoggerProvider;
      this.divDataPrefetcherProvider = divDataPrefetcherProvider;
      this.classId = classId;
   }

   /**
    * Stores a javax.inject.Provider in the second slot, unlike the previous overload, which takes
    * a dagger.internal.Provider there.
    */
   public PromoDivPrefetcher_Factory(dagger.internal.Provider promoLoggerProvider, Provider divDataPrefetcherProvider, dagger.internal.Provider ioDispatcherProvider, int classId) {
      this.promoLoggerProvider = promoLoggerProvider;
      this.divDataPrefetcherProvider = divDataPrefetcherProvider;
      this.ioDispatcherProvider = ioDispatcherProvider;
      this.classId = classId;
   }

   /**
    * Takes the third slot as a plain Object, which lets cases 8 and 9 store a value that is not a
    * provider.
    */
   public PromoDivPrefetcher_Factory(Object divDataPrefetcherProvider, dagger.internal.Provider ioDispatcherProvider, dagger.internal.Provider promoLoggerProvider, int classId) {
      this.divDataPrefetcherProvider = divDataPrefetcherProvider;
      this.ioDispatcherProvider = ioDispatcherProvider;
      this.promoLoggerProvider = promoLoggerProvider;
      this.classId = classId;
   }

   /**
    * Accepts any Factory for the middle slot; Factory is itself a Provider, so get() can call it
    * like the others.
    */
   public PromoDivPrefetcher_Factory(dagger.internal.Provider ioDispatcherProvider, Factory divDataPrefetcherProvider, dagger.internal.Provider promoLoggerProvider, int classId) {
      this.ioDispatcherProvider = ioDispatcherProvider;
      this.divDataPrefetcherProvider = divDataPrefetcherProvider;
      this.promoLoggerProvider = promoLoggerProvider;
      this.classId = classId;
   }

   /**
    * Fixes classId to 7, so this instance always builds the result-screen fetch use case in case 7
    * of get().
    */
   public PromoDivPrefetcher_Factory(WebUiModule module, ConfigConverter_Factory ioDispatcherProvider, PromoImagePrefetcher_Factory divDataPrefetcherProvider, dagger.internal.Provider promoLoggerProvider) {
      this.classId = 7;
      this.ioDispatcherProvider = ioDispatcherProvider;
      this.divDataPrefetcherProvider = divDataPrefetcherProvider;
      this.promoLoggerProvider = promoLoggerProvider;
   }

   /**
    * Fixes classId to 13, which no case label matches, so get() falls through to the default
    * branch and builds the OCR clipboard controller.
    */
   public PromoDivPrefetcher_Factory(Provider promoLoggerProvider, dagger.internal.Provider ioDispatcherProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider divDataPrefetcherProvider) {
      this.classId = 13;
      this.promoLoggerProvider = promoLoggerProvider;
      this.ioDispatcherProvider = ioDispatcherProvider;
      this.divDataPrefetcherProvider = divDataPrefetcherProvider;
   }

   /**
    * No result is cached here: the branches that use new build a fresh object on every call, and
    * dependencies are fetched anew from their providers each time.
    */
   @Override
   public final Object get() {
      // Any classId outside 0 to 12, not only 13, reaches the default branch, so a wrong id
      // silently yields an OCR clipboard controller instead of failing.
      switch(this.classId) {
         case 0:
            // The prefetcher provider is cast to the concrete image-prefetcher factory, so only
            // that factory type may be stored in this slot for classId 0.
            return new PromoDivPrefetcher(((CoroutineDispatcher)((dagger.internal.Provider)this.ioDispatcherProvider).get()), (PromoImagePrefetcher)((PromoImagePrefetcher_Factory)this.divDataPrefetcherProvider).get(), (SmartCameraScreenLogger)((dagger.internal.Provider)this.promoLoggerProvider).get());
         case 1:
            return new AdditionalHeadersInterceptor((Context)this.ioDispatcherProvider.get(), (TrustEnvironment)((DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider)this.promoLoggerProvider).get(), (SessionModule$Companion$$ExternalSyntheticLambda0)((DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider)this.divDataPrefetcherProvider).get());
         // The first two get() calls run only for their side effects; their results are discarded,
         // and only the environment from the third slot decides the outcome.
         case 2:
            ((SlothCoroutineScope_Factory)this.ioDispatcherProvider).get();
            ((PairingSoundController_Factory)this.promoLoggerProvider).get();
            DefaultEnvironment environment = (DefaultEnvironment)((SyncedCardManager_Factory)this.divDataPrefetcherProvider).get();
            // The decision rests on the enum's ordinal, so reordering the DefaultEnvironment
            // constants changes which environments get a repository.
            switch(environment.ordinal()) {
               // Ordinals 0 and 1 share this branch and build a repository with no arguments.
               case 0:
               case 1:
                  Dispatchers dispatchers = Dispatchers.INSTANCE;
                  DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
                  return new CardBindingRepositoryImpl();
               default:
                  // For any other environment this branch calls the helper and then returns null,
                  // so a caller of get() can receive null for classId 2.
                  bl0$$ExternalSyntheticLambda0.m();
                  return null;
            }
         case 3:
            // Same class as case 6 but built from different argument types, so the two cases are
            // not interchangeable even though both return RefreshContactsUseCase.
            return new RefreshContactsUseCase((DefaultCoroutineDispatchers)((DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider)this.ioDispatcherProvider).get(), (SelectionBoundary)((SyncedCardManager_Factory)this.promoLoggerProvider).get(), (Metrica)((Provider)this.divDataPrefetcherProvider).get());
         case 4:
            return new PassportAuthMiddleware((BroPayTokenAuthFacade)this.ioDispatcherProvider.get(), (AuthFacadeImpl)this.promoLoggerProvider.get(), (Credentials)((PairingSoundController_Factory)this.divDataPrefetcherProvider).get());
         case 5:
            // The dependencies are read in the order logger slot, prefetcher slot, io slot, which
            // differs from the constructor's parameter order.
            return new PaymentSessionFacade((MetricsStateManager)((DaggerSdkComponent$SdkComponentImpl$1)this.promoLoggerProvider).get(), (ConfigConverter)((Provider)this.divDataPrefetcherProvider).get(), (BaseConfigEditor)((dagger.internal.Provider)this.ioDispatcherProvider).get());
         case 6:
            return new RefreshContactsUseCase((DefaultCoroutineDispatchers)this.ioDispatcherProvider.get(), (GetCardUserPaymentMethodUseCase)((AccountTracker_Factory)this.promoLoggerProvider).get(), (GetTokenPaymentDetailsUseCase)((SlothSession_Factory)this.divDataPrefetcherProvider).get());
         case 7:
            AssetReaderImpl assetReader = (AssetReaderImpl)((dagger.internal.Provider)this.ioDispatcherProvider).get();
            SharedStateHolder sharedStateHolder = (SharedStateHolder)((PromoImagePrefetcher_Factory)this.divDataPrefetcherProvider).get();
            DivParsingEnvironment parsingEnvironment = (DivParsingEnvironment)((dagger.internal.Provider)this.promoLoggerProvider).get();
            return new FetchResultScreenUseCaseImpl(assetReader, sharedStateHolder, parsingEnvironment);
         case 8:
            // Here the third slot is the parameter object itself, not a provider; fields b, d and
            // e are read from it directly at build time.
            ii paymentParams = (ii)this.divDataPrefetcherProvider;
            DiehardBackendApi backendApi = (DiehardBackendApi)((dagger.internal.Provider)this.ioDispatcherProvider).get();
            ExtendedEventReporter eventReporter = (ExtendedEventReporter)((dagger.internal.Provider)this.promoLoggerProvider).get();
            Payer sdkPayer = (Payer)paymentParams.b;
            // The service-level payer is copied from the SDK payer's OAuth token and email, with
            // the third argument fixed at 0.
            com.yandex.xplat.payment.sdk.Payer payer = new com.yandex.xplat.payment.sdk.Payer(sdkPayer.getOauthToken(), sdkPayer.getEmail(), 0);
            com.yandex.xplat.payment.sdk.Merchant merchant = new com.yandex.xplat.payment.sdk.Merchant(((Merchant)paymentParams.d).serviceToken);
            // The merchant takes only the service token, and the region id comes from the
            // additional settings held in field e of the same object.
            return new PayBindingService(payer, merchant, backendApi, ((AdditionalSettings)paymentParams.e).regionId, eventReporter);
         case 9:
            // As in case 8, the third slot holds a state holder value directly, not a provider.
            SharedStateHolder flagsStateHolder = (SharedStateHolder)this.divDataPrefetcherProvider;
            DefaultSharedPreferencesProvider preferencesProvider = (DefaultSharedPreferencesProvider)((dagger.internal.Provider)this.ioDispatcherProvider).get();
            Map conditions = (Map)((dagger.internal.Provider)this.promoLoggerProvider).get();
            // The reporter for exposed flags wraps that state holder and is passed to the flags
            // logger below.
            QuarkDirsImpl exposedFlagReporter = new QuarkDirsImpl(flagsStateHolder, 23);
            DefaultJSONSerializer jsonSerializer = new DefaultJSONSerializer();
            // One serialization delegate built on a single JSON serializer is shared by both the
            // flags logger and the flags registry.
            e serializationDelegate = new e(jsonSerializer);
            // Exposed-flag logs are kept in their own named preferences file, separate from the
            // developer-settings file opened further down.
            SharedPreferences sharedPreferences = (SharedPreferences)preferencesProvider.sharedPreferences.invoke("xmail_exposed_flag_logs");
            BroPayPreferences exposedFlagPreferences = new BroPayPreferences(sharedPreferences);
            Events exposedFlagStorage = new Events(exposedFlagPreferences, 24);
            // Registry values pass through a set before becoming a list, so duplicate flag
            // instances are collapsed. The list order then follows the set's iteration order, not
            // the registry's.
            List flags = CollectionsKt.toMutableList(CollectionsKt.toMutableSet((Iterable)FlagsRegistry.instance.registry.values()));
            ArrayList flagNames = new ArrayList();
            // The size is read once before the loop; the list is local and is not changed while
            // names are copied, so the bound stays valid. An empty registry gives an empty name
            // set.
            int flagCount = flags.size();

            for(int index = 0; index < flagCount; index++) {
               flagNames.add((String)((AnyFlag)flags.get(index)).name);
            }

            // The logger receives only flag names, not flag objects, as the set of flags it
            // tracks.
            YSSet flagNameSet = new YSSet(flagNames);
            // The logger is built from the name set, storage, reporter and the shared delegate,
            // with the last argument fixed at 0.
            FlagsLogger flagsLogger = new FlagsLogger(flagNameSet, exposedFlagStorage, exposedFlagReporter, serializationDelegate, 0);
            ConditionEvaluator conditionEvaluator = new ConditionEvaluator(conditions);
            // Developer overrides come from a second named preferences file, which is read through
            // the same shared delegate as the logs.
            SharedPreferences devSettingsPreferences = (SharedPreferences)preferencesProvider.sharedPreferences.invoke("xmail_flags_dev_settings");
            BroPayPreferences devSettings = new BroPayPreferences(devSettingsPreferences);
            RegistryImpl flagsRegistry = new RegistryImpl(devSettings, serializationDelegate);
            return new DefaultFlagsProvider(flagsLogger, conditionEvaluator, flagsRegistry);
         case 10:
            // The io slot supplies the screen view holder, the prefetcher slot the onboarding
            // storage, and the logger slot the camera UI facade.
            SmartCameraScreenViewHolder viewHolder = (SmartCameraScreenViewHolder)((dagger.internal.Provider)this.ioDispatcherProvider).get();
            ScreenOnboardingStorage onboardingRepository = (ScreenOnboardingStorage)((CameraFeature_Factory)this.divDataPrefetcherProvider).get();
            CameraUiFacadeImplV2 screenFacade = (CameraUiFacadeImplV2)((dagger.internal.Provider)this.promoLoggerProvider).get();
            // The onboarding view stub is taken from the view holder when the controller is built,
            // so the view holder must already expose it at that point.
            ViewStub onboardingViewStub = (ViewStub)viewHolder.getEducationOnboardingViewStub();
            // The callback wraps the facade with the selector value 2, which chooses which facade
            // action it runs.
            CameraUiFacadeImplV2$$ExternalSyntheticLambda0 facadeCallback = new CameraUiFacadeImplV2$$ExternalSyntheticLambda0(screenFacade, 2);
            return new EducationOnboardingController(onboardingViewStub, onboardingRepository, facadeCallback);
         case 11:
            DefaultSmartCameraScreenParamsProvider screenParamsProvider = (DefaultSmartCameraScreenParamsProvider)((dagger.internal.Provider)this.ioDispatcherProvider).get();
            // Both activators are wrapped lazily, so only the one chosen below is ever created.
            // The other provider is never called.
            Lazy disabled = DoubleCheck.lazy((dagger.internal.Provider)this.promoLoggerProvider);
            Lazy enabled = DoubleCheck.lazy((SlothSession_Factory)this.divDataPrefetcherProvider);
            // The featuresFeedV2Enabled flag is read once per get() call, so a later change only
            // takes effect on the next call.
            return (FeaturesFeedFeatureActivator)(screenParamsProvider.featuresFeedV2Enabled ? enabled.get() : disabled.get());
         case 12:
            // The arguments come from the logger slot, then the prefetcher slot, then the io slot,
            // which is again a different order from the fields' declared roles.
            return new ResultsScreenFeature((hn2)((ScreenViewController_Factory)this.promoLoggerProvider).get(), (ResultsScreenFeature$ComplimentSharer)((Navigator_Factory)this.divDataPrefetcherProvider).get(), (ComplimentsAnalytics)((dagger.internal.Provider)this.ioDispatcherProvider).get());
         default:
            // Reached for classId 13, set by the three-argument constructor, and also for any
            // other unmatched id.
            return new OcrClipboardControllerImpl((OcrSnackbarImpl)this.promoLoggerProvider.get(), (OcrActionsTrackerImpl)((dagger.internal.Provider)this.ioDispatcherProvider).get(), (ClipboardController)((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider)this.divDataPrefetcherProvider).get());
      }
   }
}
