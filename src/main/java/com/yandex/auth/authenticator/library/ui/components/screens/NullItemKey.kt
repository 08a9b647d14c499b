/*
 * Maps any item, including null, to a null key.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import kotlin.jvm.functions.Function1

object NullItemKey: Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
