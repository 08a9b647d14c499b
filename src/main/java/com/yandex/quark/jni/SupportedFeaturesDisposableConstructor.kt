/*
 * Function object that wraps a given NativeSharedPtr in a new NativeDisposable on each invoke, the
 * same as NativeDisposableConstructor.
 */
package com.yandex.quark.jni

import com.yandex.quark.utils.jni.NativeDisposable
import com.yandex.quark.utils.jni.NativeSharedPtr

internal object SupportedFeaturesDisposableConstructor : (NativeSharedPtr) -> NativeDisposable {
  override operator fun invoke(it: NativeSharedPtr): NativeDisposable = NativeDisposable(it)
}
