package ru.yandex.mt.feedback.ui

/**
 * Dismisses the feedback dialog when invoked (moved, body unchanged, from the else branch of the
 * merged ru.rustore.sdk.appupdate.SwitchLambda).
 */
class FeedbackBottomDialogDismissLambda(@JvmField val target: FeedbackBottomDialog) : () -> Any? {
    override fun invoke(): Any? {
        target.dismiss()
        return Unit
    }
}
