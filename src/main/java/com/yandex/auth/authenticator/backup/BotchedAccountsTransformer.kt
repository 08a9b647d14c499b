/*
 * Turns botched accounts into list UI items and attaches service images when they can be loaded.
 */
package com.yandex.auth.authenticator.backup

import com.yandex.auth.authenticator.data_source.IServicesNetworkDataSource
import com.yandex.auth.authenticator.models.BotchedAccount
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import com.yandex.auth.authenticator.ui.transformers.AccountServiceNameToLabelTransformer
import com.yandex.auth.authenticator.ui.transformers.BotchedAccountUiItemTransformer

class BotchedAccountsTransformer(
    private val servicesNetworkDataSource: IServicesNetworkDataSource,
) {

    suspend fun transform(
        accounts: List<BotchedAccount>
    ): List<AccountListUiItem> {
        // A failure while loading services yields an empty map, so the transform still runs
        // without images. Services with no imageUrl are dropped, and when an issuer repeats, toMap
        // keeps the last entry.
        val issuers = runCatching {
            servicesNetworkDataSource
                .load()
        }.getOrNull()
            ?.mapNotNull { item ->
                item.imageUrl?.let {
                    item.issuer to it
                }
            }?.toMap()
            ?: emptyMap()


        val botchedAccountUiItemTransformer = BotchedAccountUiItemTransformer(
            services = issuers,
            accountServiceNameToLabelTransformer = AccountServiceNameToLabelTransformer,
        )

        return accounts.map { account -> botchedAccountUiItemTransformer.transform(account) }
    }
}
