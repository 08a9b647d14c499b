/*
 * Turns an Account into an AccountListUiItem: Regular accounts become Regular items, and Yandex
 * accounts become Enriched or Poor depending on whether both image and uid are present.
 * isActiveSession is set to false here and is left for AccountListUiItemActiveSessionTransformer,
 * which copies items with it recomputed from its uid set.
 */
package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

class AccountListUiItemTransformer(
    private val avatarUiItemTransformer: AvatarUiItemTransformer
) : Transformer<Account, AccountListUiItem> {

    private fun Account.Yandex.isEnriched(): Boolean = image != null && uid != null

    override fun transform(input: Account): AccountListUiItem {
        return when (input) {
            is Account.Regular -> {
                // A blank or absent issuer yields a null service rather than an empty string.
                AccountListUiItem.Regular(
                    service = input.issuer?.value?.takeIf { it.isNotBlank() },
                    id = input.id,
                    login = input.login.value,
                    image = input.image,
                    avatar = avatarUiItemTransformer.transform(input)
                )
            }

            is Account.Yandex -> {
                if (input.isEnriched()) {
                    // The name prefers a non-empty displayName, so an empty string falls back to
                    // the login just as null does.
                    AccountListUiItem.Yandex.Enriched(
                        id = input.id,
                        login = input.login.value,
                        uid = input.uid,
                        name = input.displayName
                            ?.takeIf { it.isNotEmpty() }
                            ?: input.login.value,
                        image = input.image,
                        avatar = avatarUiItemTransformer.transform(input),
                        isActiveSession = false,
                        has2FaEnabled = input.is2FaEnabled,
                    )
                } else {
                    // Poor items carry no avatar, name, image or 2FA flag, only id, login and uid.
                    AccountListUiItem.Yandex.Poor(
                        id = input.id,
                        login = input.login.value,
                        uid = input.uid,
                        isActiveSession = false
                    )
                }
            }
        }
    }
}
