/*
 * Defers an overlay call: invoking it shows the stored layout, text and icon, passing false and
 * then flag as the last two arguments, and returns Unit.
 */
package com.yandex.alice.assistant

import android.content.Context
import kotlin.Unit

class OverlayActivityLambda1(
    private val context: Context,
    private val layoutRes: Int,
    private val text: String,
    private val iconRes: Int?,
    private val flag: Boolean
): () -> Any {
    override fun invoke(): Any {
        val z = flag
        OverlayActivity.showOverlay(context, layoutRes, text, iconRes, false, z)
        return Unit
    }
}
