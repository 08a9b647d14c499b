/*
 * Opens the card list activity from the stored Activity in standalone edit mode, either on the
 * form for an existing card or on a new-card form.
 */
package com.yandex.browser.autofill;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.preferences.activities.CardmanCardsListActivity;

public final class AutofillShortcutHandlerImpl implements AutofillShortcutHandler {
    public final Activity activity;

    public AutofillShortcutHandlerImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * A non-null id opens the form for that card by passing it as initial_credit_card_id; null
     * opens an empty new-card form instead. Both intents are built with -1 as the second
     * getStartIntent argument.
     */
    public final void openCardEditor(String str) {
        Activity activity = this.activity;
        if (str != null) {
            Intent startIntent = CardmanCardsListActivity.getStartIntent(activity, -1);
            startIntent.putExtra("open_credit_card_form", true);
            startIntent.putExtra("initial_credit_card_id", str);
            startIntent.putExtra("standalone_edit_mode", true);
            activity.startActivity(startIntent);
            return;
        }
        Intent startIntent2 = CardmanCardsListActivity.getStartIntent(activity, -1);
        startIntent2.putExtra("open_new_credit_card_form", true);
        startIntent2.putExtra("standalone_edit_mode", true);
        activity.startActivity(startIntent2);
    }
}
