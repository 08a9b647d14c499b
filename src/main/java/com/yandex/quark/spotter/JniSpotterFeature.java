/*
 * Implements SpotterFeature by forwarding each call to the native capability through the injected
 * methods, passing the raw address held by the shared pointer. Each method is synchronized on the
 * instance, so Java callers never run two native calls on one capability at once. A
 * NativeException becomes a Result.Failure carrying its message instead of propagating, while any
 * other exception still propagates.
 */
package com.yandex.quark.spotter;

import androidx.annotation.NonNull;

import com.yandex.quark.jni.NativeException;
import com.yandex.quark.utils.Result;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.Map;

import kotlin.Unit;

import yads.AnalyticsEvent2;

public final class JniSpotterFeature implements SpotterFeature {

    public JniSpotterFeature(NativeSharedPtr capabilityPtr, SpotterCapabilityNativeMethodsApi nativeMethods) {
        this.capabilityPtr = capabilityPtr;
        this.nativeMethods = nativeMethods;
    }

    @NonNull
    @Override
    public synchronized Result<Unit, SpotterError$StopFailed> setModelPaths(@NonNull Map<String, String> models) {
        try {
            // The native call may throw NativeException without declaring it
            if (false) {
                throw (NativeException) null;
            }
            nativeMethods.nativeSetModelPaths(capabilityPtr.address, models);
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            // All four methods report errors as SpotterError$StopFailed whatever the operation, so
            // callers cannot tell by type which call failed.
            return new Result.Failure(new SpotterError$StopFailed(e.getMessage()));
        }
    }

    @NonNull
    @Override
    public synchronized Result<Unit, SpotterError$StopFailed> setSpotterWord(@NonNull AnalyticsEvent2 spotterWord) {
        try {
            // The native call may throw NativeException without declaring it
            if (false) {
                throw (NativeException) null;
            }
            // Only the word's string value crosses into native code; for example, the Russian
            // Alice INSTANCE sends "alisa".
            nativeMethods.nativeSetSpotterWord(capabilityPtr.address, spotterWord.value);
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure(new SpotterError$StopFailed(e.getMessage()));
        }
    }

    @NonNull
    @Override
    public synchronized Result<Unit, SpotterError$StopFailed> start() {
        try {
            // The native call may throw NativeException without declaring it
            if (false) {
                throw (NativeException) null;
            }
            nativeMethods.nativeStart(capabilityPtr.address);
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure(new SpotterError$StopFailed(e.getMessage()));
        }
    }

    @NonNull
    @Override
    public synchronized Result<Unit, SpotterError$StopFailed> stop() {
        try {
            // The native call may throw NativeException without declaring it
            if (false) {
                throw (NativeException) null;
            }
            nativeMethods.nativeStop(capabilityPtr.address);
            return new Result.Success(Unit.INSTANCE);
        } catch (NativeException e) {
            return new Result.Failure(new SpotterError$StopFailed(e.getMessage()));
        }
    }

    /**
     * Final and set once in the constructor, so every call targets the same native capability.
     */
    public final NativeSharedPtr capabilityPtr;
    public final SpotterCapabilityNativeMethodsApi nativeMethods;
}
