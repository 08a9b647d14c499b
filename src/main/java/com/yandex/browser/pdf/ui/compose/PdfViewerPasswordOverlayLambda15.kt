/*
 * Turns a click into an event for a one-argument callback, choosing the event by classId. Cases 0
 * and 1 read the value held in state and wrap it in an event. Any other classId first resets state
 * to an empty string and then sends a clear-query event.
 */
package com.yandex.browser.pdf.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.yandex.browser.pdf.ui.PdfViewerUiEvent.PdfPasswordChanged
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeEvent.OnValidateCode
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModel

// One class shared by several click lambdas; classId selects which one runs.
class PdfViewerPasswordOverlayLambda15 : Function0<Unit> {

    val classId: Int
    val function: Function1<*, *>
    val state: MutableState<*>

    constructor(function: Function1<*, *>, state: MutableState<*>, classId: Int) {
        this.classId = classId
        this.function = function
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val function = this.function as Function1<Any?, Any?>
        when (this.classId) {
            0 -> {
                // Only the plain text of the TextFieldValue is sent, so its selection and
                // composition ranges are dropped.
                val changed = PdfPasswordChanged((state.value as TextFieldValue).annotatedString.text)
                function.invoke(changed)
            }
            1 -> {
                val code = OnValidateCode(state.value as String)
                function.invoke(code)
            }
            else -> {
                (state as MutableState<String>).value = ""
                // The state has already been reset when the event is sent, so a handler that reads
                // it sees the empty string.
                val query = AllChatsViewModel.Event.OnClearQuery
                function.invoke(query)
            }
        }
    }

}
