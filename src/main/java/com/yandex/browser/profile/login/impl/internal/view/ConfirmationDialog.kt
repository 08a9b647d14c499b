package com.yandex.browser.profile.login.impl.internal.view

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The profile screens' two-button confirmation. A tap outside the dialog or Back calls onDismiss;
 * the negative button calls onCancel.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    positiveAction: String,
    negativeAction: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(positiveAction) } },
        modifier = modifier,
        dismissButton = { TextButton(onClick = onCancel) { Text(negativeAction) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
