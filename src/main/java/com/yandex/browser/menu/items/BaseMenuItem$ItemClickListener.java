package com.yandex.browser.menu.items;

import android.view.View;

/**
 * A menu item's click listener. Moved, body unchanged, out of androidx.preference.PreferenceApp$1
 * (id 7).
 */
public final class BaseMenuItem$ItemClickListener implements View.OnClickListener {
    public final Object this$0;

    public BaseMenuItem$ItemClickListener(Object this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onClick(View view) {
        BaseMenuItem baseMenuItem = (BaseMenuItem) this.this$0;
        MenuItem$Listener baseItemListener = baseMenuItem.mListener;
        // The optional external listener is told first, then the item runs its own action.
        // The action runs even without a listener.
        if (baseItemListener != null) {
            baseItemListener.onItemClick(baseMenuItem);
        }
        baseMenuItem.onItemClick();
    }
}
