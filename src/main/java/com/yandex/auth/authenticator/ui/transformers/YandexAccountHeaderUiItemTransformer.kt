package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.YandexAccount
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

/**
 * The common Yandex account's screen header, as AccountHeaderUiItemTransformer builds a Yandex
 * account's: its avatar, its display name (empty when missing) as the title and its login as the
 * subtitle.
 */
object YandexAccountHeaderUiItemTransformer : Transformer<YandexAccount, AccountHeaderUiItem> {
    override fun transform(input: YandexAccount): AccountHeaderUiItem =
        AccountHeaderUiItem.Yandex(
            avatar = AvatarUiItem.Icon(uri = input.avatarUrl, hasOverlay = false),
            title = input.displayName.orEmpty(),
            subtitle = input.login.value,
        )
}
