/*
 * Wraps an identity function as a function reference object whose invoke returns its argument,
 * cast to QrState.
 */
package com.yandex.iot.qr.di

import com.yandex.iot.qr.state.QrState
import kotlin.jvm.internal.FunctionReferenceImpl

final class QrStoreModuleProvidePresentationSourceReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, owner, name, signature, flags
), Function1<Any?, Any?> {

    // Identity reference: the state is passed through unchanged.
    final override fun invoke(p0: Any?): Any? {
        // A null or non-QrState argument makes the cast throw instead of passing through.
        return p0 as QrState
    }

    companion object {
        /**
         * Single shared instance; arity 1 matches invoke's one parameter, and the owner class is
         * looked up by name when the companion initializes.
         */
        @JvmField
        val INSTANCE = QrStoreModuleProvidePresentationSourceReference(
            1, Class.forName("com.galraro.cookies.CommonKt"), "itself", "itself(Ljava/lang/Object;)Ljava/lang/Object;", 1
        )
    }
}
