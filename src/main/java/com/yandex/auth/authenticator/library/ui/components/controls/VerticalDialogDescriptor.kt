package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.StringRes

/**
 * Represents vertical dialog buttons, title and message.
 * @property type enum to select dialog from several vertical dialogs
 * @property title resource string id or null if no need to show title
 * @property message resource string id
 * @property firstVariantTitle resource string id
 * @property secondVariantTitle resource string id
 * @property onFirstVariant callback
 * @property onSecondVariant callback
 * @property onDismissRequest callback
 * @param T enum of several dialog to display one of them
 */
data class VerticalDialogDescriptor<T : Enum<T>>(
    val type: T,
    @StringRes val title: Int? = null,
    @StringRes val message: Int,
    @StringRes val firstVariantTitle: Int,
    @StringRes val secondVariantTitle: Int,
    val onFirstVariant: () -> Unit,
    val onSecondVariant: () -> Unit,
    val onDismissRequest: () -> Unit,
)
