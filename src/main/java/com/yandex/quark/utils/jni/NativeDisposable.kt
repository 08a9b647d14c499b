package com.yandex.quark.utils.jni

import com.yandex.quark.utils.Disposable

/**
 * Holds a native shared pointer until disposed; disposing drops the hold, so the native side may
 * free the object once no other holder is left.
 */
class NativeDisposable(ptr: NativeSharedPtr) : Disposable {
    var ptr: NativeSharedPtr? = ptr
        private set

    override fun dispose() {
        ptr = null
    }
}
