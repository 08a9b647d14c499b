/*
 * Wraps a checkbox-with-text-field call so that it can be run again with a Composer. The
 * constructor captures the modifier, label, hint, checked state, text callback, changed flags and
 * a variant. invoke picks FeedbackCheckboxUserInput for variant 0 and the FillMaxWidthWithPaddings
 * form for every other value, including negative ones.
 */
package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.threeten.bp.jdk8.Jdk8Methods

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
        when (variant) {
            0 -> {
                // Unlike FeedbackCheckboxLambda, the Composer and flags go last here. The flags
                // are changed with bit 0 forced on, for example 2 becomes 3.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                Jdk8Methods.FeedbackCheckboxUserInput(
                    modifier,
                    text,
                    hint,
                    checked,
                    onTextChanged,
                    composer,
                    updateChangedFlags
                )
            }
            else -> {
                // This branch computes the flags the same way as variant 0 and passes the same
                // argument order, so only the target function differs.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                Jdk8Methods.FeedbackCheckboxUserInputFillMaxWidthWithPaddings(
                    modifier,
                    text,
                    hint,
                    checked,
                    onTextChanged,
                    composer,
                    updateChangedFlags
                )
            }
        }
    }
}
