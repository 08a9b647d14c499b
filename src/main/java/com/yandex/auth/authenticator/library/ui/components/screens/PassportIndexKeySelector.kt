/*
 * Returns key applied to items[index], turning a list position into a key; an out-of-range index
 * throws.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import kotlin.jvm.functions.Function1

class PassportIndexKeySelector(
    val key: Function1<Any?, Any>,
    val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
