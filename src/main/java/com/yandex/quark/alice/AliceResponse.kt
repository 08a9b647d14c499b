/*
 * Holds one response to a request id: optional spoken text, untyped suggest, card and annotation
 * lists, status flags and its dialog.
 */
package com.yandex.quark.alice

import com.yandex.quark.dialog.DialogId

data class AliceResponse(
    val outputSpeech: String?,
    val suggests: ArrayList<*>,
    val cards: ArrayList<*>,
    val requestId: String,
    val isFinal: Boolean,
    val isCancelled: Boolean,
    val hasVoiceResponse: Boolean,
    val aliceModel: AliceModelType,
    val aliceProTrialState: AliceProTrialRequestsState?,
    val requestAnnotationCards: List<*>,
    val dialogId: DialogId,
)
