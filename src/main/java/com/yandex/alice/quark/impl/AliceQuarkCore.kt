/*
 * Starts the Quark runtime for Alice in two phases and reports the outcome through one shared
 * QuarkObservable. initializeNative builds the Quark config from the flavor's identity and
 * context, registers modules and optional native pieces, and stores the created QuarkImpl.
 * startQuark then starts that instance, obtains its capabilities and subscribes the observable to
 * Alice events. launchQuark runs both phases after identity is ready, and withInitialized gates
 * callers on that sequence. Progress is tracked in a single integer state that every entry point
 * checks first.
 */
package com.yandex.alice.quark.impl

import com.yandex.quark.setup.`DependencyKind$Custom`
import com.yandex.quark.setup.`MetricaKind$Default`
import com.yandex.quark.setup.`NativeLibrary$Base`
import com.yandex.quark.setup.`ParameterizedDependencyKind$Custom`
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.io.CompatibilityUtilsKt
import com.yandex.alice.quark.api.experiments.AliceQuarkFlags
import com.yandex.alice.quark.api.modules.AliceQuarkModule
import com.yandex.alice.quark.api.modules.QuarkModuleAlias
import com.yandex.alice.quark.impl.modules.AliceQuarkSuperappModule
import com.yandex.android.common.logger.Log
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.quark.alice.AliceState
import com.yandex.quark.alice.errors.`Reason$Other`
import com.yandex.quark.configuration.AliceConfig
import com.yandex.quark.configuration.Paths
import com.yandex.quark.configuration.QuarkConfig
import com.yandex.quark.contracts.metrica.DefaultMetricaArgs
import com.yandex.quark.errors.QuarkError
import com.yandex.quark.errors.QuarkError.InternalClientError
import com.yandex.quark.impl.QuarkCapabilitiesImpl
import com.yandex.quark.impl.QuarkImpl
import com.yandex.quark.impl.setup.QuarkInitializerImpl
import com.yandex.quark.setup.DependencyKind
import com.yandex.quark.setup.MetricaKind
import com.yandex.quark.setup.NativeLibrary
import com.yandex.quark.setup.ParameterizedDependencyKind
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.device.DeviceId
import com.yandex.quark.utils.jni.NativeSharedPtr

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AliceQuarkCore(
    private val quarkInitializer: FlavorConfig,
    private val experimentConfig: ExperimentConfig
) {

    /**
     * Built on first access with no synchronization, so the first read should happen on one
     * thread.
     */
    val quarkObservable: QuarkObservable by lazy(LazyThreadSafetyMode.NONE) {
        QuarkObservable()
    }

    /**
     * 1 means nothing done, 2 means native init succeeded, 3 means started, 4 means start failed;
     * only startQuark sets 4.
     */
    private var state = 1

    private var quark: QuarkImpl? = null

    internal var quarkCapabilities: QuarkCapabilitiesImpl? = null

    /**
     * Returns true when the Quark instance exists, including a repeat call once state has reached
     * 2; on failure it notifies the observable and returns false without changing state.
     */
    internal fun initializeNative(): Boolean {
        if (state >= 2) {
            assertIfDebug { "Quark already initialized" }
            return true
        }
        val result: Result<QuarkImpl, QuarkError>
        // Both the device id and the uuid must be present; if either is null, the failure branch
        // below is taken instead of calling the initializer.
        val deviceId = quarkInitializer.identity.deviceId?.let { DeviceId(it, false, false) }
        val uuid = quarkInitializer.identity.uuid
        if (deviceId != null && uuid != null) {
            val context = quarkInitializer.context
            val config = QuarkConfig(
                Paths(context.filesDir.toString(), context.cacheDir.toString()),
                deviceId,
                AliceConfig(context.packageName, uuid)
            )

            val initializer = QuarkInitializerImpl(context, config).apply {
                metricaKind = `MetricaKind$Default`(DefaultMetricaArgs { quarkInitializer.metricaReporter })
                permissionRequesterKind = `ParameterizedDependencyKind$Custom` { params -> AlicePermissionRequester(params) }
                // This reads the flag from the flavor's experiment config, while startQuark reads
                // it from the constructor's experimentConfig.
                if (quarkInitializer.experimentConfig.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN)) {
                    experimental.nativeLibrary = `DependencyKind$Custom`(`NativeLibrary$Base`("quarkenstein_daemons"))
                }

                // An empty registry adds nothing, leaving the initializer's own module list as it
                // was.
                quarkInitializer.moduleRegistry.modules.takeIf { it.isNotEmpty() }?.let { modules ->
                    modules.values.forEach {
                        this.modules.add(it.module)
                    }
                }
            }
            result = initializer.initiate()
        } else {
            assertIfDebug { "Identity not ready when Quark initializing." }
            result = Result.Failure(InternalClientError(`Reason$Other`.INSTANCE, "Identity not ready when Quark initializing."))
        }

        return when (result) {
            is Result.Failure -> {
                quarkObservable.onQuarkInit(Result.Failure(InitErrors.StartError(result.error)))
                false
            }

            is Result.Success -> {
                // Runs only when a Quarkenstein initializer is provided; it then requires the
                // superapp module, throwing IllegalStateException if it is missing.
                quarkInitializer.quarkensteinNativeInitializer.value
                    ?.also { quarkenstein ->
                        val superappModule = (quarkInitializer.moduleRegistry.modules[QuarkModuleAlias.QUARK_SUPERAPP] as? AliceQuarkModule) as AliceQuarkSuperappModule?
                            ?: error("QuarkSuperapp module not registered")
                        // When the feature has no native superapp context, a null shared pointer
                        // supplies the address, so the launcher still receives a value.
                        val physicalAddress = (superappModule.module.quarkSuperappFeature.native?.superAppContext
                            ?: NativeSharedPtr.makeNull()).address
                        quarkenstein.launcher.initializeQuarkenstein(physicalAddress)

                        val models = quarkenstein.spotterConfig.getAvailableSpotterModels().map { CompatibilityUtilsKt.asIOModel(it) }
                        quarkenstein.ioSdkSpotterModelsManager.initializeSpotterModels(models)
                    }

                quark = result.obj
                // State advances only after the Quarkenstein setup above has finished without
                // throwing.
                state = 2
                true
            }
        }
    }

    /**
     * Each call registers a new identity listener before doing anything, even when Quark is
     * already running.
     */
    suspend fun launchQuark() {
        // Suspends until the identity provider reports that identity is ready
        suspendCoroutine<Unit> { continuation ->
            quarkInitializer.identity.identityProvider.addIdentityReadyListener { continuation.resume(Unit) }
        }

        val initResult = initializeNative()
        // When native init fails, the observable has already been told, so this just stops.
        if (!initResult) return

        startQuark()
    }

    private suspend fun startQuark() {
        if (state >= 3) {
            assertIfDebug { "Quark already started" }
            return
        }
        // If native init never succeeded there is no instance, and the method returns silently.
        val quark = quark ?: return
        // Prepares and starts the modules, then the lifecycle observers (audio input, network ping).
        quark.start()

        return when (val startQuarkCapabilities = quarkInitializer.startQuark(quark)) {
            is Result.Failure -> {
                if (Log.isEnabled()) Log.e("quark start failed: ${startQuarkCapabilities.error}")
                // State 4 is terminal for withInitialized, which then returns null for every later
                // call.
                state = 4
                quarkObservable.onQuarkInit(Result.Failure(InitErrors.StartError(startQuarkCapabilities.error)))
            }

            is Result.Success -> {
                state = 3
                quarkCapabilities = startQuarkCapabilities.obj

                // With the flag off, the observable is attached both as a request listener under
                // Alice's lock and via addListener. State is already 3 here, so each
                // withInitialized call runs its action at once.
                if (!experimentConfig.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN)) {
                    val alice = startQuarkCapabilities.obj.alice
                    withInitialized {
                        synchronized(alice.requestListenersLock) {
                            alice.requestListeners.add(quarkObservable)
                        }
                    }
                    val alice2 = startQuarkCapabilities.obj.alice
                    withInitialized {
                        when (val res = alice2.addListener(quarkObservable)) {
                            is Result.Failure -> {
                                if (Log.isEnabled()) Log.e("Quark vah onInit failed: ${res.error.javaClass.simpleName}")
                                quarkObservable.onQuarkInit(Result.Failure(InitErrors.StartError(res.error)))
                            }

                            else -> {}
                        }
                    }
                }

                // Reached on every successful start, including after an addListener failure has
                // been reported above.
                quarkObservable.onQuarkInit(Result.Success(AliceState.Idle))
            }
        }
    }

    /**
     * When state is 1 or 2, this awaits launchQuark and then runs action whatever state that left.
     * For example, if native init fails, state stays 1 and action still runs. It returns null only
     * when state is 4.
     */
    internal suspend fun <T> withInitialized(action: () -> T): T? {
        if (state == 4) return null
        if (state < 3) {
            launchQuark()
        }
        return action()
    }
}
