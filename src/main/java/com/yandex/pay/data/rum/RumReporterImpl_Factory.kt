/*
 * Builds one of many unrelated objects from a single provider, choosing which by the integer
 * classId fixed at construction. Each get() call reads the provider exactly once and casts its
 * value to the type the chosen branch needs, so a provider of the wrong type fails with
 * ClassCastException. Some branches wrap the value in a new object, some return it unchanged, and
 * some map an environment or payment value to a constant choice. The class keeps no state beyond
 * its two constructor values.
 */
package com.yandex.pay.data.rum

import android.content.Context

import com.yandex.chatlist.UtilsKt.checkNotNullFromProvides
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.iot.web.di.WebModule
import com.yandex.pay.auth.credentials.ClientId
import com.yandex.pay.auth.credentials.Credentials
import com.yandex.pay.auth.credentials.SecretId
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.repositories.order.IOrderByUrlDetailsRepository
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer
import com.yandex.pay.core.analytics.identifiers.providers.GoogleIdentifierProvider
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl
import com.yandex.pay.core.network.config.BackendUrlProvider
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.network.interceptor.EnvironmentInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.NetworkConnectionInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.TovarischInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.models.trust.CardBindingEncodedKey
import com.yandex.pay.core.network.models.trust.RegionId
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.network.ssl.NoOpSSLContextCreator
import com.yandex.pay.core.network.ssl.TrustAllSSLContextCreator
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigDependencies
import com.yandex.pay.di.modules.`AuthUrlProviderModule$provideAuthUrlProvider$1` as AuthUrlProviderModuleProvideAuthUrlProvider1
import com.yandex.pay.di.session.`SessionModule$Companion$$ExternalSyntheticLambda0` as SessionModuleCompanionLambda0
import com.yandex.pay.di.session.SessionModule
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.passport.BroPayPassportFacadeImpl
import com.yandex.pay.presentation.main.PayFlow
import com.yandex.yazeka.R

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.internal.http.BridgeInterceptor

// Shared factory; classId selects which binding is provided.
public class RumReporterImpl_Factory public constructor(
  public val dispatchersProvider: Provider<*>,
  public val classId: Int,
) : Factory<Any> {

  /**
   * The module argument is ignored; only the provider and classId are kept, so both constructors
   * yield identical factories.
   */
  public constructor(module: Any?, dispatchersProvider: Provider<*>, classId: Int) :
      this(dispatchersProvider, classId)

  /**
   * Branches 0 to 28 are matched exactly. Every other value, including negatives, reaches the
   * final else branch.
   */
  override fun `get`(): Any = when (classId) {
    0 -> RumReporterImpl(dispatchersProvider.`get`() as DefaultCoroutineDispatchers)
    1 -> SafeAudioTrackWrapper(dispatchersProvider.`get`() as CardNetworkWithPatternChecker, 27)
    2 -> CrashHandlerInitializer(dispatchersProvider.`get`() as MetricaReporter)
    3 -> GoogleIdentifierProvider(dispatchersProvider.`get`() as Context, 0)
    4 -> GoogleIdentifierProvider(dispatchersProvider.`get`() as Context, 1)
    // The provided value is still fetched and cast, so a non-Context value throws here, but the
    // result is discarded and WebModule is built from the constant alone.
    5 -> {
      dispatchersProvider.`get`() as Context
      WebModule(22)
    }
    // Branches 6, 19 and 20 return the provided instance itself after the cast, so callers share
    // whatever object the provider hands out.
    6 -> dispatchersProvider.`get`() as ConnectionProviderImpl
    // Only Environment.DEV yields TrustAllSSLContextCreator; every other environment gets
    // NoOpSSLContextCreator.
    7 -> if (dispatchersProvider.`get`() as Environment == Environment.DEV) {
      TrustAllSSLContextCreator()
    } else {
      NoOpSSLContextCreator()
    }
    8 -> {
      // Chosen by ordinal: ordinal 0 takes the first URL, and ordinals 1 and 2 share the second.
      // An enum with a fourth constant would throw NoWhenBranchMatchedException.
      val url = when ((dispatchersProvider.`get`() as Environment).ordinal) {
        0 -> "https://trust-test.example/"
        1, 2 -> "https://trust.example/"
        else -> throw NoWhenBranchMatchedException()
      }
      TrustApiBaseUrl(url)
    }
    9 -> {
      val environment = dispatchersProvider.`get`() as Environment
      // The service token is chosen by ordinal, as in branch 8, while the binding key resource
      // below is chosen by equality with Environment.DEV. RegionId is always built with no
      // arguments.
      val token = when (environment.ordinal) {
        0 -> "YOUR_TEST_SERVICE_TOKEN"
        1, 2 -> "YOUR_PROD_SERVICE_TOKEN"
        else -> throw NoWhenBranchMatchedException()
      }
      TrustEnvironment(
        CardBindingEncodedKey(
          if (environment == Environment.DEV) R.raw.yandexpay_bindings_key_stage
          else R.raw.yandexpay_bindings_key_prod
        ),
        ServiceToken(token),
        RegionId(),
      )
    }
    10 -> BridgeInterceptor(dispatchersProvider.`get`() as AuthFacadeImpl, 1)
    11 -> EnvironmentInterceptor(dispatchersProvider.`get`() as Environment)
    12 -> FormIdInterceptor(dispatchersProvider.`get`() as FormIdHolder)
    13 -> NetworkConnectionInterceptor(dispatchersProvider.`get`() as ConnectionProviderImpl)
    14 -> SessionIdInterceptor(dispatchersProvider.`get`() as SessionId)
    15 -> {
      // The cast result is unused; TovarischInterceptor takes no constructor arguments, so the
      // cast only checks the provider's type.
      dispatchersProvider.`get`() as BackendUrlProvider
      TovarischInterceptor()
    }
    16 -> VersionInterceptor(dispatchersProvider.`get`() as Context)
    17 -> BaseRequestsLogger(dispatchersProvider.`get`() as Metrica)
    // Only a PaymentUrlFlowData value maps to PayFlow.NATIVE. Any other PaymentData subtype throws
    // IllegalStateException with the message shown.
    18 -> if ((dispatchersProvider.`get`() as PaymentData) is PaymentData.PaymentUrlFlowData) {
      PayFlow.NATIVE
    } else {
      throw IllegalStateException("Got unsupported paymentType")
    }
    19 -> dispatchersProvider.`get`() as BottomSheetRouterImpl
    20 -> dispatchersProvider.`get`() as FullscreenRouterImpl
    21 -> {
      // The map is keyed by AuthFeatureImpl's class. A missing entry, or a create() that returns
      // null, leads to the NullPointerException below. A non-null entry of another type throws
      // ClassCastException at the cast.
      val factory = (dispatchersProvider.`get`() as FeaturesFactoriesHolder).features
        .get(AuthFeatureImpl::class.java) as NfcFeatureFactory?
      val feature: Feature? = factory?.create()
      if (feature != null) {
        feature as AuthFeatureImpl
      } else {
        throw NullPointerException("null cannot be cast to non-null type com.yandex.pay.feature.auth.api.AuthFeature")
      }
    }
    22 -> AuthUrlProviderModuleProvideAuthUrlProvider1(dispatchersProvider.`get`() as BroPayPassportFacadeImpl)
    // Credentials are chosen by ordinal like branch 8: ordinal 0 gets one ClientId/SecretId pair,
    // and ordinals 1 and 2 share the other.
    23 -> when ((dispatchersProvider.`get`() as Environment).ordinal) {
      0 -> Credentials(
        ClientId("2R/lH4fHsM7QXpbphyuK+i/TFnKIGZHtID2HDl46DS0Qc4CqynWeHmbBl79R/EGD"),
        SecretId("3kzyXYOU7XcBCRP5rkjW+W+ug3PtLVprjhw9lltCEbXlPC6ntSh4R1pb3xsi2cky"),
      )
      1, 2 -> Credentials(
        ClientId("0RDgH4WTsZ7RDJK5hyqKryO5wojPeu0SUgC4ScEQPCBgFwkxexNx+AxN1W2CivlI"),
        SecretId("2UvjDWYVrDtHXsg/p8lwnKJfLSgj0s+uo+tKp8VVfr1lB5oAlx2XPCxhrXBUgUV3"),
      )
      else -> throw NoWhenBranchMatchedException()
    }
    // The repository instance is passed to the lambda class directly, not a value read from it.
    24 -> SessionModuleCompanionLambda0(dispatchersProvider.`get`() as BaseConfigRepositoryImpl)
    // Only the repository's baseConfigStateFlow is handed on, so RemoteConfigDependencies sees
    // later config changes through the flow rather than a snapshot.
    25 -> RemoteConfigDependencies((dispatchersProvider.`get`() as BaseConfigRepositoryImpl).baseConfigStateFlow)
    26 -> SessionModule.provideSyncConfigReporter(dispatchersProvider.`get`() as Metrica)
    27 -> {
      // Reads the environment from the repository's current config value once per get() call.
      // Later config changes are not reflected in an already-returned value.
      val environment = (dispatchersProvider.`get`() as BaseConfigRepositoryImpl).getCurrentValue()
        .environment
      // The environment goes through checkNotNullFromProvides before being returned as the
      // branch's result.
      checkNotNullFromProvides(environment)
      environment
    }
    // MetadataUrlFlowRepository receives the provided order repository, cast to the
    // IOrderByUrlDetailsRepository interface rather than a concrete class.
    28 -> MetadataUrlFlowRepository(dispatchersProvider.`get`() as IOrderByUrlDetailsRepository)
    else -> PlusCardMetricaFunnel(dispatchersProvider.`get`() as Metrica)
  }
}
