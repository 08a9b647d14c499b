/*
 * Builds the RFC account edit item from the account's login alone; any Account kind is accepted.
 */
package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.ui.items.EditRfcAccountUiItem

class EditRfcAccountUiItemTransformer : Transformer<Account, EditRfcAccountUiItem> {
    override fun transform(input: Account) = EditRfcAccountUiItem(input.login.value)
}
