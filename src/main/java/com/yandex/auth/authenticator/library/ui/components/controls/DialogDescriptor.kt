/*
 * Pairs an enum dialog type with integer texts; the title and decline text may be absent.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

data class DialogDescriptor<T : Enum<T>>(
    val type: T,
    val title: Int? = null,
    val message: Int,
    val confirmTitle: Int,
    val declineTitle: Int?,
)
