/*
 * Supplies the confirm-value-change predicate for a Compose modal bottom sheet, so the sheet stays
 * in its current value.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.material.ModalBottomSheetValue

// Rejects every sheet state change.
internal object ConfirmBottomSheetValueChange : (ModalBottomSheetValue) -> Boolean {

    override fun invoke(state: ModalBottomSheetValue): Boolean = false

}
