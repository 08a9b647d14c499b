/*
 * Carries a nullable Uid and a PassportTheme, and hands both to the Flag constructor.
 */
package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.core.Uid
import com.yandex.xplat.xflags.Flag

data class `ChallengeData$NullableChallengeUid`(val uid: Uid?, val theme: PassportTheme) : Flag(19, uid, theme) {
    /**
     * Replaces the data-class default text so the printed name omits the ChallengeData$ prefix.
     */
    override fun toString(): String = "NullableChallengeUid(uid=$uid, theme=$theme)"
}
