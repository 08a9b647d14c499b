/*
 * Exposes the native spotter service provider to Quark as a native feature. DefaultSpotterModule
 * fills pointer during init and registers this object in prepare. If native creation failed,
 * pointer stays null and getNativePointer returns null.
 */
package com.yandex.quark.spotter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.quark.contracts.QuarkFeature;
import com.yandex.quark.contracts.QuarkNativeFeature;
import com.yandex.quark.spotter.provider.SpotterServiceProviderNativeMethodsApi;
import com.yandex.quark.utils.jni.NativeSharedPtr;

public final class SpotterServiceFeature implements QuarkFeature, QuarkNativeFeature {

    public SpotterServiceFeature(@NonNull SpotterServiceProviderNativeMethodsApi nativeMethods) {
        this.nativeMethods = nativeMethods;
    }

    @Nullable
    @Override
    public NativeSharedPtr getNativePointer() {
        NativeSharedPtr ptr = pointer;
        return ptr != null ? ptr : null;
    }

    public @Nullable NativeSharedPtr pointer;
    public final SpotterServiceProviderNativeMethodsApi nativeMethods;

}
