package com.yandex.browser.pdf.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import ru.yandex.searchplugin.smartcamera.attachimage.ui.SmartCameraAttachImageModalBottomSheetKt

// One class shared by two composable content lambdas; classId selects which one runs.
class PdfViewerPasswordOverlayLambda7 : Function3<Any?, Composer, Int, Unit> {

    val classId: Int
    val flag: Boolean
    val function: Function<*>
    val argument: Any?

    constructor(
        function: Function1<*, *>,
        flag: Boolean,
        focusRequester: FocusRequester
    ) {
        // Always produces classId 0, with a FocusRequester as argument.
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
        // Always produces classId 1, with a Function0 as argument.
        this.classId = 1
        this.flag = flag
        this.function = function
        this.argument = secondFunction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (this.classId) {
            0 -> {
                val function = this.function as Function1<Any?, Unit>
                val focusRequester = this.argument as FocusRequester
                // The header gets 20 of start padding and 12 of end padding. Its flags are a fixed
                // constant, independent of changed.
                PdfViewerMainScreenKt.PdfViewerPasswordOverlayHeader(
                    OffsetKt.`padding_qDBjuR0$default`(Modifier.Companion, 20f, 0.0f, 12f, 0.0f, 10),
                    function,
                    this.flag,
                    focusRequester,
                    composer,
                    3078
                )
            }
            else -> {
                val function = this.function as Function0<Unit>
                val secondFunction = this.argument as Function0<Unit>
                // classId 1 must be invoked with a ColumnScope receiver, or this cast throws.
                val columnScope = scope as ColumnScope
                var flags = changed
                // When the caller did not record whether the scope changed, the composer is asked
                // directly: 4 if it changed, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changed(columnScope)) 4 else 2
                }
                // The body is skipped only when these flag bits equal 18 and the composer allows
                // skipping.
                val shouldRun = (flags and 0x13) != 18
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, shouldRun)) {
                    // Only the scope's change bits are forwarded to the content.
                    SmartCameraAttachImageModalBottomSheetKt.AttachImageBottomSheetContent(
                        columnScope,
                        this.flag,
                        function,
                        secondFunction,
                        impl,
                        flags and 0xe
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }

}
