/*
 * Builds the morda card pipeline on demand: storage, card manager, registry, tracer, parsers,
 * network engine, and the dispatcher tasks that restore, update and clean cards. Each cacheX
 * method fills a volatile slot that starts as a Yatagan$MordaComponent$UninitializedLock
 * placeholder. It builds its object at most once, from the constructor-supplied modules and from
 * other cacheX methods, so dependencies come into being in the order they are first asked for.
 * switch$$access maps an integer index to a binding: indices 0–3, 5–8, 10, 11 and 22–24 return
 * cached objects, while 4, 9, 12–21 and 25–27 build a new object on every call. MordaProviderImpl
 * and MordaDoubleCheck handles, created with this and an index, let an object take a dependency
 * that is only built later, which is how the data controller and the update dispatcher of case 9
 * reach each other.
 */
package ru.yandex.searchplugin.morda;

import android.content.Context;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.alicekit.core.utils.Clock;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.CriticalDataLoadingErrorsIndicator;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.di.DialogsStorageLambda;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers;
import com.yandex.browser.portal.auth.AuthTokenUpdaterLambda;
import com.yandex.browser.root.LoggerConfigLambda;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.div.state.DivStateStorage;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl;
import com.yandex.lib.morda.common.log.MordaCardsEventReporterImpl;
import com.yandex.yatagan.Optional;

import flex.logger.FlexLogger;
import flex.utils.kotlin.CoroutinesDispatchers;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;
import io.noties.markwon.MarkwonVisitorImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import just.adapter.JustAdapterDelegate;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.rustore.sdk.pushclient.app.f;
import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.json.BlockParser;
import ru.yandex.json.HomeCardFactory;
import ru.yandex.json.HomeParserFactory;
import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.searchplugin.ApplicationDelegateLambda;
import ru.yandex.searchplugin.SearchAppMordaUriProvider;
import ru.yandex.searchplugin.histogram.DivParsingHistogramProxy;
import ru.yandex.searchplugin.histogram.MordaHistogramRecorder;
import ru.yandex.searchplugin.images.MordaImageEngineImpl;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer$Companion;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracerImpl;
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer;
import ru.yandex.searchplugin.morda.config.MordaDelegate;
import ru.yandex.searchplugin.morda.config.MordaExtendedConfig;
import ru.yandex.searchplugin.morda.data.MordaDivDataProvider;
import ru.yandex.searchplugin.morda.datacontroller.InputParamsHandler;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController$Delegate;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerImpl;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerModifier;
import ru.yandex.searchplugin.morda.datacontroller.MordaTasksModule$2;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateDispatcherAction;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateDispatcherImpl;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaOptionalTasksModule;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaTaskDeleteData;
import ru.yandex.searchplugin.morda.datacontroller.v2.datasync.DatasyncSnapshotTask;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskCheckAndUpdateInputParams;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskHeavyRequest;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskRestoreCards;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskRestoreState;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskUpdateCards;
import ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher.MordaDispatcherTaskUpdateReceivedRegionName;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskHeavyRequest;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskStartLoadImages;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.NetworkRequestNotifier;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.UpdateAuthTask;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.injectors.HomeRequestParameterInjector;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.injectors.InputParamsHandlerInjector;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.ExternalCardWrapperStorage;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskDeleteWrappers;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadInputParams;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadLayout;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadMordaPages;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadPopupPromoItems;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSaveAiForDummies;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSaveInputParams;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSendPushTags;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.GetOutdatedCardsTask;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetOutdatedLayoutElements;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetTtlUpTo;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetTtviewUpTo;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.transform.MordaTaskTransformCards;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.morda.net.MordaNetworkEngineImpl;
import ru.yandex.searchplugin.morda.data.MordaDivBenderLoader;
import ru.yandex.searchplugin.morda.storage.MordaMiscValueLoader;
import ru.yandex.searchplugin.morda.storage.MiscKeysConfig;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;
import ru.yandex.searchplugin.morda.storage.MordaPaletteStorage;
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences;
import ru.yandex.searchplugin.morda.teaser.UrlTeaser;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.runtime.LibraryLoadTask;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.update.TaskExecutorLambda;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.video.ab.interactor.strategy.MostRecent;
import ru.yandex.video.offline.ExoDownloaderFactory;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSaveMiscValue;
import ru.yandex.video.player.utils.TimberPlayerLogger;

import yads.vc$$ExternalSyntheticLambda0;

public final class Yatagan$MordaComponent {

  /**
   * Typed as ExoDownloaderFactory but used only through two of its fields. cacheDataSourceFactory
   * is cast to DialogInfoProvider and executor to ScarabLogsProvider, and their fields supply the
   * context, loggers, card config, request params, histogram delegate, image engine and network
   * engine. Because every cast sits inside a cacheX method, a wrong type in one of those fields
   * fails with a ClassCastException on the first call that needs it, not in the constructor.
   */
  public final ExoDownloaderFactory mMordaCommonModule;
  /**
   * Typed as FlexLogger but read through four fields. tags is the MordaExtendedConfig, handler is
   * a DialogInfoProvider whose dialogsStorageV2 provider yields the data controller delegate,
   * logContextId is the MordaDelegate, and loggerConfiguration is the LoggerConfigLambda given to
   * image loading.
   */
  public final FlexLogger mMordaTasksModule;
  public final Clock mClock;
  public final CriticalDataLoadingErrorsIndicator mCriticalDataLoadingErrorsIndicator;
  public final ApplicationCoroutineDispatchers mCoroutineDispatchers;
  public final MordaHandlers mMordaHandlers;
  /**
   * Raw list kept by reference, not copied. accessRequestCreator copies its elements into a fresh
   * list on each call, so injectors added to this list later appear in request creators built
   * after that point but not in earlier ones.
   */
  public final ArrayList mParameterInjectors;
  public final SearchAppMordaUriProvider mMordaUriProvider;
  /**
   * Read by case 15, for the push sync provider, auth token updater and drawer personal info
   * delegate, and by case 25, for the datasync delegate. Case 9 builds its own
   * MordaOptionalTasksModule around the data controller instead of using this field.
   */
  public final MordaOptionalTasksModule mMordaOptionalTasksModule;
  public final CommonPreferencesWrapperImpl mPreferencesWrapper;
  /**
   * Each ...Instance slot starts as its own UninitializedLock placeholder. The code that reads it
   * tests for the placeholder, locks on it, tests again and then replaces it with the built
   * object. volatile makes the replacement visible to other threads without the lock, so after the
   * first build a read costs one volatile load and one instanceof test.
   */
  public volatile Object mMordaCardRegistryInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaImageEngineInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaDataControllerInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaDivDataProviderInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaCardManagerInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mCardWrapperContainerInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaDataControllerConfigurationInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaCardsTracerInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaCleanupManagerInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaHistogramRecorderInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mDivParsingHistogramProxyInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mNetworkRequestNotifierInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaRequestParamsInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaStorageOnPreferencesInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mContextInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaCardInternalLoggerInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mExternalCardWrapperStorageInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mListParameterInjectorInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mHomeRequestParameterInjectorInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mInputParamsHandlerInjectorInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mInputParamsHandlerInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaTaskLoadLayoutInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaDispatcherTaskCheckAndUpdateInputParamsInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaTaskLoadPopupPromoItemsInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaExtendedConfigInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaPaletteStorageInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaTaskGetOutdatedLayoutElementsInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaTaskTransformCardsInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaTaskStartLoadImagesInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mExternalOptionalMordaTaskTtviewCleanInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaBrokenCardsInventoryInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaTaskDeleteWrappersInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mExecutorServiceInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mMordaNetworkEngineInstance = new Yatagan$MordaComponent$UninitializedLock();

  public volatile Object mHomeParserFactoryInstance = new Yatagan$MordaComponent$UninitializedLock();

  /**
   * Only stores the ten modules; no cast or build happens here. Every pipeline object is created
   * on the first call that needs it, and a component whose cacheX methods are never called never
   * touches the common or tasks module fields.
   */
  public Yatagan$MordaComponent(ExoDownloaderFactory mordaCommonModule, FlexLogger mordaTasksModule,
      MordaOptionalTasksModule mordaOptionalTasksModule,
      CriticalDataLoadingErrorsIndicator criticalDataLoadingErrorsIndicator,
      MordaHandlers mordaHandlers, Clock clock,
      ArrayList parameterInjectors,
      SearchAppMordaUriProvider mordaUriProvider,
      ApplicationCoroutineDispatchers applicationCoroutineDispatchers,
      CommonPreferencesWrapperImpl commonPreferencesWrapper) {
    mMordaCommonModule = mordaCommonModule;
    mMordaTasksModule = mordaTasksModule;
    mMordaOptionalTasksModule = mordaOptionalTasksModule;
    mCriticalDataLoadingErrorsIndicator = criticalDataLoadingErrorsIndicator;
    mMordaHandlers = mordaHandlers;
    mClock = clock;
    mParameterInjectors = parameterInjectors;
    mMordaUriProvider = mordaUriProvider;
    mCoroutineDispatchers = applicationCoroutineDispatchers;
    mPreferencesWrapper = commonPreferencesWrapper;
  }

  /**
   * The container gets the internal logger and a CacheCallbackLambda wrapping the
   * infoUpdatedCallbacks Lazy of the common module's DialogInfoProvider. The Lazy is handed over
   * without calling get(), so whatever it yields is not resolved while this lock is held.
   */
  public final CardWrapperContainer cacheCardWrapperContainer() {
    if (mCardWrapperContainerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mCardWrapperContainerInstance) {
        if (mCardWrapperContainerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          cacheContext();
          MordaCardInternalLoggerImpl internalLogger = cacheMordaCardInternalLogger();
          Lazy infoUpdatedCallbacks =
              (Lazy) ((DialogInfoProvider) mMordaCommonModule.cacheDataSourceFactory).infoUpdatedCallbacks;
          mCardWrapperContainerInstance = new CardWrapperContainer(internalLogger, new CacheCallbackLambda(infoUpdatedCallbacks));
        }
      }
    }
    return (CardWrapperContainer) mCardWrapperContainerInstance;
  }

  /**
   * Nothing is built here. The slot remembers the idProvider field of the common module's
   * DialogInfoProvider, cast to Context. Preferences storage, the div histogram proxy, image
   * loading, card transforms and the network tasks all go through this method, so they share that
   * one reference.
   */
  public final Context cacheContext() {
    if (mContextInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mContextInstance) {
        if (mContextInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          mContextInstance = (Context) ((DialogInfoProvider) mMordaCommonModule.cacheDataSourceFactory).idProvider;
        }
      }
    }
    return (Context) mContextInstance;
  }

  /**
   * One proxy per component, created around the cached context the first time a histogram consumer
   * or index 3 asks for it.
   */
  public final DivParsingHistogramProxy cacheDivParsingHistogramProxy() {
    if (mDivParsingHistogramProxyInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mDivParsingHistogramProxyInstance) {
        if (mDivParsingHistogramProxyInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          mDivParsingHistogramProxyInstance = new DivParsingHistogramProxy(cacheContext());
        }
      }
    }
    return (DivParsingHistogramProxy) mDivParsingHistogramProxyInstance;
  }

  /**
   * The slot keeps the executor object held by the common module's ScarabLogsProvider. Image
   * loading and the ConfigSaver of case 9 both receive it, so their work shares one executor.
   */
  public final ExecutorService cacheExecutorService() {
    if (mExecutorServiceInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mExecutorServiceInstance) {
        if (mExecutorServiceInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          mExecutorServiceInstance = (ExecutorService) ((ScarabLogsProvider) mMordaCommonModule.executor).executor;
        }
      }
    }
    return (ExecutorService) mExecutorServiceInstance;
  }

  /**
   * The extended config's mExternalCardWrapperStorage provider is asked once. Its result is stored
   * unless it is the EMPTY constant, and the comparison is by identity, so only that exact object
   * selects the fallback. A null from get() would be stored and then returned on every later call,
   * since null is not a placeholder.
   */
  public final ExternalCardWrapperStorage cacheExternalCardWrapperStorage() {
    if (mExternalCardWrapperStorageInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mExternalCardWrapperStorageInstance) {
        if (mExternalCardWrapperStorageInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          FlexLogger tasksModule = mMordaTasksModule;
          // Deferred handle to index 7, which switch$$access maps to cacheMordaCardInternalLogger.
          // It is created on every first build but only passed on when the fallback storage is
          // used.
          Yatagan$FeedSdkComponent$ProviderImpl internalLoggerProvider = new MordaProviderImpl(this, 7, 11);
          ExternalCardWrapperStorage storage =
              (ExternalCardWrapperStorage) ((MordaExtendedConfig) tasksModule.tags).mExternalCardWrapperStorage.get();
          // Fall back to the built-in storage when none is configured
          if (storage == ExternalCardWrapperStorage.EMPTY) {
            storage = new MordaTasksModule$2(internalLoggerProvider);
          }
          mExternalCardWrapperStorageInstance = storage;
        }
      }
    }
    return (ExternalCardWrapperStorage) mExternalCardWrapperStorageInstance;
  }

  /**
   * Presence of the ttview clean task is decided once, from
   * Features.CLEANUP_MORDA_RESPONSE.getIgnoreTtv(). When ignoring is off, the slot gets an
   * ExternalOptional holding a new MordaTaskTtviewClean; otherwise it gets one holding
   * Optional.Empty. The wrapper is cached, so a later flip of the feature does not change it, and
   * cases 13, 15, 19 and 26 all receive this same wrapper.
   */
  public final ExternalOptional cacheExternalOptionalMordaTaskTtviewClean() {
    if (mExternalOptionalMordaTaskTtviewCleanInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mExternalOptionalMordaTaskTtviewCleanInstance) {
        if (mExternalOptionalMordaTaskTtviewCleanInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          MordaCardsTracer tracer = cacheMordaCardsTracer();
          Clock clock = mClock;
          if (!Features.CLEANUP_MORDA_RESPONSE.getIgnoreTtv()) {
            MordaTaskTtviewClean ttviewClean = new MordaTaskTtviewClean(tracer, clock);
            mExternalOptionalMordaTaskTtviewCleanInstance = new ExternalOptional(new Optional(ttviewClean));
          } else {
            mExternalOptionalMordaTaskTtviewCleanInstance = new ExternalOptional(Optional.Empty);
          }
        }
      }
    }
    return (ExternalOptional) mExternalOptionalMordaTaskTtviewCleanInstance;
  }

  /**
   * Combines a fresh HomeCardFactory over the card config with the event reporter obtained once
   * from the dialogInfoJob provider, the broken-cards inventory, the histogram recorder and the
   * clock. The resulting factory is shared by the network loader assembled in case 15 and the
   * heavy request of case 27.
   */
  public final HomeParserFactory cacheHomeParserFactory() {
    if (mHomeParserFactoryInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mHomeParserFactoryInstance) {
        if (mHomeParserFactoryInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          CardsConfigImpl cardsConfig =
              (CardsConfigImpl) ((DialogsStorageLambda) ((DialogInfoProvider) mMordaCommonModule.cacheDataSourceFactory).dialogsStorage).cardsConfig;
          HomeCardFactory cardFactory = new HomeCardFactory(cardsConfig);
          MordaCardsEventReporterImpl eventReporter =
              (MordaCardsEventReporterImpl) ((Provider) ((DialogInfoProvider) mMordaCommonModule.cacheDataSourceFactory).dialogInfoJob).get();
          MordaBrokenCardsInventory brokenCardsInventory = cacheMordaBrokenCardsInventory();
          MordaHistogramRecorder histogramRecorder = cacheMordaHistogramRecorder();
          Clock clock = mClock;
          mHomeParserFactoryInstance = new HomeParserFactory(cardFactory, eventReporter, brokenCardsInventory, histogramRecorder, clock);
        }
      }
    }
    return (HomeParserFactory) mHomeParserFactoryInstance;
  }

  /**
   * Wraps the cached request params. Because this slot is cached, the handler returned for index
   * 10, used by the restore-state task of case 12 and used by the heavy request of case 27 is one
   * object, so input params updated through one are seen by the others.
   */
  public final InputParamsHandler cacheInputParamsHandler() {
    if (mInputParamsHandlerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mInputParamsHandlerInstance) {
        if (mInputParamsHandlerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          MordaRequestParamsImpl requestParams = cacheMordaRequestParams();
          mInputParamsHandlerInstance = new InputParamsHandler(requestParams);
        }
      }
    }
    return (InputParamsHandler) mInputParamsHandlerInstance;
  }

  /**
   * The inventory is built around the shared tracer. Besides direct callers such as the parser
   * factory and case 14, it is reached through deferred handles to index 24 in the
   * outdated-elements, TTL and ttview tasks.
   */
  public final MordaBrokenCardsInventory cacheMordaBrokenCardsInventory() {
    if (mMordaBrokenCardsInventoryInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaBrokenCardsInventoryInstance) {
        if (mMordaBrokenCardsInventoryInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          MordaCardsTracer tracer = cacheMordaCardsTracer();
          mMordaBrokenCardsInventoryInstance = new MordaBrokenCardsInventory(tracer);
        }
      }
    }
    return (MordaBrokenCardsInventory) mMordaBrokenCardsInventoryInstance;
  }

  /**
   * Obtained rather than built. The dialogInfoStub provider of the common module is asked once
   * with get() and its result is kept, so every consumer here shares that logger even if the
   * provider would hand out new ones on later calls.
   */
  public final MordaCardInternalLoggerImpl cacheMordaCardInternalLogger() {
    if (mMordaCardInternalLoggerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaCardInternalLoggerInstance) {
        if (mMordaCardInternalLoggerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          mMordaCardInternalLoggerInstance =
              (MordaCardInternalLoggerImpl) ((Provider) ((DialogInfoProvider) mMordaCommonModule.cacheDataSourceFactory).dialogInfoStub).get();
        }
      }
    }
    return (MordaCardInternalLoggerImpl) mMordaCardInternalLoggerInstance;
  }

  /**
   * The card manager is the hub that the load and save tasks below take as a constructor argument.
   * It is assembled from a PushHandler over the preferences storage, the task executor from the
   * handlers, a handle to index 6 (the same preferences storage), a fresh MiscKeysConfig, the
   * DivStateStorage found in infoLoadedCallbacks, and one boolean from the request params.
   */
  public final MordaCardManagerImpl cacheMordaCardManager() {
    if (mMordaCardManagerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaCardManagerInstance) {
        if (mMordaCardManagerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          MordaStorageOnPreferences preferencesStorage = cacheMordaStorageOnPreferences();
          PushHandler storageHelper = new PushHandler(preferencesStorage, 25);
          ExoDownloaderFactory commonModule = mMordaCommonModule;
          TaskExecutorLambda taskExecutor = (TaskExecutorLambda) mMordaHandlers.taskExecutor;
          Yatagan$FeedSdkComponent$ProviderImpl storageProvider = new MordaProviderImpl(this, 6, 11);
          DivStateStorage stateStorage =
              (DivStateStorage) ((DialogInfoProvider) commonModule.cacheDataSourceFactory).infoLoadedCallbacks;
          MiscKeysConfig miscKeysConfig = new MiscKeysConfig();
          MordaRequestParamsImpl requestParams = cacheMordaRequestParams();
          // The flag is read once and passed by value, so a later change in the request params
          // does not reach a manager that has already been built.
          boolean outdatedCardsOnStart = requestParams.areOutdatedCardsOnStart();
          mMordaCardManagerInstance = new MordaCardManagerImpl(storageHelper, taskExecutor, storageProvider, miscKeysConfig,
              outdatedCardsOnStart, stateStorage);
        }
      }
    }
    return (MordaCardManagerImpl) mMordaCardManagerInstance;
  }

  /**
   * The registry combines the card config from the common module's dialogsStorage with the shared
   * wrapper container and tracer. The transform, update and heavy-request paths all take this one
   * registry.
   */
  public final MordaCardRegistry cacheMordaCardRegistry() {
    if (mMordaCardRegistryInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaCardRegistryInstance) {
        if (mMordaCardRegistryInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          ExoDownloaderFactory commonModule = mMordaCommonModule;
          CardWrapperContainer container = cacheCardWrapperContainer();
          MordaCardsTracer tracer = cacheMordaCardsTracer();
          CardsConfigImpl cardsConfig =
              (CardsConfigImpl) ((DialogsStorageLambda) ((DialogInfoProvider) commonModule.cacheDataSourceFactory).dialogsStorage).cardsConfig;
          mMordaCardRegistryInstance = new MordaCardRegistry(cardsConfig, container, tracer);
        }
      }
    }
    return (MordaCardRegistry) mMordaCardRegistryInstance;
  }

  public final MordaCardsTracer cacheMordaCardsTracer() {
    if (mMordaCardsTracerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaCardsTracerInstance) {
        if (mMordaCardsTracerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          MordaLib.getInstance();
          MordaHandlers handlers = mMordaHandlers;
          // Tracing is only active when logging is enabled
          if (!Log.isEnabled()) {
            // The logging check runs only at the first build. If logging is enabled afterwards,
            // every consumer keeps the NO_OP tracer for the life of this component, and vice
            // versa.
            mMordaCardsTracerInstance = MordaCardsTracer$Companion.NO_OP;
          } else {
            mMordaCardsTracerInstance = new MordaCardsTracerImpl(handlers);
          }
        }
      }
    }
    return (MordaCardsTracer) mMordaCardsTracerInstance;
  }

  public final MordaDataController cacheMordaDataController() {
    if (mMordaDataControllerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaDataControllerInstance) {
        if (mMordaDataControllerInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          FlexLogger tasksModule = mMordaTasksModule;
          MordaDataControllerModifier configuredModifier = ((MordaExtendedConfig) tasksModule.tags).mMordaDataControllerModifier;
          // A missing modifier is replaced by MordaDataControllerModifier.NO_OP so that modify()
          // can be called unconditionally. What ends up in the slot is whatever modify() returns,
          // which need not be the MordaDataControllerImpl itself.
          MordaDataControllerModifier modifier = configuredModifier == null
              ? MordaDataControllerModifier.NO_OP : configuredModifier;
          MordaHandlers handlers = mMordaHandlers;
          // Handle to index 0, which returns the cached image engine. The controller resolves it
          // only when it needs the engine.
          Yatagan$FeedSdkComponent$ProviderImpl imageEngineProvider = new MordaProviderImpl(this, 0, 11);
          // The update dispatcher is passed as a MordaDoubleCheck for index 9 because case 9
          // itself calls cacheMordaDataController. Calling case 9 directly here would reenter this
          // method on the same thread while the slot still holds the placeholder, and the nested
          // check would start the build again.
          Yatagan$FeedSdkComponent$DoubleCheck updateDispatcher = new MordaDoubleCheck(this, 9);
          MordaDataController$Delegate delegate =
              (MordaDataController$Delegate) ((Provider) ((DialogInfoProvider) tasksModule.handler).dialogsStorageV2).get();
          mMordaDataControllerInstance = modifier.modify(
              new MordaDataControllerImpl(delegate, handlers, imageEngineProvider, updateDispatcher));
        }
      }
    }
    return (MordaDataController) mMordaDataControllerInstance;
  }

  /**
   * The configuration is the tasks module's logContextId cast to MordaDelegate. The same delegate
   * reaches the update dispatcher of case 9 and the restore, update and heavy-request tasks, so
   * all of them read one configuration object.
   */
  public final MordaDelegate cacheMordaDataControllerConfiguration() {
    if (mMordaDataControllerConfigurationInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaDataControllerConfigurationInstance) {
        if (mMordaDataControllerConfigurationInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          mMordaDataControllerConfigurationInstance = (MordaDelegate) mMordaTasksModule.logContextId;
        }
      }
    }
    return (MordaDelegate) mMordaDataControllerConfigurationInstance;
  }

  /**
   * The save task writes under the key "input_param". Case 12 loads with a
   * MordaTaskLoadInputParams using the same string, so the two keys have to change together.
   * Delete-wrappers is added so that the check-and-update step can drop stored wrappers through
   * the shared external storage.
   */
  public final MordaDispatcherTaskCheckAndUpdateInputParams cacheMordaDispatcherTaskCheckAndUpdateInputParams() {
    if (mMordaDispatcherTaskCheckAndUpdateInputParamsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaDispatcherTaskCheckAndUpdateInputParamsInstance) {
        if (mMordaDispatcherTaskCheckAndUpdateInputParamsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          MordaCardManagerImpl cardManager = cacheMordaCardManager();
          MordaTaskSaveInputParams saveInputParams = new MordaTaskSaveInputParams(24, cardManager, "input_param");
          MordaTaskDeleteWrappers deleteWrappers = cacheMordaTaskDeleteWrappers();
          mMordaDispatcherTaskCheckAndUpdateInputParamsInstance =
              new MordaDispatcherTaskCheckAndUpdateInputParams(saveInputParams, deleteWrappers);
        }
      }
    }
    return (MordaDispatcherTaskCheckAndUpdateInputParams) mMordaDispatcherTaskCheckAndUpdateInputParamsInstance;
  }

  /**
   * Holds the same object as the tasks module's tags field. Other methods cast tags directly, so
   * they and callers of this method always see one extended config.
   */
  public final MordaExtendedConfig cacheMordaExtendedConfig() {
    if (mMordaExtendedConfigInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaExtendedConfigInstance) {
        if (mMordaExtendedConfigInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          mMordaExtendedConfigInstance = (MordaExtendedConfig) mMordaTasksModule.tags;
        }
      }
    }
    return (MordaExtendedConfig) mMordaExtendedConfigInstance;
  }

  /**
   * The recorder delegate comes from a single get() on the common module's dialogUpdateObserver
   * provider. One recorder is then shared by the parser factory and index 2.
   */
  public final MordaHistogramRecorder cacheMordaHistogramRecorder() {
    if (mMordaHistogramRecorderInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaHistogramRecorderInstance) {
        if (mMordaHistogramRecorderInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          MordaHistogramRecorderDelegate recorderDelegate =
              (MordaHistogramRecorderDelegate) ((Provider) ((DialogInfoProvider) mMordaCommonModule.cacheDataSourceFactory).dialogUpdateObserver).get();
          mMordaHistogramRecorderInstance = new MordaHistogramRecorder(recorderDelegate);
        }
      }
    }
    return (MordaHistogramRecorder) mMordaHistogramRecorderInstance;
  }

  /**
   * The image engine is the serializerFactory field of the common module's ScarabLogsProvider,
   * cast and kept. It is used by image loading and, through index 0, by the data controller.
   */
  public final MordaImageEngineImpl cacheMordaImageEngine() {
    if (mMordaImageEngineInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaImageEngineInstance) {
        if (mMordaImageEngineInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          mMordaImageEngineInstance = (MordaImageEngineImpl) ((ScarabLogsProvider) mMordaCommonModule.executor).serializerFactory;
        }
      }
    }
    return (MordaImageEngineImpl) mMordaImageEngineInstance;
  }

  /**
   * One get() on the metrikaProvider provider fixes the network engine. The update path of case 15
   * and the heavy request of case 27 share it.
   */
  public final MordaNetworkEngineImpl cacheMordaNetworkEngine() {
    if (mMordaNetworkEngineInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaNetworkEngineInstance) {
        if (mMordaNetworkEngineInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          mMordaNetworkEngineInstance =
              (MordaNetworkEngineImpl) ((Provider) ((ScarabLogsProvider) mMordaCommonModule.executor).metrikaProvider).get();
        }
      }
    }
    return (MordaNetworkEngineImpl) mMordaNetworkEngineInstance;
  }

  public final MordaPaletteStorage cacheMordaPaletteStorage() {
    if (mMordaPaletteStorageInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaPaletteStorageInstance) {
        if (mMordaPaletteStorageInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          MordaCardInternalLoggerImpl internalLogger = cacheMordaCardInternalLogger();
          MordaCardManagerImpl cardManager = cacheMordaCardManager();
          // Loader and saver both use the key "morda_palette", so the palette storage reads back
          // exactly what it writes. Changing one string alone breaks that pairing.
          MordaMiscValueLoader paletteLoader = new MordaMiscValueLoader(cardManager, "morda_palette");
          // After the first build, cacheMordaCardManager returns the same instance on every call,
          // so cardManager, cardManager1 and cardManager2 are one object. The same holds for the
          // numbered card managers in cases 12 and 15.
          MordaCardManagerImpl cardManager1 = cacheMordaCardManager();
          MordaTaskSaveMiscValue paletteSaver = new MordaTaskSaveMiscValue(cardManager1, "morda_palette");
          MordaCardManagerImpl cardManager2 = cacheMordaCardManager();
          CommonPreferencesWrapperImpl preferencesWrapper = mPreferencesWrapper;
          mMordaPaletteStorageInstance = new MordaPaletteStorage(internalLogger, paletteLoader, paletteSaver, cardManager2,
              preferencesWrapper);
        }
      }
    }
    return (MordaPaletteStorage) mMordaPaletteStorageInstance;
  }

  public final MordaRequestParamsImpl cacheMordaRequestParams() {
    if (mMordaRequestParamsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaRequestParamsInstance) {
        if (mMordaRequestParamsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // The request params come from a single get() on the backgroundDispatcher Lazy of the
          // common module. The card manager flag, the input params handler, the request creator
          // and the region name task all share this one object.
          mMordaRequestParamsInstance = (MordaRequestParamsImpl) ((Lazy) ((DialogInfoProvider) mMordaCommonModule.cacheDataSourceFactory).backgroundDispatcher).get();
        }
      }
    }
    return (MordaRequestParamsImpl) mMordaRequestParamsInstance;
  }

  public final MordaStorageOnPreferences cacheMordaStorageOnPreferences() {
    if (mMordaStorageOnPreferencesInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaStorageOnPreferencesInstance) {
        if (mMordaStorageOnPreferencesInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // Storage is built on the cached context. Besides the card manager, index 6 returns this
          // same instance to deferred handles such as the one in case 9.
          Context context = cacheContext();
          mMordaStorageOnPreferencesInstance = new MordaStorageOnPreferences(context);
        }
      }
    }
    return (MordaStorageOnPreferences) mMordaStorageOnPreferencesInstance;
  }

  public final MordaTaskDeleteWrappers cacheMordaTaskDeleteWrappers() {
    if (mMordaTaskDeleteWrappersInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaTaskDeleteWrappersInstance) {
        if (mMordaTaskDeleteWrappersInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // Deletes act on the same external storage that restore and update tasks read and write,
          // including the fallback storage when none is configured. Case 20 and the
          // check-and-update task both receive this one instance.
          ExternalCardWrapperStorage storage = cacheExternalCardWrapperStorage();
          mMordaTaskDeleteWrappersInstance = new MordaTaskDeleteWrappers(storage);
        }
      }
    }
    return (MordaTaskDeleteWrappers) mMordaTaskDeleteWrappersInstance;
  }

  public final MordaTaskGetOutdatedLayoutElements cacheMordaTaskGetOutdatedLayoutElements() {
    if (mMordaTaskGetOutdatedLayoutElementsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaTaskGetOutdatedLayoutElementsInstance) {
        if (mMordaTaskGetOutdatedLayoutElementsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // Handle to index 24, the broken-cards inventory. The inventory is resolved when the
          // task needs it rather than being built together with this task.
          Yatagan$FeedSdkComponent$ProviderImpl inventoryProvider = new MordaProviderImpl(this, 24, 11);
          mMordaTaskGetOutdatedLayoutElementsInstance = new MordaTaskGetOutdatedLayoutElements(inventoryProvider);
        }
      }
    }
    return (MordaTaskGetOutdatedLayoutElements) mMordaTaskGetOutdatedLayoutElementsInstance;
  }

  public final MordaTaskLoadLayout cacheMordaTaskLoadLayout() {
    if (mMordaTaskLoadLayoutInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaTaskLoadLayoutInstance) {
        if (mMordaTaskLoadLayoutInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // Layout loading goes through the shared card manager. Cases 11, 13, 15, 26 and the
          // update dispatcher all receive this one task.
          MordaCardManagerImpl cardManager = cacheMordaCardManager();
          mMordaTaskLoadLayoutInstance = new MordaTaskLoadLayout(cardManager);
        }
      }
    }
    return (MordaTaskLoadLayout) mMordaTaskLoadLayoutInstance;
  }

  public final MordaTaskLoadPopupPromoItems cacheMordaTaskLoadPopupPromoItems() {
    if (mMordaTaskLoadPopupPromoItemsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaTaskLoadPopupPromoItemsInstance) {
        if (mMordaTaskLoadPopupPromoItemsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // Cached, so the promo loader used by the restore-state task of case 12 and the one
          // returned for index 23 are the same object.
          MordaCardManagerImpl cardManager = cacheMordaCardManager();
          mMordaTaskLoadPopupPromoItemsInstance = new MordaTaskLoadPopupPromoItems(cardManager);
        }
      }
    }
    return (MordaTaskLoadPopupPromoItems) mMordaTaskLoadPopupPromoItemsInstance;
  }

  public final MordaTaskStartLoadImages cacheMordaTaskStartLoadImages() {
    if (mMordaTaskStartLoadImagesInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaTaskStartLoadImagesInstance) {
        if (mMordaTaskStartLoadImagesInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          FlexLogger tasksModule = mMordaTasksModule;
          MordaImageEngineImpl imageEngine = cacheMordaImageEngine();
          ExecutorService executor = cacheExecutorService();
          cacheContext();
          // Image loading gets the cached image engine, the tasks module's logger configuration
          // and the shared executor. The context is cached just before, although the task itself
          // is not given it.
          mMordaTaskStartLoadImagesInstance = new MordaTaskStartLoadImages(imageEngine,
              (LoggerConfigLambda) tasksModule.loggerConfiguration, executor);
        }
      }
    }
    return (MordaTaskStartLoadImages) mMordaTaskStartLoadImagesInstance;
  }

  public final MordaTaskTransformCards cacheMordaTaskTransformCards() {
    if (mMordaTaskTransformCardsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mMordaTaskTransformCardsInstance) {
        if (mMordaTaskTransformCardsInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          Context context = cacheContext();
          // The configuration provider comes from one get() on the dialogInfo provider of the
          // common module. It is combined with the context, the registry and the tracer.
          MordaConfigurationProviderImpl configurationProvider =
              (MordaConfigurationProviderImpl) ((Provider) ((DialogInfoProvider) mMordaCommonModule.cacheDataSourceFactory).dialogInfo).get();
          MordaCardsTracer tracer = cacheMordaCardsTracer();
          MordaCardRegistry registry = cacheMordaCardRegistry();
          mMordaTaskTransformCardsInstance = new MordaTaskTransformCards(context, configurationProvider, registry, tracer);
        }
      }
    }
    return (MordaTaskTransformCards) mMordaTaskTransformCardsInstance;
  }

  public final NetworkRequestNotifier cacheNetworkRequestNotifier() {
    if (mNetworkRequestNotifierInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mNetworkRequestNotifierInstance) {
        if (mNetworkRequestNotifierInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // One notifier over the handlers is shared by the update path and the heavy request, so
          // both report requests through the same object.
          mNetworkRequestNotifierInstance = new NetworkRequestNotifier(mMordaHandlers);
        }
      }
    }
    return (NetworkRequestNotifier) mNetworkRequestNotifierInstance;
  }

  /**
   * Assembles request parameter injectors in a fixed order and is not cached: each call makes a
   * new list and a new b. The list takes the constructor injectors, then the request params' own
   * mRequestParams entries, then one HomeRequestParameterInjector, then one
   * InputParamsHandlerInjector. With one constructor injector and one request param the result has
   * four entries in that order, which matches the initial capacity; more entries simply grow the
   * list.
   */
  public final b accessRequestCreator() {
    ArrayList<Object> injectors = new ArrayList(4);
    if (mListParameterInjectorInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mListParameterInjectorInstance) {
        if (mListParameterInjectorInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // The slot keeps the constructor list itself, not a copy. Its contents are copied only
          // by the addAll below, on each call.
          mListParameterInjectorInstance = mParameterInjectors;
        }
      }
    }
    List<Object> parameterInjectors = (List) mListParameterInjectorInstance;
    injectors.addAll(parameterInjectors);
    MordaRequestParamsImpl requestParams = cacheMordaRequestParams();
    injectors.addAll(requestParams.mRequestParams);
    if (mHomeRequestParameterInjectorInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mHomeRequestParameterInjectorInstance) {
        if (mHomeRequestParameterInjectorInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // Built once and reused, so every request creator holds the same home injector object.
          mHomeRequestParameterInjectorInstance = new HomeRequestParameterInjector();
        }
      }
    }
    HomeRequestParameterInjector homeInjector = (HomeRequestParameterInjector) mHomeRequestParameterInjectorInstance;
    injectors.add(homeInjector);
    if (mInputParamsHandlerInjectorInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
      synchronized (mInputParamsHandlerInjectorInstance) {
        if (mInputParamsHandlerInjectorInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          // Handle to index 5, the request params. The injector reaches them through this handle
          // instead of the value fetched a few lines above, although both resolve to the one
          // cached object.
          Yatagan$FeedSdkComponent$ProviderImpl requestParamsProvider = new MordaProviderImpl(this, 5, 11);
          mInputParamsHandlerInjectorInstance = new InputParamsHandlerInjector(requestParamsProvider);
        }
      }
    }
    InputParamsHandlerInjector inputParamsInjector = (InputParamsHandlerInjector) mInputParamsHandlerInjectorInstance;
    injectors.add(inputParamsInjector);
    ApplicationCoroutineDispatchers dispatchers = mCoroutineDispatchers;
    return new b(25, injectors, dispatchers);
  }

  // Resolves the binding with the given index; used by the generated providers
  public final Object switch$$access(int index) {
    // Indices 0–3, 5–8, 10, 11 and 22–24 return cached objects. Every other index builds a new
    // object per call, so whether such a result is reused depends on the caller holding on to it.
    switch (index) {
      case 0:
        return cacheMordaImageEngine();
      case 1:
        return cacheMordaDataController();
      case 2:
        return cacheMordaHistogramRecorder();
      case 3:
        return cacheDivParsingHistogramProxy();
      case 4: {
        cacheExternalCardWrapperStorage();
        return new TimberPlayerLogger();
      }
      case 5:
        return cacheMordaRequestParams();
      case 6:
        return cacheMordaStorageOnPreferences();
      case 7:
        return cacheMordaCardInternalLogger();
      case 8:
        return cacheExternalCardWrapperStorage();
      // Builds the update dispatcher from the data controller and deferred handles. ProviderImpl
      // handles point at cached objects: 10 input params handler, 11 load layout, 6 storage, 22
      // check-and-update, 23 popup promo. MordaDoubleCheck handles point at task indices 12–21, 26
      // and 27, so none of those tasks is built until the dispatcher resolves it.
      case 9: {
        MordaDataController controller = cacheMordaDataController();
        Yatagan$FeedSdkComponent$ProviderImpl inputParamsHandlerProvider = new MordaProviderImpl(this, 10, 11);
        Yatagan$FeedSdkComponent$ProviderImpl loadLayoutProvider = new MordaProviderImpl(this, 11, 11);
        Yatagan$FeedSdkComponent$DoubleCheck restoreStateTask = new MordaDoubleCheck(this, 12);
        Yatagan$FeedSdkComponent$DoubleCheck restoreCardsTask = new MordaDoubleCheck(this, 13);
        Yatagan$FeedSdkComponent$DoubleCheck outdatedCardsTask = new MordaDoubleCheck(this, 14);
        Yatagan$FeedSdkComponent$DoubleCheck updateCardsTask = new MordaDoubleCheck(this, 15);
        Yatagan$FeedSdkComponent$DoubleCheck regionNameTask = new MordaDoubleCheck(this, 16);
        Yatagan$FeedSdkComponent$DoubleCheck ttlUpToTask = new MordaDoubleCheck(this, 17);
        Yatagan$FeedSdkComponent$DoubleCheck ttviewUpToTask = new MordaDoubleCheck(this, 18);
        Yatagan$FeedSdkComponent$DoubleCheck ttviewCleanTask = new MordaDoubleCheck(this, 19);
        LibraryLoadTask libraryLoadTask = new LibraryLoadTask();
        Yatagan$FeedSdkComponent$DoubleCheck deleteDataTask = new MordaDoubleCheck(this, 20);
        Yatagan$FeedSdkComponent$ProviderImpl storageProvider = new MordaProviderImpl(this, 6, 11);
        Yatagan$FeedSdkComponent$DoubleCheck loadMordaPagesTask = new MordaDoubleCheck(this, 21);
        Yatagan$FeedSdkComponent$ProviderImpl checkInputParamsProvider = new MordaProviderImpl(this, 22, 11);
        MordaDelegate delegate = cacheMordaDataControllerConfiguration();
        MordaHandlers handlers = mMordaHandlers;
        Yatagan$FeedSdkComponent$DoubleCheck heavyRequestDispatcherTask = new MordaDoubleCheck(this, 26);
        Yatagan$FeedSdkComponent$DoubleCheck heavyRequestTask = new MordaDoubleCheck(this, 27);
        MordaExtendedConfig extendedConfig = cacheMordaExtendedConfig();
        ExecutorService executor = cacheExecutorService();
        // ConfigSaver receives the heavy-request dispatcher task (26) and the heavy request task
        // (27) as handles, together with the extended config and the shared executor.
        ConfigSaver configSaver = new ConfigSaver(handlers, heavyRequestDispatcherTask, heavyRequestTask, extendedConfig, executor);
        // The logger is read from the MordaLib singleton's log config on every case 9 call, not
        // from this component's modules.
        MordaLoggerImpl mordaLogger = (MordaLoggerImpl) MordaLib.getInstance().mLogConfig.logger;
        MordaCardsTracer tracer = cacheMordaCardsTracer();
        Yatagan$FeedSdkComponent$ProviderImpl popupPromoItemsProvider = new MordaProviderImpl(this, 23, 11);
        MordaExtendedConfig extendedConfig1 = cacheMordaExtendedConfig();
        OkHttpCallbackApp callback = new OkHttpCallbackApp(24);
        // A separate MordaOptionalTasksModule is created around the cached data controller. It is
        // not the mMordaOptionalTasksModule field that cases 15 and 25 read.
        MordaOptionalTasksModule optionalTasksModule = new MordaOptionalTasksModule(cacheMordaDataController());
        Clock clock = mClock;
        MordaUpdateDispatcherImpl updateDispatcher = new MordaUpdateDispatcherImpl(handlers, controller,
            inputParamsHandlerProvider, loadLayoutProvider, restoreStateTask, restoreCardsTask, outdatedCardsTask,
            updateCardsTask, regionNameTask, ttlUpToTask, ttviewUpToTask, ttviewCleanTask, libraryLoadTask,
            deleteDataTask, storageProvider, loadMordaPagesTask, checkInputParamsProvider, delegate, configSaver,
            mordaLogger, tracer, popupPromoItemsProvider, extendedConfig1, callback, optionalTasksModule, clock);
        // RESTORE_TOKEN is posted before the dispatcher is returned, so it is already handed to
        // the dispatcher when any caller first gets the object.
        updateDispatcher.post(new MordaUpdateDispatcherAction(updateDispatcher, 0), "RESTORE_TOKEN");
        return updateDispatcher;
      }
      case 10:
        return cacheInputParamsHandler();
      case 11:
        return cacheMordaTaskLoadLayout();
      // Restore-state task, reading back what the update path saved. Its loader keys
      // "input_param", "morda_div_services", "morda_welcome_tab", "morda_div_profile" and
      // "div_ntp" equal the saver keys in case 15 and in
      // cacheMordaDispatcherTaskCheckAndUpdateInputParams. Renaming one side alone breaks the
      // round trip.
      case 12: {
        InputParamsHandler inputParamsHandler = cacheInputParamsHandler();
        MordaCardManagerImpl cardManager = cacheMordaCardManager();
        MordaTaskLoadInputParams loadInputParams = new MordaTaskLoadInputParams(cardManager, "input_param");
        MordaDispatcherTaskCheckAndUpdateInputParams checkAndUpdateInputParams = cacheMordaDispatcherTaskCheckAndUpdateInputParams();
        // The div data provider has no cacheX method. It is filled here with the same check, lock,
        // check steps, so it is built once even though case 12 runs per call. Its data controller
        // arrives through a handle to index 1.
        if (mMordaDivDataProviderInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
          synchronized (mMordaDivDataProviderInstance) {
            if (mMordaDivDataProviderInstance instanceof Yatagan$MordaComponent$UninitializedLock) {
              MordaCardManagerImpl divCardManager = cacheMordaCardManager();
              PushHandler divDataHelper = new PushHandler(divCardManager, 24);
              MordaDivBenderLoader divDataChannel = new MordaDivBenderLoader(divDataHelper);
              Yatagan$FeedSdkComponent$ProviderImpl dataControllerProvider = new MordaProviderImpl(this, 1, 11);
              mMordaDivDataProviderInstance = new MordaDivDataProvider(divDataChannel, dataControllerProvider);
            }
          }
        }
        MordaDivDataProvider divDataProvider = (MordaDivDataProvider) mMordaDivDataProviderInstance;
        MordaPaletteStorage paletteStorage = cacheMordaPaletteStorage();
        MordaCardManagerImpl cardManager1 = cacheMordaCardManager();
        BlockParser blockParser = new BlockParser(cardManager1);
        MordaCardManagerImpl cardManager2 = cacheMordaCardManager();
        MordaMiscValueLoader divServicesLoader = new MordaMiscValueLoader(cardManager2, "morda_div_services");
        MordaCardManagerImpl cardManager3 = cacheMordaCardManager();
        MordaMiscValueLoader welcomeTabLoader = new MordaMiscValueLoader(cardManager3, "morda_welcome_tab");
        MordaTaskLoadPopupPromoItems popupPromoItems = cacheMordaTaskLoadPopupPromoItems();
        MordaCardManagerImpl cardManager4 = cacheMordaCardManager();
        f pagesLoader = new f(cardManager4);
        MordaCardManagerImpl cardManager5 = cacheMordaCardManager();
        MordaMiscValueLoader divProfileLoader = new MordaMiscValueLoader(cardManager5, "morda_div_profile");
        MordaCardManagerImpl cardManager6 = cacheMordaCardManager();
        MordaMiscValueLoader divNtpLoader = new MordaMiscValueLoader(cardManager6, "div_ntp");
        return new MordaDispatcherTaskRestoreState(inputParamsHandler, loadInputParams, checkAndUpdateInputParams,
            paletteStorage, divDataProvider, blockParser, divServicesLoader, welcomeTabLoader, popupPromoItems,
            pagesLoader, divProfileLoader, divNtpLoader);
      }
      // Restore-cards task, combining request params, a cards cleaner, a registry step,
      // outdated-element lookup, layout loading, transformation, image loading, wrapper storage,
      // the optional ttview clean task and the shared card manager.
      case 13: {
        MordaRequestParamsImpl requestParams = cacheMordaRequestParams();
        MordaCardsTracer tracer = cacheMordaCardsTracer();
        ExternalCardWrapperStorage storage = cacheExternalCardWrapperStorage();
        CardWrapperContainer container = cacheCardWrapperContainer();
        JustAdapterDelegate cardsCleaner = new JustAdapterDelegate();
        BroMapiFeature feature = Features.CLEANUP_MORDA_RESPONSE;
        // The cleaner is configured by field assignment. applyPlugins takes the "ignore_card_ttl"
        // parameter of CLEANUP_MORDA_RESPONSE, with false as the supplied default, and the tracer,
        // external storage and wrapper container go into the next three fields.
        cardsCleaner.applyPlugins = ConfigCore.getParam_gJ3kvFI(feature, "ignore_card_ttl", false);
        cardsCleaner.itemAdapterManager = tracer;
        cardsCleaner.plugins = storage;
        cardsCleaner.pluginPayloadsContainerPool = container;
        MordaCardRegistry registry = cacheMordaCardRegistry();
        MordaCardsTracer tracer1 = cacheMordaCardsTracer();
        Clock clock = mClock;
        // This registry step is built from registry, tracer and clock in the same way in cases 15
        // and 26, but each call makes its own instance.
        CoroutinesDispatchers registryTask = new CoroutinesDispatchers(registry, tracer1, clock, 25);
        MordaTaskGetOutdatedLayoutElements outdatedElements = cacheMordaTaskGetOutdatedLayoutElements();
        MordaTaskLoadLayout loadLayout = cacheMordaTaskLoadLayout();
        MordaTaskTransformCards transformCards = cacheMordaTaskTransformCards();
        MordaTaskStartLoadImages startLoadImages = cacheMordaTaskStartLoadImages();
        MordaCardManagerImpl cardManager = cacheMordaCardManager();
        ExternalCardWrapperStorage storage1 = cacheExternalCardWrapperStorage();
        // A new ExoDownloaderFactory pairing the card manager with the external storage. It is
        // separate from mMordaCommonModule even though it has the same type.
        ExoDownloaderFactory wrapperStorageTask = new ExoDownloaderFactory(cardManager, storage1);
        ExternalOptional ttviewClean = cacheExternalOptionalMordaTaskTtviewClean();
        MordaCardManagerImpl cardManager1 = cacheMordaCardManager();
        MordaDelegate delegate = cacheMordaDataControllerConfiguration();
        MordaCardsTracer tracer2 = cacheMordaCardsTracer();
        CriticalDataLoadingErrorsIndicator errorsIndicator = mCriticalDataLoadingErrorsIndicator;
        Clock clock1 = mClock;
        return new MordaDispatcherTaskRestoreCards(requestParams, cardsCleaner, registryTask, outdatedElements,
            loadLayout, transformCards, startLoadImages, wrapperStorageTask, ttviewClean, cardManager1, delegate,
            tracer2, errorsIndicator, clock1);
      }
      // Pairs the broken-cards inventory with the outdated-layout-elements task. Both are cached,
      // so every outdated-cards task built here works on the same inventory.
      case 14: {
        MordaBrokenCardsInventory brokenCardsInventory = cacheMordaBrokenCardsInventory();
        MordaTaskGetOutdatedLayoutElements outdatedElements = cacheMordaTaskGetOutdatedLayoutElements();
        return new GetOutdatedCardsTask(brokenCardsInventory, outdatedElements);
      }
      // Update-cards task, the widest graph in the component. It joins loadCardsTask, the registry
      // and storage steps, layout, transformation and image loading with optional tasks and a row
      // of savers that all write through the one shared card manager.
      case 15: {
        ((MordaExtendedConfig) mMordaTasksModule.tags).mTaskLoadCardsFromNetworkFactory.get();
        Context context = cacheContext();
        MordaCardsTracer tracer = cacheMordaCardsTracer();
        MordaCardRegistry registry = cacheMordaCardRegistry();
        MordaNetworkEngineImpl networkEngine = cacheMordaNetworkEngine();
        NetworkRequestNotifier notifier = cacheNetworkRequestNotifier();
        SearchAppMordaUriProvider uriProvider = mMordaUriProvider;
        // accessRequestCreator runs on every case 15 build, so each update task gets its own
        // injector list reflecting mParameterInjectors at that moment.
        b requestCreator = accessRequestCreator();
        MordaNetworkEngineImpl networkEngine1 = cacheMordaNetworkEngine();
        NetworkRequestNotifier notifier1 = cacheNetworkRequestNotifier();
        HomeParserFactory parserFactory = cacheHomeParserFactory();
        // The network loader takes the URI provider, the request creator built just above, the
        // shared network engine and notifier, and the cached parser factory. networkEngine and
        // networkEngine1, like notifier and notifier1, are the same cached objects.
        MarkwonVisitorImpl networkLoader = new MarkwonVisitorImpl(uriProvider, requestCreator, networkEngine1, notifier1,
            parserFactory);
        d loadCardsTask = new d(context, tracer, registry, networkEngine, notifier, networkLoader);
        MordaCardRegistry registry1 = cacheMordaCardRegistry();
        MordaCardsTracer tracer1 = cacheMordaCardsTracer();
        Clock clock = mClock;
        CoroutinesDispatchers registryTask = new CoroutinesDispatchers(registry1, tracer1, clock, 25);
        MordaTaskGetOutdatedLayoutElements outdatedElements = cacheMordaTaskGetOutdatedLayoutElements();
        MordaCardManagerImpl cardManager = cacheMordaCardManager();
        ExternalCardWrapperStorage storage = cacheExternalCardWrapperStorage();
        CoroutinesDispatchers storageTask = new CoroutinesDispatchers(24, cardManager, storage);
        MordaTaskLoadLayout loadLayout = cacheMordaTaskLoadLayout();
        MordaCardManagerImpl cardManager1 = cacheMordaCardManager();
        MordaCardsTracer tracer2 = cacheMordaCardsTracer();
        DivServices divServices = new DivServices(cardManager1, tracer2);
        MordaTaskTransformCards transformCards = cacheMordaTaskTransformCards();
        MordaTaskStartLoadImages startLoadImages = cacheMordaTaskStartLoadImages();
        MostRecent mostRecent = new MostRecent();
        // Handle to index 25, so the datasync snapshot task is only built when the update task
        // resolves it.
        Yatagan$FeedSdkComponent$DoubleCheck datasyncTask = new MordaDoubleCheck(this, 25);
        MordaCardManagerImpl cardManager2 = cacheMordaCardManager();
        UrlTeaser teaser = new UrlTeaser();
        new b(24, cardManager2, "server_experiments");
        ExternalOptional ttviewClean = cacheExternalOptionalMordaTaskTtviewClean();
        MordaOptionalTasksModule optionalTasksModule = mMordaOptionalTasksModule;
        Context context1 = cacheContext();
        Yatagan$FeedSdkComponent$ProviderImpl requestParamsProvider = new MordaProviderImpl(this, 5, 11);
        // Push tags, auth update and personal info come from the extended config held by
        // mMordaOptionalTasksModule. Push tags and auth update are always wrapped as present
        // Optionals here, unlike the ttview clean task, whose presence depends on a feature flag.
        PushSyncProviderLambda pushSyncProvider = ((MordaExtendedConfig) optionalTasksModule.mExtendedConfig).mPushSyncProvider;
        MordaTaskSendPushTags sendPushTags = new MordaTaskSendPushTags(context1, requestParamsProvider, pushSyncProvider);
        Optional sendPushTagsOptional = new Optional(sendPushTags);
        ExternalOptional sendPushTagsTask = new ExternalOptional(sendPushTagsOptional);
        MordaExtendedConfig extendedConfig = (MordaExtendedConfig) mMordaOptionalTasksModule.mExtendedConfig;
        AuthTokenUpdaterLambda authTokenUpdater = extendedConfig.mAuthTokenUpdater;
        UpdateAuthTask updateAuth = new UpdateAuthTask(authTokenUpdater);
        Optional updateAuthOptional = new Optional(updateAuth);
        ExternalOptional updateAuthTask = new ExternalOptional(updateAuthOptional);
        ApplicationDelegateLambda personalInfoDelegate = extendedConfig.mDrawerPersonalInfoDelegate;
        ru.rustore.sdk.pushclient.l.d personalInfoTask = new ru.rustore.sdk.pushclient.l.d(personalInfoDelegate);
        MordaPaletteStorage paletteStorage = cacheMordaPaletteStorage();
        MordaCardManagerImpl cardManager3 = cacheMordaCardManager();
        // Each saver below binds the shared card manager to one storage key. "morda_div_services",
        // "morda_welcome_tab", "morda_div_profile" and "div_ntp" are the keys case 12 loads on
        // restore, so these strings must stay equal to those.
        b responseTtlSaver = new b(24, cardManager3, "morda_response_ttl");
        MordaCardManagerImpl cardManager4 = cacheMordaCardManager();
        MordaTaskSaveMiscValue divServicesSaver = new MordaTaskSaveMiscValue(cardManager4, "morda_div_services");
        MordaCardManagerImpl cardManager5 = cacheMordaCardManager();
        MordaTaskSaveMiscValue welcomeTabSaver = new MordaTaskSaveMiscValue(cardManager5, "morda_welcome_tab");
        MordaCardManagerImpl cardManager6 = cacheMordaCardManager();
        ru.rustore.sdk.pushclient.l.d popupPromoSaver = new ru.rustore.sdk.pushclient.l.d();
        popupPromoSaver.a = new b(24, cardManager6, "popup_promo_items");
        MordaDelegate delegate = cacheMordaDataControllerConfiguration();
        MordaCardManagerImpl cardManager7 = cacheMordaCardManager();
        MordaTaskSaveMiscValue divBenderSaver = new MordaTaskSaveMiscValue(cardManager7, "morda_div_bender");
        MordaCardManagerImpl cardManager8 = cacheMordaCardManager();
        AccountUserInfo tooltipTriggersSaver = new AccountUserInfo();
        tooltipTriggersSaver.missingCardReporter = new b(24, cardManager8, "div_tooltip_triggers");
        MordaCardManagerImpl cardManager9 = cacheMordaCardManager();
        MordaTaskSaveAiForDummies saveAiForDummies = new MordaTaskSaveAiForDummies(cardManager9);
        MordaCardManagerImpl cardManager10 = cacheMordaCardManager();
        MordaTaskSaveMiscValue divProfileSaver = new MordaTaskSaveMiscValue(cardManager10, "morda_div_profile");
        MordaCardManagerImpl cardManager11 = cacheMordaCardManager();
        MordaTaskSaveMiscValue divNtpSaver = new MordaTaskSaveMiscValue(cardManager11, "div_ntp");
        ExternalCardWrapperStorage storage1 = cacheExternalCardWrapperStorage();
        CardWrapperContainer container = cacheCardWrapperContainer();
        Clock clock1 = mClock;
        MordaDelegate delegate1 = cacheMordaDataControllerConfiguration();
        // The configuration step is built around the same MordaDelegate that is passed a few
        // arguments earlier.
        AccountUserInfo configurationTask = new AccountUserInfo(delegate1);
        // Arguments must follow the MordaDispatcherTaskUpdateCards constructor order. Several
        // neighbours share a type: ExternalOptional three times and MordaTaskSaveMiscValue five
        // times. A swap among them would still compile but would hand one step's dependency to
        // another step.
        return new MordaDispatcherTaskUpdateCards(loadCardsTask, registryTask, outdatedElements, storageTask, loadLayout,
            divServices, transformCards, startLoadImages, mostRecent, datasyncTask, teaser, ttviewClean,
            sendPushTagsTask, updateAuthTask, personalInfoTask, paletteStorage, responseTtlSaver, divServicesSaver,
            welcomeTabSaver, popupPromoSaver, delegate, divBenderSaver, tooltipTriggersSaver, saveAiForDummies,
            divProfileSaver, divNtpSaver, storage1, container, clock1, configurationTask);
      }
      // Built over the cached request params, so a region name received during an update is
      // recorded on the same object that injectors and the input params handler read.
      case 16: {
        MordaRequestParamsImpl requestParams = cacheMordaRequestParams();
        return new MordaDispatcherTaskUpdateReceivedRegionName(requestParams);
      }
      // Like cacheMordaTaskGetOutdatedLayoutElements, this task reaches the broken-cards inventory
      // through a handle to index 24.
      case 17: {
        Yatagan$FeedSdkComponent$ProviderImpl inventoryProvider = new MordaProviderImpl(this, 24, 11);
        return new MordaTaskGetTtlUpTo(inventoryProvider);
      }
      // Same inventory handle as the TTL task, so both time tasks consult one inventory.
      case 18: {
        Yatagan$FeedSdkComponent$ProviderImpl inventoryProvider = new MordaProviderImpl(this, 24, 11);
        return new MordaTaskGetTtviewUpTo(inventoryProvider);
      }
      // Pairs the cached optional ttview clean task with the cached transform task. When the
      // feature flag leaves the optional empty, this task still gets built, but around an empty
      // wrapper.
      case 19: {
        ExternalOptional ttviewClean = cacheExternalOptionalMordaTaskTtviewClean();
        MordaTaskTransformCards transformCards = cacheMordaTaskTransformCards();
        return new MordaDispatcherTaskTtviewClean(ttviewClean, transformCards);
      }
      // Data deletion goes through the cached delete-wrappers task, so it removes entries from the
      // same external storage the restore and update paths use.
      case 20: {
        MordaTaskDeleteWrappers deleteWrappers = cacheMordaTaskDeleteWrappers();
        return new MordaTaskDeleteData(deleteWrappers);
      }
      // The card manager is made to exist first, though the pages task is built without arguments.
      case 21: {
        cacheMordaCardManager();
        return new MordaTaskLoadMordaPages();
      }
      case 22:
        return cacheMordaDispatcherTaskCheckAndUpdateInputParams();
      case 23:
        return cacheMordaTaskLoadPopupPromoItems();
      case 24:
        return cacheMordaBrokenCardsInventory();
      // The datasync delegate is read from the extended config of mMordaOptionalTasksModule on
      // every call, and a new snapshot task is built around it.
      case 25: {
        ApplicationDelegateLambda datasyncDelegate =
            (ApplicationDelegateLambda) ((MordaExtendedConfig) mMordaOptionalTasksModule.mExtendedConfig).mDatasyncProvider.delegate;
        return new DatasyncSnapshotTask(datasyncDelegate);
      }
      // Heavy-request dispatcher task. It uses the same registry, layout, transform, image and
      // ttview steps as restore cards, plus the shared wrapper container and external storage, but
      // builds its own registry step.
      case 26: {
        MordaCardRegistry registry = cacheMordaCardRegistry();
        MordaCardsTracer tracer = cacheMordaCardsTracer();
        Clock clock = mClock;
        CoroutinesDispatchers registryTask = new CoroutinesDispatchers(registry, tracer, clock, 25);
        MordaTaskGetOutdatedLayoutElements outdatedElements = cacheMordaTaskGetOutdatedLayoutElements();
        MordaTaskLoadLayout loadLayout = cacheMordaTaskLoadLayout();
        MordaTaskTransformCards transformCards = cacheMordaTaskTransformCards();
        MordaTaskStartLoadImages startLoadImages = cacheMordaTaskStartLoadImages();
        ExternalOptional ttviewClean = cacheExternalOptionalMordaTaskTtviewClean();
        MordaDelegate delegate = cacheMordaDataControllerConfiguration();
        CardWrapperContainer container = cacheCardWrapperContainer();
        ExternalCardWrapperStorage storage = cacheExternalCardWrapperStorage();
        Clock clock1 = mClock;
        return new MordaDispatcherTaskHeavyRequest(registryTask, outdatedElements, loadLayout, transformCards,
            startLoadImages, ttviewClean, delegate, container, storage, clock1);
      }
      // Heavy network request. It shares the network engine, input params handler, parser factory
      // and notifier with the update path, so those objects see requests from both paths.
      case 27: {
        Context context = cacheContext();
        MordaNetworkEngineImpl networkEngine = cacheMordaNetworkEngine();
        InputParamsHandler inputParamsHandler = cacheInputParamsHandler();
        HomeParserFactory parserFactory = cacheHomeParserFactory();
        NetworkRequestNotifier notifier = cacheNetworkRequestNotifier();
        return new MordaTaskHeavyRequest(context, inputParamsHandler, networkEngine, parserFactory, notifier);
      }
      // Indices outside 0–27 land here. The helper is called, and null is returned if that call
      // completes normally, so a caller passing an unknown index gets no object.
      default:
        vc$$ExternalSyntheticLambda0.m$1();
        return null;
    }
  }
}
