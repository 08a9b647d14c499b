/*
 * Carries a snackbar's text, optional icon, accessory number and tag, and turns them into one
 * string and back. asMessage writes the fields in a fixed order, and from splits that string and
 * rebuilds the icon from its kind code, so both sides must agree on order and codes.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

data class SnackbarData(
    val message: String = "",
    val icon: SnackbarIcon? = null,
    val accessory: Int? = null,
    val tag: String = ""
) {

    // Fields joined by SEPARATOR; the icon part starts with a one-digit kind code and '-'.
    val asMessage: String
        get() {
            val iconMessage = when (icon) {
                is SnackbarIcon.Avatar -> avatarMessage(icon.avatar)
                is SnackbarIcon.Icon -> iconMessage(icon.icon)
                // An empty icon part has no first character, so from maps it back to a null icon.
                null -> ""
            }

            return listOf(
                message,
                iconMessage,
                accessory?.toString().orEmpty(),
                tag
            ).joinToString(SEPARATOR)
        }

    private fun avatarMessage(avatar: AvatarUiItem): String {
        return when (avatar) {
            is AvatarUiItem.Label -> "0-${avatar.label}"
            is AvatarUiItem.Icon -> "1-${avatar.uri?.string.orEmpty()}"
        }
    }

    private fun iconMessage(icon: Icon): String {
        return when (icon) {
            is Icon.Local -> "2-${icon.resId}"
            is Icon.Remote -> "3-${icon.uri}"
        }
    }

    companion object {
        private const val SEPARATOR = "|||"
        fun from(message: String): SnackbarData {
            // Example: "Hi|||2-5||||||t" splits into Hi, 2-5, an empty part and t. A string with
            // fewer than four parts makes this destructuring throw.
            val (text, iconMessage, actionTextMessage, tag) = message.split(SEPARATOR)

            // drop(2) strips the code digit and the '-'. A non-numeric local id makes toInt throw,
            // and a null result from Uri.from leaves the icon null.
            val icon: SnackbarIcon? = when (iconMessage.firstOrNull()) {
                '0' -> SnackbarIcon.Avatar(AvatarUiItem.Label(iconMessage.drop(2)))
                '1' -> SnackbarIcon.Avatar(AvatarUiItem.Icon(Uri.from(iconMessage.drop(2)), false))
                '2' -> SnackbarIcon.Icon(Icon.Local(iconMessage.drop(2).toInt()))
                '3' -> Uri.from(iconMessage.drop(2))?.let { SnackbarIcon.Icon(Icon.Remote(it)) }
                else -> null
            }

            return SnackbarData(text, icon, actionTextMessage.toIntOrNull(), tag)
        }
    }

    sealed interface SnackbarIcon {

        data class Avatar(val avatar: AvatarUiItem) : SnackbarIcon

        data class Icon(val icon: com.yandex.auth.authenticator.library.ui.components.controls.Icon) : SnackbarIcon
    }
}
