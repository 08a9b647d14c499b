/*
 * Wires native capabilities, an audio sink and a generated configuration into a Launcher, and lets
 * start and stop reach it only after initialization has finished. launch builds an external config
 * from a lambda, passes it to initialize and can start the launcher. initialize runs at most once
 * per instance. It loads the native library, makes sure the versioned assets are unpacked,
 * attaches telemetry and the audio sink, then hands makeConfig's LauncherConfig to the launcher.
 * Two atomic flags hold the shared state: one claims the single initialization, and the other
 * tells start and stop whether the launcher is ready.
 */
package com.yandex.io.all

import com.yandex.alice.storage.DateFormatter
import com.yandex.android.common.logger.Log
import com.yandex.io.DirectiveUtils
import com.yandex.io.JniAliceCapability
import com.yandex.io.JniAudioSink
import com.yandex.io.JniDeviceStateCapability
import com.yandex.io.JniLauncher
import com.yandex.io.JniLocalizationCapability
import com.yandex.io.JniPhoneCallsAudioSink
import com.yandex.io.JniSpotterCapability
import com.yandex.io.JniStreamingResponseHandler
import com.yandex.io.JniTelemetry
import com.yandex.io.JniVocalizerCapability
import com.yandex.io.Launcher
import com.yandex.io.shared.AndroidAudioSink
import com.yandex.io.shared.IOSdkDirs
import com.yandex.io.shared.assets.IOSdkAssetsManager

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.io.deleteRecursively
import kotlin.io.readText
import kotlin.io.use

import ru.yandex.quasar.protobuf.ConfigCapabilityProto
import ru.yandex.quasar.scaffolding.proto.LauncherConfig
import ru.yandex.quasar.scaffolding.proto.PathsConfig

class AllLauncher(
    @JvmField val launcher: Launcher,
    private val deviceInfo: DateFormatter,
    private val dirs: IOSdkDirs,
    @JvmField val assetsManager: IOSdkAssetsManager,
    sink: AndroidAudioSink
) {
    /**
     * The first initialize call sets this before doing any work. Repeated or concurrent calls then
     * return at once, even if that first call stopped early.
     */
    private val initializationStarted = AtomicBoolean(false)
    /**
     * Set only at the very end of a full initialize. Until then, start and stop do nothing.
     */
    private val isInitialized = AtomicBoolean(false)
    private val aliceCapability = JniAliceCapability.instance() as JniAliceCapability
    private val spotterCapability = JniSpotterCapability.instance() as JniSpotterCapability
    private val deviceStateCapability: JniDeviceStateCapability = DirectiveUtils.INSTANCE
    private val vocalizerCapability = JniVocalizerCapability.instance() as JniVocalizerCapability
    private val localizationCapability: JniLocalizationCapability = DirectiveUtils.LOCALIZATION_CAPABILITY
    private val streamingResponseHandler: JniStreamingResponseHandler = DirectiveUtils.STREAMING_RESPONSE_HANDLER
    private val audioSink = JniAudioSink.create(sink) as JniAudioSink
    /**
     * Built from the same sink as audioSink, but only when it is first read.
     */
    private val phoneCallsAudioSink by lazy {
        JniPhoneCallsAudioSink.create(sink) as JniPhoneCallsAudioSink
    }

    /**
     * Does nothing if initialization has not completed, including when initialize returned early.
     */
    fun start() {
        if (isInitialized.get()) {
            launcher.start()
        }
    }

    fun stop() {
        if (isInitialized.get()) {
            launcher.stop()
        }
    }

    /**
     * configure is applied to a fresh AllLauncherExternalConfig. With start true, the launcher
     * still starts only if initialize completed.
     */
    fun launch(configure: AllLauncherExternalConfig.() -> Unit, start: Boolean) {
        val config = AllLauncherExternalConfig().apply(configure)
        initialize(config)
        if (start) {
            start()
        }
    }

    fun initialize(config: AllLauncherExternalConfig) {
        // compareAndSet turns false into true for exactly one caller.
        if (!initializationStarted.compareAndSet(false, true)) {
            return
        }

        try {
            Runtime.getRuntime().loadLibrary(config.nativeLibName)
        } catch (error: UnsatisfiedLinkError) {
            // If the native library is missing or cannot be loaded, the process exits with status
            // 1 instead of throwing.
            System.exit(1)
        }

        val assets = assetsManager
        val assetsDir = assets.assetsRootDir
        val version = assets.toVersionedFile(assetsDir, null)

        // If the versioned path is missing but the assets root exists, the root is deleted before
        // unpacking. If that deletion fails, initialization ends here, isInitialized stays false,
        // and later calls cannot retry because the start flag is already set.
        if (!version.exists() && assetsDir.exists() && !assetsDir.deleteRecursively()) {
            Log.e("AllLauncher", "Cannot delete existing assets $assetsDir")
            return
        }
        assets.unpackAsset(version, "quark")

        // Telemetry is optional. Setting it needs the launcher to be a JniLauncher, or the cast
        // throws ClassCastException.
        config.telemetry?.let { facade ->
            (launcher as JniLauncher).setTelemetry(JniTelemetry.create(facade))
        }

        // The audio sink and the streaming handler are set before launcher.initialize receives the
        // config.
        launcher.setAudioSink(audioSink)
        launcher.initStreamingResponseHandler(config.streamingResponseHandlerEnabled)
        launcher.initialize(config.speechKitLogger, makeConfig(config))
        isInitialized.set(true)
    }

    /**
     * Device strings come from deviceInfo fields through casts, so a field of another type fails
     * with ClassCastException.
     */
    fun makeConfig(config: AllLauncherExternalConfig): LauncherConfig {
        val device = deviceInfo
        val deviceName = device.mTimeFormat as String
        val deviceType = device.mShortDateWithTimeFormat as String
        val osVersion = device.mYesterday as String
        val appId = device.mShortDateFormat as String
        // Delegating to a Lazy means the value is computed on first read. That happens when
        // userAgent is derived or, failing that, when APP_VERSION is put.
        val appVersion by (device.mFullDateFormat as Lazy<String>)
        val osName = device.mToday as String
        // Example: with appId "a", appVersion "1", deviceName "m", deviceType "t" and osVersion
        // "13", the default is "a/1 (m t; Android 13)".
        val userAgent = config.userAgent ?: "$appId/$appVersion ($deviceName $deviceType; Android $osVersion)"

        val asr = "quasar-general"

        val assets = assetsManager
        // Reads the whole bundled quark/quasar.cfg asset as text; use closes the reader even on
        // error.
        val quasarCfg = assets.context.assets.open("quark/quasar.cfg")
            .bufferedReader().use { it.readText() }

        return LauncherConfig(
            paths = PathsConfig(
                workdir_path = dirs.workDir.toString(),
            ),
            null,
            laasApiKey = device.mDayFormat as String,
            testMode = false,
            offlineMode = false,
            config = ConfigCapabilityProto(
                config_path = if (quasarCfg.isEmpty()) assets.toVersionedFile(assets.assetsRootDir, "quasar.cfg").path else null,
                config_json = quasarCfg,
                placeholders = buildMap {
                    // config_path is set only when the bundled text is empty, and then points at
                    // quasar.cfg in the versioned assets directory. Otherwise config_json carries
                    // the text.
                    put("QUASAR", assets.toVersionedFile(assets.assetsRootDir, null).toString())
                    put("FILES", dirs.filesDir.toString())
                    put("DATA", dirs.dataDir.toString())
                    put("SPOTTER_MODELS_PATH", config.defaultModelsPath)
                    put("TMP", dirs.tempDir.toString())
                    put("APP_ID", appId)
                    put("APP_VERSION", appVersion)
                    put("SOFTWARE_VERSION", appVersion)
                    put("OS", osName)
                    put("OS_VERSION", osVersion)
                    put("DEVICE_TYPE", deviceType)
                    put("DEVICE_MANUFACTURER", deviceName)
                    put("USER_AGENT", userAgent)
                    put("CRYPTOGRAPHY_TYPE", "plainFile")
                    put("LOG_LEVEL", "info")
                    put("PLAIN_FILE_RSA_PADDING", PLAIN_FILE_RSA_PADDING.toString())
                    put("METRICS_COLLECTOR", "")
                    put("BASS_URL", config.bassUrl)
                    put("DIVKIT_VERSION", config.divKitVersion)
                    put("SCREEN_SCALE_FACTOR", config.screenScaleFactor.toString())
                    put("SPEECHKIT_API_KEY", config.speechKitApiKey)
                    put("SPOTTER_LOGGING_HEAD_MILLIS", "5000")
                    put("SPOTTER_LOGGING_TAIL_MILLIS", "500")

                    put("UNIPROXY_URL", config.uniproxyUrl)
                    put("VINS_URL", config.vinsUrl)
                    put("HEADER_COOKIE", config.headerCookie)
                    put("AUTO_CONNECT", false.toString())

                    put("LOGGING_ENABLED", config.loggingEnabled.toString())

                    put("EXECUTE_TTS_AFTER_DIRECTIVES", false.toString())
                    put("INTERRUPTION_SPOTTER_ENABLED", false.toString())

                    put("AUTO_SPOTTING", false.toString())

                    put("LANGUAGE", "")
                    put("ENABLE_PHONE_CALLS", false.toString())
                    put("PHONE_CALLS_REGISTER_ON_ADD", true.toString())

                    put("ALICEKIT_IOSDK_USE_ASIO_POOL", true.toString())
                    // Every placeholder value is a string, so booleans and numbers go through
                    // toString; for example, 12 becomes "12".
                    put("ALICEKIT_IOSDK_ASIO_THREAD_COUNT", 12.toString())

                    put("ICOOKIE", config.icookie)
                    put("ASR_TOPIC", asr)
                    put("EARLY_LISTENING", false.toString())
                    put("ALLOW_MULTI_UTT", false.toString())
                    put("ENABLE_E2E_EOU", false.toString())
                }
            ),
        ).also {
            if (Log.isEnabled()) {
                it.toString()
            }
        }
    }

    companion object {
        private const val PLAIN_FILE_RSA_PADDING = 4
    }
}
