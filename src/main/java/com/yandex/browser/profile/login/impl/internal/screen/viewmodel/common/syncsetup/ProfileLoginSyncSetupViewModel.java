/*
 * Abstract hooks that tell a view model when its screen pauses or resumes.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncsetup;

import androidx.lifecycle.ViewModel;

public abstract class ProfileLoginSyncSetupViewModel extends ViewModel {
    public abstract void onScreenPaused();

    public abstract void onScreenResumed();
}
