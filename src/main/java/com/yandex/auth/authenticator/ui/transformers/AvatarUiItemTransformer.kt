/*
 * Picks the avatar for an account: Regular accounts get an Icon from their own image, else from
 * the services map keyed by issuer, else a letter Label; Yandex accounts are handed to
 * YandexAvatarUiItemTransformer.
 */
package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

class AvatarUiItemTransformer(
    private val services: Map<Issuer, Uri>,
    private val accountServiceNameToLabelTransformer: AccountServiceNameToLabelTransformer,
    private val yandexAvatarUiItemTransformer: YandexAvatarUiItemTransformer,
) : Transformer<Account, AvatarUiItem> {
    override fun transform(input: Account): AvatarUiItem {
        return when (input) {
            is Account.Regular -> {
                val image = input.image
                val issuer = input.issuer
                // Order matters: the account's own image wins over the service icon, and the Label
                // is reached only when neither exists. With a null issuer the label transformer
                // gets an empty string and returns "?".
                when {
                    image != null -> AvatarUiItem.Icon(
                        uri = image,
                        hasOverlay = false,
                    )

                    issuer != null && services[issuer] != null -> AvatarUiItem.Icon(
                        uri = services.getValue(issuer),
                        hasOverlay = false,
                    )

                    else -> AvatarUiItem.Label(
                        label = accountServiceNameToLabelTransformer.transform(
                            issuer?.value.orEmpty()
                        ),
                    )
                }
            }

            is Account.Yandex -> yandexAvatarUiItemTransformer.transform(input)
        }
    }
}
