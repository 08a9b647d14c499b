package ru.yandex.mt.feedback.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import org.chromium.ui.util.XrUtils
import ru.rustore.sdk.appupdate.`K$a`
import ru.yandex.mt.compose.components.YandexTheme

/** Feedback UI of the dialog, shown in a bottom sheet inside the Yandex theme. */
@OptIn(ComposeCompilerApi::class)
@Composable
internal fun FeedbackBottomDialogContent(dialog: FeedbackBottomDialog) {
    YandexTheme {
        // Casts the dialog's model to FeedbackDialogModel, so this content suits only dialogs
        // built with the feedback constructor.
        val sheetContent: @Composable () -> Unit = {
            FeedbackUi(dialog.feedbackDialogModel as FeedbackDialogModel, `K$a`(dialog, 29))
        }
        // Only the sheet content is supplied. The other arguments are passed as null, 0L, 0.0f and
        // false.
        XrUtils.BottomSheet_3MZ6nm0(
            null,
            0L,
            0.0f,
            false,
            composableLambda(currentComposer, -635964767, true, sheetContent),
            currentComposer,
            24576
        )
    }
}
