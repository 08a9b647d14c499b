/*
 * Declares the Kotlin-side contract for calls into the native core, and create supplies the
 * QuarkNativeNativeMethods implementation. initialize is the only member without a quarkPtr
 * argument. It takes the built QuarkConfig and an optional AssetManager, and returns the
 * NativeSharedPtr that QuarkNativeInitializerImpl wraps. Every other method takes a quarkPtr Long
 * first. Outcomes are returned as Result values whose error type is Throwable, except in
 * configureAliceProCapability. Methods that hand back a native object return a NativeSharedPtr,
 * while removeCapability, addFeature, injectQuarkPtr and setAliceRequestFactory take raw Long
 * pointers.
 */
package com.yandex.quark.jni

import android.content.res.AssetManager
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.antirobot.SyncValidatorTokenProvider
import com.yandex.quark.audio.AudioPlayerObserver
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.config.JniConfigListener
import com.yandex.quark.connectionObserver.InternetConnectionState
import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.features.SupportedFeature
import com.yandex.quark.jni.capability.JniCapabilityProxy
import com.yandex.quark.proto.quark.Location
import com.yandex.quark.proto.quark.QuarkConfig
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr
import com.yandex.quark.volume.VolumeManager
import com.yandex.quasar.protobuf.quark.ClientInfoJniProto
import com.yandex.quasar.protobuf.quark.IOAudioChannelsData
import java.nio.ByteBuffer
import quark.core.proto.quark.TLogSpotter

interface QuarkNativeMethodsApi {
    /**
     * QuarkNativeInitializerImpl passes context.assets here only when readAssetsDirectly is true,
     * and casts any Failure's error to QuarkNativeError.
     */
    fun initialize(
        config: QuarkConfig, assetManager: AssetManager?
    ): Result<NativeSharedPtr, Throwable>

    fun initAudioSender(quarkPtr: Long): Result<Unit, Throwable>

    fun start(
        quarkPtr: Long
    ): Result<Unit, Throwable>

    fun stop(
        quarkPtr: Long
    ): Result<Unit, Throwable>

    /**
     * The added capability comes back as a NativeSharedPtr; addCapabilityToEndpoint takes the same
     * proxy plus an endpointId string.
     */
    fun addCapability(
        quarkPtr: Long, capability: JniCapabilityProxy,
    ): Result<NativeSharedPtr, Throwable>

    fun addCapabilityToEndpoint(
        quarkPtr: Long, endpointId: String, capability: JniCapabilityProxy
    ): Result<NativeSharedPtr, Throwable>

    /**
     * The capability is named by a raw Long, not by the NativeSharedPtr type that addCapability
     * returns.
     */
    fun removeCapability(
        quarkPtr: Long, capabilityPtr: Long,
    ): Result<Unit, Throwable>

    fun addFeature(
        quarkPtr: Long, nativePointer: Long,
    ): Result<NativeSharedPtr, Throwable>

    /**
     * configName chooses which system config the listener is attached to;
     * setFullAccountConfigObserver takes no name.
     */
    fun setSystemConfigObserver(
        quarkPtr: Long,
        configName: String, configListener: JniConfigListener,
    ): Result<Unit, Throwable>

    fun setFullAccountConfigObserver(
        quarkPtr: Long,
        configListener: JniConfigListener,
    ): Result<Unit, Throwable>

    /**
     * Returns a NativeSharedPtr handle for the listener.
     */
    fun subscribeToSupportedFeaturesChanges(
        quarkPtr: Long,
        listener: JniSupportedFeaturesListener,
    ): Result<NativeSharedPtr, Throwable>

    fun setInternetConnectionState(
        quarkPtr: Long, internetConnectionState: InternetConnectionState
    ): Result<Unit, Throwable>

    fun registerDeviceInBackend(quarkPtr: Long): Result<Unit, Throwable>

    fun registerMetrica(
        quarkPtr: Long, metrica: Metrica
    ): Result<Unit, Throwable>

    fun getAliceCapability(
        quarkPtr: Long
    ): Result<NativeSharedPtr, Throwable>

    fun getAliceProCapability(
        quarkPtr: Long
    ): Result<NativeSharedPtr, Throwable>

    /**
     * This is the only method whose failure type is QuarkNativeError rather than Throwable, so
     * callers can read error.code without a cast.
     */
    fun configureAliceProCapability(
        quarkPtr: Long, aliceProCapabilityConfig: AliceProCapabilityConfig
    ): Result<NativeSharedPtr, QuarkNativeError>

    /**
     * endpointType and accessType are plain Int values, and clientInfo may be null; removeEndpoint
     * and addCapabilityToEndpoint take the same endpointId string.
     */
    fun addEndpoint(
        quarkPtr: Long,
        endpointId: String,
        endpointType: Int,
        accessType: Int,
        manufacturer: String,
        model: String,
        hwVersion: String,
        swVersion: String,
        clientInfo: ClientInfoJniProto?,
    ): Result<Unit, Throwable>

    fun removeEndpoint(
        quarkPtr: Long, endpointId: String,
    ): Result<Unit, Throwable>

    fun pushAudioData(
        quarkPtr: Long,
        channels: IOAudioChannelsData,
    ): Result<Unit, Throwable>

    fun setCurrentLocation(
        quarkPtr: Long, location: Location
    ): Result<Unit, Throwable>

    fun setExperiments(
        quarkPtr: Long, experiments: List<String>
    ): Result<Unit, Throwable>

    fun setUniProxyUrl(
        quarkPtr: Long, uniProxyUrl: String
    ): Result<Unit, Throwable>

    fun setVinsUrl(
        quarkPtr: Long, vinsUrl: String
    ): Result<Unit, Throwable>

    /**
     * The timezone name and its Int offset are passed together in one call.
     */
    fun setCurrentTimezone(
        quarkPtr: Long, name: String, offset: Int
    ): Result<Unit, Throwable>

    fun setAliceRequestFactory(
        quarkPtr: Long,
        nativePointer: Long,
    ): Result<Unit, Throwable>

    fun getATSCallsContextPointer(
        quarkPtr: Long,
    ): Result<NativeSharedPtr, Throwable>

    fun getInitializationContext(
        quarkPtr: Long,
    ): Result<NativeSharedPtr, Throwable>

    fun getArpcClientPointer(
        quarkPtr: Long,
    ): Result<NativeSharedPtr, Throwable>

    fun setAudioPlayerObserver(
        quarkPtr: Long, observer: AudioPlayerObserver
    ): Result<Unit, Throwable>

    fun setAudioSink(quarkPtr: Long, sink: AudioSink): Result<Unit, Throwable>

    fun didFinishPlayback(quarkPtr: Long): Result<Unit, Throwable>

    fun injectQuarkPtr(
        quarkPtr: Long, capabilityPtr: Long
    ): Result<Unit, Throwable>

    /**
     * isMuted is separate from the Int volume, so a mute state and a volume level travel in the
     * same call.
     */
    fun onVolumeChange(
        quarkPtr: Long,
        requestId: String,
        volume: Int,
        isMuted: Boolean,
        source: String
    ): Result<Unit, Throwable>

    /**
     * The channel layout comes as channelsCount, sampleRateHz and a serialized byte array;
     * pushRawAudioData below takes the same deviceType Int.
     */
    fun setRawAudioChannels(
        quarkPtr: Long,
        deviceType: Int,
        channelsCount: Int,
        sampleRateHz: Int,
        channelsSerialized: ByteArray
    ): Result<Unit, Throwable>
    /**
     * Samples arrive in a ByteBuffer with a Long record time, keyed by the same deviceType Int
     * used in setRawAudioChannels.
     */
    fun pushRawAudioData(
        quarkPtr: Long,
        deviceType: Int,
        data: ByteBuffer,
        recordTimeMs: Long
    ): Result<Unit, Throwable>

    fun setValidatorTokenProvider(
        quarkPtr: Long,
        provider: SyncValidatorTokenProvider,
    ): Result<Unit, Throwable>

    fun setVolumeManager(
        quarkPtr: Long,
        volumeManager: VolumeManager,
        supportsPercentLevel: Boolean,
        useCoarseScale: Boolean,
    ): Result<Unit, Throwable>

    fun getIOSDKContextPointer(quarkPtr: Long): Result<NativeSharedPtr, Throwable>

    /**
     * This is the only method whose success value is a nullable String; requestId may also be
     * null.
     */
    fun logSound(
        quarkPtr: Long,
        logSpotterProto: TLogSpotter,
        ioAudioChannelsData: IOAudioChannelsData,
        actualSoundBeforeTriggerMs: Int,
        requestId: String?,
    ): Result<String?, Throwable>

    fun setPermission(
        quarkPtr: Long,
        permissionName: String,
        isGranted: Boolean
    ): Result<Unit, Throwable>

    /**
     * This method is paired with removeSupportedFeature below, and both take the same
     * SupportedFeature type.
     */
    fun addSupportedFeature(quarkPtr: Long,
        feature: SupportedFeature
    ): Result<Unit, Throwable>

    fun removeSupportedFeature(
        quarkPtr: Long,
        feature: SupportedFeature
    ): Result<Unit, Throwable>

    companion object {
        // Each call returns a new QuarkNativeNativeMethods; nothing is cached here.
        fun create(): QuarkNativeMethodsApi {
            return QuarkNativeNativeMethods()
        }
    }
}
