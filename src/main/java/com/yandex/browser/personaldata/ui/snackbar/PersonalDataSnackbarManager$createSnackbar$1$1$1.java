/*
 * Detaches a ProfileInfoLifecycleObserver from a LifecycleOwner's lifecycle when a Snackbar is
 * dismissed. After dismissal, that observer no longer receives lifecycle events from the owner it
 * was built with.
 */
package com.yandex.browser.personaldata.ui.snackbar;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;

public final class PersonalDataSnackbarManager$createSnackbar$1$1$1 extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final ProfileInfoLifecycleObserver $lifecycleObserver;
    public final LifecycleOwner $this_apply;

    public PersonalDataSnackbarManager$createSnackbar$1$1$1(LifecycleOwner lifecycleOwner, ProfileInfoLifecycleObserver lifecycleObserver) {
        this.$this_apply = lifecycleOwner;
        this.$lifecycleObserver = lifecycleObserver;
    }

    @Override // com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
    public final void onDismissed(Snackbar snackbar, int event) {
        // The dismiss event code is ignored, so a swipe, timeout, action click or manual dismissal
        // each remove the observer the same way.
        this.$this_apply.getLifecycle().removeObserver(this.$lifecycleObserver);
    }
}
