/*
 * Re-invokes PdfViewerPasswordOverlay with the modifier, callback, int and text captured when the
 * lambda was built, so that composable can be recomposed on its own.
 */
package com.yandex.browser.pdf.ui.compose

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.yandex.browser.pdf.ui.PdfViewerUiEvent

class PdfViewerPasswordOverlayLambda6 : Function2<Composer, Int, Unit> {

    val modifier: Modifier
    val function: Function1<*, *>
    val intValue: Int
    val text: String
    val changedFlags: Int
    val defaultFlags: Int

    constructor(
        modifier: Modifier,
        function: Function1<*, *>,
        intValue: Int,
        text: String,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.modifier = modifier
        this.function = function
        this.intValue = intValue
        this.text = text
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags, with bit 1 ORed in, pass through updateChangedFlags. The
        // changed value given to invoke is not part of this computation.
        val updatedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changedFlags or 1)
        val body: @Composable () -> Unit = {
            PdfViewerPasswordOverlay(modifier, function as (PdfViewerUiEvent) -> Unit, intValue, text)
        }
        (body as Function2<Composer, Int, Unit>)(composer, updatedFlags)
    }
}
