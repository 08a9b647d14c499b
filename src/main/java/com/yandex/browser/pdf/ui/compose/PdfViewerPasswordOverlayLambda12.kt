package com.yandex.browser.pdf.ui.compose

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import coil.size.Dimension

import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem
import com.yandex.smartcamera.multiplatform.feedback.ui.SnackbarViewKt

// One class shared by several composable restart lambdas; classId selects which one runs.
class PdfViewerPasswordOverlayLambda12 : Function2<Composer, Int, Unit> {

    /**
     * Fixed per instance by the constructor; invoke dispatches on it, so it must agree with the
     * runtime types stored in function and argument.
     */
    val classId: Int
    val flag: Boolean
    val function: Function<*>
    val argument: Any?
    val modifier: Modifier

    /**
     * Always produces classId 0, so argument is a FocusRequester. changedFlags is not stored, and
     * invoke recomputes flags from a constant.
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

    /**
     * The caller picks classId. With 2, argument must be a ChipsFilterUiItem. With any value other
     * than 0 or 1, it must be a String. Otherwise the casts in invoke throw ClassCastException.
     */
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
     * Always produces classId 1, and argument holds the second Function0.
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
        // Every branch recomputes its flags from a fixed constant rather than the incoming changed
        // value.
        when (this.classId) {
            0 -> {
                val function = this.function as Function1<Any?, Unit>
                val focusRequester = this.argument as FocusRequester
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(3079)
                PdfViewerMainScreenKt.PdfViewerPasswordOverlayHeader(
                    this.modifier,
                    function,
                    this.flag,
                    focusRequester,
                    composer,
                    updatedFlags
                )
            }
            1 -> {
                val function = this.function as Function0<Unit>
                val secondFunction = this.argument as Function0<Unit>
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(385)
                AccessorySheetHeaderKt.AccessorySheetCopyContextMenu(
                    this.flag,
                    function,
                    secondFunction,
                    this.modifier,
                    composer,
                    updatedFlags
                )
            }
            2 -> {
                // This cast holds only when the second constructor was given classId 2 together
                // with a ChipsFilterUiItem.
                val item = this.argument as ChipsFilterUiItem
                val function = this.function as Function1<Any?, Unit>
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(1)
                Dimension.ChipsFilterItem(
                    item,
                    this.flag,
                    this.modifier,
                    function,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                // This is the fallback for every classId not matched above, so argument must be a
                // String.
                val text = this.argument as String
                val function = this.function as Function1<Any?, Unit>
                // Unlike the other branches, CategoryItemView takes the flags first and the
                // composer second.
                SnackbarViewKt.CategoryItemView(
                    AnchoredGroupPath.updateChangedFlags(1),
                    composer,
                    this.modifier,
                    text,
                    function,
                    this.flag
                )
            }
        }
    }
}
