package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

/** A Yandex account shows its own image, with no overlay. */
object YandexAvatarUiItemTransformer : Transformer<Account.Yandex, AvatarUiItem> {
    override fun transform(input: Account.Yandex): AvatarUiItem =
        AvatarUiItem.Icon(uri = input.image, hasOverlay = false)
}
