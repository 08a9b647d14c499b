/*
 * Returns null as the content type for every item, whatever its type or value.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import kotlin.jvm.functions.Function1

object NullContentType: Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
