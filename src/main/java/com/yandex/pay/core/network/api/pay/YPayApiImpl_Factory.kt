/*
 * Builds one of several unrelated objects on demand, choosing it by an integer kind fixed at
 * construction and exposing every kind through the single Factory interface that the dependency
 * graph calls through get(). Four providers are held in named slots. Each branch of get() reads
 * those slots and casts the results to the parameter types its own constructor needs, so the slot
 * names say nothing about what a given kind actually receives. A caller must pair each kind with
 * providers whose values match that branch's casts, or get() throws a cast exception. Any kind
 * without a branch of its own falls through to the feedback promo handler branch.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.`LuhnValidator_Factory$InstanceHolder`
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore

import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.data.network.GetClientOrMasterTokenByMasterTokenRequest
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.badges.BadgesStorage
import com.yandex.passport.internal.flags.FeatureFlagResolver
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.ExperimentsCurrentSession
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.MetricaReporter
import com.yandex.passport.internal.report.reporters.BadgesReporter
import com.yandex.passport.internal.ui.bouncer.sloth.BaseSlothUiSettings
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverSlothSlabProvider
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory
import com.yandex.passport.internal.ui.sloth.StandaloneWishConsumer
import com.yandex.passport.internal.usecase.GetMasterTokenByMasterTokenUseCase
import com.yandex.passport.sloth.ui.dependencies.SlothWebViewSettings
import com.yandex.pay.base.core.usecases.network.user.RequestPersonalizationTokenUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.base.data.repositories.operations.OperationsRepositoryImpl
import com.yandex.pay.base.data.repositories.user.PersonalizationTokenRepositoryImpl
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase
import com.yandex.pay.base.network.usecases.transaction.BackendCheckTrxUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.CvvLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ExpiryDateValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.NumberLengthValidator
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.data.middleware.UpdatePersonalizationTokenMiddleware

import dagger.internal.Factory

import io.appmetrica.analytics.IReporterYandex

import javax.inject.Provider

import ru.yandex.mt.feedback.impl.promo.FeedbackPromoShowHandlerImpl
import ru.yandex.mt.feedback.impl.promo.PhotoTranslateFeedbackPromoReporter
import ru.yandex.mt.translate.dagger.OcrRecognitionModule

import yads.PromoDataStoreFileProducer

/**
 * Implements Factory<Any> so one class can serve many kinds; the static return type is lost, and
 * callers cast the result of get() themselves.
 */
class YPayApiImpl_Factory : Factory<Any> {

    /**
     * First slot. Despite its name, it supplies a Context, a dispatcher set, a flag resolver or
     * other values depending on classId; each branch reads it once per get() call.
     */
    val networkFacadeProvider: Provider<*>

    /**
     * Second slot, typed only by the cast in each branch, for example ApplicationDetailsProvider
     * for kind 1 and YPayApiImpl for kind 18.
     */
    val pollingOptionsProvider: Provider<*>

    /**
     * Typed as dagger.internal.Provider rather than javax.inject.Provider, which is what makes the
     * three constructors' signatures differ from one another.
     */
    val requestsLoggerProvider: dagger.internal.Provider<*>

    /**
     * Fourth slot, read as a Serializer for kind 0 but as a Clock, IReporterYandex or
     * ViewModelStore for other kinds.
     */
    val serializerProvider: Provider<*>

    /**
     * Selects the branch of get(). It is also passed into QrJsApiModule for kind 19, so its value
     * there is always 19.
     */
    val classId: Int

    /**
     * The three constructors store the same five values and differ only in where the
     * dagger.internal.Provider argument sits (second, third or fourth). A call site can therefore
     * list providers in its own order, and the resulting factory is the same whichever overload is
     * used.
     */
    constructor(networkFacadeProvider: Provider<*>, requestsLoggerProvider: dagger.internal.Provider<*>, pollingOptionsProvider: Provider<*>, serializerProvider: Provider<*>, classId: Int) {
        this.classId = classId
        this.networkFacadeProvider = networkFacadeProvider
        this.requestsLoggerProvider = requestsLoggerProvider
        this.pollingOptionsProvider = pollingOptionsProvider
        this.serializerProvider = serializerProvider
    }

    /**
     * Same as the first constructor, with the dagger.internal.Provider argument in third position.
     */
    constructor(networkFacadeProvider: Provider<*>, pollingOptionsProvider: Provider<*>, requestsLoggerProvider: dagger.internal.Provider<*>, serializerProvider: Provider<*>, classId: Int) {
        this.classId = classId
        this.networkFacadeProvider = networkFacadeProvider
        this.pollingOptionsProvider = pollingOptionsProvider
        this.requestsLoggerProvider = requestsLoggerProvider
        this.serializerProvider = serializerProvider
    }

    /**
     * Same again, with the dagger.internal.Provider argument fourth; the polling and serializer
     * providers still go into their matching slots by position.
     */
    constructor(networkFacadeProvider: Provider<*>, pollingOptionsProvider: Provider<*>, serializerProvider: Provider<*>, requestsLoggerProvider: dagger.internal.Provider<*>, classId: Int) {
        this.classId = classId
        this.networkFacadeProvider = networkFacadeProvider
        this.pollingOptionsProvider = pollingOptionsProvider
        this.serializerProvider = serializerProvider
        this.requestsLoggerProvider = requestsLoggerProvider
    }

    /**
     * Each call reads the providers again and constructs a new object of the selected kind;
     * whether the pieces passed in are shared depends on the providers themselves. A provider that
     * returns the wrong type makes the matching cast throw ClassCastException.
     */
    override fun `get`(): Any {
        // Only classId picks the branch. For example, 0 builds YPayApiImpl, 18 builds
        // BackendCheckTrxUseCase, and 3 or 25 both go to the else branch.
        when (this.classId) {
            0 -> {
                // Arguments follow YPayApiImpl's parameter order, so the logger slot is read
                // second even though the constructors store it in varying positions.
                val instance = YPayApiImpl(
                    this.networkFacadeProvider.get() as NetworkFacade,
                    this.requestsLoggerProvider.get() as BaseRequestsLogger,
                    this.pollingOptionsProvider.get() as PollingOptions,
                    this.serializerProvider.get() as Serializer
                )
                return instance
            }
            1 -> {
                // Kind 1 casts all four slots to passport types; the clock comes from the
                // serializer slot and the common params from the logger slot.
                val instance = CommonBackendQuery(
                    this.networkFacadeProvider.get() as AnalyticalIdentifiersProvider,
                    this.pollingOptionsProvider.get() as ApplicationDetailsProvider,
                    this.serializerProvider.get() as Clock,
                    this.requestsLoggerProvider.get() as CommonParamsProvider
                )
                return instance
            }
            2 -> {
                // Kind 2 reads the same slots as kind 1 but expects a Context, dispatchers, a
                // clock and a badges reporter from them.
                val instance = BadgesStorage(
                    this.networkFacadeProvider.get() as Context,
                    this.pollingOptionsProvider.get() as CoroutineDispatchers,
                    this.serializerProvider.get() as Clock,
                    this.requestsLoggerProvider.get() as BadgesReporter
                )
                return instance
            }
            // Cut: kinds 3, 4, 5, 7, 8, 12, 14, 15 and 16 (passport use cases and helpers), created
            // by no file and carrying missing references.
            6 -> {
                // Here the logger slot feeds the third parameter and the serializer slot the
                // fourth, the reverse of the neighbouring branches.
                val instance = FlagRepository(
                    this.networkFacadeProvider.get() as FeatureFlagResolver,
                    this.pollingOptionsProvider.get() as ExperimentsHolder,
                    this.requestsLoggerProvider.get() as ExperimentsOverrides,
                    this.serializerProvider.get() as ExperimentsCurrentSession
                )
                return instance
            }
            9 -> {
                val instance = SubscriptionEnqueuePerformer(
                    this.networkFacadeProvider.get() as Context,
                    this.pollingOptionsProvider.get() as CoroutineScopes,
                    this.serializerProvider.get() as CoroutineDispatchers,
                    this.requestsLoggerProvider.get() as PassportPushRegistrationUseCase
                )
                return instance
            }
            10 -> {
                // For the metrica reporter, the serializer slot must hold an IReporterYandex and
                // the logger slot an AnalyticsHelper.
                val instance = MetricaReporter(
                    this.networkFacadeProvider.get() as Context,
                    this.pollingOptionsProvider.get() as CommonParamsProvider,
                    this.serializerProvider.get() as IReporterYandex,
                    this.requestsLoggerProvider.get() as AnalyticsHelper
                )
                return instance
            }
            11 -> {
                val instance = DeleteForeverSlothSlabProvider(
                    this.networkFacadeProvider.get() as SlothUiDependenciesFactory,
                    this.pollingOptionsProvider.get() as BaseSlothUiSettings,
                    this.serializerProvider.get() as StandaloneWishConsumer,
                    this.requestsLoggerProvider.get() as SlothWebViewSettings
                )
                return instance
            }
            13 -> {
                val instance = GetMasterTokenByMasterTokenUseCase(
                    this.networkFacadeProvider.get() as CoroutineDispatchers,
                    this.pollingOptionsProvider.get() as Properties,
                    this.requestsLoggerProvider.get() as GetClientOrMasterTokenByMasterTokenRequest,
                    this.serializerProvider.get() as EnvironmentDataMapper
                )
                return instance
            }
            17 -> {
                // Kind 17 passes the logger slot second and the polling slot third, plus a
                // constant 1 as a fifth argument that comes from no provider.
                val instance = BackendGetSplitPlansUseCase(
                    this.networkFacadeProvider.get() as DefaultCoroutineDispatchers,
                    this.requestsLoggerProvider.get() as TrustApiImpl,
                    this.pollingOptionsProvider.get() as AuthFacadeImpl,
                    this.serializerProvider.get() as TrustEnvironment,
                    1
                )
                return instance
            }
            18 -> {
                // The polling slot must yield a YPayApiImpl here and the logger slot an
                // OperationsRepositoryImpl; any other type fails at the cast.
                val instance = BackendCheckTrxUseCase(
                    this.networkFacadeProvider.get() as DefaultCoroutineDispatchers,
                    this.pollingOptionsProvider.get() as YPayApiImpl,
                    this.serializerProvider.get() as Metrica,
                    this.requestsLoggerProvider.get() as OperationsRepositoryImpl
                )
                return instance
            }
            19 -> {
                // Six arguments are built from four slots. The fourth is a new QrJsApiModule built
                // from classId, which is always 19 in this branch. The fifth comes from a static
                // holder instance rather than from this factory's providers.
                val instance = ValidationFacade(
                    this.networkFacadeProvider.get() as CardNetworkWithPatternChecker,
                    this.pollingOptionsProvider.get() as NumberLengthValidator,
                    this.serializerProvider.get() as LuhnValidator,
                    QrJsApiModule(this.classId),
                    `LuhnValidator_Factory$InstanceHolder`.`INSTANCE$2`.get() as ExpiryDateValidator,
                    this.requestsLoggerProvider.get() as CvvLengthValidator
                )
                return instance
            }
            20 -> {
                // The middleware gets its auth facade from the first slot and its token repository
                // from the logger slot.
                val instance = UpdatePersonalizationTokenMiddleware(
                    this.networkFacadeProvider.get() as AuthFacadeImpl,
                    this.pollingOptionsProvider.get() as RequestPersonalizationTokenUseCase,
                    this.requestsLoggerProvider.get() as PersonalizationTokenRepositoryImpl,
                    this.serializerProvider.get() as BaseConfigRepositoryImpl
                )
                return instance
            }
            else -> {
                // Reached for every classId without its own branch, not just for one reserved
                // value.
                val context = this.networkFacadeProvider.get() as Context
                val lifecycle = this.pollingOptionsProvider.get() as Lifecycle
                val store = this.serializerProvider.get() as ViewModelStore
                val reporter = this.requestsLoggerProvider.get() as PhotoTranslateFeedbackPromoReporter
                // The promo data store is created once and shared through the module's static field
                var feedbackPromoDataStore: DataStore<Preferences>? = OcrRecognitionModule.feedbackPromoDataStore
                // On the first call the store is built; later calls reuse it. DataStore does not
                // allow two active instances over the same file, so creating a fresh store on
                // every get() would fail.
                if (feedbackPromoDataStore == null) {
                    // The store outlives this call through the static field, so it is built from
                    // the application context rather than from the context the provider supplied.
                    val applicationContext = context.applicationContext
                    // The file producer receives the application context and a constant 7 and
                    // decides which file backs the store.
                    feedbackPromoDataStore = PreferenceDataStoreFactory.create(
                        produceFile = PromoDataStoreFileProducer(applicationContext, 7)
                    )
                    OcrRecognitionModule.feedbackPromoDataStore = feedbackPromoDataStore
                }
                // The lifecycle and view model store come straight from the providers, while the
                // data store is the shared one, so every handler built here reads and writes the
                // same preferences.
                val instance = FeedbackPromoShowHandlerImpl(
                    lifecycle,
                    store,
                    reporter,
                    feedbackPromoDataStore
                )
                return instance
            }
        }
    }
}
