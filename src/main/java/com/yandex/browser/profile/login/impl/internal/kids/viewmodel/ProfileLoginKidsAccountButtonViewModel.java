/*
 * Abstract ViewModel base for the kids account button; it declares no members.
 */
package com.yandex.browser.profile.login.impl.internal.kids.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class ProfileLoginKidsAccountButtonViewModel extends ViewModel {
}
