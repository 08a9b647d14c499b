/*
 * Maps an Account to the details-screen item, choosing fields by account kind; the avatar comes
 * from the injected AvatarUiItemTransformer, and the supportsInfoCollecting flag given at
 * construction gates info collecting for both kinds.
 */
package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.models.isCorp
import com.yandex.auth.authenticator.ui.items.AccountDetailsUiItem

class AccountDetailsUiItemTransformer(
    private val avatarUiItemTransformer: AvatarUiItemTransformer,
    private val supportsInfoCollecting: Boolean,
) : Transformer<Account, AccountDetailsUiItem> {

    override fun transform(input: Account): AccountDetailsUiItem {
        // Regular accounts never offer pin dropping and also need isCorp on top of the flag;
        // Yandex accounts offer it only when isPinSetByUser is true and a pin is stored, and fall
        // back to the login as title when displayName is null.
        return when (input) {
            is Account.Regular -> AccountDetailsUiItem(
                avatar = avatarUiItemTransformer.transform(input),
                title = input.issuer?.value.orEmpty(),
                subtitle = input.login.value,
                type = AccountDetailsUiItem.Type.Regular,
                supportsPinDropping = false,
                supportsInfoCollecting = supportsInfoCollecting && input.isCorp,
                createdAt = input.createdAt,
            )

            is Account.Yandex -> AccountDetailsUiItem(
                avatar = avatarUiItemTransformer.transform(input),
                title = input.displayName ?: input.login.value,
                subtitle = input.login.value,
                type = AccountDetailsUiItem.Type.Yandex(
                    version = input.version
                ),
                supportsPinDropping = input.isPinSetByUser && input.secret.pin != null,
                supportsInfoCollecting = supportsInfoCollecting,
                createdAt = input.createdAt,
            )
        }
    }
}
