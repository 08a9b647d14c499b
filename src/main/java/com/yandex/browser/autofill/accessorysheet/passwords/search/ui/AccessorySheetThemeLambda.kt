/*
 * Shows a confirmation dialog inside the accessory sheet theme, with light or dark styling taken
 * from a DarkTheme object carried in the form data. The composable recomposes whenever that
 * object's flow emits a new value.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import coil.util.DrawableUtilsApp as DrawableUtils
import com.evraro.cookies.asFlow
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.profile.login.impl.internal.view.ConfirmationDialog
import com.yandex.browser.theme.dark.DarkTheme

@Composable
private fun AccessorySheetThemeLambda(
    formData: HttpFormData<*>,
    title: Any,
    message: Any,
    positiveAction: Any,
    negativeAction: Any,
    onDismiss: Any,
    onConfirm: Any,
    onCancel: Any,
    onClose: Any
) {
    // The cast throws ClassCastException unless formData.mContent is a DarkTheme, so callers must
    // pass form data that holds one.
    val darkTheme = formData.mContent as DarkTheme
    // isEnabled() gives the value for the first composition, before the flow emits; each later
    // emission replaces it and triggers recomposition.
    val isDarkEnabled = darkTheme.asFlow().collectAsState(darkTheme.isEnabled()).value
    DrawableUtils.AccessorySheetTheme(isDarkEnabled) {
        // Every dialog argument is passed through untouched.
        ConfirmationDialog(
            title = title,
            message = message,
            positiveAction = positiveAction,
            negativeAction = negativeAction,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            onCancel = onCancel,
            onClose = onClose
        )
    }
}
