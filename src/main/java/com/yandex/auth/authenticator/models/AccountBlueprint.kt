/*
 * Account data comes in two variants: Regular, with an optional issuer and an OTP length given by
 * the caller, and Yandex, with a fixed Yandex OTP length plus profile, PIN and flag fields. Each
 * variant compares itself field by field while ignoring id, and the interface-level
 * equalsDisregardingId sends the call to that comparison once both sides are known to have the
 * same runtime class.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

sealed interface AccountBlueprint: IAccountBlueprint {

    open class Regular(override val id: Id, override val login: Login, open val issuer: Issuer?, override val otpLength: OtpLength, override val image: Uri?, override val createdAt: Time?, override val creationType: AccountCreationType) : AccountBlueprint {
        /**
         * Compares every constructor field except id; issuer may be null on either side and then
         * matches only another null.
         */
        fun equalsDisregardingId(to: AccountBlueprint.Regular) =
            login == to.login && issuer == to.issuer && otpLength == to.otpLength && image == to.image && createdAt == to.createdAt && creationType == to.creationType
    }

    open class Yandex(override val id: Id, override val login: Login, open val machineReadableLogin: Login?, open val displayName: String?, open val uid: Uid?, open val pinLength: Int, override val image: Uri?, open val chars: OtpChars, open val isTeam: Boolean, open val is2FaEnabled: Boolean, open val isPinSetByUser: Boolean, override val createdAt: Time?, override val creationType: AccountCreationType, open val preselectSavePin: Boolean, open val isPicturesLoginEnabled: Boolean) : AccountBlueprint {
        /**
         * Fixed for every Yandex account rather than passed in, so the id-free comparison below
         * does not need to check it.
         */
        override val otpLength: OtpLength = OtpLength.Yandex

        fun equalsDisregardingId(to: AccountBlueprint.Yandex) =
            login == to.login && machineReadableLogin == to.machineReadableLogin && displayName == to.displayName && uid == to.uid && pinLength == to.pinLength && image == to.image && chars == to.chars && isTeam == to.isTeam && is2FaEnabled == to.is2FaEnabled && isPinSetByUser == to.isPinSetByUser && createdAt == to.createdAt && creationType == to.creationType && preselectSavePin == to.preselectSavePin && isPicturesLoginEnabled == to.isPicturesLoginEnabled
    }

    /**
     * The exact javaClass check runs before the casts, so the casts cannot fail; because both
     * classes are open, a subclass instance compared with its base class gives false.
     */
    fun equalsDisregardingId(to: AccountBlueprint?): Boolean =
        if (to == null || to.javaClass != this.javaClass) false
        else when (this) {
            is Regular -> this.equalsDisregardingId(to as Regular)
            is Yandex -> this.equalsDisregardingId(to as Yandex)
        }
}
