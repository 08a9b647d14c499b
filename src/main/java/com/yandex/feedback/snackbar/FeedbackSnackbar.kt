package com.yandex.feedback.snackbar

import android.content.Context

/**
 * A snackbar of the feedback form: its text, icon and optional background colour, action text and
 * action. duration is in milliseconds; null leaves the snackbar's own default.
 */
abstract class FeedbackSnackbar(
    val duration: Int? = null,
    val titleRes: Int,
    val icon: Int,
    val background: ((Context) -> Int)? = null,
    val actionTextRes: Int? = null,
    val callback: (() -> Unit)? = null,
) {
    /** The text shown: the title string. */
    open fun getText(context: Context): String = context.getString(titleRes)
}
