/*
 * Internal callback receiving state changes and events as native shared pointers, not Data.
 */
package com.yandex.quark.capability.mapper.internal.jni

import com.yandex.quark.utils.jni.NativeSharedPtr

internal interface NativeCapabilityListener {

    fun onStateChanged(newState: NativeSharedPtr)
    fun onEvent(event: NativeSharedPtr)
}
