package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.properties.LoginProperties

/** What the bouncer loaded for one start: the accounts to offer and the ones preselected. */
internal data class BouncerParameters(
    @JvmField val loginProperties: LoginProperties,
    @JvmField val accounts: List<RoundaboutAccount>,
    @JvmField val childInfoAccount: Map<String, List<Uid>>,
    @JvmField val selectedAccount: ModernAccount?,
    @JvmField val bindPhoneAccount: ModernAccount?,
    @JvmField val isRelogin: Boolean,
)
