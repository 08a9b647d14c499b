/*
 * Declares the Kotlin-side surface of the native core: accessors for services and capabilities,
 * setters that pass observers, configuration and platform state down, audio input and playback
 * calls, capability and endpoint registration, and start and stop. Most calls report their outcome
 * as a Result rather than throwing; the audio calls use QuarkAudioError as the failure type and
 * the others use Throwable. Registration and subscription calls return a Disposable on success,
 * which the caller keeps.
 */
package com.yandex.quark.jni.interfaces

import com.yandex.quark.alice.arpc.ArpcClientPointer
import com.yandex.quark.alice.atsCallsContext.ATSCallsContextPointer
import com.yandex.quark.alice.internal.AliceCapability
import com.yandex.quark.alice.internal.AliceProCapability
import com.yandex.quark.alice.iosdkContext.IOSDKContextPointer
import com.yandex.quark.alice.memory.AliceRemoteMemory
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.antirobot.SyncValidatorTokenProvider
import com.yandex.quark.audio.AudioPlayerObserver
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.audio.data.AudioChannelData
import com.yandex.quark.audio.internal.errors.QuarkAudioError
import com.yandex.quark.capability.Capability
import com.yandex.quark.config.JniConfigListener
import com.yandex.quark.connectionObserver.InternetConnectionState
import com.yandex.quark.contracts.internal.endpoint.Endpoint
import com.yandex.quark.contracts.internal.jni.interfaces.SupportedFeatures
import com.yandex.quark.jni.JniSupportedFeaturesListener
import com.yandex.quark.sound.logger.SoundLogger
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr
import com.yandex.quark.volume.VolumeManager
import java.nio.ByteBuffer
import java.util.TimeZone
import com.yandex.quark.contracts.internal.observable.AccountObservable
import com.yandex.quark.auth.Authenticator
import com.yandex.quark.location.Locator
import com.yandex.quark.location.LocationObservable
import com.yandex.quark.locale.Localizer
import com.yandex.quark.jni.interfaces.NativeInitContext
import com.yandex.quark.streaming.StreamingHandler
import com.yandex.quark.volume.VolumeListener
import com.yandex.quark.utils.Disposable

/**
 * Also a SupportedFeatures, so an instance can be passed wherever that interface is expected.
 */
interface QuarkNative : SupportedFeatures {

    /**
     * Service accessors wrapped in Result can fail on read, unlike the plain capability and
     * pointer properties that follow.
     */
    val accountObservable: Result<AccountObservable, Throwable>
    val locator: Result<Locator, Throwable>
    val streamingHandler: Result<StreamingHandler, Throwable>
    val aliceCapability: AliceCapability
    val aliceProCapability: AliceProCapability
    val aliceRemoteMemory: AliceRemoteMemory
    val atsCallsContextPointer: ATSCallsContextPointer
    val iosdkContextPointer: IOSDKContextPointer
    val arpcClientPointer: ArpcClientPointer
    val soundLogger: SoundLogger

    fun setSystemConfigObserver(
        configName: String,
        configListener: JniConfigListener,
    ): Result<Unit, Throwable>

    fun setMetrica(metrica: Metrica): Result<Unit, Throwable>

    fun setFullAccountConfigObserver(configListener: JniConfigListener): Result<Unit, Throwable>

    fun setAliceRequestFactory(aliceRequestFactoryPtr: NativeSharedPtr): Result<Unit, Throwable>

    fun setInternetConnectionState(internetConnectionState: InternetConnectionState): Result<Unit, Throwable>

    fun setPermission(permissionName: String, isGranted: Boolean): Result<Unit, Throwable>

    fun initAudioSender(): Result<Unit, Throwable>

    fun setAudioSink(sink: AudioSink): Result<Unit, Throwable>

    fun setAudioPlayerObserver(observer: AudioPlayerObserver): Result<Unit, Throwable>

    fun subscribeToSupportedFeaturesChanges(
        listener: JniSupportedFeaturesListener,
    ): Result<Disposable, Throwable>

    /**
     * Two overloads: one registers the capability without an endpoint id, the other under the
     * given endpoint; both yield a Disposable on success.
     */
    fun registerCapability(capability: Capability): Result<Disposable, Throwable>

    fun registerCapability(endpointId: String, capability: Capability): Result<Disposable, Throwable>

    fun addEndpoint(endpoint: Endpoint): Result<Unit, Throwable>

    fun removeEndpoint(endpointId: String): Result<Unit, Throwable>

    fun addNativeFeature(featurePtr: NativeSharedPtr): Result<String, Throwable>

    /**
     * Raw audio path paired with setRawAudioChannels, which takes the same deviceType together
     * with channel count, sample rate and a serialized channel description.
     */
    fun pushRawAudioData(deviceType: Int, data: ByteBuffer, recordTimeMs: Long): Result<Unit, QuarkAudioError>

    fun setExperiments(experiments: List<String>): Result<Unit, Throwable>

    fun injectQuarkPtr(capabilityPtr: NativeSharedPtr): Result<Unit, Throwable>
    fun setCurrentTimezone(timeZone: TimeZone): Result<Unit, Throwable>
    fun start(): Result<Unit, Throwable>
    fun stop(): Result<Unit, Throwable>

    fun setVinsUrl(url: String): Result<Unit, Throwable>
    fun setUniProxyUrl(url: String): Result<Unit, Throwable>

    fun setRawAudioChannels(
        deviceType: Int,
        channelsCount: Int,
        sampleRateHz: Int,
        channelsSerialized: ByteArray,
    ): Result<Unit, QuarkAudioError>

    /**
     * Takes channels already split into AudioChannelData, unlike the raw ByteBuffer path above.
     */
    fun pushAudioData(channels: List<AudioChannelData>): Result<Unit, QuarkAudioError>
    fun didFinishPlayback(): Result<Unit, QuarkAudioError>
    /**
     * Builds a VolumeListener for the given VolumeManager and wraps it in a Result.
     */
    fun getVolumeListener(volumeManager: VolumeManager): Result<VolumeListener, Throwable>
    fun setValidatorTokenProvider(provider: SyncValidatorTokenProvider): Result<Unit, Throwable>
    /**
     * Exposes the native pointer as a NativeInitContext, reporting through Result when it cannot
     * be obtained.
     */
    val initializationContext: Result<NativeInitContext, Throwable>
    fun registerDeviceInBackend(): Result<Unit, Throwable>
    val authenticator: Result<Authenticator, Throwable>
    val localizer: Result<Localizer, Throwable>
    val locationObservable: Result<LocationObservable, Throwable>
}
