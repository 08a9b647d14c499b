/*
 * Brings up the native core and wraps it for Kotlin callers. initialize loads the native library
 * when one is given and unpacks assets. It then turns the caller's QuarkConfigInternal into a
 * QuarkConfig and passes it to QuarkNativeMethodsApi.initialize. On success, createNativeImpl
 * wraps the returned NativeSharedPtr in a QuarkNativeImpl that shares nativeMethods and
 * quarkContext. On failure, the error becomes an InitializationError. The class holds only its
 * constructor arguments, so each initialize call runs the whole sequence again.
 */
package com.yandex.quark.jni

import com.yandex.quark.errors.`InitializationError$Undefined`
import android.content.Context
import android.os.Build
import com.yandex.quark.auth.impl.JniAuthenticatorObservable
import com.yandex.quark.contracts.internal.context.QuarkContext
import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.core.common.internal.config.QuarkConfigInternal
import com.yandex.quark.errors.InitializationError
import com.yandex.quark.files.assets.QuarkAssetsManager
import com.yandex.quark.jni.interfaces.QuarkNative
import com.yandex.quark.jni.interfaces.QuarkNativeInitializer
import com.yandex.quark.logger.LogLevel
import com.yandex.quark.metrica.impl.events.AuthOk
import com.yandex.quark.proto.quark.Paths
import com.yandex.quark.proto.quark.QuarkConfig
import com.yandex.quark.setup.NativeLibrary
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr
import okio.ByteString

// Regions the native core can be configured for
private enum class Region { RU, SA, KZ, TR, UZ }

/**
 * nativeLibrary may be null, and readAssetsDirectly defaults to false, so by default native code
 * receives no AssetManager.
 */
internal class QuarkNativeInitializerImpl(
    private val context: Context,
    private val quarkContext: QuarkContext,
    private val nativeMethods: QuarkNativeMethodsApi,
    private val nativeLibrary: NativeLibrary?,
    private val assetsManager: QuarkAssetsManager,
    private val readAssetsDirectly: Boolean = false,
) : QuarkNativeInitializer {

    override fun initialize(config: QuarkConfigInternal): Result<QuarkNative, InitializationError> {
        // On every call, loading and unpacking happen before the native initialize call, in this
        // order; a null nativeLibrary skips only the load.
        nativeLibrary?.load()
        assetsManager.unpackAssets()

        val internalConfig = createQuarkConfig(config)
        // assetManager is context.assets when readAssetsDirectly is true and null otherwise.
        val nativeResult = nativeMethods.initialize(
            config = internalConfig,
            assetManager = context.assets.takeIf { readAssetsDirectly },
        )
        // A Failure's error is cast to QuarkNativeError; a Throwable of any other type would make
        // the cast throw ClassCastException rather than return a Failure.
        return when (nativeResult) {
            is Result.Success -> Result.Success(
                createNativeImpl(nativeResult.obj)
            )
            is Result.Failure -> Result.Failure(
                mapInitializationError(nativeResult.error as QuarkNativeError)
            )
        }
    }

    /**
     * Fills the config from the caller's paths, device id and aliceConfig, while language, region
     * and log level come from fixed values inside this method.
     */
    private fun createQuarkConfig(config: QuarkConfigInternal): QuarkConfig {
        val aliceConfig = config.aliceConfig
        val paths = config.paths
        // Only the working directory and config paths go into Paths, with an empty ByteString as
        // the third value. The data, system, files and temporary directories reach native code
        // through the placeholders instead.
        val nativePaths = Paths(paths.workingDirectoryPath, paths.configPath, ByteString.EMPTY)

        // Region is fixed to RU, so the two when blocks yield language "ru-RU" and region code
        // "RU".
        val region = Region.RU
        val language = when (region) {
            Region.RU -> "ru-RU"
            Region.SA -> "ar-SA"
            Region.KZ -> "kk-KZ"
            Region.TR -> "tr-TR"
            Region.UZ -> "uz-UZ"
        }
        val regionCode = when (region) {
            Region.RU -> "RU"
            Region.SA -> "SA"
            Region.KZ -> "KZ"
            Region.TR -> "TR"
            Region.UZ -> "UZ"
        }

        // Log level is fixed to Trace, giving LOG_LEVEL = "trace"; because this when is an
        // expression without else, a new LogLevel entry stops compilation until it gets a name
        // here.
        val logLevel: LogLevel = LogLevel.Trace
        val logLevelName = when (logLevel) {
            LogLevel.Debug -> "debug"
            LogLevel.Error -> "error"
            LogLevel.Fatal -> "fatal"
            LogLevel.Info -> "info"
            LogLevel.Trace -> "trace"
            LogLevel.Warn -> "warn"
        }

        // Built-in placeholders take precedence over the caller-provided ones
        val placeholders = config.additionalConfigPlaceholders + mapOf(
            "DEVICE_TYPE" to "search_superapp_android",
            "APP_VERSION" to "251207.682",
            "SOFTWARE_VERSION" to "251207.682",
            "OS" to "android",
            "OS_VERSION" to config.osVersion,
            "SPEECHKIT_API_KEY" to "YOUR_SPEECHKIT_API_KEY",
            "APP_ID" to aliceConfig.appId,
            "DATA" to paths.dataDirectoryPath,
            "QUASAR" to paths.systemDirectoryPath,
            "FILES" to paths.filesDirectoryPath,
            "TMP" to paths.temporaryDirectoryPath,
            "LOG_LEVEL" to logLevelName,
            "DEVICE_MANUFACTURER" to (Build.MANUFACTURER ?: "QUARK"),
            "ENABLE_SPOTTERS" to true.toString(),
            "REQUIRE_AUTHORIZATION" to false.toString(),
            "REQUIRE_METRICA_UUID" to true.toString(),
            "INTEGRATION_TYPE" to "QUARK",
        )

        // The arguments are positional. The uuid is passed only if it has a non-whitespace
        // character, so "" or "  " becomes null. In the placeholders above, a null
        // Build.MANUFACTURER falls back to "QUARK", and the booleans are sent as the strings
        // "true" and "false".
        return QuarkConfig(
            nativePaths,
            config.deviceId.value,
            placeholders,
            language,
            regionCode,
            false,
            null,
            false,
            true,
            aliceConfig.uuid.takeIf { !it.isBlank() },
            ByteString.EMPTY,
        )
    }

    private fun mapInitializationError(
        error: QuarkNativeError
    ): InitializationError {
        // Every code, 1 included, yields a new `InitializationError$Undefined`; the error's code
        // is not carried into the result.
        return when (error.code) {
            1 -> `InitializationError$Undefined`()
            else -> `InitializationError$Undefined`()
        }
    }

    private fun createNativeImpl(
        quarkNativeSharedPtr: NativeSharedPtr
    ): QuarkNativeImpl {
        // The observable and QuarkNativeImpl receive the same NativeSharedPtr, so both refer to
        // the one native instance returned by initialize.
        val authenticatorObservable = JniAuthenticatorObservable
            .create(quarkContext, quarkNativeSharedPtr)
        return QuarkNativeImpl(
            quarkNativeSharedPtr,
            nativeMethods,
            quarkContext,
            authenticatorObservable,
        ).also {
            // quark_init_ok is sent once for each successful initialization, after the wrapper is built.
            quarkContext.sendEvent(AuthOk.`INSTANCE$2`)
        }
    }
}
