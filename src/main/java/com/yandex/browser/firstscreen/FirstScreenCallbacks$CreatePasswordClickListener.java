package com.yandex.browser.firstscreen;

import android.view.View;

import com.yandex.browser.passman.passwordcreator.CreationController$ButtonClickListener;
import com.yandex.browser.passman.passwordcreator.CreationViewController;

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
        ((CreationController$ButtonClickListener) ((CreationViewController) this.this$0).mToday).onClick();
    }
}
