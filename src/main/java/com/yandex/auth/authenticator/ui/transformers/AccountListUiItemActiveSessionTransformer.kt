package com.yandex.auth.authenticator.ui.transformers

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.clearedOfStale
import com.yandex.auth.authenticator.passport.PassportAccount
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

/**
 * Stateful Transformer: the uids with an active session are computed once, on construction,
 * from the known accounts and the non-stale authorization requests.
 * AuthorizationRequest only has a uid, so the accounts are needed to know which
 * accounts the authorizations belong to.
 */
class AccountListUiItemActiveSessionTransformer(
    accounts: List<Account>,
    unboundPassportAccounts: List<PassportAccount>,
    requests: List<AuthorizationRequest>,
    uidsOfAccountsWithEnabledPictures: Set<Uid>,
    clock: IClock,
) : Transformer<AccountListUiItem, AccountListUiItem> {

    private val activeSessionUids: Set<Uid>

    init {
        // Yandex accounts without a uid are dropped, since no request can be matched to them.
        val yandexUids = accounts.filterIsInstance<Account.Yandex>().mapNotNull { it.uid }
        // A uid qualifies only if it belongs to a bound Yandex account or an unbound passport
        // account, and also has pictures enabled.
        val uidsWithEnabledPictures = (unboundPassportAccounts.map { it.uid } + yandexUids)
            .filter(uidsOfAccountsWithEnabledPictures::contains)
        // Staleness is judged once, with the clock at construction. The set never changes
        // afterwards, so a fresh instance is needed to reflect later expiry.
        activeSessionUids = requests
            .clearedOfStale(clock)
            .filter { it.uid in uidsWithEnabledPictures }
            .map { it.uid }
            .toSet()
    }

    override fun transform(input: AccountListUiItem): AccountListUiItem {
        // Regular items pass through untouched. All other kinds get isActiveSession overwritten in
        // both directions.
        return when (input) {
            is AccountListUiItem.Regular -> input
            is AccountListUiItem.Yandex.Enriched -> input.copy(isActiveSession = input.uid in activeSessionUids)
            is AccountListUiItem.Yandex.Poor -> input.copy(isActiveSession = input.uid in activeSessionUids)
            is AccountListUiItem.Passport -> input.copy(isActiveSession = input.uid in activeSessionUids)
        }
    }
}
