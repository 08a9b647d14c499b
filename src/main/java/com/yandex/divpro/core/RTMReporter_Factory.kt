/*
 * Builds one of thirty kinds of objects on request, chosen by the integer classId fixed at
 * construction, so a single Factory class can serve many bindings. Each call to get() reads values
 * from up to three Providers, casts each to the type its branch expects and builds the result; the
 * factory holds no state beyond its constructor values and caches nothing, so every call builds
 * again. The provider field names only fit branch 0: in the other branches the same three slots
 * carry activities, scopes, clients, use cases and loggers. Any classId outside 0 through 28 falls
 * to the last branch.
 */
package com.yandex.divpro.core

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.div.DivContainerBlock
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.histogram.reporter.HistogramReporterDelegate
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.lottie.DivLottieExtensionHandler
import com.yandex.div.shimmer.DivShimmerExtensionHandler
import com.yandex.div.storage.DivDataRepositoryImpl
import com.yandex.div.storage.DivStorageImpl
import com.yandex.div.svg.SvgDecoder
import com.yandex.divpro.ActivityScopeParams
import com.yandex.divpro.DivProParams
import com.yandex.divpro.divkit.DivParser
import com.yandex.divpro.divkit.DivPlayerFactoryBridge
import com.yandex.divpro.divkit.DivPlayerFactoryWrapper
import com.yandex.divpro.divkit.DivProImageLoader
import com.yandex.divpro.divkit.DivProLogger
import com.yandex.divpro.divkit.DivProScreenSaver
import com.yandex.divpro.lottie.DivProLottieImpl
import com.yandex.divpro.repository.ConditionsRepository
import com.yandex.divpro.repository.InternalUidProvider
import com.yandex.divpro.stories.story.StoryProgressBarProvider
import com.yandex.divpro.stories.story.StoryViewProvider
import com.yandex.iot.auth.js.domain.handlers.LoginJsHandler
import com.yandex.iot.authorization.di.TokenProvider
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.processing.ExternalLogoutRequestProcessor
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenForCurrentAccountUseCase
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenUseCase
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountUseCase
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase
import com.yandex.iot.authorization.domain.usecase.LoginUseCase
import com.yandex.iot.authorization.domain.usecase.RuinAuthFromWebUseCase
import com.yandex.iot.authorization.domain.usecase.UiAuthorizationUseCase
import com.yandex.iot.authorization.services.sdk.AuthorizationStartService
import com.yandex.iot.authorization.state.Authorization
import com.yandex.iot.authorization.state.AuthorizationReducer
import com.yandex.iot.authorization.state.AuthorizationState
import com.yandex.iot.cherry.IotSatelliteCapabilities
import com.yandex.iot.cherry.js.handlers.CancelSatelliteOtaJsHandler
import com.yandex.iot.cherry.js.handlers.CheckSatelliteUpdatesJsHandler
import com.yandex.iot.cherry.js.handlers.ObservePairedSatelliteDevicesJsHandler
import com.yandex.iot.cherry.js.handlers.ObserveSatelliteOtaJsHandler
import com.yandex.iot.cherry.js.handlers.ObserveSatelliteStateJsHandler
import com.yandex.iot.cherry.js.handlers.PushSatelliteStateJsHandler
import com.yandex.iot.cherry.js.handlers.StartSatelliteOtaUpdateJsHandler
import com.yandex.iot.common.activity.ActivityLifecycleFlowHolder
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.general.domain.ClearSharedFilesService
import com.yandex.iot.interfaces.div.paywall.EmptyDivPaywallDependenciesProvider
import com.yandex.iot.interfaces.gifts.EmptyGiftsDependenciesProvider
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl
import com.yandex.iot.media.control.glagol.GlagolConnectionManager
import com.yandex.iot.media.control.glagol.GlagolMessageConverter
import com.yandex.iot.navigation.domain.Router
import com.yandex.iot.report.domain.CompoundLoggerImpl
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.storage.js.GetNativeConfigurationJsHandler

import dagger.internal.Factory
import dagger.internal.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.OkHttpClient

import org.zaldaren.compound.Actor
import org.zaldaren.compound.MviStore

import ru.yandex.quasar.glagol.Connector

/**
 * Shared factory: [classId] selects which object [get] builds from the three providers.
 */
public class RTMReporter_Factory public constructor(
  public val paramsProvider: Provider<*>,
  public val internalUidProvider: Provider<*>,
  public val conditionsRepositoryProvider: Provider<*>,
  public val classId: Int,
) : Factory<Any> {

  /**
   * Takes a leading argument of any type and discards it, keeping the other four in their order;
   * the resulting factory behaves exactly like one built with the primary constructor.
   */
  public constructor(
    unused: Any?,
    paramsProvider: Provider<*>,
    internalUidProvider: Provider<*>,
    conditionsRepositoryProvider: Provider<*>,
    classId: Int,
  ) : this(paramsProvider, internalUidProvider, conditionsRepositoryProvider, classId)

  /**
   * Fixes classId at 11, so get() builds GetNativeConfigurationJsHandler. The factory argument is
   * not stored or used. Note the order: paramsProvider comes first, then the ignored factory, then
   * the other two providers.
   */
  public constructor(
    paramsProvider: Provider<*>,
    factory: Factory<*>,
    internalUidProvider: Provider<*>,
    conditionsRepositoryProvider: Provider<*>,
  ) : this(paramsProvider, internalUidProvider, conditionsRepositoryProvider, 11)

  /**
   * Each branch casts provider values with as, so a provider wired to the wrong slot or type
   * throws ClassCastException only when get() runs. The suppression covers the
   * SuspendConsumer<Any> casts, which the runtime checks only against SuspendConsumer and not its
   * type argument.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `get`(): Any = when (classId) {
    // Branch 0 is the only one where the three providers hold what their names say: params, an
    // internal uid provider and a conditions repository.
    0 -> {
      val params = paramsProvider.get() as DivProParams
      val provider = internalUidProvider.get() as InternalUidProvider
      val repository = conditionsRepositoryProvider.get() as ConditionsRepository
      RTMReporter(params, provider, repository)
    }
    // Here the second and third slots carry a Div2Context and an activity, so any binding for
    // classId 1 must supply them in that order.
    1 -> {
      val params = paramsProvider.get() as ActivityScopeParams
      val context = internalUidProvider.get() as Div2Context
      val activity = conditionsRepositoryProvider.get() as ComponentActivity
      ThemeController(params, context, activity)
    }
    // Builds the set of DivExtensionHandlers. The set always holds a shimmer handler, and the
    // Lottie handler is added only when a Lottie implementation is present.
    2 -> {
      // This is the only nullable cast in the factory, so a provider that yields null is accepted
      // here. In every other branch, a null value fails its non-null cast.
      val impl = paramsProvider.get() as DivProLottieImpl?
      val builder = internalUidProvider.get() as OkHttpClient.Builder
      val scope = conditionsRepositoryProvider.get() as CoroutineScope
      // A mutable set is used so the optional Lottie handler can be added below. With no Lottie
      // implementation, the returned set has exactly one element.
      val set = mutableSetOf<DivExtensionHandler>(DivShimmerExtensionHandler())
      if (impl != null) {
        // Calls build() on the supplied OkHttpClient.Builder each time this branch runs, so each
        // call creates a new client for a new cache. The number 8 and the scope are passed through
        // unchanged.
        val cache = DivContainerBlock.Frame(8, builder.build(), scope)
        impl.lottieCache = cache
        // The same cache object is stored on the Lottie implementation and given to the handler,
        // so both work on one shared cache rather than two.
        set.add(DivLottieExtensionHandler(null, null, cache))
      }
      // The result is the set itself, typed only as Any, so callers must cast it back to a set of
      // extension handlers.
      set
    }
    // Returns only the repository of a newly created DivStorageImpl. Histogram reporting is
    // switched off through NoOp, and the third argument is left null.
    3 -> {
      val context = paramsProvider.get() as Context
      val logger = internalUidProvider.get() as ParsingErrorLogger
      // The database name prefix is the app key followed by ":DivPro". For example, an appKey of
      // "demo" gives the prefix "demo:DivPro", so apps with different keys get separate databases.
      val prefix = (conditionsRepositoryProvider.get() as DivProParams).appKey + ":DivPro"
      DivStorageImpl.create(
          context,
          HistogramReporterDelegate.NoOp,
          null,
          logger,
          databaseNamePrefix = prefix
      ).repository
    }
    // Calls build() on the supplied DivConfiguration.Builder on every get() call, so each
    // Div2Context gets its own configuration object.
    4 -> {
      val activity = paramsProvider.get() as ComponentActivity
      val builder = internalUidProvider.get() as DivConfiguration.Builder
      val owner = conditionsRepositoryProvider.get() as LifecycleOwner
      // The lifecycle owner is passed by name and comes from the third slot, so it may be a
      // different object from the activity in the first slot.
      Div2Context(activity, builder.build(), lifecycleOwner = owner)
    }
    // Builds a DivPlayerFactoryBridge from a lifecycle owner, a player factory wrapper and the
    // activity scope params.
    5 -> {
      val owner = paramsProvider.get() as LifecycleOwner
      val wrapper = internalUidProvider.get() as DivPlayerFactoryWrapper
      val params = conditionsRepositoryProvider.get() as ActivityScopeParams
      DivPlayerFactoryBridge(owner, wrapper, params)
    }
    // Skips the first slot's value entirely; only the client and scope are read here.
    6 -> {
      val client = internalUidProvider.get() as OkHttpClient
      val scope = conditionsRepositoryProvider.get() as CoroutineScope
      // The loader receives paramsProvider itself rather than its value. This factory never calls
      // get() on it in this branch, so that value is resolved only if and when the loader asks for
      // it.
      DivProImageLoader(paramsProvider, client, scope)
    }
    // Builds a DivProLogger from an HTTP client, DivPro params and a coroutine scope, read in that
    // slot order.
    7 -> {
      val client = paramsProvider.get() as OkHttpClient
      val params = internalUidProvider.get() as DivProParams
      val scope = conditionsRepositoryProvider.get() as CoroutineScope
      DivProLogger(client, params, scope)
    }
    // Builds a DivProScreenSaver from a parser, the concrete DivDataRepositoryImpl and a
    // preloader. A repository of any other class fails the cast.
    8 -> {
      val parser = paramsProvider.get() as DivParser
      val repository = internalUidProvider.get() as DivDataRepositoryImpl
      val preloader = conditionsRepositoryProvider.get() as DivPreloader
      DivProScreenSaver(parser, repository, preloader)
    }
    // Builds a StoryViewProvider from the activity, the Div2Context and a
    // StoryProgressBarProvider, read in that slot order.
    9 -> {
      val activity = paramsProvider.get() as ComponentActivity
      val context = internalUidProvider.get() as Div2Context
      val provider = conditionsRepositoryProvider.get() as StoryProgressBarProvider
      StoryViewProvider(activity, context, provider)
    }
    // The third slot must hold the concrete EmptyDivPaywallDependenciesProvider; any other
    // implementation fails the cast.
    10 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      val router = internalUidProvider.get() as Router
      val provider = conditionsRepositoryProvider.get() as EmptyDivPaywallDependenciesProvider
      LoginJsHandler(scope, router, provider)
    }
    // The Router comes from the third slot here, whereas in branch 10 it comes from the second
    // slot. Bindings must follow each branch's own slot order.
    11 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      // A new SvgDecoder is created on every call instead of being taken from a provider.
      val decoder = SvgDecoder()
      val provider = internalUidProvider.get() as EmptyGiftsDependenciesProvider
      val router = conditionsRepositoryProvider.get() as Router
      GetNativeConfigurationJsHandler(scope, decoder, provider, router)
    }
    // Builds the authorization MVI store. Its reducer and starting state are made here, while the
    // actor, scope and logger come from the providers.
    12 -> {
      val actor = paramsProvider.get() as Actor
      // The reducer is created anew for each store, so no reducer state is shared between stores
      // built by separate get() calls.
      val reducer = AuthorizationReducer()
      val scope = internalUidProvider.get() as SdkCoroutineScope
      val logger = conditionsRepositoryProvider.get() as CompoundLoggerImpl
      // Each store starts with Authorization.Unknown as its state and is labelled
      // "AuthorizationStore", whatever state an earlier store reached.
      MviStore(
          "AuthorizationStore",
          actor,
          scope,
          reducer,
          AuthorizationState(Authorization.Unknown),
          logger
      )
    }
    // Builds an ExternalLogoutRequestProcessor from a consumer, a RuinAuthFromWebUseCase and the
    // Java authorization API.
    13 -> {
      // This cast is checked only against SuspendConsumer, so a consumer of another element type
      // passes here and can fail later at its use.
      val consumer = paramsProvider.get() as SuspendConsumer<Any>
      val ruinAuthFromWebUseCase = internalUidProvider.get() as RuinAuthFromWebUseCase
      val api = conditionsRepositoryProvider.get() as AuthorizationApiJavaImpl
      ExternalLogoutRequestProcessor(consumer, ruinAuthFromWebUseCase, api)
    }
    // Builds GetAuthTokenForCurrentAccountUseCase. It takes the caching account lookup from branch
    // 16 and a token use case, so those must be available to it.
    14 -> {
      val dispatchers = paramsProvider.get() as IotSdkCoroutineDispatchers
      val getCurrentAccountWithCacheUseCase = internalUidProvider.get() as GetCurrentAccountWithCacheUseCase
      val getAuthTokenUseCase = conditionsRepositoryProvider.get() as GetAuthTokenUseCase
      GetAuthTokenForCurrentAccountUseCase(dispatchers, getCurrentAccountWithCacheUseCase, getAuthTokenUseCase)
    }
    // Builds the uncached GetCurrentAccountUseCase from dispatchers, the Java authorization API
    // and a consumer.
    15 -> {
      val dispatchers = paramsProvider.get() as IotSdkCoroutineDispatchers
      val api = internalUidProvider.get() as AuthorizationApiJavaImpl
      val consumer = conditionsRepositoryProvider.get() as SuspendConsumer<Any>
      GetCurrentAccountUseCase(dispatchers, api, consumer)
    }
    // Wraps the use case from branch 15 with a StateFlow. The star cast accepts a StateFlow of any
    // element type.
    16 -> {
      val dispatchers = paramsProvider.get() as IotSdkCoroutineDispatchers
      val flow = internalUidProvider.get() as StateFlow<*>
      val getCurrentAccountUseCase = conditionsRepositoryProvider.get() as GetCurrentAccountUseCase
      GetCurrentAccountWithCacheUseCase(dispatchers, flow, getCurrentAccountUseCase)
    }
    // Builds LoginUseCase from dispatchers, a UiAuthorizationUseCase and a consumer, read in that
    // slot order.
    17 -> {
      val dispatchers = paramsProvider.get() as IotSdkCoroutineDispatchers
      val uiAuthorizationUseCase = internalUidProvider.get() as UiAuthorizationUseCase
      val consumer = conditionsRepositoryProvider.get() as SuspendConsumer<Any>
      LoginUseCase(dispatchers, uiAuthorizationUseCase, consumer)
    }
    // Builds AuthorizationStartService from the authorization facade, a consumer and an event
    // reporter.
    18 -> {
      val facade = paramsProvider.get() as AuthorizationFacade
      val consumer = internalUidProvider.get() as SuspendConsumer<Any>
      val reporter = conditionsRepositoryProvider.get() as EventReporter
      AuthorizationStartService(facade, consumer, reporter)
    }
    // Builds ClearSharedFilesService from the Java authorization API, a Flow and the facade.
    // Branch 28 builds the same type from a context, dispatchers and a reporter instead.
    19 -> {
      val api = paramsProvider.get() as AuthorizationApiJavaImpl
      val flow = internalUidProvider.get() as Flow<*>
      val facade = conditionsRepositoryProvider.get() as AuthorizationFacade
      ClearSharedFilesService(api, flow, facade)
    }
    // Branches 20 through 26 each read the same three slots in the same order: UI scope, SDK
    // dispatchers and satellite capabilities. They differ only in the handler they build.
    20 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      val dispatchers = internalUidProvider.get() as IotSdkCoroutineDispatchers
      val capabilities = conditionsRepositoryProvider.get() as IotSatelliteCapabilities
      CancelSatelliteOtaJsHandler(scope, dispatchers, capabilities)
    }
    21 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      val dispatchers = internalUidProvider.get() as IotSdkCoroutineDispatchers
      val capabilities = conditionsRepositoryProvider.get() as IotSatelliteCapabilities
      CheckSatelliteUpdatesJsHandler(scope, dispatchers, capabilities)
    }
    22 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      val dispatchers = internalUidProvider.get() as IotSdkCoroutineDispatchers
      val capabilities = conditionsRepositoryProvider.get() as IotSatelliteCapabilities
      ObservePairedSatelliteDevicesJsHandler(scope, dispatchers, capabilities)
    }
    23 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      val dispatchers = internalUidProvider.get() as IotSdkCoroutineDispatchers
      val capabilities = conditionsRepositoryProvider.get() as IotSatelliteCapabilities
      ObserveSatelliteOtaJsHandler(scope, dispatchers, capabilities)
    }
    24 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      val dispatchers = internalUidProvider.get() as IotSdkCoroutineDispatchers
      val capabilities = conditionsRepositoryProvider.get() as IotSatelliteCapabilities
      ObserveSatelliteStateJsHandler(scope, dispatchers, capabilities)
    }
    25 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      val dispatchers = internalUidProvider.get() as IotSdkCoroutineDispatchers
      val capabilities = conditionsRepositoryProvider.get() as IotSatelliteCapabilities
      PushSatelliteStateJsHandler(scope, dispatchers, capabilities)
    }
    26 -> {
      val scope = paramsProvider.get() as UiCoroutineScope
      val dispatchers = internalUidProvider.get() as IotSdkCoroutineDispatchers
      val capabilities = conditionsRepositoryProvider.get() as IotSatelliteCapabilities
      StartSatelliteOtaUpdateJsHandler(scope, dispatchers, capabilities)
    }
    // Builds ActivityLifecycleFlowHolder. Here the scope sits in the second slot and the
    // dispatchers in the third.
    27 -> {
      val activity = paramsProvider.get() as ComponentActivity
      val scope = internalUidProvider.get() as UiCoroutineScope
      val dispatchers = conditionsRepositoryProvider.get() as IotSdkCoroutineDispatchers
      ActivityLifecycleFlowHolder(activity, scope, dispatchers)
    }
    // Builds ClearSharedFilesService from a context, dispatchers and an event reporter; see branch
    // 19 for the other set of arguments.
    28 -> {
      val context = paramsProvider.get() as Context
      val dispatchers = internalUidProvider.get() as IotSdkCoroutineDispatchers
      val reporter = conditionsRepositoryProvider.get() as EventReporter
      ClearSharedFilesService(context, dispatchers, reporter)
    }
    else -> {
      // Reached for 29 and for every value outside 0 through 28, including negative ones. The
      // converter is the GlagolMessageConverter object itself and is not taken from a provider.
      val context = paramsProvider.get() as Context
      val converter = GlagolMessageConverter
      val tokenProvider = internalUidProvider.get() as TokenProvider
      val connector = conditionsRepositoryProvider.get() as Connector
      GlagolConnectionManager(context, converter, tokenProvider, connector)
    }
  }
}
