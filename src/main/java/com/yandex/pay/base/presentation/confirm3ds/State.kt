/*
 * Screen state pairing the texts to show with what the web area should do.
 */
package com.yandex.pay.base.presentation.confirm3ds

data class State(
    val description: Description,
    val confirm3DsUiState: Confirm3DsUiState,
)
