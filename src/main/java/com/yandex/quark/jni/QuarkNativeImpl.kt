/*
 * Bridges Kotlin callers to one native instance reached through quarkNativePtr: most methods pass
 * that pointer's address and their arguments to a QuarkNativeMethodsApi call, then return the
 * Result. Calls that return Result<…, Throwable> go through handleError, which reports and logs a
 * failure but returns it unchanged. The raw audio and playback calls instead catch NativeException
 * themselves and turn it into a QuarkAudioError. Helper objects such as the capabilities, locator,
 * streaming handler, sound logger and context pointers are built lazily on first access, and each
 * later getter returns that same object. Most members are @Synchronized on the instance, so those
 * native calls never overlap each other.
 */
package com.yandex.quark.jni

import com.yandex.quark.audio.internal.errors.`QuarkAudioError$NativeCallError`
import com.yandex.quark.alice.arpc.ArpcClientPointer
import com.yandex.quark.alice.arpc.ArpcClientPointerImpl
import com.yandex.quark.alice.atsCallsContext.ATSCallsContextPointer
import com.yandex.quark.alice.atsCallsContext.ATSCallsContextPointerImpl
import com.yandex.quark.alice.impl.FailsafeAliceCapability
import com.yandex.quark.alice.impl.FailsafeAliceProCapability
import com.yandex.quark.alice.internal.AliceCapability
import com.yandex.quark.alice.internal.AliceCapabilityStateMapper
import com.yandex.quark.alice.internal.AliceProCapability
import com.yandex.quark.alice.internal.AliceStateMapper
import com.yandex.quark.alice.internal.errors.`NativeAliceError$Mapper`
import com.yandex.quark.alice.iosdkContext.IOSDKContextPointer
import com.yandex.quark.alice.iosdkContext.IOSDKContextPointerImpl
import com.yandex.quark.alice.memory.AliceRemoteMemory
import com.yandex.quark.alice.memory.AliceRemoteMemoryImpl
import com.yandex.quark.analytics.DefaultEvent
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.antirobot.SyncValidatorTokenProvider
import com.yandex.quark.audio.AudioPlayerObserver
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.audio.data.AudioChannelData
import com.yandex.quark.audio.internal.errors.QuarkAudioError
import com.yandex.quark.contracts.internal.observable.AccountObservable
import com.yandex.quark.auth.Authenticator
import com.yandex.quark.auth.impl.JniAuthenticatorObservable
import com.yandex.quark.capability.Capability
import com.yandex.quark.config.JniConfigListener
import com.yandex.quark.connectionObserver.InternetConnectionState
import com.yandex.quark.contracts.internal.context.QuarkContext
import com.yandex.quark.contracts.internal.endpoint.AccessType
import com.yandex.quark.contracts.internal.endpoint.Endpoint
import com.yandex.quark.contracts.internal.endpoint.EndpointType
import com.yandex.quark.features.SupportedFeature
import com.yandex.quark.jni.capability.JniCapabilityProxy
import com.yandex.quark.jni.interfaces.NativeInitContext
import com.yandex.quark.jni.interfaces.QuarkNative
import com.yandex.quark.locale.Localizer
import com.yandex.quark.locale.impl.JniLocalizer
import com.yandex.quark.location.LocationObservable
import com.yandex.quark.location.Locator
import com.yandex.quark.location.impl.LocatorImpl
import com.yandex.quark.sound.logger.SoundLogger
import com.yandex.quark.sound.logger.impl.JniSoundLogger
import com.yandex.quark.streaming.JniStreamingHandler
import com.yandex.quark.streaming.StreamingHandler
import com.yandex.quark.utils.Dispatchers
import com.yandex.quark.utils.`Dispatchers$Companion$default$1`
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeDisposable
import com.yandex.quark.utils.jni.NativeSharedPtr
import com.yandex.quark.volume.VolumeListener
import com.yandex.quark.volume.VolumeManager
import com.yandex.quark.volume.impl.VolumeListenerImpl

import java.nio.ByteBuffer
import java.util.TimeZone

/** Implementation of [QuarkNative] backed by a native Quark instance. */
class QuarkNativeImpl constructor(
    private val quarkNativePtr: NativeSharedPtr,
    private val nativeMethods: QuarkNativeMethodsApi,
    private val quarkContext: QuarkContext,
    private val authenticatorInner: JniAuthenticatorObservable,
    dispatchers: Dispatchers = `Dispatchers$Companion$default$1`()
) : QuarkNative {
    private val aliceCapabilityInner by lazy {
        val pointerProvider = NativeAliceCapabilityPtrProvider(nativeMethods, quarkNativePtr)
        val nativeMethods = JniAliceCapabilityNativeMethods()
        val aliceCapabilityErrorMapper = `NativeAliceError$Mapper`()
        // The state mapper is marked as never connected before it is handed over, so the
        // capability starts from that initial state.
        val aliceStateMapper = AliceStateMapper().apply { neverConnectedBefore = true }
        val capabilityStateMapper = AliceCapabilityStateMapper()
        FailsafeAliceCapability(pointerProvider, nativeMethods, aliceCapabilityErrorMapper, aliceStateMapper, capabilityStateMapper, quarkContext)
    }

    /**
     * Unlike the block above, no local name shadows nativeMethods here. Both the pointer provider
     * and the configurator get the constructor's QuarkNativeMethodsApi, and only the capability
     * calls use the separate JniAliceProCapabilityNativeMethods.
     */
    private val aliceProCapabilityInner by lazy {
        val failsafePointerProvider = NativeAliceProCapabilityPtrProvider(nativeMethods, quarkNativePtr)
        val capabilityNativeMethods = JniAliceProCapabilityNativeMethods()
        val configurator = AliceProCapabilityConfigurator.default(nativeMethods, quarkNativePtr)
        FailsafeAliceProCapability(failsafePointerProvider, capabilityNativeMethods, configurator)
    }

    private val streamingHandlerInner by lazy {
        // The handler gets its own native-method set created from the shared instance pointer, not
        // the constructor's nativeMethods.
        JniStreamingHandler(StreamingHandlerNativeMethodsApi.create(quarkNativePtr))
    }

    /**
     * One LocatorImpl backs both locationObservable and locator.
     */
    private val locatorInner by lazy { LocatorImpl(quarkContext, quarkNativePtr, nativeMethods) }

    private val localizerInner by lazy { JniLocalizer() }

    /**
     * Created on the first getVolumeListener call that succeeds; later calls return the same
     * listener.
     */
    private val volumeListenerInner by lazy { VolumeListenerImpl(nativeMethods) }

    private val soundLoggerInner by lazy { JniSoundLogger(nativeMethods) }

    /**
     * The native lookup runs once, on first access. On Success the returned pointer is stored in
     * the wrapper. On Failure the error is only logged, the wrapper keeps whatever pointer it was
     * created with, and that wrapper is still cached, so the lookup is not retried.
     */
    private val arpcClientPointerInner by lazy { ArpcClientPointerImpl().apply {
        val result = nativeMethods.getArpcClientPointer(quarkNativePtr.address)
        (result as? Result.Success<NativeSharedPtr>)?.obj?.let { pointer = it }
        (result as? Result.Failure<Throwable>)?.error?.let {
            // The log line carries only the error message, under the tag of the pointer type.
            val message = it.message
            quarkContext.logE("ArpcClientPointer", message)
        }}
    }

    /**
     * Same pattern as the ARPC pointer: one native lookup, the pointer is stored only on Success,
     * and a failure is logged and then cached.
     */
    private val atsCallsContextPointerInner by lazy { ATSCallsContextPointerImpl().apply {
        val result = nativeMethods.getATSCallsContextPointer(quarkNativePtr.address)
        (result as? Result.Success<NativeSharedPtr>)?.obj?.let { pointer = it }
        (result as? Result.Failure<Throwable>)?.error?.let {
            val message = it.message
            quarkContext.logE("ATSCallsContextPointer", message)
        }}
    }

    /**
     * Same one-shot lookup as above, for the IOSDK context pointer.
     */
    private val iosdkContextPointerInner by lazy { IOSDKContextPointerImpl().apply {
        val result = nativeMethods.getIOSDKContextPointer(quarkNativePtr.address)
        (result as? Result.Success<NativeSharedPtr>)?.obj?.let { pointer = it }
        (result as? Result.Failure<Throwable>)?.error?.let {
            val message = it.message
            quarkContext.logE("IOSDKContextPointer", message)
        }}
    }

    /**
     * Built eagerly, but it receives a lambda rather than the pointer itself, so building it does
     * not force the lazy ARPC pointer lookup. The lookup happens only when the lambda is invoked.
     */
    private val aliceRemoteMemoryInner: AliceRemoteMemory = AliceRemoteMemoryImpl(
        kotlinx.coroutines.Dispatchers.IO
    ) { arpcClientPointerInner }

    @Synchronized
    override fun start(): Result<Unit, Throwable> {
        // The tag "start" becomes both the error event name and part of the log text ("Failed to
        // start, msg: …").
        return handleError("start") {
            nativeMethods.start(quarkNativePtr.address)
        }
    }

    @Synchronized
    override fun stop(): Result<Unit, Throwable> {
        return handleError("quark-native-stop") {
            nativeMethods.stop(quarkNativePtr.address)
        }
    }

    /**
     * Only the raw address of capabilityPtr crosses to native code; this call neither keeps nor
     * releases the NativeSharedPtr.
     */
    @Synchronized
    override fun injectQuarkPtr(capabilityPtr: NativeSharedPtr): Result<Unit, Throwable> {
        return handleError("inject-quark-ptr") {
            nativeMethods.injectQuarkPtr(quarkNativePtr.address, capabilityPtr.address)
        }
    }

    @Synchronized
    override fun registerDeviceInBackend(): Result<Unit, Throwable> {
        return handleError("register-device-in-backend") {
            nativeMethods.registerDeviceInBackend(quarkNativePtr.address)
        }
    }

    /**
     * accountObservable and authenticator return the same authenticatorInner object and always
     * succeed.
     */
    @get:Synchronized
    override val accountObservable: Result<AccountObservable, Throwable>
        get() {
        return Result.Success(authenticatorInner)
    }

    @get:Synchronized
    override val authenticator: Result<Authenticator, Throwable>
        get() {
        return Result.Success(authenticatorInner)
    }

    /**
     * Always Success; reading it builds the locator on first use.
     */
    override val locationObservable: Result<LocationObservable, Throwable>
        get() {
        return Result.Success(locatorInner)
    }

    /**
     * The first read builds the capability via the lazy delegate; later reads return that object.
     */
    @get:Synchronized
    override val aliceCapability: AliceCapability
        get() {
        return aliceCapabilityInner
    }

    @get:Synchronized
    override val aliceProCapability: AliceProCapability
        get() {
        return aliceProCapabilityInner
    }

    @Synchronized
    override fun addSupportedFeature(feature: SupportedFeature): Result<Unit, Throwable> {
        return handleError("add-supported-feature") {
            nativeMethods.addSupportedFeature(quarkNativePtr.address, feature)
        }
    }

    /**
     * Shared error path for Result-returning native calls. It runs action, and if the result is a
     * Failure it sends a DefaultEvent named by tag with the error message and logs under TAG.
     * Example: a failed set-vins-url call with message "timeout" produces the event
     * ("set-vins-url", "timeout") and the log line "Failed to set-vins-url, msg: timeout". The
     * result is returned as is, and exceptions thrown by action are not caught here.
     */
    private fun <T> handleError(tag: String, action: () -> Result<T, Throwable>): Result<T, Throwable> {
        val result = action()
        (result as? Result.Failure<Throwable>)?.error?.let {
            val msg = it.message
            val event = DefaultEvent(tag, msg)
            quarkContext.sendError(event)
            quarkContext.logE(TAG, "Failed to $tag, msg: $msg")
        }
        return result
    }

    /**
     * The capability is wrapped in a JniCapabilityProxy before crossing to native code. On
     * success, the native pointer that comes back is captured in a Disposable; disposing it calls
     * removeCapability with that pointer's address.
     */
    override fun registerCapability(capability: Capability): Result<Disposable, Throwable> {
        return handleError("register-platform-capability") {
            nativeMethods.addCapability(quarkNativePtr.address, JniCapabilityProxy(capability, quarkContext))
                .mapSuccess {
                    Disposable {
                        nativeMethods.removeCapability(quarkNativePtr.address, it.address)
                    }
                }
        }
    }

    @Synchronized
    override fun setVinsUrl(url: String): Result<Unit, Throwable> {
        return handleError("set-vins-url") {
            nativeMethods.setVinsUrl(quarkNativePtr.address, url)
        }
    }

    @Synchronized
    override fun setValidatorTokenProvider(provider: SyncValidatorTokenProvider): Result<Unit, Throwable> {
        return handleError("set-validator-token-provider") {
            nativeMethods.setValidatorTokenProvider(quarkNativePtr.address, provider)
        }
    }

    @Synchronized
    override fun setUniProxyUrl(url: String): Result<Unit, Throwable> {
        return handleError("set-uniproxy-url") {
            nativeMethods.setUniProxyUrl(quarkNativePtr.address, url)
        }
    }

    @Synchronized
    override fun setAudioSink(sink: AudioSink): Result<Unit, Throwable> {
        return handleError("set-audio-sink") {
            nativeMethods.setAudioSink(quarkNativePtr.address, sink)
        }
    }

    /**
     * The whole list goes to native code in one call.
     */
    @Synchronized
    override fun setExperiments(experiments: List<String>): Result<Unit, Throwable> {
        return handleError("set-experiments") {
            nativeMethods.setExperiments(quarkNativePtr.address, experiments)
        }
    }

    override fun setFullAccountConfigObserver(configListener: JniConfigListener): Result<Unit, Throwable> {
        return handleError("set-full-account-config-observer") {
            nativeMethods.setFullAccountConfigObserver(quarkNativePtr.address, configListener)
        }
    }

    @Synchronized
    override fun setSystemConfigObserver(configName: String, configListener: JniConfigListener): Result<Unit, Throwable> {
        return handleError("set-system-config-observer") {
            nativeMethods.setSystemConfigObserver(quarkNativePtr.address, configName, configListener)
        }
    }

    @Synchronized
    override fun setAliceRequestFactory(aliceRequestFactoryPtr: NativeSharedPtr): Result<Unit, Throwable> {
        return handleError("set-alice-request-factory") {
            nativeMethods.setAliceRequestFactory(quarkNativePtr.address, aliceRequestFactoryPtr.address)
        }
    }

    @Synchronized
    override fun setPermission(permissionName: String, isGranted: Boolean): Result<Unit, Throwable> {
        return handleError("set-permission") {
            nativeMethods.setPermission(quarkNativePtr.address, permissionName, isGranted)
        }
    }

    /**
     * The native call returns a native object whose javaObject is read as a String. That string is
     * the value the caller gets back.
     */
    @Synchronized
    override fun addNativeFeature(featurePtr: NativeSharedPtr): Result<String, Throwable> {
        return handleError("add-native-feature") {
            nativeMethods.addFeature(quarkNativePtr.address, featurePtr.address).mapSuccess { it.javaObject as String }
        }
    }

    override fun removeSupportedFeature(feature: SupportedFeature): Result<Unit, Throwable> {
        return handleError("remove-supported-feature") {
            nativeMethods.removeSupportedFeature(quarkNativePtr.address, feature)
        }
    }

    /**
     * Here mapSuccess runs outside handleError. Only the subscribe call is reported, and the
     * wrapping in NativeDisposable happens after reporting.
     */
    override fun subscribeToSupportedFeaturesChanges(listener: JniSupportedFeaturesListener): Result<Disposable, Throwable> {
        return handleError("subscribe-to-supported-features-changes") {
            nativeMethods.subscribeToSupportedFeaturesChanges(quarkNativePtr.address, listener)
        }.mapSuccess {
            NativeDisposable(it)
        }
    }

    @Synchronized
    override fun setMetrica(metrica: Metrica): Result<Unit, Throwable> {
        return handleError("set-metrica") {
            nativeMethods.registerMetrica(quarkNativePtr.address, metrica)
        }
    }

    /**
     * The volume manager is handed to native code with two fixed false flags. Each successful call
     * returns the same lazily created listener, and a failure skips creating it.
     */
    @Synchronized
    override fun getVolumeListener(volumeManager: VolumeManager): Result<VolumeListener, Throwable> {
        return handleError("get-volume-listener") {
            nativeMethods.setVolumeManager(quarkNativePtr.address, volumeManager, false, false)
                .mapSuccess { volumeListenerInner }
        }
    }

    /**
     * Not cached: every read calls native code again and wraps the result in a new
     * NativeInitContext.
     */
    override val initializationContext: Result<NativeInitContext, Throwable>
        get() {
        return handleError("get-init-context") {
            nativeMethods.getInitializationContext(quarkNativePtr.address)
                .mapSuccess { NativeInitContext.create(it) }
        }
    }

    @get:Synchronized
    override val locator: Result<Locator, Throwable>
        get() {
        return Result.Success(locatorInner)
    }

    @get:Synchronized
    override val localizer: Result<Localizer, Throwable>
        get() {
        return Result.Success(localizerInner)
    }

    /**
     * Unlike handleError paths, a NativeException here becomes a QuarkAudioError$NativeCallError
     * carrying its message, with no error event or log. The native call's return value is not
     * inspected, so reaching the next line means success.
     */
    override fun setRawAudioChannels(
        deviceType: Int,
        channelsCount: Int,
        sampleRateHz: Int,
        channelsSerialized: ByteArray
    ): Result<Unit, QuarkAudioError> {
        return try {
            nativeMethods.setRawAudioChannels(quarkNativePtr.address, deviceType, channelsCount, sampleRateHz, channelsSerialized)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`QuarkAudioError$NativeCallError`(e.message))
        }
    }

    /**
     * deviceType tells which source the buffer belongs to; recordTimeMs is passed through
     * unchanged with the data.
     */
    @Synchronized
    override fun pushRawAudioData(
        deviceType: Int,
        data: ByteBuffer,
        recordTimeMs: Long
    ): Result<Unit, QuarkAudioError> {
        return try {
            nativeMethods.pushRawAudioData(quarkNativePtr.address, deviceType, data, recordTimeMs)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`QuarkAudioError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    override fun setAudioPlayerObserver(observer: AudioPlayerObserver): Result<Unit, Throwable> {
        return handleError("set-audio-player-observer") {
            nativeMethods.setAudioPlayerObserver(quarkNativePtr.address, observer)
        }
    }

    override fun setInternetConnectionState(internetConnectionState: InternetConnectionState): Result<Unit, Throwable> {
        return handleError("set-internet-connection-state") {
            nativeMethods.setInternetConnectionState(quarkNativePtr.address, internetConnectionState)
        }
    }

    /**
     * Channels are serialized with toProto before the native call, so native code receives a
     * single serialized form rather than the Kotlin list.
     */
    @Synchronized
    override fun pushAudioData(channels: List<AudioChannelData>): Result<Unit, QuarkAudioError> {
        return try {
            nativeMethods.pushAudioData(quarkNativePtr.address, channels.toProto())
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`QuarkAudioError$NativeCallError`(e.message))
        }
    }

    @Synchronized
    override fun initAudioSender(): Result<Unit, Throwable> {
        return handleError("init-audio-sender") {
            nativeMethods.initAudioSender(quarkNativePtr.address)
        }
    }

    @get:Synchronized
    override val streamingHandler: Result<StreamingHandler, Throwable>
        get() {
        return Result.Success(streamingHandlerInner)
    }

    /**
     * Native code gets the zone id and TimeZone.rawOffset, which is in milliseconds and excludes
     * daylight saving. For example, a UTC+3 zone with no DST sends 10800000.
     */
    @Synchronized
    override fun setCurrentTimezone(timeZone: TimeZone): Result<Unit, Throwable> {
        return handleError("set-current-timezone") {
            nativeMethods.setCurrentTimezone(quarkNativePtr.address, timeZone.id, timeZone.rawOffset)
        }
    }

    /**
     * Same NativeException-to-QuarkAudioError mapping as the other audio calls, with no event or
     * log.
     */
    @Synchronized
    override fun didFinishPlayback(): Result<Unit, QuarkAudioError> {
        return try {
            nativeMethods.didFinishPlayback(quarkNativePtr.address)
            Result.Success(Unit)
        } catch (e: NativeException) {
            Result.Failure(`QuarkAudioError$NativeCallError`(e.message))
        }
    }

    /**
     * The first read triggers the single native lookup described at arpcClientPointerInner.
     */
    @get:Synchronized
    override val arpcClientPointer: ArpcClientPointer
        get() {
        return arpcClientPointerInner
    }

    /**
     * Returns the eagerly built instance; reading it does not touch native code.
     */
    override val aliceRemoteMemory: AliceRemoteMemory
        get() {
        return aliceRemoteMemoryInner
    }

    @get:Synchronized
    override val atsCallsContextPointer: ATSCallsContextPointer
        get() {
        return atsCallsContextPointerInner
    }

    @get:Synchronized
    override val iosdkContextPointer: IOSDKContextPointer
        get() {
        return iosdkContextPointerInner
    }

    @get:Synchronized
    override val soundLogger: SoundLogger
        get() {
        return soundLoggerInner
    }

    /**
     * Same shape as registerCapability(capability), but it attaches the capability to the endpoint
     * named by endpointId. The Disposable still removes it through removeCapability with the
     * returned address.
     */
    @Synchronized
    override fun registerCapability(endpointId: String, capability: Capability): Result<Disposable, Throwable> {
        return handleError("add-capability-to-endpoint") {
            nativeMethods.addCapabilityToEndpoint(quarkNativePtr.address, endpointId, JniCapabilityProxy(capability, quarkContext))
                .mapSuccess {
                    Disposable {
                        nativeMethods.removeCapability(quarkNativePtr.address, it.address)
                    }
                }
        }
    }

    /**
     * Enum fields are sent as ordinals via toValue. deviceInfo and clientInfo are passed through
     * as objects.
     */
    @Synchronized
    override fun addEndpoint(endpoint: Endpoint): Result<Unit, Throwable> {
        return handleError("add-endpoint") {
            val clientInfo = endpoint.clientInfo
            nativeMethods.addEndpoint(
                quarkNativePtr.address,
                endpoint.id,
                endpoint.type.toValue(),
                endpoint.accessType.toValue(),
                endpoint.deviceInfo,
                clientInfo
            )
        }
    }

    @Synchronized
    override fun removeEndpoint(endpointId: String): Result<Unit, Throwable> {
        return handleError("remove-endpoint") {
            nativeMethods.removeEndpoint(quarkNativePtr.address, endpointId)
        }
    }

    // The native side expects values in the enum's declaration order.
    private fun AccessType.toValue(): Int {
        // For example, the first declared constant is sent as 0 and the second as 1. Adding,
        // removing or reordering constants shifts the numbers native code receives.
        return ordinal
    }

    // The native side expects values in the enum's declaration order.
    private fun EndpointType.toValue(): Int {
        return ordinal
    }

    private companion object {
        /**
         * Log tag that handleError uses for every failure.
         */
        const val TAG = "QuarkNativeImpl"
    }
}
