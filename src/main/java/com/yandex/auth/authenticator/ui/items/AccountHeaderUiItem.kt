/*
 * Header display data for two account kinds. Regular and Yandex hold identical fields, so only the
 * subtype tells them apart, and equal fields across subtypes still compare unequal.
 */
package com.yandex.auth.authenticator.ui.items

sealed interface AccountHeaderUiItem {
    val avatar: AvatarUiItem
    val title: String
    val subtitle: String

    data class Regular(
        override val avatar: AvatarUiItem,
        override val title: String,
        override val subtitle: String,
    ) : AccountHeaderUiItem

    data class Yandex(
        override val avatar: AvatarUiItem,
        override val title: String,
        override val subtitle: String
    ) : AccountHeaderUiItem
}
