/*
 * Maps an Account to the header item variant matching its kind, with the avatar from
 * AvatarUiItemTransformer and the login as subtitle.
 */
package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem

class AccountHeaderUiItemTransformer(
    private val avatarUiItemTransformer: AvatarUiItemTransformer,
) : Transformer<Account, AccountHeaderUiItem> {
    override fun transform(input: Account): AccountHeaderUiItem {
        // A null issuer or displayName yields an empty title here, unlike the details item, which
        // falls back to the login for Yandex accounts.
        return when (input) {
            is Account.Regular -> AccountHeaderUiItem.Regular(
                avatar = avatarUiItemTransformer.transform(input),
                title = input.issuer?.value.orEmpty(),
                subtitle = input.login.value,
            )

            is Account.Yandex -> AccountHeaderUiItem.Yandex(
                avatar = avatarUiItemTransformer.transform(input),
                title = input.displayName.orEmpty(),
                subtitle = input.login.value
            )
        }
    }
}
