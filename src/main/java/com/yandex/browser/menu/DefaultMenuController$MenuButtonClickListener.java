package com.yandex.browser.menu;

import android.view.View;

import com.yandex.browser.ButtonClickAvailability;

/**
 * The menu button's click listener. Moved, body unchanged, out of androidx.preference.PreferenceApp$1
 * (id 6).
 */
public final class DefaultMenuController$MenuButtonClickListener implements View.OnClickListener {
    public final Object this$0;

    public DefaultMenuController$MenuButtonClickListener(Object this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        DefaultMenuController defaultMenuController = (DefaultMenuController) this.this$0;
        ButtonClickAvailability buttonClickAvailability = defaultMenuController.mButtonClickAvailability;
        // Clicks are dropped while ButtonClickAvailability is blocked. handleClick runs
        // before showMenu, so a fast second tap is gated too.
        if (buttonClickAvailability.isClickAvailable) {
            // Reporting happens only when the optional reporter is present.
            defaultMenuController.mBrowsingReporter.ifPresent(new DefaultMenuController$$ExternalSyntheticLambda1(defaultMenuController));
            buttonClickAvailability.handleClick();
            defaultMenuController.showMenu(1, view);
        }
    }
}
