package com.yandex.quark.contracts

import com.yandex.quark.utils.jni.NativeSharedPtr

/**
 * A feature backed by a native object, which the core adds to the native side on registration.
 */
interface QuarkNativeFeature {
    val nativePointer: NativeSharedPtr?
}
