/*
 * Runs the SDK launcher lifecycle in response to launcher commands, moving a shared launch state
 * from NONE to INITIALIZED to STARTED and back to INITIALIZED on stop. Each command runs its body
 * through updateLaunchState, which skips the body unless the current state is allowed, then stores
 * the new state and drains the execution queue kept for it. With the unified-init flag on, launch
 * hands off to the quark SDK, and start and stop only report and change state. Otherwise launch
 * builds an external config, initializes and starts the launcher off the caller's dispatcher, then
 * sets up the IO dependencies.
 */
package com.yandex.alice.io.sdk

import android.content.Context

import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.AliceDebugConfig
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.`AppConfig$DefaultAppConfig` as DefaultAppConfig
import com.yandex.alice.SpotterConfig
import com.yandex.alice.UniproxyConfig
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.io.CompatibilityUtilsKt
import com.yandex.alice.io.engine.IOAliceAuthProvider
import com.yandex.alice.io.engine.IODependencies
import com.yandex.alice.io.voice.IOSdkSpotterModelsManager
import com.yandex.alice.log.DialogStage
import com.yandex.android.common.logger.Log
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.io.DirectiveObservable
import com.yandex.io.Telemetry
import com.yandex.io.all.AllLauncher
import com.yandex.io.all.AllLauncherExternalConfig
import com.yandex.yatagan.Optional

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import com.yandex.alice.quark.api.experiments.AliceQuarkFlags
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl

internal class LauncherCommandProcessor(
    private val context: Context,
    private val launcher: AllLauncher,
    private val ioDependencies: Provider<IODependencies>,
    private val uniproxyConfig: UniproxyConfig,
    private val speechKitLoggerProvider: DefaultAppConfig,
    private val spotterConfig: SpotterConfig,
    private val ioSdkSpotterModelsManager: IOSdkSpotterModelsManager,
    private val launchStateController: LaunchStateController,
    private val directiveObservable: DirectiveObservable,
    private val authProvider: Provider<IOAliceAuthProvider>,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val aliceDebugConfig: AliceDebugConfig,
    private val aliceRequestParamsProvider: AliceRequestParamsProvider,
    private val aliceLogger: AliceInternalReportManager,
    private val experimentConfig: ExperimentConfig,
    private val telemetry: Telemetry,
    private val quarkSdk: Optional<AliceQuarkSdkImpl>,
    private val quarkensteinNativeLibProvider: Alice2Experiments,
) : CommandProcessor {
    /**
     * Any command that is not a LauncherCommand fails the cast with a ClassCastException before
     * any state is checked.
     */
    override suspend fun perform(command: IOSdkCommand) {
        when (command as LauncherCommand) {
            is `LauncherCommand$Launch` -> {
                // Launch is accepted only from NONE, so a second launch after initialization is
                // silently ignored.
                updateLaunchState(allowedStates = listOf(LaunchState.NONE), toState = LaunchState.INITIALIZED) {
                    reportIOSdkLifecycle("launch")

                    /**
                     * если у нас кварка целиком, то мы инит вручную не инитим.
                     */
                    if (experimentConfig.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN_UNIFIED_INIT)) {
                        // An empty Optional throws IllegalStateException here, so the state stays
                        // NONE and no queue runs.
                        val quark = quarkSdk.value ?: error("Quark SDK not present for unified init")
                        quark.launch()
                    } else {
                        // Spotter models are registered before the config is built, since
                        // defaultModelsPath below is taken from the same assets manager.
                        ioSdkSpotterModelsManager.initializeSpotterModels(spotterConfig.availableSpotterModels.mapTo(ArrayList()) { CompatibilityUtilsKt.asIOModel(it) })

                        val externalConfig = AllLauncherExternalConfig().apply {
                            // The path is the versioned form of the assets root with
                            // "/spotter_models" appended.
                            defaultModelsPath = ioSdkSpotterModelsManager.ioSdkAssetsManager
                                .assetsRootDir
                                .let { ioSdkSpotterModelsManager.ioSdkAssetsManager.toVersionedFile(it, null) }
                                .path + "/spotter_models"
                            speechKitApiKey = uniproxyConfig.apiKey
                            screenScaleFactor = context.resources.displayMetrics.density
                            aliceDebugConfig.bassUrl?.let { bassUrl = it }
                            divKitVersion = "2.3"
                            userAgent = aliceRequestParamsProvider.userAgent
                            // A null or empty uniproxy URL leaves the config's own default in
                            // place.
                            uniproxyConfig.uniproxyUrl?.takeIf { it.isNotEmpty() }?.let { uniproxyUrl = it }
                            aliceDebugConfig.vinsUrl?.let { vinsUrl = it }
                            aliceRequestParamsProvider.headers["cookie"]?.let { headerCookie = it }
                            loggingEnabled = Log.isEnabled()
                            speechKitLogger = speechKitLoggerProvider.speechKitLogger
                            streamingResponseHandlerEnabled = true
                            aliceRequestParamsProvider.icookie?.let { icookie = it }
                            this.telemetry = this@LauncherCommandProcessor.telemetry
                            // the flag values are read but not applied to the config
                            experimentConfig.getBooleanValue(AliceFlags.IOSDK_PROTO_API)
                            quarkensteinNativeLibProvider.experimentConfig.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN)
                            nativeLibName = "quarkenstein_daemons"
                        }

                        // Initialize must come before start, and both run on the background
                        // dispatcher so launcher work stays off the calling context.
                        withContext(backgroundDispatcher) {
                            launcher.initialize(externalConfig)
                            launcher.start()
                        }
                        // The dependencies are read through a Provider on each call, and init runs
                        // before configure only after the launcher has started.
                        ioDependencies.get().init()
                        ioDependencies.get().configure()
                    }
                }
            }

            is `LauncherCommand$Start` -> {
                // Start is accepted only from INITIALIZED, which both a finished launch and a stop
                // leave behind.
                updateLaunchState(allowedStates = listOf(LaunchState.INITIALIZED), toState = LaunchState.STARTED) {
                    reportIOSdkLifecycle("start")
                    // если у нас кварка целиком, то мы старт вручную не дёргаем.
                    if (experimentConfig.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN_UNIFIED_INIT)) return@updateLaunchState
                    authProvider.get().start()
                    withContext(backgroundDispatcher) {
                        launcher.start()
                    }
                    // Directive observation is registered last, after the launcher has been
                    // started.
                    directiveObservable.register()
                }
            }

            is `LauncherCommand$Stop` -> {
                // Stop returns the state to INITIALIZED rather than NONE, so a later Start is
                // accepted but a new Launch is not.
                updateLaunchState(allowedStates = listOf(LaunchState.STARTED), toState = LaunchState.INITIALIZED) {
                    reportIOSdkLifecycle("stop")
                    // если у нас кварка целиком, то мы стоп вручную не дёргаем
                    if (experimentConfig.getBooleanValue(AliceQuarkFlags.QUARKENSTEIN_UNIFIED_INIT)) return@updateLaunchState
                    // Teardown runs in reverse of start: directives are reset, auth subscriptions
                    // closed, then the launcher is stopped.
                    directiveObservable.reset()
                    authProvider.get().subscriptions.close()
                    withContext(backgroundDispatcher) {
                        launcher.stop()
                    }
                }
            }
        }
    }

    /**
     * Lifecycle reports are sent only while the REPORT_IOSDK_LIFECYCLE flag is on, tagged with the
     * command name such as "launch".
     */
    private fun reportIOSdkLifecycle(additionalInfo: String) {
        if (experimentConfig.getBooleanValue(AliceFlags.REPORT_IOSDK_LIFECYCLE)) {
            aliceLogger.log(DialogStage.IOSDK_LIFECYCLE, mapOf("additional_info" to additionalInfo))
        }
    }

    /**
     * Runs the body only when the current state is in allowedStates; otherwise the command is a
     * no-op with no log.
     */
    private suspend fun updateLaunchState(allowedStates: List<LaunchState>, toState: LaunchState, function: suspend () -> Unit) {
        if (launchStateController.launchState in allowedStates) {
            val previousState = launchStateController.launchState
            function()
            // The state is written only after the body returns, so a body that throws leaves the
            // old state and skips the queue.
            launchStateController.launchState = toState
            // getValue throws NoSuchElementException if no queue is registered for the target
            // state.
            launchStateController.runExecutionQueue(launchStateController.executionQueues.getValue(toState))
            if (Log.isEnabled()) {
                Log.d("LauncherCommandProcessor", "Change launch state from $previousState to $toState")
            }
        }
    }
}
