/*
 * Declares the one native-backed call that creates a provider and returns its shared pointer.
 */
package com.yandex.quark.spotter.provider;

import com.yandex.quark.utils.jni.NativeSharedPtr;

public interface SpotterServiceProviderNativeMethodsApi {

    NativeSharedPtr nativeCreateSpotterServiceProvider();

}
