/*
 * Merges the landing screen's input flows into one UI state each time any of them emits. Inputs
 * are read by position from the combined array and cast, so the caller's array order must match
 * the indexes used here. Passport and local accounts become list items, are filtered by the search
 * query and then decorated with active-session details.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.ui.items.contains
import com.yandex.auth.authenticator.ui.transformers.AccountListUiItemActiveSessionTransformer
import com.yandex.auth.authenticator.ui.transformers.AccountListUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.PassportListUiItemTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// Combines the landing screen sources into a single UI state.
class SpecialCombineFlow(
    private val flows: Array<Flow<Any?>>,
    private val model: LandingScreenViewModel
) : Flow<LandingScreenViewModel.UiState> {

    override suspend fun collect(collector: FlowCollector<LandingScreenViewModel.UiState>) {
        // combine waits until every flow has emitted at least once before running this block;
        // after that, any single emission re-runs it with the latest values of all the flows.
        combine(*flows) {
            @Suppress("UNCHECKED_CAST")
            val accounts = it[0] as List<Account>

            @Suppress("UNCHECKED_CAST")
            val codes = it[1] as List<AuthorizationRequest>
            val query = it[2] as String?
            val transformer = it[3] as AccountListUiItemTransformer

            @Suppress("UNCHECKED_CAST")
            val passportAccounts = it[4] as List<PassportAccount>

            @Suppress("UNCHECKED_CAST")
            val accountsWithPicturesUids = it[5] as Set<Uid>
            val bannerDisplayed = it[7] as Boolean?

            val activeSessionTransformer =
                AccountListUiItemActiveSessionTransformer(
                    accounts,
                    passportAccounts,
                    codes,
                    accountsWithPicturesUids,
                    model.clock
                )

            // Runs as a side effect on every combined emission, before any items are built.
            model.accountsEnricher.updateIfNecessary(accounts)
            val uiAccounts = accounts.map { account ->
                transformer.transform(account)
            }

            val uiPassportAccounts = passportAccounts.map { account ->
                PassportListUiItemTransformer.transform(account)
            }

            // Passport items come first, e.g. two passport accounts and three local accounts give
            // five items with the two passport ones at the top.
            val items = uiPassportAccounts + uiAccounts

            // An empty list with the banner flag true yields Loading; an empty list with the flag
            // false or null yields Empty.
            when {
                items.isEmpty() && bannerDisplayed == true -> {
                    LandingScreenViewModel.UiState.Loading
                }

                items.isEmpty() -> {
                    LandingScreenViewModel.UiState.Empty
                }

                // A null or empty query skips filtering, and the else branch still passes that
                // query along as the search text.
                !query.isNullOrEmpty() -> {
                    val filtered = items.filter {
                        it.contains(query)
                    }
                    val mapped = filtered.map { activeSessionTransformer.transform(it) }
                    LandingScreenViewModel.UiState.Items(
                        accounts = mapped,
                        searchText = query,
                        realItemsCount = accounts.size
                    )
                }

                else -> {
                    val mapped = items.map { activeSessionTransformer.transform(it) }
                    LandingScreenViewModel.UiState.Items(
                        accounts = mapped,
                        searchText = query,
                        realItemsCount = mapped.size
                    )
                }
            }
        }.collect(collector)
    }
}
