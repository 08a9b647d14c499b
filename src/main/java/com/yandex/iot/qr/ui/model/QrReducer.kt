/*
 * Pure helpers that derive new QR screen state. They can end the flow with a result, demand that
 * scan data is present, or build the preview screen from QrData, turning a bracket-and-parenthesis
 * link in the description into a tappable tip.
 */
@file:JvmName("QrReducer")

package com.yandex.iot.qr.ui.model

import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrResult
import com.yandex.iot.qr.core.getAllQueryParameters
import com.yandex.iot.qr.ui.tip.TipData

/**
 * Keeps the data, switches the UI to Loading(false) and stores the result.
 */
internal fun finishedWithResult(state: QrState, result: QrResult): QrState {
    return state.copy(
        uiState = QrUiState.Loading(false),
        result = result
    )
}

internal fun requireData(state: QrState): QrData? {
    return (
        state.data ?: run {
            // Throws IllegalStateException when data is null, so callers get either non-null data
            // or an exception.
            error("Data Is Missing")
        }
    )
}


internal fun toUiState(data: QrData, showWrongQrPopup: Boolean): QrUiState.PreviewScreen {
    val title = QrUiState.Title(data.title ?: "", data.titleHint ?: "")
    val wrongQrPopup = if (showWrongQrPopup) {
        QrUiState.WrongQrPopup(data.popUpFailText ?: "")
    } else {
        null
    }
    val description = data.descriptionWithMarkdown ?: data.description ?: ""
    // A link tip is built only when the description holds a [..](..) pattern; start is the index
    // of its closing parenthesis.
    val mdWithFormat = """\[.+]\(.+\)""".toRegex().find(description)?.let {
        val start = it.range.last
        """\[.+]""".toRegex().find(description)?.let { x ->
            val start2 = x.range.first
            // The greedy pattern spans from the first '[' to the last ']', and all these indices
            // refer to the original description.
            val last2 = x.range.last - 1
            val markdown =
                description.substring(IntRange(start2 + 2, start - 1))
            // Drops ']' through ')' and then the '[', so "see [tip](q)" becomes "see tip".
            val text = description.removeRange(x.range.last, start + 1)
                .removeRange(start2, start2 + 1)
            try {
                val queryParam = markdown.getAllQueryParameters()
                TipData(
                    start2,
                    last2,
                    text,
                    queryParam["title"] ?: "",
                    queryParam["image"] ?: "",
                    true
                )
            } catch (ignore: Exception) {
                // A parameter parsing failure yields null, which falls back to a plain tip.
                null
            }
        }
    }
    val tipData = mdWithFormat ?: TipData(description)
    val rejectButton = data.redirectButtonText?.let {
        QrUiState.RejectButton(it)
    }
    val tip = QrUiState.Tip(tipData, rejectButton)
    return QrUiState.PreviewScreen(title, wrongQrPopup, tip, null)
}
