package com.yandex.browser.protect.holders;

import android.view.View;

/**
 * A context setting row's click listener: an enabled row passes the click to the holder's
 * mOnEnabledItemClickListener. Moved, body unchanged, out of androidx.preference.PreferenceApp$1
 * (kind 20).
 */
public final class ContextSettingHolder$ItemClickListener implements View.OnClickListener {
    public final ContextSettingHolder holder;

    public ContextSettingHolder$ItemClickListener(ContextSettingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ContextSettingHolder contextSettingHolder = this.holder;
        // Disabled views swallow the click. An enabled view without a listener does
        // nothing.
        if (view.isEnabled()) {
            View.OnClickListener onClickListener = contextSettingHolder.mOnEnabledItemClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
                return;
            }
            return;
        }
    }
}
