package com.yandex.payment.sdk.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * When the personal info block shows: [mode] 1 always, 2 for an unauthorized payer, 3 when the
 * payer has no e-mail, any other value never. The three options are set by the callers
 * positionally; nothing in the program reads them.
 */
@Parcelize
class PersonalInfoConfig(
    @JvmField val mode: Int,
    @JvmField val option2: Boolean,
    @JvmField val option3: Boolean,
    @JvmField val option4: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val DEFAULT = PersonalInfoConfig(1, false, false, false)
    }
}
