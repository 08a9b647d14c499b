package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.ui.items.AvatarUiItem
import com.yandex.auth.authenticator.ui.items.LoginInformationScreenUiItem

/**
 * The login details sheet of a request: the account's avatar and login, and the request's
 * non-blank details joined as LocationUiTransformer joins a location (null when none is left).
 */
object LoginInformationScreenUiItemTransformer : Transformer<LoginInformationScreenUiItemTransformer.Arguments, LoginInformationScreenUiItem> {

    data class Arguments(
        val avatarUrl: Uri?,
        val login: Login,
        val city: String?,
        val operatingSystem: String?,
        val application: String?,
        val userIp: String?,
    )

    override fun transform(input: Arguments): LoginInformationScreenUiItem = LoginInformationScreenUiItem(
        AvatarUiItem.Icon(uri = input.avatarUrl, hasOverlay = false),
        input.login.value,
        listOfNotNull(input.city, input.operatingSystem, input.application, input.userIp)
            .filter { it.isNotBlank() }
            .joinToString(", ")
            .takeIf { it.isNotEmpty() },
    )
}
