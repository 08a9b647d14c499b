package com.yandex.passport.internal

import android.accounts.Account
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.network.mappers.ModernAccountMapper

/** Looks accounts up among the stored account rows. */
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

    /** The row of the system [account], by name; the first commit's caller passes no uid or name. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun findAccountRow(
        accountRows: List<AccountRow>,
        account: Account,
        uid: Uid?,
        accountName: String?,
        accountMapper: ModernAccountMapper,
    ): AccountRow? = accountRows.firstOrNull { it.name == account.name }
}
