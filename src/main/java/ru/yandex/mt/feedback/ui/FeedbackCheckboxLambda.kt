/*
 * Wraps a checkbox call so that it can be run again later with a Composer. The constructor
 * captures the modifier, label text, checked state, callback, changed flags and a variant. invoke
 * uses the variant to choose one of two checkbox functions and forwards the captured values to
 * it.
 */
package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import org.threeten.bp.jdk8.FeedbackCheckbox
import org.threeten.bp.jdk8.FeedbackCheckboxFillMaxWidthWithPaddings

/**
 * Recomposes a checkbox: variant 0 is FeedbackCheckbox, any other variant is
 * FeedbackCheckboxFillMaxWidthWithPaddings.
 */
internal class FeedbackCheckboxLambda(
    val modifier: Modifier,
    val text: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val changed: Int,
    val variant: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Both variants pass the same arguments. The flags value first gets its lowest bit set,
        // so changed 4 becomes 5, and then goes through AnchoredGroupPathApp.updateChangedFlags.
        val body: @Composable () -> Unit = when (variant) {
            0 -> { { FeedbackCheckbox(modifier, text, checked, onCheckedChange) } }
            else -> { { FeedbackCheckboxFillMaxWidthWithPaddings(modifier, text, checked, onCheckedChange) } }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
    }
}
