/*
 * Models one row of the account list as a subtype. A saved account takes its uid, master uid and
 * last-selected time from its ModernAccount. A member account is given field by field.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.badges.Badge

/** One entry of the account list: a saved account, or a member of a master account not logged in. */
internal sealed class RoundaboutAccount {
    abstract val uid: Uid
    abstract val masterUid: Uid?
    abstract val badges: List<Badge>
    /**
     * Members report 0. Only CommonAccount overrides it, with the saved account's time.
     */
    open val lastSelectedTimestamp: Long get() = 0L
    /**
     * Taken from the uid's value, so two entries with the same uid share one id, even when they
     * are of different kinds.
     */
    val stableId: Long get() = uid.value

    data class CommonAccount(@JvmField val modernAccount: ModernAccount, override val badges: List<Badge>) : RoundaboutAccount() {
        override val uid: Uid get() = modernAccount.uid
        override val masterUid: Uid? get() = modernAccount.masterUid
        override val lastSelectedTimestamp: Long get() = modernAccount.lastSelectedTimestamp
    }

    data class MemberAccount(
        override val uid: Uid,
        override val masterUid: Uid?,
        val displayLogin: String?,
        val publicName: String?,
        val phoneNumber: String?,
        val avatarUrl: String?,
        val accountType: PassportAccountType?,
        val hasPlus: Boolean,
        override val badges: List<Badge>,
    ) : RoundaboutAccount()
}
