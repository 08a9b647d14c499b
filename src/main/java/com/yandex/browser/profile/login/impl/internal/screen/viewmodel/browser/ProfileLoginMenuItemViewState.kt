/*
 * Immutable view state for one profile login menu item: string and drawable resource ids, an
 * optional subtitle, and the item's type.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ProfileLoginMenuItemViewState(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int?,
    val subtitle: String?,
    @DrawableRes val iconRes: Int,
    val menuItemType: ProfileMenuItemType
)
