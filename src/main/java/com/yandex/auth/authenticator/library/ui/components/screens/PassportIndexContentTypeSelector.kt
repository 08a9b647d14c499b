/*
 * Returns contentType applied to items[index], turning a list position into a content type; an
 * index outside items throws.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import kotlin.jvm.functions.Function1

class PassportIndexContentTypeSelector(
    val contentType: Function1<Any?, Any?>,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
