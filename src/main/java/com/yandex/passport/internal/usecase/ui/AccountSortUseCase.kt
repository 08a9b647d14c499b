/*
 * Orders the accounts shown in the roundabout list. When the flag is on, accounts with a master
 * uid are grouped per master uid, and each group is sorted and emitted first. The remaining common
 * accounts are then sorted, and each is followed by its sorted child accounts. A child belongs to
 * a parent when the children map lists the child's uid under that parent's account name.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutAccount

internal class AccountSortUseCase(
    dispatchers: CoroutineDispatchers,
    private val flagRepository: FlagRepository
) : UseCase<AccountSortUseCase.Params, List<RoundaboutAccount>>(dispatchers.default) {
    companion object {
        /**
         * Accounts with a nonzero last-selected timestamp come first, newest first, so timestamps
         * 0, 5 and 9 give 9, 5, 0. Ties put non-common accounts before common ones, because false
         * sorts before true, and then order by ascending stableId.
         */
        val ACCOUNT_COMPARATOR = compareByDescending<RoundaboutAccount> {
            it.lastSelectedTimestamp != 0L
        }.thenByDescending {
            it.lastSelectedTimestamp
        }.thenBy {
            it is RoundaboutAccount.CommonAccount
        }.thenBy {
            it.stableId
        }
    }

    override suspend fun run(params: Params): List<RoundaboutAccount> {
        val masterAccounts = mutableMapOf<Long, LinkedHashSet<RoundaboutAccount>>()
        val accounts = mutableListOf<RoundaboutAccount.CommonAccount>()
        // The flag is read once per call. When it is false, no grouping happens and accounts with
        // a master uid take the else branch.
        val showMasterMembersFlag = flagRepository[PassportFlags.SHOW_MASTER_MEMBERS]
        params.accounts.forEach {
            val commonAccount = it as? RoundaboutAccount.CommonAccount
            val masterUid = it.masterUid

            if (masterUid != null && showMasterMembersFlag) {
                // mutableMapOf keeps master uids in first-seen order, so groups come out in that
                // order, and the linked set drops equal duplicates within a group.
                masterAccounts.getOrPut(masterUid.value) { linkedSetOf() }.add(it)
            } else {
                // A non-common account that is not grouped here is left out of the result
                // entirely.
                commonAccount?.let { accounts.add(it) }
            }
        }

        val masterAccountsWithChildren = mutableListOf<Pair<String, RoundaboutAccount.CommonAccount>>()
        val childrenAccounts = mutableListOf<RoundaboutAccount.CommonAccount>()
        //все имена аккаунтов в римейном сетке
        val accountsNames = accounts.map { account -> account.modernAccount.accountName }
        // Keeps only map entries whose key matches the account name of some ungrouped common
        // account.
        val children = params.children
            .filter { (masterAccountName,_) ->
                masterAccountName in accountsNames
            }//все детские учётки, у которых есть родитель в списке (не в малинах)
            .toList()
        accounts.forEach { commonAccount ->
            val modernAccount = commonAccount.modernAccount
            // Each child account is matched by uid to the first kept entry listing it. A child
            // with no parent in the list is treated as a top-level account.
            if (modernAccount.userInfo.isChild) {
                val accountName = modernAccount.uid
                //ищем принадлежат ли учётка детской (есть ли родитель в списке)
                val masterAccount = children.find { (_, childrenUids) ->
                    accountName in childrenUids
                }?.first
                if (masterAccount == null) {
                    //не принадлежат - добавляем к обычным
                    childrenAccounts.add(commonAccount)
                } else {
                    //принадлежат - добавляем к их родителям
                    masterAccountsWithChildren.add(masterAccount to commonAccount)
                }

            } else {
                //обычные учётки просто добавляем в список
                childrenAccounts.add(commonAccount)
            }
        }

        val resultList = mutableListOf<RoundaboutAccount>()
        //добавляем малинные учётки
        masterAccounts.forEach { (_, masterAccounts) ->
            resultList.addAll(masterAccounts.sortedWith(ACCOUNT_COMPARATOR))
        }
        //добавляем остальную сетку
        childrenAccounts.sortedWith(ACCOUNT_COMPARATOR).forEach { account ->
            resultList.add(account)
            // Children are attached by account name. If two top-level accounts share a name, each
            // is followed by the same children.
            val accountChildren = masterAccountsWithChildren.filter { (masterAccount, _) ->
                masterAccount == account.modernAccount.accountName
            }.map {
                it.second
            }
            resultList.addAll(accountChildren.sortedWith(ACCOUNT_COMPARATOR))
        }


        return resultList
    }

    /**
     * The children map goes from a parent account name to the uids of its child accounts.
     */
    data class Params(
        val accounts: List<RoundaboutAccount>,
        val children: Map<String, List<Uid>>
    )

}
