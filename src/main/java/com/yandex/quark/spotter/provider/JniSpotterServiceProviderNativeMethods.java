/*
 * Binds the single provider factory method to a native function that returns a shared pointer to
 * the created provider.
 */
package com.yandex.quark.spotter.provider;

import com.yandex.quark.utils.jni.NativeSharedPtr;

class JniSpotterServiceProviderNativeMethods implements SpotterServiceProviderNativeMethodsApi {
    @Override
    public native NativeSharedPtr nativeCreateSpotterServiceProvider();

    public JniSpotterServiceProviderNativeMethods() {}
}
