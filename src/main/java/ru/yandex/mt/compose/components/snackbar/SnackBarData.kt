/*
 * Holds snackbar message text and an optional button, where null means no button.
 */
package ru.yandex.mt.compose.components.snackbar

data class SnackBarData(
    val text: String,
    val button: SnackBarButton?
)
