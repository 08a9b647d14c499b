package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.passport.login
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

/**
 * A passport account's screen header: a Yandex header with the account's avatar, its display name
 * as the title and its login as the subtitle, as the passport list row shows them.
 */
object PassportAccountHeaderUiItemTransformer : Transformer<PassportAccount, AccountHeaderUiItem> {
    override fun transform(input: PassportAccount): AccountHeaderUiItem =
        AccountHeaderUiItem.Yandex(
            avatar = AvatarUiItem.Icon(uri = input.avatarUrl, hasOverlay = false),
            title = input.displayName,
            subtitle = input.login().value,
        )
}
