package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.Composable
import org.chromium.ui.util.XrUtils
import ru.yandex.mt.compose.components.YandexTheme

/** Feedback UI of the dialog, shown in a bottom sheet inside the Yandex theme. */
@Composable
internal fun FeedbackBottomDialogContent(dialog: FeedbackBottomDialog) {
    YandexTheme {
        // Casts the dialog's model to FeedbackDialogModel, so this content suits only dialogs
        // built with the feedback constructor.
        // Only the sheet content is supplied; the sheet's other parameters keep their defaults.
        XrUtils.BottomSheet {
            FeedbackUi(dialog.feedbackDialogModel as FeedbackDialogModel) { dialog.dismiss() }
        }
    }
}
