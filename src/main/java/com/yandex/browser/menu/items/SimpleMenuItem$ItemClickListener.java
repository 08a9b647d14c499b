package com.yandex.browser.menu.items;

import android.view.View;

/**
 * A simple menu item's click listener. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (id 8).
 */
public final class SimpleMenuItem$ItemClickListener implements View.OnClickListener {
    public final Object this$0;

    public SimpleMenuItem$ItemClickListener(Object this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        SimpleMenuItem simpleMenuItem = (SimpleMenuItem) this.this$0;
        MenuItem$Listener simpleItemListener = simpleMenuItem.mListener;
        if (simpleItemListener != null) {
            simpleItemListener.onItemClick(simpleMenuItem);
        }
        // mRunnable must be set. It is called without a null check.
        simpleMenuItem.mRunnable.run();
    }
}
