package com.yandex.quark.volume.impl

import com.yandex.quark.jni.QuarkNativeMethodsApi
import com.yandex.quark.volume.VolumeListener

/**
 * The volume listener backed by the native methods it reports to.
 */
internal class VolumeListenerImpl(private val nativeMethods: QuarkNativeMethodsApi) : VolumeListener
