package com.yandex.browser.firstscreen;

import android.view.View;

import com.yandex.browser.passman.passwordcreator.ConfirmationViewController;

/**
 * The master password confirm button's click listener. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (id 11).
 */
public final class FirstScreenCallbacks$ConfirmPasswordClickListener implements View.OnClickListener {
    public final Object this$0;

    public FirstScreenCallbacks$ConfirmPasswordClickListener(Object this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        ((ConfirmationViewController) this.this$0).processPasswordConfirmation();
    }
}
