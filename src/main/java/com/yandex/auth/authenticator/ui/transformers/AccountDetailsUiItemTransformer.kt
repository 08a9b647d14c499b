package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.models.isCorp
import com.yandex.auth.authenticator.ui.items.AccountDetailsUiItem

/**
 * Yandex accounts always count as corporate when info collecting is supported. Regular accounts
 * also need their own isCorp flag.
 */
class AccountDetailsUiItemTransformer(
    private val avatarUiItemTransformer: AvatarUiItemTransformer,
    private val supportsInfoCollecting: Boolean,
) : Transformer<Account, AccountDetailsUiItem> {

    override fun transform(input: Account): AccountDetailsUiItem {
        // Regular accounts never report a PIN. For Yandex, the user flag alone is not enough: a
        // PIN must also be stored. A missing displayName falls back to the login, but an empty one
        // is kept.
        return when (input) {
            is Account.Regular -> AccountDetailsUiItem(
                avatar = avatarUiItemTransformer.transform(input),
                service = input.issuer?.value.orEmpty(),
                login = input.login.value,
                type = AccountDetailsUiItem.Type.Regular,
                isPinSet = false,
                isCorp = supportsInfoCollecting && input.isCorp,
                created = input.createdAt,
            )

            is Account.Yandex -> AccountDetailsUiItem(
                avatar = avatarUiItemTransformer.transform(input),
                service = input.displayName ?: input.login.value,
                login = input.login.value,
                type = AccountDetailsUiItem.Type.Yandex(
                    version = input.version
                ),
                isPinSet = input.isPinSetByUser && input.secret.pin != null,
                isCorp = supportsInfoCollecting,
                created = input.createdAt,
            )
        }
    }
}
