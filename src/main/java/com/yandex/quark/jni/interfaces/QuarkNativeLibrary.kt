/*
 * Names the native library quark_core through the NativeLibrary base class.
 */
package com.yandex.quark.jni.interfaces

import com.yandex.quark.setup.`NativeLibrary$Base`
import com.yandex.quark.setup.NativeLibrary

internal class QuarkNativeLibrary : `NativeLibrary$Base`("quark_core")
