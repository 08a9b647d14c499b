package com.yandex.passport.internal

import android.accounts.Account
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.network.mappers.ModernAccountMapper

/** Looks accounts up among the stored account rows, by uid or by account name. */
object ModernAccountFactory {

    /**
     * The first row that maps to an account and matches: by [uid] when one is given, else by the
     * row's [accountName]. Rows the mapper can't map are skipped.
     */
    @JvmStatic
    fun findMasterAccount(
        accountRows: List<AccountRow>,
        uid: Uid?,
        accountName: String?,
        accountMapper: ModernAccountMapper,
    ): ModernAccount? {
        for (row in accountRows) {
            if (uid == null && row.name != accountName) continue
            val account = accountMapper.mapToModernAccount(row) ?: continue
            if (uid == null || account.uid == uid) return account
        }
        return null
    }

    /** The row of the system [account] (by name), else the row whose account has [uid] or [accountName]. */
    @JvmStatic
    fun findAccountRow(
        accountRows: List<AccountRow>,
        account: Account?,
        uid: Uid?,
        accountName: String?,
        accountMapper: ModernAccountMapper,
    ): AccountRow? {
        if (account != null) return accountRows.firstOrNull { it.name == account.name }
        return accountRows.firstOrNull { row ->
            findMasterAccount(listOf(row), uid, accountName, accountMapper) != null
        }
    }
}
