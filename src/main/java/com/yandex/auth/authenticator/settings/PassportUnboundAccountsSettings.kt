/*
 * One stored flag, on whether passport's unbound accounts are shown.
 */
package com.yandex.auth.authenticator.settings

interface PassportUnboundAccountsSettings {
    var showPassportUnboundAccounts: Boolean
}
