/*
 * Property reference to Uid.value, built by hand and shared as one object.
 */
package com.yandex.auth.authenticator.network

import com.yandex.auth.authenticator.models.Uid

import kotlin.jvm.internal.PropertyReference1Impl

internal object UidValueProperty : PropertyReference1Impl(
    Uid::class.java,
    "value",
    "getValue\$shared_release()Ljava/lang/String;",
    0
) {
    /**
     * Casts the receiver to Uid, so any other receiver throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Uid).value
}
