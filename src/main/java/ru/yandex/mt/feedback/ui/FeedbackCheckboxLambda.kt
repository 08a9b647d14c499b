/*
 * Wraps a checkbox call so that it can be run again later with a Composer. The constructor
 * captures the modifier, label text, checked state, callback, changed flags and a variant. invoke
 * uses the variant to choose one of two Jdk8Methods functions and forwards the captured values to
 * it.
 */
package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.threeten.bp.jdk8.Jdk8Methods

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
        when (variant) {
            // Both branches pass the same arguments in the same order. The flags value first gets
            // its lowest bit set, so changed 4 becomes 5, and then goes through
            // AnchoredGroupPath.updateChangedFlags.
            0 -> Jdk8Methods.FeedbackCheckbox(
                AnchoredGroupPath.updateChangedFlags(changed or 1),
                composer,
                modifier,
                text,
                onCheckedChange,
                checked
            )
            else -> Jdk8Methods.FeedbackCheckboxFillMaxWidthWithPaddings(
                AnchoredGroupPath.updateChangedFlags(changed or 1),
                composer,
                modifier,
                text,
                onCheckedChange,
                checked
            )
        }
    }
}
