/*
 * Composable content lambda that renders one of two feedback promos from BarSplashComponent,
 * chosen by kind. It passes onClicked and the captured changed flags with the force bit set.
 */
package ru.yandex.mt.translate.ocr.ui.result

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.yandex.searchlib.splash.BarSplashComponent

internal class FeedbackPromoContent(
    private val onClicked: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        val changedFlags = updateChangedFlags(changed or 1)
        // Kind 0 gives FeedbackBody, and every other value gives HorizontalFeedbackPromo.
        when (kind) {
            0 -> {
                BarSplashComponent.FeedbackBody(onClicked, composer, changedFlags)
            }
            else -> {
                BarSplashComponent.HorizontalFeedbackPromo(onClicked, composer, changedFlags)
            }
        }
    }
}
