/*
 * Wraps a checkbox-with-text-field call so that it can be run again with a Composer. The
 * constructor captures the modifier, label, hint, checked state, text callback, changed flags and
 * a variant. invoke picks FeedbackCheckboxUserInput for variant 0 and the FillMaxWidthWithPaddings
 * form for every other value, including negative ones.
 */
package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import org.threeten.bp.jdk8.FeedbackCheckboxUserInput
import org.threeten.bp.jdk8.FeedbackCheckboxUserInputFillMaxWidthWithPaddings

/**
 * Recomposes a checkbox with user input: variant 0 is FeedbackCheckboxUserInput, any other
 * variant is FeedbackCheckboxUserInputFillMaxWidthWithPaddings.
 */
internal class FeedbackCheckboxUserInputLambda(
    val modifier: Modifier,
    val text: String,
    val hint: String,
    val checked: Boolean,
    val onTextChanged: (String) -> Unit,
    val changed: Int,
    val variant: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Both variants change the flags with bit 0 forced on, for example 2 becomes 3, and pass
        // the same arguments, so only the target function differs.
        val body: @Composable () -> Unit = when (variant) {
            0 -> { { FeedbackCheckboxUserInput(modifier, text, hint, checked, onTextChanged) } }
            else -> { { FeedbackCheckboxUserInputFillMaxWidthWithPaddings(modifier, text, hint, checked, onTextChanged) } }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, AnchoredGroupPathApp.updateChangedFlags(changed or 1))
    }
}
