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

/**
 * Kotlin view of the native core; most members return Result so callers can check each call for
 * failure.
 */
internal interface QuarkNative : SupportedFeatures {

    /**
     * These properties return Result rather than the object itself, so reading them can fail and
     * must be checked.
     */
    val accountObservable: Result
    val locator: Result
    val streamingHandler: Result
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
    ): Result

    fun setMetrica(metrica: Metrica): Result

    fun setFullAccountConfigObserver(configListener: JniConfigListener): Result

    /**
     * Parameters of type NativeSharedPtr refer to objects that already live on the native side.
     */
    fun setAliceRequestFactory(aliceRequestFactoryPtr: NativeSharedPtr): Result

    fun setInternetConnectionState(internetConnectionState: InternetConnectionState): Result

    fun setPermission(permissionName: String, isGranted: Boolean): Result

    fun initAudioSender(): Result

    fun setAudioSink(sink: AudioSink): Result

    fun setAudioPlayerObserver(observer: AudioPlayerObserver): Result

    fun subscribeToSupportedFeaturesChanges(
        listener: JniSupportedFeaturesListener,
    ): Result

    /**
     * Registers a capability without an endpoint; the overload below attaches it to endpointId.
     */
    fun registerCapability(capability: Capability): Result

    fun registerCapability(endpointId: String, capability: Capability): Result

    /**
     * addEndpoint and removeEndpoint both report failure through Result.
     */
    fun addEndpoint(endpoint: Endpoint): Result

    fun removeEndpoint(endpointId: String): Result

    fun addNativeFeature(featurePtr: NativeSharedPtr): Result

    fun pushRawAudioData(deviceType: Int, data: ByteBuffer, recordTimeMs: Long): Result

    fun setExperiments(experiments: List<String>): Result

    fun injectQuarkPtr(capabilityPtr: NativeSharedPtr): Result
    fun setCurrentTimezone(timeZone: TimeZone): Result
    /**
     * start and stop return Result, so a failed start or stop shows up to the caller.
     */
    fun start(): Result
    fun stop(): Result

    fun setVinsUrl(url: String): Result
    fun setUniProxyUrl(url: String): Result

    fun setRawAudioChannels(
        deviceType: Int,
        channelsCount: Int,
        sampleRateHz: Int,
        channelsSerialized: ByteArray,
    ): Result

    fun pushAudioData(channels: List<AudioChannelData>): Result
    fun didFinishPlayback(): Result
    fun getVolumeListener(volumeManager: VolumeManager): Result
    fun setValidatorTokenProvider(provider: SyncValidatorTokenProvider): Result
    val initializationContext: Result
    fun registerDeviceInBackend(): Result
    val authenticator: Result
    val localizer: Result
    val locationObservable: Result
}
