/*
 * Directive name, raw JSON payload and optional owning dialog.
 */
package com.yandex.quark.contracts.internal.alice.internal

import com.yandex.quark.dialog.DialogId

internal data class Directive(
    val name: String,
    val jsonPayload: String,
    val dialogId: DialogId?,
)
