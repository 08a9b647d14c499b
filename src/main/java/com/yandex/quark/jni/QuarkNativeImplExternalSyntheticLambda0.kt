/*
 * Defers a QuarkNativeImpl pointer callback until invoke(). A classId of 0 calls onPtrAction0, 1
 * calls onPtrAction1, and any other value calls onPtrAction2, each with the captured impl and ptr.
 */
package com.yandex.quark.jni

import com.yandex.quark.utils.jni.NativeSharedPtr

internal class QuarkNativeImplExternalSyntheticLambda0(
    val impl: QuarkNativeImpl,
    val ptr: NativeSharedPtr,
    val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                return QuarkNativeImpl.onPtrAction0(impl, ptr)
            }
            1 -> {
                return QuarkNativeImpl.onPtrAction1(impl, ptr)
            }
            else -> {
                return QuarkNativeImpl.onPtrAction2(impl, ptr)
            }
        }
    }
}
