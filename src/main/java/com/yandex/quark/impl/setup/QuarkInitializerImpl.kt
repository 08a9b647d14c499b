/*
 * Builds a running QuarkImpl from a Context and a QuarkConfig. initiate derives the internal paths
 * and device id, exports the CA certificate path, and starts the native layer through the injected
 * initializer. On native success it wraps the permission requester and checker in layered logging
 * decorators and builds the audio sink, audio source, token provider, histogram recorder, deeplink
 * wrapper, volume manager and connection observer, passing each through resolveConsumers. These
 * pieces and the native initialization context go into QuarkImpl. Modules that are in the shared
 * list when initiate reaches its final loop are then attached and brought up to the instance's
 * state.
 */
package com.yandex.quark.impl.setup

import com.yandex.quark.setup.`DependencyKind$Default`
import com.yandex.quark.setup.`MetricaKind$None`
import com.yandex.quark.setup.`ParameterizedDependencyKind$Custom`
import com.yandex.quark.setup.`ParameterizedDependencyKind$Default`
import com.yandex.quark.setup.`ParameterizedDependencyKind$None`
import com.yandex.quark.files.assets.`UnpackAssetsStrategy$All`
import android.content.Context
import android.system.Os
import com.yandex.alice.quark.impl.AliceQuarkInitializerPermissionRequester
import com.yandex.alice.quark.impl.InitErrors.StartError
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.music.view.ClickHandler
import com.yandex.quark.QuarkLifecycleObserver
import com.yandex.quark.alice.actions.schedule.ActionScheduler
import com.yandex.quark.alice.errors.`Reason$Other`
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.analytics.MetricaConsumer
import com.yandex.quark.antirobot.DeviceValidationTokenProvider
import com.yandex.quark.antirobot.NullDeviceValidationTokenProvider
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.audio.AudioSource
import com.yandex.quark.audio.DefaultAudioRecorderFactory
import com.yandex.quark.audio.DefaultAudioSink
import com.yandex.quark.audio.DefaultAudioSinkArgs
import com.yandex.quark.audio.DefaultAudioSource
import com.yandex.quark.audio.SyncingAudioSourceImpl
import com.yandex.quark.configuration.QuarkConfig
import com.yandex.quark.connectionObserver.DefaultInternetConnectionObserver
import com.yandex.quark.connectionObserver.InternetConnectionObserver
import com.yandex.quark.contracts.QuarkModule
import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.contracts.internal.histograms.NullHistogramRecorder
import com.yandex.quark.contracts.internal.permission.LoggingPermissionChecker
import com.yandex.quark.contracts.internal.permission.PermissionsListener
import com.yandex.quark.contracts.internal.permission.impl.NullPermissionChecker
import com.yandex.quark.contracts.internal.permission.impl.PermissionGrantListener
import com.yandex.quark.contracts.internal.permission.impl.requester.LoggingPermissionRequester
import com.yandex.quark.volume.NullVolumeManager
import com.yandex.quark.core.common.internal.config.AliceConfigInternal
import com.yandex.quark.core.common.internal.config.PathsInternal
import com.yandex.quark.core.common.internal.config.QuarkConfigInternal
import com.yandex.quark.core.common.internal.identity.DefaultIdentityProvider
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.deeplink.DeeplinkWrapper
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.quark.files.assets.QuarkAssetsManager
import com.yandex.quark.files.assets.UnpackAssetsStrategy
import com.yandex.quark.impl.QuarkImpl
import com.yandex.quark.impl.audio.QuarkAudioInputImpl
import com.yandex.quark.impl.setup.params.QuarkInitializerInternalDeps
import com.yandex.quark.permission.impl.NativePermissionSetter
import com.yandex.quark.permissions.PermissionChecker
import com.yandex.quark.setup.`CustomOrNoneDependencyKind$None` as CustomOrNoneNone
import com.yandex.quark.setup.DependencyKind
import com.yandex.quark.setup.MetricaKind
import com.yandex.quark.setup.ParameterizedDependencyKind
import com.yandex.quark.spotter.DefaultSpotterModule
import com.yandex.quark.utils.Dispatchers as QuarkDispatchers
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.device.DeviceId
import com.yandex.quark.volume.VolumeManager
import flex.engine.event.tracker.Event
import jason.statham.JasonCodeRunner
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.internal.connection.RouteSelector
import ru.rustore.sdk.pushclient.delivery.l

class QuarkInitializerImpl(
    val context: Context,
    val config: QuarkConfig
) {
    /**
     * Built from the same config.paths as initiate; its systemDir holds quark.cfg and
     * ca-certificates.crt.
     */
    val quarkDirs = QuarkDirsImpl(config.paths)
    /**
     * The same list object is handed to PermissionGrantListener in initiate and iterated at the
     * end of initiate, so both see the same modules.
     */
    val modules: ArrayList<QuarkModule> = ArrayList()
    /**
     * Uses the raw device id value, not the platform-prefixed one that initiate builds for the
     * native config.
     */
    val identityProvider = DefaultIdentityProvider(config.deviceId.value, config.aliceConfig.uuid)
    /**
     * These kind fields are fixed at construction. Each is passed with its built object to
     * Event.logDependency or Event.make, so the log records which kind produced each dependency.
     */
    val audioSourceKind = `DependencyKind$Default`.INSTANCE
    val audioSinkKind = `ParameterizedDependencyKind$Default`(DefaultAudioSinkArgs())
    val loggerKind = `DependencyKind$Default`.INSTANCE
    /**
     * Kept as a var so it can be changed after construction; initiate does not read it.
     */
    var metricaKind: MetricaKind = `MetricaKind$None`.INSTANCE
    /**
     * Read once at the start of initiate to choose the requester. Custom must hold an
     * AliceQuarkInitializerPermissionRequester, or the cast there throws.
     */
    var permissionRequesterKind: ParameterizedDependencyKind<*> =
        `ParameterizedDependencyKind$None`.INSTANCE
    val permissionCheckerKind = `ParameterizedDependencyKind$None`.INSTANCE
    val validationTokenProviderKind = CustomOrNoneNone.INSTANCE
    val actionSchedulerKind = `ParameterizedDependencyKind$None`.INSTANCE
    val deeplinkWrapperKind = CustomOrNoneNone.INSTANCE
    val volumeManagerKind = CustomOrNoneNone.INSTANCE
    val internetConnectionObserverKind = `DependencyKind$Default`.INSTANCE
    val histogramRecorderKind = CustomOrNoneNone.INSTANCE
    /**
     * Both lateinit fields are assigned only inside initiate after native init succeeds. Reading
     * either one before that throws UninitializedPropertyAccessException.
     */
    lateinit var compositePermissionChecker: LoggingPermissionChecker
    lateinit var compositePermissionRequester: LoggingPermissionRequester

    /**
     * channels is set to an empty map here, and initiate passes that map into QuarkConfigInternal.
     */
    val experimental: AdvanceViewPool =
        (AdvanceViewPool(0.toByte(), 22))
            .apply {
                viewCreator = `DependencyKind$Default`.INSTANCE
                channels = emptyMap()
            }

    /**
     * Set to true by initiate once all modules are attached, and also by the callback handed to
     * QuarkImpl.
     */
    var isInitialized: Boolean = false

    /**
     * Returns a Result instead of throwing for both native failure paths: a failed native
     * initialization and a failed initialization context. Dependencies are built in a fixed order
     * because later ones take earlier ones, such as the audio source taking the outermost
     * requester and checker.
     */
    internal fun initiate(
        deps: QuarkInitializerInternalDeps
    ): Result<QuarkImpl, QuarkError> {
        val quarkContext = deps.quarkContext
        val logger = deps.logger
        val quarkAudioInputFactory = deps.audioInputFactory
        val quarkNativeInitializer = deps.nativeInitializer

        // Holds the empty map assigned in the experimental initializer, unless something replaced
        // channels before this call.
        val nInitPair = this.experimental.channels

        val deviceId = this.config.deviceId
        val aliceConfig = this.config.aliceConfig
        // With workingDirectoryPath "/w", the native paths become "/w", "/w/workdir", "/w",
        // "/w/system", the temp path, and the quark.cfg file under quarkDirs.systemDir.
        val quarkConfigInternal = QuarkConfigInternal(
            PathsInternal(
                this.config.paths.workingDirectoryPath,
                this.config.paths.workingDirectoryPath + "/workdir",
                this.config.paths.workingDirectoryPath,
                config.paths.workingDirectoryPath + "/system",
                this.config.paths.temporaryDirectoryPath,
                File(quarkDirs.systemDir, "quark.cfg").absolutePath
            ),
            DeviceId(
                // The platform prefix is added unless the id is already enriched or the platform is whitelisted
                if (!deviceId.enriched && !DeviceId.WHITELIST_PLATFORMS.contains("search_superapp_android")) {
                    "search_superapp_android_" + deviceId.value
                } else {
                    deviceId.value
                },
                deviceId.unknown,
                true
            ),
            AliceConfigInternal(aliceConfig.appId, aliceConfig.uuid, aliceConfig.responseMode),
            nInitPair,
            config.hostConfig
        )

        // Set with overwrite enabled before the native initializer runs, so the variable is
        // already in the process environment when native code starts.
        Os.setenv(
            "CA_CERTIFICATES",
            File(quarkDirs.systemDir, "ca-certificates.crt").absolutePath, true
        )

        // Everything after this depends on the native handle nNative, so a Failure here skips all
        // dependency setup.
        val nativeLib = quarkNativeInitializer.initialize(quarkConfigInternal)
        return when (nativeLib) {
            is Result.Success -> {
                val nNative = nativeLib.obj
                val lifecycleObservers = mutableListOf<QuarkLifecycleObserver>()

                // This setter forwards permission changes to native. It is the one listener that
                // both the requester chain and the checker chain receive.
                val nativePermissionSetter = NativePermissionSetter(nNative, logger)
                val permGrantListener: PermissionsListener = PermissionGrantListener(modules)
                val permissionListeners: List<PermissionsListener> = listOf(
                    nativePermissionSetter,
                    permGrantListener
                )

                // Copied to a local so the smart casts in the when branches apply to a stable
                // value.
                val permissionRequesterKind = this.permissionRequesterKind
                val defaultOrCustomPermissionRequester: AliceQuarkInitializerPermissionRequester =
                    when (permissionRequesterKind) {
                        is `ParameterizedDependencyKind$Custom` -> {
                            permissionRequesterKind.dependency as AliceQuarkInitializerPermissionRequester
                        }

                        is `ParameterizedDependencyKind$None` -> {
                            AliceQuarkInitializerPermissionRequester(1)
                        }

                        is `ParameterizedDependencyKind$Default` -> {
                            throw NullPointerException()
                        }
                        // ParameterizedDependencyKind is a Java interface: Kotlin's exhaustive-when failure.
                        else -> throw NoWhenBranchMatchedException()
                    }

                Event.logDependency(
                    defaultOrCustomPermissionRequester,
                    logger,
                    permissionRequesterKind
                )

                // The innermost wrapper is stored in compositePermissionRequester. The outer
                // layers, first with the logger and flags 2 and 0 and then once more without a
                // logger, are what the rest of the setup uses.
                val stabbedPermissionRequester =
                    LoggingPermissionRequester(defaultOrCustomPermissionRequester)
                this.compositePermissionRequester = stabbedPermissionRequester

                val loggingPermissionRequester =
                    LoggingPermissionRequester(stabbedPermissionRequester, logger, 2)
                val loggingPermissionRequester1 =
                    LoggingPermissionRequester(loggingPermissionRequester, logger, 0)
                val loggingPermissionRequester2 =
                    LoggingPermissionRequester(loggingPermissionRequester1)

                // The outermost requester's logger property is treated as a mutable listener list.
                // The native setter and the module grant listener are appended to it.
                @Suppress("UNCHECKED_CAST")
                (loggingPermissionRequester2.logger as ArrayList<PermissionsListener>).addAll(
                    permissionListeners
                )
                // Each built dependency goes through resolveConsumers, so a logger or metrica
                // consumer gets its dependency before anything uses it.
                resolveConsumers(loggingPermissionRequester2, deps)

                val permissionListeners2 = listOf(nativePermissionSetter)
                val permissionCheckerKind = this.permissionCheckerKind
                // A NullPermissionChecker is always built here, whatever permissionCheckerKind
                // holds; the kind is only logged.
                val permissionChecker = NullPermissionChecker()
                Event.logDependency(permissionChecker, logger, permissionCheckerKind)

                val composePermissionChecker: PermissionChecker = permissionChecker
                // Mirrors the requester chain. The first wrapper is stored in
                // compositePermissionChecker, and the outer two layers are handed on.
                val loggingPermissionChecker = LoggingPermissionChecker(composePermissionChecker)
                this.compositePermissionChecker = loggingPermissionChecker

                val loggingPermissionChecker2 = LoggingPermissionChecker(
                    LoggingPermissionChecker(loggingPermissionChecker, logger)
                )

                // Unlike the requester, the checker receives only the native setter, not the
                // module grant listener.
                permissionListeners2.forEach { listener ->
                    @Suppress("UNCHECKED_CAST")
                    (loggingPermissionChecker2.logger as ArrayList<PermissionsListener>).add(listener)
                }

                resolveConsumers(loggingPermissionChecker2, deps)

                // This runner later serves as both the sink listener and the native audio player
                // observer.
                val nativeRunner = JasonCodeRunner()
                nativeRunner.printer = quarkContext
                nativeRunner.debugger = nNative
                nativeRunner.context = AtomicBoolean(true)

                val audioSinkToInit = this.audioSinkKind

                // Built from the default args of audioSinkKind, using their usage type and content
                // type.
                var inWrapAsWellAudioSink: Any = DefaultAudioSink(
                    quarkContext,
                    audioSinkToInit.argsForDefault.usageType,
                    audioSinkToInit.argsForDefault.contentType
                )

                // Only reads the interceptor's class. If that throws, for example because the
                // interceptor is null, the error is logged and the default sink built above stays
                // in use.
                val wrapped = runCatching {
                    audioSinkToInit.argsForDefault.audioSinkInterceptor.javaClass
                    inWrapAsWellAudioSink
                }

                val wrappedAudioSinkEx = wrapped.exceptionOrNull()
                if (wrappedAudioSinkEx == null) {
                    inWrapAsWellAudioSink = wrapped.getOrThrow()
                } else {
                    quarkContext.logE(
                        "Setup",
                        "Fail to wrap default audio sink",
                        wrappedAudioSinkEx
                    )
                }

                // The cast fails with ClassCastException if the value is not an AudioSink.
                val eventLoggedCastAudioSink: AudioSink = inWrapAsWellAudioSink as AudioSink

                Event.logDependency(
                    eventLoggedCastAudioSink,
                    logger,
                    audioSinkToInit
                )
                resolveConsumers(eventLoggedCastAudioSink, deps)

                val audioRecorderFactory = DefaultAudioRecorderFactory(quarkContext, context)
                val audioSourceKind = this.audioSourceKind
                // Takes the outermost requester and checker, so the recorder's permission calls
                // pass through every logging layer and listener.
                val defaultAudioSource = DefaultAudioSource(
                    quarkContext,
                    loggingPermissionRequester2,
                    loggingPermissionChecker2,
                    audioRecorderFactory
                )
                Event.logDependency(defaultAudioSource, logger, audioSourceKind)
                resolveConsumers(defaultAudioSource, deps)
                val audioSource: AudioSource = defaultAudioSource
                // The syncing wrapper, not the raw source, is what the audio pipeline receives.
                val syncingAudioSource = SyncingAudioSourceImpl(audioSource)

                // Event.make receives the kind, the logger and a fallback factory. Its result is
                // resolved for consumers and then cast to the expected interface.
                val tokenProvider = Event.make(
                    validationTokenProviderKind,
                    logger,
                    ::NullDeviceValidationTokenProvider
                )
                resolveConsumers(tokenProvider, deps)
                val deviceValidationTokenProvider = tokenProvider as DeviceValidationTokenProvider

                val histogram = Event.make(histogramRecorderKind, logger, ::NullHistogramRecorder)
                resolveConsumers(histogram, deps)
                val histogramRecorder = histogram as NullHistogramRecorder

                // Native receives quarkContext as its metrica before the audio input is created
                // from it.
                nNative.setMetrica(quarkContext)
                // The factory's result must be a QuarkAudioInputImpl. It is kept as a lifecycle
                // observer and copied into QuarkImpl later.
                val audioInput = quarkAudioInputFactory.invoke(nNative) as QuarkAudioInputImpl
                lifecycleObservers.add(audioInput)

                // This object is filled field by field and passed to QuarkImpl as the audio
                // pipeline. The IO scope uses a SupervisorJob, so one failing child coroutine does
                // not cancel the others.
                val audioPipeline = RouteSelector()
                audioPipeline.address = quarkContext
                audioPipeline.routeDatabase = audioInput
                audioPipeline.call = syncingAudioSource
                audioPipeline.eventListener = audioRecorderFactory
                audioPipeline.proxies = QuarkDispatchers.default
                audioPipeline.inetSocketAddresses = CoroutineScope(Dispatchers.IO + SupervisorJob())
                audioPipeline.nextProxyIndex = 1

                // The sink is wired before native receives it, so callbacks from native playback
                // reach the runner.
                eventLoggedCastAudioSink.setListener(nativeRunner)
                nNative.setAudioSink(eventLoggedCastAudioSink)
                nNative.setAudioPlayerObserver(nativeRunner)

                // Always yields ActionScheduler.NULL, whatever actionSchedulerKind holds; the kind
                // is only logged.
                val setupMocks: () -> ActionScheduler =
                    { ActionScheduler.NULL }

                val actionSchedulerKind = this.actionSchedulerKind
                val actionScheduler = setupMocks.invoke()
                if (actionScheduler != null) {
                    Event.logDependency(
                        actionScheduler,
                        logger,
                        actionSchedulerKind
                    )
                }
                resolveConsumers(actionScheduler, deps)

                val deeplinkWrapperKind = this.deeplinkWrapperKind
                // The fallback factory supplies DeeplinkWrapper.DUMMY, and `also` resolves
                // consumers before the cast.
                val deeplinkWrapper = Event.make(deeplinkWrapperKind, logger) {
                    DeeplinkWrapper.DUMMY
                }.also {
                    resolveConsumers(it, deps)
                } as DeeplinkWrapper

                val volumeManagerKind = this.volumeManagerKind
                val volumeManager = Event.make(volumeManagerKind, logger) {
                    NullVolumeManager()
                }.also {
                    resolveConsumers(it, deps)
                } as VolumeManager

                // A DefaultInternetConnectionObserver is built whatever the kind holds. It shares
                // the outermost checker and requester with the audio source.
                val internetConnectionObserverKind = this.internetConnectionObserverKind
                val internetConnectionObserver = DefaultInternetConnectionObserver(
                    context,
                    loggingPermissionChecker2,
                    loggingPermissionRequester2
                )
                Event.logDependency(internetConnectionObserver, logger, internetConnectionObserverKind)
                resolveConsumers(internetConnectionObserver, deps)
                val connectionObserver: InternetConnectionObserver = internetConnectionObserver

                // A second native step. Its failure carries a native error message into the
                // returned StartError.
                val initializationContext = nNative.initializationContext

                when (initializationContext) {
                    is Result.Success -> {
                        val nativeInitializationContext = initializationContext.obj
                        val readinessChecker = deps.readinessChecker
                        val nativeCapabilityMapper = deps.nativeCapabilityMapper
                        val pingNetworkChecker = deps.pingNetworkChecker

                        // The lambda lets QuarkImpl mark this initializer as initialized on its
                        // own, separately from the assignment after the module loop.
                        QuarkImpl(
                            quarkConfigInternal,
                            nNative,
                            audioPipeline,
                            quarkContext,
                            readinessChecker,
                            loggingPermissionRequester2,
                            loggingPermissionChecker2,
                            deviceValidationTokenProvider,
                            logger,
                            identityProvider,
                            actionScheduler,
                            deeplinkWrapper,
                            { isInitialized = true },
                            volumeManager,
                            connectionObserver,
                            nativeInitializationContext,
                            eventLoggedCastAudioSink,
                            nativeCapabilityMapper,
                            pingNetworkChecker,
                            histogramRecorder
                        ).let {

                            // Copied after construction because QuarkImpl is created without the
                            // observers collected above.
                            lifecycleObservers.forEach { observer ->
                                it.lifecycleObservers.add(observer)
                            }

                            // Per module the order is: register, hand over the logger, init with
                            // the native context pointer, inject the spotter pointer, then prepare
                            // or start. At state 3 both prepare and start run, at state 2 only
                            // prepare runs, and below 2 neither runs.
                            modules.forEach { module ->
                                val qModule = (module as QuarkModule)
                                logger.debug("Setup", "Module provided: ${qModule.javaClass.name}")
                                it.modules += qModule
                                if (qModule is LoggerConsumer) {
                                    qModule.setLogger(it.logger)
                                }
                                qModule.init(it.nativeInitContext.pointer)
                                if (qModule is DefaultSpotterModule) {
                                    // Injected only when the spotter module exposes a non-null
                                    // native pointer after init.
                                    qModule.capabilityNativePtr?.let { spotterNativePtr ->
                                        it.native.injectQuarkPtr(spotterNativePtr)
                                    }
                                }
                                if (it.state >= 2) {
                                    qModule.prepare(it)
                                }
                                if (it.state >= 3) {
                                    qModule.start(it)
                                }
                            }
                            // Reached only after every module has gone through the loop. An
                            // exception thrown in a module escapes initiate before this line.
                            isInitialized = true
                            return Result.Success(it)
                        }
                    }

                    is Result.Failure -> {
                        // The cast assumes the failure holds a QuarkNativeError; its message
                        // becomes the error text.
                        return StartError.internalClientError(
                            `Reason$Other`.INSTANCE,
                            (initializationContext.error as QuarkNativeError).message
                        )
                    }
                }
            }

            is Result.Failure -> {
                // This branch carries a fixed message, and the native failure itself is not
                // included.
                StartError.internalClientError(
                    `Reason$Other`.INSTANCE,
                    "Failed to initialize native part of Quark"
                )
            }
        }

    }

    /**
     * Uses the same "<working>/system" directory that initiate gives native as its system path.
     * The returned manager is set to unpack all assets.
     */
    fun createAssetsManager(logger: QuarkProxyLogger): QuarkAssetsManager {
        val assetsDir = File(config.paths.workingDirectoryPath + "/system")
        // mkdirs does nothing if the directory exists, and its result is ignored.
        assetsDir.mkdirs()

        // Given the context, the logger, the assets directory and the file name
        // "quark_assets_version.txt".
        val versionProvider = l(
            context,
            logger,
            assetsDir,
            "quark_assets_version.txt"
        )

        return ClickHandler(
            context,
            assetsDir,
            logger,
            versionProvider,
            `UnpackAssetsStrategy$All`,
        )
    }

    companion object {
        /**
         * Search for instances of [LoggerConsumer] and [MetricaConsumer] and provide their
         * requirements.
         */
        fun resolveConsumers(any: Any?, deps: QuarkInitializerInternalDeps) {
            // Both checks run independently, so an object implementing both interfaces gets both
            // calls, and a null argument matches neither.
            if (any is LoggerConsumer) {
                any.setLogger(deps.logger)
            }

            if (any is MetricaConsumer) {
                any.setMetrica(deps.quarkContext)
            }
        }
    }
}
