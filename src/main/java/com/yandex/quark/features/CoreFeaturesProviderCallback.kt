/*
 * Turns an incoming JSON config into typed settings, decoding the text with a Json instance taken
 * from the target. A null object or a decode failure changes nothing. For the core features case,
 * the decoded config is mapped to CoreFeatures and published by replacing a state flow's value.
 */
package com.yandex.quark.features

import android.net.Uri
import com.yandex.quark.alice.vocalizer.`VocalizerConfigProviderImpl$VocalizerConfig` as VocalizerConfig
import com.yandex.quark.network.PingNetworkCheckerConfig
import com.yandex.smartcam.camera.FpsLogger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.json.JSONObject
import ru.rustore.sdk.pushclient.util.SharedStateHolder

/**
 * Config listener shared by the core features and vocalizer config sources;
 * [classId] selects which of them [target] is.
 */
internal class Callback(val target: Any, val classId: Int) {

    fun onConfig(json: JSONObject?) {
        // Any classId other than 0 is handled as the vocalizer case.
        when (classId) {
            0 -> {
                // For id 0 the target must be this type; any other type throws here, before
                // runCatching is reached.
                val holder = target as SharedStateHolder
                // runCatching turns a malformed payload into null, so the flow keeps its previous
                // value.
                json?.toString()
                    ?.let { raw ->
                        runCatching {
                            (holder.first as Json).decodeFromString(
                                CoreFeaturesProvider.CoreFeaturesConfig.serializer(),
                                raw,
                            )
                        }
                            .getOrNull()
                            ?.let {
                                // A delay given in the config is read as milliseconds, so 2000
                                // becomes 2 seconds; with no delay it is 15 seconds, and with no
                                // base URL the default URL is used.
                                val state = CoreFeatures(
                                    it.shouldSetInternetConnectionStateToDeviceState,
                                    PingNetworkCheckerConfig(
                                        isEnabled = it.pingNetworkCheckerConfig.isEnabled,
                                        delayBetweenChecks = it.pingNetworkCheckerConfig.delayBetweenChecksInMs
                                            ?.toDuration(DurationUnit.MILLISECONDS)
                                            ?: 15.toDuration(DurationUnit.SECONDS),
                                        baseUrl = it.pingNetworkCheckerConfig.baseUrl?.let(Uri::parse)
                                            ?: PingNetworkCheckerConfig.defaultBaseUrl,
                                    ),
                                )
                                // The generic type is not checked at runtime, so the holder's
                                // second value must really be a CoreFeatures flow.
                                @Suppress("UNCHECKED_CAST")
                                (holder.second as MutableStateFlow<CoreFeatures>).value = state
                            }
                    }
            }
            else -> {
                // For other ids the target must be this type, or the cast throws outside
                // runCatching.
                val logger = target as FpsLogger
                json?.toString()
                    ?.let { raw ->
                        runCatching {
                            @Suppress("UNCHECKED_CAST")
                            (logger.handler as Json).decodeFromString(VocalizerConfig.Companion.serializer() as KSerializer<VocalizerConfig>, raw)
                        }
                    }
            }
        }
    }
}
