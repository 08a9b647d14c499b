/*
 * Function object that wraps a given NativeSharedPtr in a new NativeDisposable each time it is
 * invoked.
 */
package com.yandex.quark.jni

import com.yandex.quark.utils.jni.NativeDisposable
import com.yandex.quark.utils.jni.NativeSharedPtr

internal object NativeDisposableConstructor : (NativeSharedPtr) -> NativeDisposable {
  override operator fun invoke(it: NativeSharedPtr): NativeDisposable = NativeDisposable(it)
}
