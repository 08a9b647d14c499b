/*
 * Builds list items for BotchedAccount records by their AccountType: RFC records become Regular
 * items with a service icon or letter label, YANDEX records become Poor items. Each item's id
 * comes from Id.next() rather than from the input, and a null login shows as an empty string.
 */
package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.AccountType
import com.yandex.auth.authenticator.models.BotchedAccount
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

class BotchedAccountUiItemTransformer(
    private val services: Map<Issuer, Uri>,
    private val accountServiceNameToLabelTransformer: AccountServiceNameToLabelTransformer,
) : Transformer<BotchedAccount, AccountListUiItem> {
    override fun transform(input: BotchedAccount): AccountListUiItem {
        return when (input.type) {
            AccountType.RFC -> {
                val issuer = input.issuer
                // Unlike AccountListUiItemTransformer, a blank issuer value is kept as the service
                // and image is null, so the avatar can only be a service icon or a label.
                AccountListUiItem.Regular(
                    service = issuer?.value,
                    id = Id.next(),
                    login = input.login?.value.orEmpty(),
                    image = null,
                    avatar = if (issuer != null && services[issuer] != null) {
                        // getValue cannot throw here because the condition above checked that
                        // services[issuer] is non-null.
                        AvatarUiItem.Icon(services.getValue(issuer), hasOverlay = false)
                    } else {
                        AvatarUiItem.Label(
                            label = accountServiceNameToLabelTransformer.transform(issuer?.value.orEmpty())
                        )
                    }
                )
            }

            AccountType.YANDEX -> AccountListUiItem.Yandex.Poor(
                id = Id.next(),
                login = input.login?.value.orEmpty(),
                uid = input.uid,
                isActiveSession = false
            )
        }
    }
}
