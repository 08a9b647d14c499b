/*
 * Picks a display code for one row of a roundabout account list by comparing its masterUid with
 * those of the rows directly before and after it, so consecutive accounts sharing a masterUid form
 * a run. If the SHOW_MASTER_MEMBERS flag is off, or the account has no masterUid, the row gets 1.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutAccount
import kotlin.collections.getOrNull

internal class RoundaboutAccountProcessing(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val adapter: RoundaboutAdapter,
    private val reporter: BouncerReporter,
    private val flagRepository: FlagRepository,
) {
    fun getDisplayState(
        account: RoundaboutAccount,
        list: List<RoundaboutAccount>,
        i: Int,
    ): Int {
        return if (flagRepository.get(PassportFlags.SHOW_MASTER_MEMBERS)) {
            val accountMasterUid = account.masterUid
            if (accountMasterUid != null) {
                // getOrNull yields null past either end of the list, so the first and last rows
                // compare against null instead of throwing.
                val previousAccountUid = list.getOrNull(i - 1)?.masterUid
                val nextAccountUid = list.getOrNull(i + 1)?.masterUid
                when {
                    // Example with masterUids [A, A, A, B]: index 0 has no previous and next A,
                    // giving 2; index 1 has A on both sides, giving 3; index 2 has previous A and
                    // next B, giving 4; index 3 matches neither neighbour, giving 1.
                    previousAccountUid == accountMasterUid || nextAccountUid == accountMasterUid -> {
                        when {
                            previousAccountUid != accountMasterUid -> 2
                            nextAccountUid != accountMasterUid -> 4
                            else -> 3
                        }
                    }

                    else -> 1
                }
            } else {
                1
            }
        } else {
            1
        }
    }
}
