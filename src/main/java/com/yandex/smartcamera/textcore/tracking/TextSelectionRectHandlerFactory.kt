package com.yandex.smartcamera.textcore.tracking

import android.content.Context
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController
import com.yandex.smartcamera.text.CheckSelectionFunctionRef
import com.yandex.smartcamera.textcore.view.TextHandlesProvider

/**
 * Builds the text selection touch handler with the given handles and scale setting (the merged
 * flex ScaffoldUpdate's kind 24, moved here, bodies unchanged).
 */
class TextSelectionRectHandlerFactory(
    private val context: Context,
    private val textHandlesProvider: TextHandlesProvider,
    private val scaleEnabled: Boolean,
) : SelectionRectHandlerFactory {

    override fun create(
        registry: PreviewScrollingController,
        firstCheck: CheckSelectionFunctionRef,
        secondCheck: CheckSelectionFunctionRef
    ): SelectionRectHandler {
        return TextSelectionRectHandler(
            context,
            firstCheck,
            secondCheck,
            textHandlesProvider,
            scaleEnabled
        )
    }
}
