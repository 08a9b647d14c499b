/*
 * Renders one of two composable contents chosen by classId, for callers that supply a receiver
 * scope. The first constructor selects the password header, and the second selects
 * AttachImageBottomSheetContent with two no-argument callbacks. The header ignores the scope
 * argument. The other case needs the scope to be a ColumnScope; otherwise the cast throws when
 * invoke runs.
 */
package com.yandex.browser.pdf.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.yandex.browser.pdf.ui.PdfViewerUiEvent

import ru.yandex.searchplugin.smartcamera.attachimage.ui.AttachImageBottomSheetContent

// One class shared by two composable content lambdas; classId selects which one runs.
class PdfViewerPasswordOverlayLambda7 : Function3<Any?, Composer, Int, Unit> {

    val classId: Int
    val flag: Boolean
    val function: Function<*>
    /**
     * Holds a FocusRequester for classId 0 and the second no-argument callback for classId 1.
     */
    val argument: Any?

    constructor(
        function: Function1<*, *>,
        flag: Boolean,
        focusRequester: FocusRequester
    ) {
        this.classId = 0
        this.function = function
        this.flag = flag
        this.argument = focusRequester
    }

    constructor(
        function: Function0<*>,
        secondFunction: Function0<*>,
        flag: Boolean
    ) {
        this.classId = 1
        this.flag = flag
        this.function = function
        this.argument = secondFunction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The changed value is passed through unchanged to whichever composable is chosen.
        val body: @Composable () -> Unit = {
            when (this.classId) {
                // The header gets 20 of start padding and 12 of end padding.
                0 -> PdfViewerPasswordOverlayHeader(
                    Modifier.padding(start = 20.dp, end = 12.dp),
                    this.function as (PdfViewerUiEvent) -> Unit,
                    this.flag,
                    this.argument as FocusRequester
                )
                else -> AttachImageBottomSheetContent(
                    scope as ColumnScope,
                    this.flag,
                    this.function as () -> Unit,
                    this.argument as () -> Unit
                )
            }
        }
        (body as Function2<Composer, Int, Unit>)(composer, changed)
    }


}
