/*
 * Wraps one of four composable calls in a function of Composer and flags so it can be invoked
 * later as a restart lambda. Each constructor captures a modifier, a boolean, a function and one
 * extra argument, and either fixes classId or takes it from the caller. invoke picks the
 * composable by classId and casts the stored values to the types that composable needs. Every
 * field is loosely typed, so a mismatched constructor argument fails with a ClassCastException
 * only when invoke runs, not when the object is built.
 */
package com.yandex.browser.pdf.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetCopyContextMenu
import com.yandex.browser.pdf.ui.PdfViewerUiEvent
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem
import com.yandex.chatlist.presentation.common.views.chipsfilter.ChipsFilterItem
import com.yandex.smartcamera.multiplatform.feedback.ui.CategoryItemView

// One class shared by several composable restart lambdas; classId selects which one runs.
class PdfViewerPasswordOverlayLambda12 : Function2<Composer, Int, Unit> {

    /**
     * Set by the constructor: the first sets 0, the third sets 1, and the second sets whatever
     * value the caller passes.
     */
    val classId: Int
    val flag: Boolean
    /**
     * Typed as Function<*> so the same field can hold the one-argument callbacks of classId 0, 2
     * and the fallback, and also the no-argument callback of classId 1.
     */
    val function: Function<*>
    /**
     * Holds a FocusRequester for classId 0 and the second no-argument callback for classId 1. In
     * the other cases it holds whatever the second constructor received.
     */
    val argument: Any?
    val modifier: Modifier

    /**
     * Fixes classId 0, so invoke renders PdfViewerPasswordOverlayHeader with this modifier,
     * callback, flag and focusRequester.
     */
    constructor(
        modifier: Modifier,
        function: Function1<*, *>,
        flag: Boolean,
        focusRequester: FocusRequester,
        changedFlags: Int
    ) {
        this.classId = 0
        this.modifier = modifier
        this.function = function
        this.flag = flag
        this.argument = focusRequester
    }

    constructor(
        argument: Any?,
        flag: Boolean,
        modifier: Modifier,
        function: Function1<*, *>,
        changedFlags: Int,
        classId: Int
    ) {
        this.classId = classId
        this.argument = argument
        this.flag = flag
        this.modifier = modifier
        this.function = function
    }

    /**
     * Fixes classId 1. function and secondFunction become the two no-argument callbacks of
     * AccessorySheetCopyContextMenu, in that order.
     */
    constructor(
        changedFlags: Int,
        modifier: Modifier,
        function: Function0<*>,
        secondFunction: Function0<*>,
        flag: Boolean
    ) {
        this.classId = 1
        this.flag = flag
        this.function = function
        this.argument = secondFunction
        this.modifier = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is called with flags 1 instead of the incoming changed value, so the chosen
        // composable always receives a flags value with its lowest bit set.
        val body: @Composable () -> Unit = {
            when (this.classId) {
                0 -> PdfViewerPasswordOverlayHeader(
                    this.modifier,
                    this.function as (PdfViewerUiEvent) -> Unit,
                    this.flag,
                    this.argument as FocusRequester
                )
                1 -> AccessorySheetCopyContextMenu(
                    this.flag,
                    this.function as () -> Unit,
                    this.argument as () -> Unit,
                    this.modifier
                )
                // This holds only when the second constructor was given classId 2 together with a
                // ChipsFilterUiItem.
                2 -> ChipsFilterItem(
                    this.argument as ChipsFilterUiItem,
                    this.flag,
                    this.modifier,
                    this.function as (ChipsFilterUiItem) -> Unit
                )
                // The fallback for every other classId, so argument must be a String.
                else -> CategoryItemView(
                    this.argument as String,
                    this.flag,
                    this.modifier,
                    this.function as (Boolean) -> Unit
                )
            }
        }
        (body as Function2<Composer, Int, Unit>)(composer, 1)
    }

}
