/*
 * Bridges a Java-facing API to a native engine through JNI. Each public method forwards its
 * arguments to a matching private native method, passing protobuf messages as encoded byte arrays
 * and callback objects as plain Java references. initialize is the only entry that takes no engine
 * handle: it encodes the config and returns what the native side produces, wrapped in a
 * NativeSharedPtr. Every other method addresses the engine by a raw long handle. Every public
 * method catches NativeException and returns Result.Failure carrying a QuarkNativeError; otherwise
 * it returns Result.Success holding either Unit.INSTANCE or a NativeSharedPtr. The only mutable
 * Java state is the metrics wrapper kept by registerMetrica.
 */
package com.yandex.quark.jni;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.yandex.quark.analytics.Metrica;
import com.yandex.quark.antirobot.SyncValidatorTokenProvider;
import com.yandex.quark.audio.AudioPlayerObserver;
import com.yandex.quark.audio.AudioSink;
import com.yandex.quark.config.JniConfigListener;
import com.yandex.quark.connectionObserver.InternetConnectionState;
import com.yandex.quark.contracts.internal.errors.QuarkNativeError;
import com.yandex.quark.features.SupportedFeature;
import com.yandex.quark.jni.capability.JniCapabilityProxy;
import com.yandex.quark.metrica.impl.NativeMetricaWrapper;
import com.yandex.quark.proto.quark.Location;
import com.yandex.quark.proto.quark.QuarkConfig;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;
import com.yandex.quark.volume.VolumeManager;
import com.yandex.quasar.protobuf.quark.ClientInfoJniProto;
import com.yandex.quasar.protobuf.quark.IOAudioChannelsData;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import quark.core.proto.quark.TLogSpotter;

/**
 * Only NativeException is converted into a Result. Any other exception reaches the caller
 * unchanged, for example a NullPointerException from calling encode() on a null message argument.
 */
class QuarkNativeNativeMethods implements QuarkNativeMethodsApi {

    /**
     * Holds the wrapper most recently created by registerMetrica, so that wrapper stays strongly
     * reachable for as long as this object is. A later registerMetrica call overwrites it; the
     * earlier wrapper then stays reachable only through whatever else references it.
     */
    private NativeMetricaWrapper nativeMetricaWrapper;

    /**
     * The constructor is empty, so no native call happens until one of the methods below runs.
     */
    public QuarkNativeNativeMethods() {
    }

    @NonNull
    @Override
    public Result initialize(QuarkConfig config, AssetManager assetManager) {
        try {
            // The config is serialized to bytes before the JNI call, because the native side takes
            // a byte array rather than a Java message object. If config is null, encode() throws a
            // NullPointerException, which this catch does not handle.
            NativeSharedPtr quarkSharedPtr = nativeInitialize(config.encode(), assetManager);
            return new Result.Success<>(quarkSharedPtr);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result start(long quarkPtr) {
        try {
            // Methods whose native call returns nothing report success as Unit.INSTANCE, so
            // callers can only tell Success from Failure.
            nativeStart(quarkPtr);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setAudioPlayerObserver(long quarkPtr, @NonNull AudioPlayerObserver audioPlayerObserver) {
        try {
            // The observer goes to native code as a Java object reference; it is neither
            // serialized nor wrapped here.
            nativeSetAudioPlayerObserver(quarkPtr, audioPlayerObserver);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setAudioSink(long quarkPtr, @NonNull AudioSink audioSink) {
        try {
            // Like the observer above, the sink is passed as a live Java reference rather than as
            // encoded data.
            nativeSetAudioSink(quarkPtr, audioSink);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result didFinishPlayback(long quarkPtr) {
        try {
            nativeDidFinishPlayback(quarkPtr);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result logSound(long quarkPtr, @NotNull TLogSpotter spotter, @NotNull IOAudioChannelsData data, int maxLevel, String name) {
        try {
            // Java evaluates the arguments left to right, so spotter is encoded before data. If
            // either encode() throws, the native call never happens.
            nativeLogSound(quarkPtr, spotter.encode(), data.encode(), maxLevel, name);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setUniProxyUrl(long quarkPtr, String uniproxyUrl) {
        try {
            // The URL string is forwarded unchanged; no parsing or validation happens on the Java
            // side.
            nativeSetUniProxyUrl(quarkPtr, uniproxyUrl);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setVinsUrl(long quarkPtr, String vinsUrl) {
        try {
            nativeSetVinsUrl(quarkPtr, vinsUrl);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result pushAudioData(long quarkPtr, IOAudioChannelsData data) {
        try {
            // Each push encodes the whole IOAudioChannelsData into a new byte array, so every call
            // costs one full serialization of the audio payload.
            nativePushAudioData(quarkPtr, data.encode());
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result pushRawAudioData(long quarkPtr, int id, @NonNull ByteBuffer data, long offset) {
        try {
            // Unlike pushAudioData, the buffer itself is handed over without copying into a byte
            // array. Its length is taken from remaining(), which is limit minus position. For
            // example, position 100 and limit 4096 give a length of 3996. Calling remaining() does
            // not move the buffer's position.
            nativePushAudioBuffer(quarkPtr, id, data, data.remaining(), offset);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result initAudioSender(long quarkPtr) {
        try {
            nativeInitAudioSender(quarkPtr);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setCurrentLocation(long quarkPtr, Location location) {
        try {
            // The location travels in the same way as the config: encoded to protobuf bytes, then
            // passed as a byte array.
            nativeSetCurrentLocation(quarkPtr, location.encode());
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setCurrentTimezone(long quarkPtr, @NonNull String timezoneName, int timezoneOffset) {
        try {
            // The zone name and the integer offset are both forwarded, so the native side receives
            // the name and the offset separately.
            nativeSetCurrentTimezone(quarkPtr, timezoneName, timezoneOffset);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setRawAudioChannels(long quarkPtr, int channels, int rate, int bytesPerFrame, @NonNull byte[] audioFormat) {
        try {
            // audioFormat is already a byte array and is passed as is, without any protobuf
            // encoding here. The channel count, rate and bytes per frame are forwarded as plain
            // ints.
            nativeSetRawAudioChannels(quarkPtr, channels, rate, bytesPerFrame, audioFormat);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setAliceRequestFactory(long quarkPtr, long factoryPtr) {
        try {
            // factoryPtr is a raw native address passed through unchanged. The Java side does not
            // check it, so a zero value reaches native code as zero.
            nativeSetAliceRequestFactory(quarkPtr, factoryPtr);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result injectQuarkPtr(long quarkPtr, long injectedPtr) {
        try {
            // Both values are raw longs forwarded untouched. Nothing here ties injectedPtr to any
            // NativeSharedPtr's lifetime.
            nativeInjectQuarkPtr(quarkPtr, injectedPtr);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setExperiments(long quarkPtr, @NonNull List<String> experiments) {
        try {
            // The list is copied into a String array of the same size. An empty list produces an
            // empty array, which is still forwarded.
            nativeSetExperiments(quarkPtr, experiments.toArray(new String[0]));
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result addSupportedFeature(long quarkPtr, @NonNull SupportedFeature feature) {
        try {
            // Only the feature's stringRepresentation crosses the boundary. removeSupportedFeature
            // sends the same field, so an add and a remove pair up by that string.
            nativeAddSupportedFeature(quarkPtr, feature.stringRepresentation);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result removeSupportedFeature(long quarkPtr, @NonNull SupportedFeature feature) {
        try {
            // Removal is keyed by the same stringRepresentation string that addSupportedFeature
            // sends.
            nativeRemoveSupportedFeature(quarkPtr, feature.stringRepresentation);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result setValidatorTokenProvider(long quarkPtr, @NonNull SyncValidatorTokenProvider tokenProvider) {
        try {
            // The provider is passed as a Java object reference for native code to use.
            nativeSetValidatorTokenProvider(quarkPtr, tokenProvider);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result onVolumeChange(long quarkPtr, String stream, int value, boolean changing, String name) {
        try {
            // All five arguments are forwarded positionally in the same order as the native
            // declaration's parameters.
            nativeOnVolumeChange(quarkPtr, stream, value, changing, name);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result setFullAccountConfigObserver(long quarkPtr, @NonNull JniConfigListener observer) {
        try {
            // Registers one listener for the full account configuration. The subsystem-specific
            // variant below adds a subsystem string to choose which configuration section is
            // observed.
            nativeSetFullAccountConfigObserver(quarkPtr, observer);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result setSystemConfigObserver(long quarkPtr, @NonNull String subsystem, @NonNull JniConfigListener observer) {
        try {
            // subsystem is forwarded as given and is the only difference from
            // setFullAccountConfigObserver.
            nativeSetSystemConfigObserver(quarkPtr, subsystem, observer);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result registerMetrica(long quarkPtr, @NonNull Metrica metrica) {
        try {
            // The wrapper is stored in the field before the native call. If nativeRegisterMetrica
            // throws, the field still holds the new wrapper even though Failure is returned.
            nativeMetricaWrapper = new NativeMetricaWrapper(metrica);
            nativeRegisterMetrica(quarkPtr, nativeMetricaWrapper);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setVolumeManager(long quarkPtr, @NonNull VolumeManager volumeManager, boolean disableMusicControl, boolean closeSession) {
        try {
            // Both boolean flags are forwarded alongside the VolumeManager reference without
            // interpretation.
            nativeSetVolumeManager(quarkPtr, volumeManager, disableMusicControl, closeSession);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result registerDeviceInBackend(long quarkPLtr) {
        try {
            // The handle parameter is forwarded like quarkPtr everywhere else.
            nativeRegisterDeviceInBackend(quarkPLtr);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result stop(long quarkPtr) {
        try {
            // Mirrors start. Only the native call's success or failure is reported.
            nativeStop(quarkPtr);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result addEndpoint(
            long quarkPtr,
            @NonNull String id,
            int type,
            int flags,
            @NonNull String language,
            @NonNull String uniproxyEncoding,
            @NonNull String uniproxyLanguage,
            @NonNull String description,
            ClientInfoJniProto proto
    ) {
        try {
            // proto is optional. A null message becomes a null byte array for the native side
            // instead of an encode() call on null. Every other argument is annotated @NonNull.
            byte[] appMetricaBytes = proto != null ? proto.encode() : null;
            nativeAddEndpoint(
                    quarkPtr,
                    id,
                    type,
                    flags,
                    language,
                    uniproxyEncoding,
                    uniproxyLanguage,
                    description,
                    appMetricaBytes
            );
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result removeEndpoint(long quarkPtr, @NonNull String id) {
        try {
            // The endpoint is identified only by its id string, the same string passed as id to
            // addEndpoint.
            nativeRemoveEndpoint(quarkPtr, id);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setInternetConnectionState(long quarkPtr, @NonNull InternetConnectionState state) {
        try {
            // Only the wifiBssid field of the state is forwarded; nothing else in
            // InternetConnectionState reaches native code.
            nativeSetInternetConnectionState(quarkPtr, state.wifiBssid);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result addCapability(long quarkPtr, @NonNull JniCapabilityProxy capabilityProxy) {
        try {
            // Both the proxy object and its id are sent. getId() is read once at call time, so a
            // later change to the id is not seen by this registration. The native result comes
            // back as a NativeSharedPtr inside Success.
            NativeSharedPtr nativeSharedPtr = nativeAddCapability(quarkPtr, capabilityProxy, capabilityProxy.getId());
            return new Result.Success<>(nativeSharedPtr);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result removeCapability(long quarkPtr, long ptr) {
        try {
            // ptr is a raw long, not a NativeSharedPtr object, so the caller must supply the
            // native address of the capability to remove.
            nativeRemoveCapability(quarkPtr, ptr);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result subscribeToSupportedFeaturesChanges(long quarkPtr, @NonNull JniSupportedFeaturesListener listener) {
        try {
            // Unlike the config observers, this registration returns a NativeSharedPtr, which
            // Success carries back to the caller.
            NativeSharedPtr nativeSharedPtr = nativeSubscribeToSupportedFeaturesChanges(quarkPtr,  listener);
            return new Result.Success<>(nativeSharedPtr);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result addFeature(long quarkPtr, long internalFeaturePtr) {
        try {
            // internalFeaturePtr is a raw native address passed through unchanged; the returned
            // NativeSharedPtr is wrapped in Success.
            NativeSharedPtr nativeSharedPtr = nativeAddFeature(quarkPtr, internalFeaturePtr);
            return new Result.Success<>(nativeSharedPtr);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result addCapabilityToEndpoint(
            long quarkPtr,
            @NonNull String endpointId,
            @NonNull JniCapabilityProxy jniCapabilityProxy
    ) {
        try {
            // The endpoint id comes first and the capability's own id last, matching the native
            // declaration's parameter order. getId() is read once here.
            NativeSharedPtr nativeSharedPtr = nativeAddCapabilityToEndpoint(
                    quarkPtr,
                    endpointId,
                    jniCapabilityProxy,
                    jniCapabilityProxy.getId()
            );
            return new Result.Success<>(nativeSharedPtr);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result configureAliceProCapability(long quarkPtr, @NonNull AliceProCapabilityConfig aliceProConfig) {
        try {
            // Only the canOpenPurchaseScreen boolean from the config object is sent; no other
            // field of AliceProCapabilityConfig crosses the boundary.
            NativeSharedPtr aliceProSharedPtr = nativeSetupAliceProCapability(quarkPtr, aliceProConfig.getCanOpenPurchaseScreen());
            return new Result.Success<>(aliceProSharedPtr);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result getInitializationContext(long quarkPtr) {
        try {
            // This and the getters below take only the engine handle and return a NativeSharedPtr
            // produced by native code. None of them keeps the result in a field, so ownership
            // passes entirely to the caller through Success.
            NativeSharedPtr initializationContextPointer = nativeGetInitializationContext(quarkPtr);
            return new Result.Success<>(initializationContextPointer);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result getAliceCapability(long quarkPtr) {
        try {
            // Same pattern as getInitializationContext: the pointer is returned to the caller and
            // not cached.
            NativeSharedPtr aliceCapabilityPointer = nativeGetAliceCapability(quarkPtr);
            return new Result.Success<>(aliceCapabilityPointer);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result getAliceProCapability(long quarkPtr) {
        try {
            // Returns the native pointer for the pro capability. The call does not configure
            // anything; configureAliceProCapability does that.
            NativeSharedPtr aliceProCapabilityPointer = nativeGetAliceProCapability(quarkPtr);
            return new Result.Success<>(aliceProCapabilityPointer);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result getATSCallsContextPointer(long quarkPtr) {
        try {
            // Same getter pattern; the pointer is handed to the caller inside Success.
            NativeSharedPtr atsCallsContextPointer = nativeGetATSCallsContextPointer(quarkPtr);
            return new Result.Success<>(atsCallsContextPointer);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result getArpcClientPointer(long quarkPtr) {
        try {
            // Same getter pattern; nothing on the Java side caches the client pointer.
            NativeSharedPtr arpcClientPtr = nativeGetArpcClientPointer(quarkPtr);
            return new Result.Success<>(arpcClientPtr);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @NonNull
    @Override
    public Result getIOSDKContextPointer(long quarkPtr) {
        try {
            // Same getter pattern, the last of the pointer getters.
            NativeSharedPtr iOSDKContextPointer = nativeGetIOSDKContextPointer(quarkPtr);
            return new Result.Success<>(iOSDKContextPointer);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    @Override
    public Result setPermission(long quarkPtr, @NonNull String permission, boolean ask) {
        try {
            // The permission key and the boolean flag are forwarded unchanged.
            nativeSetPermission(quarkPtr, permission, ask);
            return new Result.Success<>(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure<>(new QuarkNativeError(e));
        }
    }

    /**
     * The native declarations are private, so they are reached only through the Result-returning
     * wrappers above. Each one declares NativeException, the one checked exception those wrappers
     * convert into Failure.
     */
    @NonNull
    private native NativeSharedPtr nativeInitialize(@NonNull byte[] quarkConfig, AssetManager assetManager) throws NativeException;

    private native void nativeInitAudioSender(long quarkPtr) throws NativeException;

    private native void nativeInjectQuarkPtr(long quarkPtr, long ptr) throws NativeException;

    private native NativeSharedPtr nativeGetInitializationContext(long quarkPtr) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeGetAliceCapability(long quarkPtr) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeGetAliceProCapability(long quarkPtr) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeGetArpcClientPointer(long quarkPtr) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeGetATSCallsContextPointer(long quarkPtr) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeGetIOSDKContextPointer(long quarkPtr) throws NativeException;

    private native void nativeStart(long quarkPtr) throws NativeException;

    private native void nativeStop(long quarkPtr) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeAddFeature(long quarkPtr, long internalFeaturePrt) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeAddCapability(
            long quarkPtr,
            @NonNull JniCapabilityProxy jniCapabilityProxy,
            String id
    ) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeAddCapabilityToEndpoint(
            long quarkPtr,
            String endpointId,
            @NonNull JniCapabilityProxy jniCapabilityProxy,
            String capabilityId
    ) throws NativeException;

    private native void nativeAddEndpoint(
            long quarkPtr,
            String id,
            int type,
            int flags,
            String language,
            String uniproxyEncoding,
            String uniproxyLanguage,
            String description,
            byte[] appMetricaBytes
    ) throws NativeException;

    private native void nativeRemoveEndpoint(long quarkPtr, String id) throws NativeException;

    private native void nativeRemoveCapability(long quarkPtr, long ptr) throws NativeException;

    /**
     * Returns a handle for the subscription, which subscribeToSupportedFeaturesChanges wraps in
     * Success.
     */
    private native NativeSharedPtr nativeSubscribeToSupportedFeaturesChanges(long quarkPtr, @NonNull JniSupportedFeaturesListener supportedFeaturesListener) throws NativeException;

    @NonNull
    private native NativeSharedPtr nativeSetupAliceProCapability(long quarkPtr, boolean shouldCreateGoPlusScreen) throws NativeException;

    private native void nativeAddSupportedFeature(long quarkPtr, String value) throws NativeException;

    private native void nativeRemoveSupportedFeature(long quarkPtr, String value) throws NativeException;

    private native void nativeSetInternetConnectionState(long quarkPtr, String wifiBssid) throws NativeException;

    private native void nativeDidFinishPlayback(long quarkPtr) throws NativeException;

    private native void nativeSetAudioPlayerObserver(long quarkPtr, @NonNull AudioPlayerObserver observer) throws NativeException;

    private native void nativeSetAudioSink(long quarkPtr, @NonNull AudioSink sink) throws NativeException;

    /**
     * Takes the two encoded messages as byte arrays, followed by the int and the String from
     * logSound in that order.
     */
    private native void nativeLogSound(long quarkPtr, byte[] quarkSoundSpotter, byte[] audioData, int noMuteChannels, String id) throws NativeException;

    private native void nativeSetUniProxyUrl(long quarkPtr, String uniproxyUrl) throws NativeException;

    private native void nativeSetVinsUrl(long quarkPtr, String vinsUrl) throws NativeException;

    private native void nativePushAudioData(long quarkPtr, @NonNull byte[] audioData) throws NativeException;

    /**
     * dataLength is an int computed by the caller from ByteBuffer.remaining(), so it always fits
     * the buffer's remaining capacity.
     */
    private native void nativePushAudioBuffer(long quarkPtr, int id, @NonNull ByteBuffer data, int dataLength, long offset) throws NativeException;

    private native void nativeSetCurrentLocation(long quarkPtr, byte[] location) throws NativeException;

    private native void nativeSetCurrentTimezone(long quarkPtr, @NonNull String timezoneName, int timezoneOffset) throws NativeException;

    /**
     * The format bytes arrive exactly as the caller supplied them.
     */
    private native void nativeSetRawAudioChannels(long quarkPtr, int channels, int rate, int bytesPerFrame, byte[] audioFormat) throws NativeException;

    private native void nativeSetAliceRequestFactory(long quarkPtr, long aliceRequestFactoryPtr) throws NativeException;

    private native void nativeSetExperiments(long quarkPtr, String[] experiments) throws NativeException;

    private native void nativeSetValidatorTokenProvider(long quarkPtr, @NonNull SyncValidatorTokenProvider tokenProvider) throws NativeException;

    private native void nativeOnVolumeChange(long quarkPtr, String stream, int value, boolean state, String adjust) throws NativeException;

    private native void nativeSetFullAccountConfigObserver(long quarkPtr, JniConfigListener observerListener) throws NativeException;

    private native void nativeSetSystemConfigObserver(long quarkPtr, String subsystem, JniConfigListener observerListener) throws NativeException;

    /**
     * Receives the wrapper object, not the Metrica instance it was built from.
     */
    private native void nativeRegisterMetrica(long quarkPtr, NativeMetricaWrapper nativeMetricaWrapper) throws NativeException;

    private native void nativeSetVolumeManager(long quarkPtr, @NonNull VolumeManager volumeManager, boolean disableMusicControl, boolean closeSession) throws NativeException;

    private native void nativeSetPermission(long nativeQuarkNative, String key, boolean value) throws NativeException;

    private native void nativeRegisterDeviceInBackend(long nativeQuarkPtr) throws NativeException;
}
