/*
 * Two screen blocks, in ordinal order PROFILE (0) then WEB (1).
 */
package com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel;

public enum ManageProfileAccountsScreenBlock {
    PROFILE,
    WEB
}
