/*
 * QuarkImpl connects a native core to Kotlin-side features and modules. Construction builds a
 * capability registry and a consumer registry that point at each other, hands the consumer
 * registry to the skills feature, and subscribes it to native supported-feature changes.
 * register() passes a feature through the consumer registry, native feature registration with
 * capability mapping, superapp flag tracking and the location provider list, and collects every
 * undo step in one CompositeDisposable. start() prepares all modules, then starts them, then
 * notifies lifecycle observers, and records progress in state.
 */
package com.yandex.quark.impl

import com.yandex.quark.alice.`AliceUuid$Known`
import com.yandex.quark.alice.`AliceUuid$Unknown`
import com.yandex.alice.quark.impl.InitErrors
import com.yandex.pay.data.rum.`RumReporterImpl$sendEvent$2`
import com.yandex.quark.QuarkLifecycleObserver
import com.yandex.quark.alice.AliceUuid
import com.yandex.quark.alice.actions.schedule.ActionScheduler
import com.yandex.quark.alice.errors.`Reason$Other`
import com.yandex.quark.alice.impl.AliceReadinessCheckerImpl
import com.yandex.quark.antirobot.DeviceValidationTokenProvider
import com.yandex.quark.antirobot.SyncValidatorTokenProvider
import com.yandex.quark.audio.AudioInput
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.audio.DefaultAudioRecorderFactory
import com.yandex.quark.audio.RecordingRunnableLambda
import com.yandex.quark.audio.SyncingAudioSourceImpl
import com.yandex.quark.capability.Capability
import com.yandex.quark.capability.CapabilityRegistrationEvent
import com.yandex.quark.capability.DefaultCapabilityRegistry
import com.yandex.quark.capability.mapper.NativeCapabilityMapper
import com.yandex.quark.capability.mapper.internal.DefaultNativeCapabilityMapper
import com.yandex.quark.capability.mapper.internal.NativeCapability
import com.yandex.quark.capability.mapper.internal.jni.NativeCapabilityMapperNativeMethods
import com.yandex.quark.connectionObserver.InternetConnectionObserver
import com.yandex.quark.consumer.NativeCoreConsumerRegistry
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.contracts.QuarkFeature
import com.yandex.quark.contracts.QuarkModule
import com.yandex.quark.contracts.QuarkNativeFeature
import com.yandex.quark.contracts.internal.config.CommonQuarkConfig
import com.yandex.quark.contracts.internal.histograms.NullHistogramRecorder
import com.yandex.quark.contracts.internal.permission.LoggingPermissionChecker
import com.yandex.quark.contracts.internal.permission.impl.requester.LoggingPermissionRequester
import com.yandex.quark.core.common.internal.config.QuarkConfigInternal
import com.yandex.quark.core.common.internal.identity.DefaultIdentityProvider
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.deeplink.DeeplinkWrapper
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.jni.toJniSupportedFeaturesListener
import com.yandex.quark.jni.interfaces.NativeInitContext
import com.yandex.quark.jni.interfaces.QuarkNative
import com.yandex.quark.location.impl.LocationProviderRegistry
import com.yandex.quark.network.PingNetworkCheckerImpl
import com.yandex.quark.skills.internal.SkillsFeatureImpl
import com.yandex.quark.superapp.QuarkSuperappFeatureImpl
import com.yandex.quark.utils.CompositeDisposable
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result
import com.yandex.quark.volume.VolumeManager
import com.yandex.xplat.xflags.FlagsLogger
import ru.rustore.sdk.pushclient.app.g
import yads.vn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapConcat$$inlined$map$1`
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.future.await
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch
import okhttp3.internal.connection.RouteSelector
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Parameters without val, such as identityProvider, deeplinkWrapper, audioSink and
 * histogramRecorder, are used only while the first init block builds the consumer registry.
 */
internal class QuarkImpl(
    val config: QuarkConfigInternal,
    val native: QuarkNative,
    val audioController: RouteSelector,
    val quarkContext: QuarkContextImpl,
    val readinessChecker: AliceReadinessCheckerImpl,
    val permissionRequester: LoggingPermissionRequester,
    val permissionChecker: LoggingPermissionChecker,
    val deviceValidationTokenProvider: DeviceValidationTokenProvider,
    val logger: QuarkProxyLogger,
    identityProvider: DefaultIdentityProvider,
    val actionScheduler: ActionScheduler,
    deeplinkWrapper: DeeplinkWrapper,
    recordingRunnableFactory: RecordingRunnableLambda,
    val volumeManager: VolumeManager,
    val internetConnectionObserver: InternetConnectionObserver,
    val nativeInitContext: NativeInitContext,
    audioSink: AudioSink,
    val nativeCapabilityMapper: DefaultNativeCapabilityMapper,
    val pingNetworkChecker: PingNetworkCheckerImpl,
    histogramRecorder: NullHistogramRecorder,
) {
    /**
     * Its listeners list is guarded by locking on the feature object itself, as the first init
     * block does.
     */
    val skillsFeature = SkillsFeatureImpl()

    /** 1 = created, 2 = modules prepared, 3 = started; the initializer compares with >=. */
    var state = 1
    /**
     * The second init block adds pingNetworkChecker, so this list holds at least that observer
     * before start() runs.
     */
    val lifecycleObservers = ArrayList<QuarkLifecycleObserver>()
    /**
     * Typed as Any?, but start() casts every element to QuarkModule, so any other element throws
     * ClassCastException there.
     */
    val modules = ArrayList<Any?>()

    val consumerRegistry: NativeCoreConsumerRegistry

    /**
     * Kotlin runs initializers in declaration order, so quarkScope, supportedFeaturesManager and
     * locationProviderRegistry are not yet set while this block runs, even though the consumer
     * registry already receives this.
     */
    init {
        val capabilityRegistry = DefaultCapabilityRegistry(native)

        // A blank uuid becomes AliceUuid Unknown and any other uuid becomes Known. For example, "
        // " gives Unknown and "abc" gives Known("abc").
        consumerRegistry = NativeCoreConsumerRegistry(
            config = CommonQuarkConfig(
                appId = config.aliceConfig.appId,
                uuid = config
                    .aliceConfig
                    .uuid
                    .takeIf { it.isNotBlank() }
                    ?.let { `AliceUuid$Known`(it) }
                    ?: `AliceUuid$Unknown`.INSTANCE,
                deviceId = config.deviceId,
            ),
            native = native,
            quarkContext = quarkContext,
            capabilityRegistry = capabilityRegistry,
            quarkImpl = this@QuarkImpl,
            audioSink = audioSink,
            audioRecorder = audioController.routeDatabase as AudioInput,
            audioSynchronizer = audioController.call as SyncingAudioSourceImpl,
            audioRecorderFactory = audioController.eventListener as DefaultAudioRecorderFactory,
            logger = logger,
            identityProvider = identityProvider,
            permissionChecker = permissionChecker,
            permissionRequester = permissionRequester,
            actionScheduler = actionScheduler,
            deeplinkWrapper = deeplinkWrapper,
            histogramRecorder = histogramRecorder
        )

        // This is set only after construction because the consumer registry needs the capability
        // registry first, which leaves the two objects referring to each other.
        capabilityRegistry.capabilityRegistrationEventConsumer = consumerRegistry

        synchronized(skillsFeature) {
            skillsFeature.listeners.add(consumerRegistry)
        }

        // A failed subscription is only logged and construction goes on. A Failure whose error is
        // null logs nothing.
        val subscribeResult = native
            .subscribeToSupportedFeaturesChanges(
                listener = consumerRegistry.toJniSupportedFeaturesListener()
            )

        if (subscribeResult is Result.Failure) {
            subscribeResult.error?.let { error ->
                logger.error(
                    tag = "QuarkImpl",
                    message =  "Failed to subscribe to supported features: ${error.message}",
                )
            }
        }
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    val quarkScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val syncValidatorTokenProvider = SyncValidatorTokenProvider()
    val supportedFeaturesManager = FlagsLogger(g(native), quarkScope)
    val locationProviderRegistry = LocationProviderRegistry()

    init {
        // pingNetworkChecker receives onStart at the end of a completed start().
        lifecycleObservers.add(pingNetworkChecker)
    }

    /**
     * Every undo step added below lands in the returned CompositeDisposable. A feature that
     * matches none of the branches still gets a Success with only the consumer registry's
     * disposable, if any.
     */
    fun register(feature: QuarkFeature): Result<Disposable, QuarkError.InternalClientError> {
        val disposable = CompositeDisposable()

        val registrationResult = consumerRegistry.register(feature)

        // A non-null success object from the consumer registry becomes the first undo step.
        if (registrationResult is Result.Success) {
            registrationResult.obj?.let { disposable.add(it) }
        }

        // A failure with a non-null error ends registration immediately, before native or location
        // handling.
        if (registrationResult is Result.Failure) {
            registrationResult.error?.let { return Result.Failure(it) }
        }

        (feature as? QuarkNativeFeature)
            ?.nativePointer
            ?.let { nativePointer ->
                val nativeFeatureDisposable = when (val addResult = native.addNativeFeature(nativePointer)) {
                    is Result.Success -> addResult.obj
                    is Result.Failure -> return InitErrors.StartError.internalClientError(
                        reason = `Reason$Other`.INSTANCE,
                        message = addResult.error.message,
                    )
                }

                // Wraps the native feature into a capability when the native side recognizes it as one
                val nativeMethods: NativeCapabilityMapperNativeMethods = nativeCapabilityMapper.nativeMethods
                // Each outcome of the mapping below is one of four cases: library not loaded, not
                // a capability, recognition failed, or construction threw. None of them fails
                // registration. They only make capability null at the cast further down.
                val capabilityResult = if (!nativeCapabilityMapper.libraryLoaded) {
                    Result.Failure(NativeCapabilityMapper.Error.NativeLibraryIsNotLoaded)
                } else {
                    when (val recognition = nativeMethods.isNativeCapability(nativePointer)) {
                        is Result.Success -> if (!recognition.obj) {
                            Result.Failure(NativeCapabilityMapper.Error.NativeFeatureIsNotCapability)
                        } else {
                            // runCatching turns an exception thrown by the NativeCapability
                            // constructor into FailedToCreate, which carries that exception's
                            // message.
                            val creation = runCatching {
                                NativeCapability(nativePointer, nativeMethods, nativeCapabilityMapper.logger)
                            }
                            val creationError = creation.exceptionOrNull()
                            val creationResult = if (creationError == null) {
                                Result.Success(creation.getOrThrow())
                            } else {
                                Result.Failure(creationError)
                            }

                            when (creationResult) {
                                is Result.Success -> creationResult
                                is Result.Failure -> Result.Failure(
                                    NativeCapabilityMapper.Error.FailedToCreate(creationResult.error.message)
                                )
                            }
                        }

                        is Result.Failure -> Result.Failure(
                            NativeCapabilityMapper.Error.FailedToRecognize(recognition.error.message)
                        )
                    }
                }

                // getOrNull yields null for every mapping failure, so only a created
                // NativeCapability is announced and stored.
                val capability = capabilityResult.getOrNull() as Capability?

                capability?.let {
                    // The new capability reaches the consumer registry as a Registered event, the
                    // same path capabilityRegistry uses for its events.
                    consumerRegistry.consumeCapabilityRegistrationEvent(
                        event = CapabilityRegistrationEvent.Registered(it),
                    )
                }

                // The native feature's disposable and the capability are kept together with this
                // instance, so disposing undoes both.
                disposable.add(
                    QuarkImplDisposable(
                        disposable = nativeFeatureDisposable,
                        capability = capability,
                        quarkImpl = this,
                    )
                )
            }

        if (feature is QuarkSuperappFeatureImpl) {
            // toList copies the required features at registration time, so later changes to the
            // feature's list are not tracked.
            val requiredSupportedFeatures = feature._requiredSupportedFeatures.toList()

            val requiredFeaturesFlow = flowOf(requiredSupportedFeatures)

            // This set is shared between the running collector and the dispose step below, which
            // receives the same instance.
            val trackedFeatures = LinkedHashSet<Any?>()

            val featuresCollector = `RumReporterImpl$sendEvent$2`(supportedFeaturesManager, trackedFeatures, null, 26)

            // The job runs in the manager's exposedFlagLogs scope, so it does not depend on
            // quarkScope directly.
            val supportedFeaturesJob = `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(14, requiredFeaturesFlow, featuresCollector)
                .launchIn(supportedFeaturesManager.exposedFlagLogs as ContextScope)

            // On dispose, collection is cancelled first and then one more coroutine is launched
            // with the manager and the same tracked set.
            disposable.add {
                supportedFeaturesJob.cancel()

                (supportedFeaturesManager.exposedFlagLogs as ContextScope).launch(
                    block = vn(supportedFeaturesManager, trackedFeatures, null, 8) as suspend CoroutineScope.() -> Unit,
                )
            }
        }

        val locationFeature: Any = feature
        // A feature that is itself a LocationProviderRegistry is added to this instance's provider
        // list, and the dispose step removes it again.
        if (locationFeature is LocationProviderRegistry) {
            // apply changes the current collection in place and returns that same instance to
            // update.
            locationProviderRegistry._providers.update { providers -> providers.apply { add(locationFeature) } }

            disposable.add {
                locationProviderRegistry._providers.update { providers -> providers.apply { remove(locationFeature) } }
            }
        }

        return Result.Success(disposable)
    }

    /**
     * Prepares every module, then starts them, then starts the lifecycle observers. Modules added
     * later are caught up by the initializer from [state].
     */
    suspend fun start() {
        // Only a completed start (state 3) is skipped. A call made while state is 1 or 2 runs
        // preparation again for every module.
        if (state >= 3) return
        // Modules are prepared one at a time in list order, each awaited before the next. An
        // exception here stops start() with state still 1.
        modules.forEach { (it as QuarkModule).prepare(this).await() }
        state = 2
        // No module starts until every module has finished preparing.
        modules.forEach { (it as QuarkModule).start(this).await() }
        state = 3
        // Observers are notified only after state reaches 3.
        lifecycleObservers.forEach { it.onStart() }
    }
}
