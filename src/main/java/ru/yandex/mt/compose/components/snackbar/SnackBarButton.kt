/*
 * Pairs a button title string resource id with its click callback.
 */
package ru.yandex.mt.compose.components.snackbar

data class SnackBarButton(
    val titleResId: Int,
    val action: () -> Unit
)
