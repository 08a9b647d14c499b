/*
 * Semantics block that exposes the layout's Measurer under DesignInfoDataKey, so tooling that
 * reads semantics can reach its design information.
 */
package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.Measurer

internal class DesignInfoSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[DesignInfoDataKey] = measurer
    }
}
