/*
 * Wraps a stored set of arguments as a two-argument function and, when called with a composer,
 * renders one of three composables picked by methodId. The first constructor takes every argument
 * and the methodId. The second fills the fields for the PDF main screen and fixes methodId to 0.
 * invoke casts each stored value to the parameter type of the chosen composable only when the body
 * composes, so a wrong type surfaces there as a ClassCastException.
 */
package com.yandex.browser.pdf.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.yandex.browser.pdf.ui.PdfViewerState
import com.yandex.browser.pdf.ui.PdfViewerUiEvent
import com.yandex.browser.profile.login.impl.internal.screen.view.ProfileLoginSignInBalloon
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewState.Shown
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.view.TextInputAreaExtending

class ComposeCallWrapper : Function2<Any?, Any?, Any?> {
    /**
     * Read only inside invoke to pick the branch; the second constructor always sets it to 0.
     */
    val methodId: Int
    val arg1: Any?
    val arg2: Any?
    val arg5: Int
    /**
     * Passed unchanged to whichever composable is selected, with no cast.
     */
    val arg3: () -> Unit
    /**
     * Kept as Function<*> so each branch can cast it to the shape its composable expects, such as
     * (String?) -> Unit for branch 0 and () -> Unit for the others.
     */
    val arg4: Function<*>
    val arg6: Int

    /**
     * Takes every field explicitly, so any of the three branches can be chosen through methodId.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: () -> Unit,
        arg4: () -> Unit,
        arg5: Int,
        arg6: Int,
        methodId: Int
    ) {
        this.methodId = methodId
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.arg6 = arg6
    }

    /**
     * Maps the main-screen inputs onto the generic fields: dataHolder to arg1, function1 to arg2,
     * bottomInset to arg5, function0 to arg3, function2 to arg4 and flag to arg6.
     */
    constructor(
        dataHolder: PdfViewerState,
        function1: Function1<*, *>,
        bottomInset: Int,
        function0: () -> Unit,
        function2: Function1<*, *>,
        flag: Int
    ) {
        methodId = 0
        arg1 = dataHolder
        arg2 = function1
        arg5 = bottomInset
        arg3 = function0
        arg4 = function2
        arg6 = flag
    }

    // Dispatches to the composable selected by methodId. Any methodId other than 0 or 1 reaches
    // TextInputAreaExtending.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any {
        // A new lambda is built on every call, so the casts inside it run at composition, not at
        // construction.
        val body: @Composable () -> Unit = {
            when (methodId) {
                // arg5 is the only Int that any branch reads, here as the bottom inset.
                0 -> MainScreenImpl(
                    arg1 as PdfViewerState,
                    arg2 as (PdfViewerUiEvent) -> Unit,
                    arg5,
                    arg3,
                    arg4 as (String?) -> Unit
                )
                1 -> ProfileLoginSignInBalloon(arg1 as Shown, arg2 as Modifier, arg3, arg4 as () -> Unit)
                else -> TextInputAreaExtending(
                    arg1 as InputDialogViewState,
                    arg2 as (String) -> Unit,
                    arg3,
                    arg4 as () -> Unit
                )
            }
        }
        // Bit 0 of the changed flags forces the call to run its body, not skip it.
        (body as Function2<Composer, Int, Unit>)(composer as Composer, 1)
        // Unit is returned so the call fits the Function2<Any?, Any?, Any?> signature.
        return Unit
    }

}
