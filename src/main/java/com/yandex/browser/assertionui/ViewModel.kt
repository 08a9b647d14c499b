/*
 * Holds one assertion's position, the total count and its error.
 */
package com.yandex.browser.assertionui

class ViewModel {
    data class AssertionUiState(
        val index: Int,
        val size: Int,
        val item: ErrorModel
    )
}
