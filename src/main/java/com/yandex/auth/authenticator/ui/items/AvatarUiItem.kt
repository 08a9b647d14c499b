/*
 * An avatar is either a text label or an icon with an optional image uri and an overlay flag.
 */
package com.yandex.auth.authenticator.ui.items

import com.yandex.auth.authenticator.common.Uri

sealed interface AvatarUiItem {
    data class Label(
        val label: String
    ) : AvatarUiItem

    data class Icon(
        val uri: Uri?,
        val hasOverlay: Boolean,
    ) : AvatarUiItem
}
