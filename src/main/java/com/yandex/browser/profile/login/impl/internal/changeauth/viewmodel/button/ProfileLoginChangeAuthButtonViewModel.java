package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.button;

import androidx.lifecycle.ViewModel;

/**
 * Abstract ViewModel with no members of its own; subclasses supply all state and behaviour.
 */
public abstract class ProfileLoginChangeAuthButtonViewModel extends ViewModel {
}
