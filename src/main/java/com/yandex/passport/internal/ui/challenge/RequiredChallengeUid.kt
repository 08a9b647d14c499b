/*
 * Carries a non-null Uid and a PassportTheme, and hands both to the Flag constructor.
 */
package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.core.Uid
import com.yandex.xplat.xflags.Flag

data class `ChallengeData$RequiredChallengeUid`(val uid: Uid, val theme: PassportTheme) : Flag(19, uid, theme) {
    /**
     * Replaces the data-class default text so the printed name omits the ChallengeData$ prefix.
     */
    override fun toString(): String = "RequiredChallengeUid(uid=$uid, theme=$theme)"
}
