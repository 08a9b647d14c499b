/*
 * Holds the failure screen's render state, with the content and accessory kinds stored as int
 * constants from the companion.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

internal data class PaymentResultFailState(
    val contentState: Int,
    val accessoryState: Int,
    val titleTextId: Int?,
    val subtitleTextId: Int?,
    val imageId: Int?,
    val sessionId: String
) {

    /**
     * Prints each kind by its constant name, or null for any other value.
     */
    override fun toString(): String {
        return "PaymentResultFailState(" +
            "contentState=${when (contentState) {
                ERROR -> "ERROR"
                REPEAT_PAYMENT_ERROR -> "REPEAT_PAYMENT_ERROR"
                ERROR_LOADING -> "ERROR_LOADING"
                else -> null
            }}, " +
            "accessoryState=${when (accessoryState) {
                LOADING -> "LOADING"
                CONTENT -> "CONTENT"
                else -> null
            }}, " +
            "titleTextId=${titleTextId}, " +
            "subtitleTextId=${subtitleTextId}, " +
            "imageId=${imageId}, " +
            "sessionId=${sessionId}" +
            ")"
    }

    companion object {
        /**
         * The starting state shows the loading item with a spinner, no texts or image, and an
         * empty session id.
         */
        val DEFAULT_STATE = PaymentResultFailState(
            contentState = ERROR_LOADING,
            accessoryState = LOADING,
            titleTextId = null,
            subtitleTextId = null,
            imageId = null,
            sessionId = ""
        )

        const val ERROR = 1
        const val REPEAT_PAYMENT_ERROR = 2
        const val ERROR_LOADING = 3

        /**
         * These reuse the values 1 and 2 from the content constants, so only the field a value
         * sits in gives its meaning.
         */
        const val LOADING = 1
        const val CONTENT = 2
    }
}
