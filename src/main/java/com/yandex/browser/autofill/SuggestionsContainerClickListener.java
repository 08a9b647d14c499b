/*
 * Opens one of two settings lists from the activity held by the chain's shortcut handler. Id 0
 * opens the saved passwords list, and any other id opens the saved cards list.
 */
package com.yandex.browser.autofill;

import android.view.View;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity;

public final class SuggestionsContainerClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final NodeChain f$0;

    public SuggestionsContainerClickListener(NodeChain nodeChain, int i) {
        this.$r8$classId = i;
        this.f$0 = nodeChain;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        NodeChain nodeChain = this.f$0;
        switch (i) {
            case 0:
                // The current slot must hold an AutofillShortcutHandlerImpl; otherwise the casts
                // throw before any activity starts.
                PassmanPasswordsActivity.startActivityWithSource(((AutofillShortcutHandlerImpl) ((AutofillShortcutHandler) nodeChain.current)).activity, 14, false);
                return;
            default:
                CardmanCardsListActivity.startActivity(((AutofillShortcutHandlerImpl) ((AutofillShortcutHandler) nodeChain.current)).activity, 2, false);
                return;
        }
    }
}
