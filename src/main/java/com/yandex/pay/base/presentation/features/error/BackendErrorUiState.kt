/*
 * Screen state for a backend error: the session id, which content variant to show, and nullable
 * Int ids for title, subtitle and image.
 */
package com.yandex.pay.base.presentation.features.error

import com.yandex.pay.core.network.models.session.SessionId

internal data class BackendErrorUiState(
    val sessionId: SessionId,
    val contentState: ContentState,
    val titleTextId: Int?,
    val subtitleTextId: Int?,
    val imageId: Int?,
) {

    enum class ContentState {
        ERROR,
        REPEAT_PAYMENT_ERROR,
    }
}
