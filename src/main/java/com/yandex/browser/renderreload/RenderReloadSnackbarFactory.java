/*
 * Builds tab-list context-menu items from the activity's string resources and opens a plain-text
 * share chooser. Each close or move action yields a new ContextMenuItem whose label is the
 * localized string and whose second argument is the same resource ID, while the bookmark,
 * copy-link, share and divider hooks return null. SadTabBridge also reads the held activity to
 * localize its infobar messages. share wires a broadcast PendingIntent into the chooser so the
 * picked target is reported to a receiver.
 */
package com.yandex.browser.renderreload;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.summarization.internal.share.SummarizationShareResultReceiver;
import com.yandex.browser.tablist.contextmenu.TabListItemsProvider;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;
import com.yandex.yazeka.R;

public final class RenderReloadSnackbarFactory implements TabListItemsProvider {
    /**
     * Serves as the Context for every getString call and as the activity that starts the chooser
     * in share.
     */
    public final Activity mActivity;

    public RenderReloadSnackbarFactory(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.mActivity = yandexBrowserMainActivity;
    }

    @Override
    public final ContextMenuItem actionAddTabToBookmark(int i, int j) {
        // Returns null whatever the two indexes are; no item is built for this action.
        return null;
    }

    @Override
    public final ContextMenuItem actionCloseAboveTabs() {
        // Passing the resource ID alongside its resolved text keeps the label in the device
        // language while the ID stays the same across locales.
        return new ContextMenuItem(this.mActivity.getString(R.string.bro_menu_close_tabs_above), R.string.bro_menu_close_tabs_above);
    }

    @Override
    public final ContextMenuItem actionCloseAllTabs() {
        return new ContextMenuItem(this.mActivity.getString(R.string.bro_menu_close_all_tabs), R.string.bro_menu_close_all_tabs);
    }

    @Override
    public final ContextMenuItem actionCloseBelowTabs() {
        return new ContextMenuItem(this.mActivity.getString(R.string.bro_menu_close_tabs_below), R.string.bro_menu_close_tabs_below);
    }

    @Override
    public final ContextMenuItem actionCloseLeftTabs() {
        return new ContextMenuItem(this.mActivity.getString(R.string.bro_menu_close_tabs_to_the_left), R.string.bro_menu_close_tabs_to_the_left);
    }

    @Override
    public final ContextMenuItem actionCloseOtherTabs() {
        return new ContextMenuItem(this.mActivity.getString(R.string.bro_menu_close_other_tabs), R.string.bro_menu_close_other_tabs);
    }

    @Override
    public final ContextMenuItem actionCloseRightTabs() {
        return new ContextMenuItem(this.mActivity.getString(R.string.bro_menu_close_tabs_to_the_right), R.string.bro_menu_close_tabs_to_the_right);
    }

    @Override
    public final ContextMenuItem actionCopyTabLink() {
        return null;
    }

    @Override
    public final ContextMenuItem actionMoveToAnotherGroup() {
        return new ContextMenuItem(this.mActivity.getString(R.string.tab_group_menu_move_tab), R.string.tab_group_menu_move_tab);
    }

    @Override
    public final ContextMenuItem actionShareTab() {
        return null;
    }

    @Override
    public final ContextMenuItem divider() {
        return null;
    }

    /**
     * Sends text, subject and title as EXTRA_TEXT, EXTRA_SUBJECT and EXTRA_TITLE of an ACTION_SEND
     * of type text/plain; title also heads the chooser.
     */
    public final void share(String text, String subject, String title) {
        Activity activity = this.mActivity;
        Context applicationContext = activity.getApplicationContext();
        // The IntentSender comes from a broadcast PendingIntent aimed at
        // SummarizationShareResultReceiver with request code 0 and no flags; once attached as
        // EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, the system fires it when the user picks a target.
        IntentSender intentSender = PendingIntent.getBroadcast(applicationContext, 0, new Intent(activity.getApplicationContext(), SummarizationShareResultReceiver.class), 0).getIntentSender();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TITLE", title);
        intent.setType("text/plain");
        // The chooser, not the bare SEND intent, is started, so the user is shown the picker even
        // if an app is set as default.
        Intent createChooser = Intent.createChooser(intent, title);
        createChooser.putExtra("android.intent.extra.CHOSEN_COMPONENT_INTENT_SENDER", intentSender);
        try {
            // A missing handler or a SecurityException is caught and only leads to
            // DBUtilApp.assertsAreIgnored, so share returns normally with nothing shown.
            activity.startActivity(createChooser);
        } catch (SecurityException | ActivityNotFoundException e) {
            DBUtilApp.assertsAreIgnored();
        }
    }
}
