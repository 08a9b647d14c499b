/*
 * Turns window insets into vertical offsets for the crop view and the actions handler, and ignores
 * p1, p3 and p4.
 */
package com.yandex.smartcamera.search

import android.graphics.RectF
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

import kotlin.jvm.functions.Function4

import yads.AliceMenuActionsHandler

class CropInsetsFunction(
    private val facade: SearchCameraModeFacade,
    private val bottomOffset: Float,
    private val facetActionsHandler: AliceMenuActionsHandler
) :
    Function4<View, WindowInsetsCompat, Insets, Insets, Unit> {

    override fun invoke(
        p1: View, p2:
        WindowInsetsCompat, p3:
        Insets, p4:
        Insets
    ) {
        // system bar inset types
        val insets = p2.getInsets(519)
        // The top offset is the top inset plus the action bar height (e.g. 24 + 56 = 80). The
        // bottom offset adds the fixed bottomOffset to the bottom inset in the same way.
        val start = insets.top + facade.actionBarHeight.toFloat()
        val end = insets.bottom + bottomOffset
        facade.cropControllerV2.scalableLayout.setOffsets(start, end)
        facetActionsHandler.insetRect = RectF(0f, start, 0f, end)
    }
}
