package com.yandex.browser.passman.conflicts;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.popup.PopupWindow;

/**
 * Shows the unlock dialog's popup, stored on the chain before this is posted. Was
 * com.yandex.browser.popup.ResetTaskRunnable kind 7, which this listener created under the name
 * PopupViewController$ResetTaskRunnable; body unchanged.
 */
public final class MergeConflictsController$PreferenceClickListener$ShowDialogRunnable implements Runnable {
    public final NodeChain target;

    public MergeConflictsController$PreferenceClickListener$ShowDialogRunnable(NodeChain target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((PopupWindow) this.target.buffer).showAtCenter();
    }
}
