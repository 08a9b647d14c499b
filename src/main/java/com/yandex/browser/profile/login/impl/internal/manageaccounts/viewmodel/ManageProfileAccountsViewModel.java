/*
 * Abstract Android ViewModel base with no members of its own.
 */
package com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class ManageProfileAccountsViewModel extends ViewModel {
}
