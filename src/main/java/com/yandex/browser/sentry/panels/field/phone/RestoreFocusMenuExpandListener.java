/*
 * Restores focus to the input field when the sliding omnibar menu reaches a particular expansion
 * state. On each expansion change it maps the controller's current expand step to a state and
 * calls the helper only when that state is -1.
 */
package com.yandex.browser.sentry.panels.field.phone;

import androidx.annotation.NonNull;

import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionStateListener;

public final class RestoreFocusMenuExpandListener implements MenuExpandController$MenuExpansionStateListener {
    @NonNull
    private final RestoreFocusPhoneHelper update;
    @NonNull
    private final MenuExpandController menuExpandController;

    public RestoreFocusMenuExpandListener(@NonNull RestoreFocusPhoneHelper update, @NonNull MenuExpandController menuExpandController) {
        this.update = update;
        this.menuExpandController = menuExpandController;
    }

    @Override
    public void onExpandStateChanged() {
        // Every other state is ignored, so intermediate expansion steps never trigger a focus
        // restore.
        if (MenuExpandController.toState(this.menuExpandController.expandStep) == -1) {
            this.update.restoreFocusIfNeeded();
        }
    }
}
