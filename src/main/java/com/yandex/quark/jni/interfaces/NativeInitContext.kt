/*
 * Exposes a native shared pointer as the initialization context; create wraps a given pointer in
 * an anonymous implementation.
 */
package com.yandex.quark.jni.interfaces

import com.yandex.quark.utils.jni.NativeSharedPtr

interface NativeInitContext {

    val pointer: NativeSharedPtr

    companion object {
        internal fun create(
            pointer: NativeSharedPtr,
        ): NativeInitContext = object : NativeInitContext {
            override val pointer: NativeSharedPtr = pointer
        }
    }
}
