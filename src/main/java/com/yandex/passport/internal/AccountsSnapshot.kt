/*
 * Wraps a fixed list of account rows and answers lookups by mapping rows to ModernAccount through
 * the given mapper on demand. Nothing is cached, so each getter or lookup walks the rows again and
 * remaps them. Rows the mapper cannot convert are skipped by the mapped lookups but still appear
 * in the plain Account list. Linkage pairing groups the mapped accounts of one environment by
 * primary alias type.
 */
package com.yandex.passport.internal

import android.accounts.Account
import android.text.TextUtils
import android.util.SparseArray
import androidx.work.Operation
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.network.mappers.ModernAccountMapper

/**
 * Проксирует методы работы с аккаунтами в строках
 */
class AccountsSnapshot(
    val accountRows: List<AccountRow>,
    val accountMapper: ModernAccountMapper
) {
    fun getModernAccount(uid: Uid): ModernAccount? =
        ModernAccountFactory.findMasterAccount(accountRows, uid, null, accountMapper)

    fun getAccountRow(account: Account): AccountRow? =
        ModernAccountFactory.findAccountRow(accountRows, account, null, null, accountMapper)

    /**
     * Builds a new list on every access, with one Account per row, including rows that would not
     * map, all with the same account type.
     */
    val accounts: ArrayList<Account>
        get() {
            val result = ArrayList<Account>(accountRows.size)
            for (accountRow in accountRows) {
                result.add(Account(accountRow.name, Operation.State.ACCOUNT_TYPE))
            }
            return result
        }

    /**
     * Returns the first account in row order whose login equals the argument; rows that map to
     * null never match, because the argument is non-null.
     */
    fun getMasterAccountByMachineReadableLogin(machineReadableLogin: String): ModernAccount? {
        for (accountRow in accountRows) {
            val acc = accountMapper.mapToModernAccount(accountRow)
            if (TextUtils.equals(machineReadableLogin, acc?.userInfo?.machineReadableLogin)) return acc
        }
        return null
    }

    /**
     * Compares the raw uid value, so the first mapped row with that value wins regardless of
     * environment.
     */
    fun getModernAccount(encodedUid: Long): ModernAccount? {
        for (accountRow in accountRows) {
            val acc = accountMapper.mapToModernAccount(accountRow)
            if (acc != null) {
                if (acc.uid.value == encodedUid) {
                    return acc
                }
            }
        }
        return null
    }

    val modernAccounts: ArrayList<ModernAccount>
        get() {
            val modernAccounts = ArrayList<ModernAccount>(accountRows.size)
            for (accountRow in accountRows) {
                val modernAccount = accountMapper.mapToModernAccount(accountRow)
                if (modernAccount != null) {
                    modernAccounts.add(modernAccount)
                }
            }
            return modernAccounts
        }

    /**
     * Returns pairs only when the account itself is present in the snapshot and has one of the
     * five listed alias types. For example, a type-6 account with two type-10 accounts in its
     * environment yields two pairs.
     */
    fun getPossibleLinkagePairs(account: ModernAccount): List<LinkagePair> {
        val uid = account.uid
        val primaryAliasType = account.userInfo.primaryAliasType
        // Accounts of alias types 1, 6, 7 and 5 are paired with accounts of alias type 10 and vice versa
        val inFirstGroup = primaryAliasType != 10
        if (primaryAliasType != 1 && primaryAliasType != 5 && primaryAliasType != 6 && primaryAliasType != 7 && primaryAliasType != 10) {
            return emptyList()
        }
        // Buckets the mapped accounts by primary alias type, keeping only those in the same
        // environment as the given account.
        val uidTypeModernAccountPair = SparseArray<ArrayList<ModernAccount>>()
        for (row in accountRows) {
            val linkedAccount = accountMapper.mapToModernAccount(row) ?: continue
            if (uid.environment !== linkedAccount.uid.environment) continue
            val accountUidType = linkedAccount.userInfo.primaryAliasType
            if (uidTypeModernAccountPair.indexOfKey(accountUidType) >= 0) {
                val linkedAccounts = uidTypeModernAccountPair[accountUidType]
                linkedAccounts.add(linkedAccount)
            } else {
                val newLinkedAccounts = ArrayList<ModernAccount>()
                newLinkedAccounts.add(linkedAccount)
                uidTypeModernAccountPair.put(accountUidType, newLinkedAccounts)
            }
        }
        val firstGroupAccounts = ArrayList<ModernAccount>(accountRows.size)
        val secondGroupAccounts = ArrayList<ModernAccount>(accountRows.size)
        // Missing buckets fall back to empty lists, so absent alias types add nothing.
        firstGroupAccounts.addAll(uidTypeModernAccountPair[1, ArrayList()])
        firstGroupAccounts.addAll(uidTypeModernAccountPair[6, ArrayList()])
        firstGroupAccounts.addAll(uidTypeModernAccountPair[7, ArrayList()])
        firstGroupAccounts.addAll(uidTypeModernAccountPair[5, ArrayList()])
        secondGroupAccounts.addAll(uidTypeModernAccountPair[10, ArrayList()])
        val listA: ArrayList<ModernAccount>
        val listB: ArrayList<ModernAccount>
        if (inFirstGroup) {
            listA = firstGroupAccounts
            listB = secondGroupAccounts
        } else {
            listA = secondGroupAccounts
            listB = firstGroupAccounts
        }
        if (!listA.isEmpty()) {
            for (candidateAccount in listA) {
                // Matching is by uid, so the given account must itself be in its own group's list
                // before any pair is built.
                if (candidateAccount.uid == uid) {
                    val result = ArrayList<LinkagePair>()
                    for (secondAccount in listB) {
                        // The first-group account always takes the second argument position and
                        // the type-10 account the third, whichever side the given account is on.
                        result.add(LinkagePair(secondAccount, if (inFirstGroup) account else secondAccount, if (inFirstGroup) secondAccount else account))
                    }
                    return result
                }
            }
        }
        return emptyList()
    }
}
