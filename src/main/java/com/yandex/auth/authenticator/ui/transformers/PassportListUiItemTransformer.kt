package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.asId
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.passport.login
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

/**
 * A passport account as a list row, keyed by its uid; isActiveSession starts false and is set by
 * AccountListUiItemActiveSessionTransformer.
 */
object PassportListUiItemTransformer : Transformer<PassportAccount, AccountListUiItem.Passport> {
    override fun transform(input: PassportAccount): AccountListUiItem.Passport =
        AccountListUiItem.Passport(
            id = input.uid.asId(),
            login = input.login().value,
            avatar = AvatarUiItem.Icon(uri = input.avatarUrl, hasOverlay = false),
            uid = input.uid,
            name = input.displayName,
            isActiveSession = false,
        )
}
