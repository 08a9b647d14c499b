/*
 * Describes account updates as a closed set of two cases: the account changed, with its new info,
 * or the account was dropped.
 */
package com.yandex.quark.core.common.internal.consumer.account

import com.yandex.quark.auth.AccountInfo

sealed interface AccountEvent {
    data class AccountChanged(val accountInfo: AccountInfo) : AccountEvent
    data object AccountDropped : AccountEvent
}
