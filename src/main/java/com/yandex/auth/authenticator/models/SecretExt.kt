/*
 * Maps each sealed Secret variant onto its matching AccountType.
 */
package com.yandex.auth.authenticator.models

val Secret.accountType: AccountType get() = when (this) {
    is Secret.Rfc -> AccountType.RFC
    is Secret.Yandex -> AccountType.YANDEX
}
