/*
 * Models the two ways an account list item's icon can be supplied: an avatar item or a drawable
 * resource id.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

sealed interface GenericAccountListItemIcon {
    data class Avatar(val avatarUiItem: AvatarUiItem) : GenericAccountListItemIcon
    data class Resource(@DrawableRes val resourceId: Int) : GenericAccountListItemIcon
}
