package com.yandex.browser.tablist.view;

import android.view.View;

import com.yandex.browser.tablist.view.common.TabsGestureHandler;

/**
 * The incognito title's close-all button. Moved, body unchanged, out of
 * androidx.preference.PreferenceApp$1 (kind 27); the gesture handler is read under GestureController's
 * name for it (the merged holder called it shared).
 */
public final class IncognitoTitleViewHolder$CloseAllClickListener implements View.OnClickListener {
    public final IncognitoTitleViewHolder holder;

    public IncognitoTitleViewHolder$CloseAllClickListener(IncognitoTitleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TabsViewController$UserActionListener userActionListener = (TabsViewController$UserActionListener) ((TabsGestureHandler) this.holder.mGestureController.gestureHandler).userActionListener;
        // Nothing happens when no user-action listener is set.
        if (userActionListener != null) {
            userActionListener.onAllIncognitoTabsClosed();
            return;
        }
        return;
    }
}
