/*
 * Holds an account uid together with an email that may be null.
 */
package com.yandex.browser.payment

import com.yandex.auth.browser.api.account.AccountUid

data class PaymentAccountInfo(val uid: AccountUid, val email: String?)
