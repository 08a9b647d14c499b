/*
 * Picks a view factory from the hint's class and hands view creation to it. Only the text factory
 * is built per instance, with the badge flag passed in. The button kinds use shared Factory
 * objects.
 */
package com.yandex.smartcam.screen.mode

import android.view.ViewGroup
import androidx.room.util.DBUtilApp
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewFactory
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder
import com.yandex.smartcamera.screen.common.mode.hint.SmartCameraButtonHintViewHolder
import com.yandex.smartcamera.screen.common.mode.hint.SmartCameraTextHintViewFactory
import com.yandex.smartcamera.screen.common.mode.hint.SmartCameraTextWithButtonHintViewHolder
import kotlin.reflect.KClass

class SmartCameraHintViewFactory(
    badgeEnabled: Boolean,
) : HintViewFactory {

    private val textFactory = SmartCameraTextHintViewFactory(badgeEnabled)

    override fun createView(
        parent: ViewGroup,
        hintKClass: KClass<out Hint>,
    ): HintViewHolder? {
        // Matching compares exact KClass values, so a subclass of a listed hint type falls through
        // to the else branch.
        val factory = when (hintKClass) {
            Hint.Text::class -> textFactory
            Hint.Button::class -> SmartCameraButtonHintViewHolder.Factory
            Hint.TextWithButton::class -> SmartCameraTextWithButtonHintViewHolder.Factory
            Hint.TextWithIconButtonSingleLine::class -> SmartCameraTextWithButtonHintViewHolder.SingleLineFactory
            else -> {
                // No factory for this hint type.
                if (!DBUtilApp.assertsAreIgnored()) {
                    hintKClass.toString()
                }
                null
            }
        }
        // For an unmatched hint class, factory is null and so is the returned holder. Callers get
        // no view rather than an exception.
        return factory?.createView(parent, hintKClass)
    }
}
