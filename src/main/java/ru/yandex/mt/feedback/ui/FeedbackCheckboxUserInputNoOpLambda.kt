/*
 * Supplies a Boolean callback that does nothing when a checkbox changes.
 */
package ru.yandex.mt.feedback.ui

/**
 * Callback that ignores the checked state it receives.
 */
internal object FeedbackCheckboxUserInputNoOpLambda : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) = Unit
}
