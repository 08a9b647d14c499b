package com.yandex.passport.internal.ui.bouncer.roundabout.items

import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.badges.Badge

/**
 * One row of the account list (RoundaboutAdapter): the create-profile and add-account buttons,
 * a phonish account, a saved account or a member of a master account. The members are the ones
 * the slabs bind.
 */
internal sealed interface RoundaboutItem {

    data object CreateProfile : RoundaboutItem

    data object AddNew : RoundaboutItem

    /** What an account row shows: avatar, contacts, badges and its place in a master group. */
    interface CommonAccount : RoundaboutItem {
        val avatarUrl: String?
        val hasPlus: Boolean
        val variant: AccountVariant
        val displayState: DisplayState
        val phoneNumber: String?
        val email: String?
        val displayLogin: String?
        val badges: List<Badge>

        /**
         * A row's place in a run of rows of one master, in the order of
         * RoundaboutAccountProcessing.getDisplayState (1 alone, 2 first, 3 middle, 4 last).
         */
        enum class DisplayState { CONTINUE, FIRST_IN_MASTER, MIDDLE_IN_MASTER, LAST_IN_MASTER }
    }

    data class DefaultAccount(
        val modernAccount: ModernAccount,
        val publicName: String?,
        val deleteMessageOverride: String?,
        override val avatarUrl: String?,
        override val hasPlus: Boolean,
        override val variant: AccountVariant,
        override val displayState: CommonAccount.DisplayState,
        override val phoneNumber: String?,
        override val email: String?,
        override val displayLogin: String?,
        override val badges: List<Badge>,
    ) : CommonAccount

    data class MasterMember(
        val modernAccount: ModernAccount,
        val publicName: String?,
        override val avatarUrl: String?,
        override val hasPlus: Boolean,
        override val variant: AccountVariant,
        override val displayState: CommonAccount.DisplayState,
        override val phoneNumber: String?,
        override val email: String?,
        override val displayLogin: String?,
        override val badges: List<Badge>,
    ) : CommonAccount

    data class Phonish(
        val modernAccount: ModernAccount,
        val phone: String?,
        val deleteMessageOverride: String?,
    ) : RoundaboutItem
}
