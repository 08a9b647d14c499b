package com.yandex.browser.firstscreen;

import android.view.View;

import com.yandex.browser.passman.passwordcreator.CreationViewController;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;

/**
 * The master password create button's click listener. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (id 12).
 */
public final class FirstScreenCallbacks$CreatePasswordClickListener implements View.OnClickListener {
    public final Object this$0;

    public FirstScreenCallbacks$CreatePasswordClickListener(Object this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        ((PipVideoOverlayHolderImpl$1) ((CreationViewController) this.this$0).mToday).onClick();
    }
}
