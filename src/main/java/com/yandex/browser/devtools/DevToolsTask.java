/*
 * Steps of a scripted search, run as Runnables and chained through DevToolsDelegate.waitForEvent.
 * Kind 0 activates the activator from the new-tab search entry if it is not already active, waits
 * until activation finishes, and then runs kind 2. Kind 2, the default branch, clicks the first
 * view in the main tab container that shows a fixed text. It then waits for the omnibox field to
 * gain focus with the keyboard open before running kind 1. Kind 1 finds the query field and search
 * button and hands them to a DevToolsRunnable, which types and clicks once its condition holds.
 */
package com.yandex.browser.devtools;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;

import java.util.ArrayList;

public final class DevToolsTask
    implements Runnable
{

    public DevToolsTask(DevToolsDelegate devtoolsdelegate, String s, boolean clear, int k) {
        mKind = k;
        mDelegate = devtoolsdelegate;
        mText = s;
        mClear = clear;
    }

    @Override
    public final void run() {
        boolean clear = mClear;
        final String text = mText;
        final DevToolsDelegate delegate = mDelegate;
        switch (mKind) {
        default:
            // Records the current uptime as the tracker's last input event time just before the
            // scripted click.
            delegate.mInteractionTracker.mLastInputEventTimestamp = SystemClock.uptimeMillis();
            View view = delegate.findViewById("app_tabs_main_container");
            ArrayList arraylist = new ArrayList();
            Config.isSearchApp();
            // Flag 1 is View.FIND_VIEWS_WITH_TEXT, so views are matched by their shown text, and
            // only the first match is clicked.
            view.findViewsWithText(arraylist, "\u043D\u0430\u0439\u0434\u0451\u0442\u0441\u044F \u0432\u0441\u0451", 1);
            ((View)arraylist.get(0)).performClick();
            delegate.waitForEvent(new DevToolsCondition(delegate, 1), new DevToolsTask(delegate, text, clear, 1));
            return;

        case 0: // '\0'
            DevToolsTask searchTask = new DevToolsTask(delegate, text, clear, 2);
            Activator activator = delegate.mActivator;
            if (!activator.isActive()) {
                ActivationEntry activationentry = ActivationEntry.NEW_TAB_BUTTON_SEARCH_APP;
                DefaultTabGroupId defaulttabgroupid1 = DefaultTabGroupId.INSTANCE;
                activator.activate(activationentry, defaulttabgroupid1);
                delegate.waitForEvent(new DevToolsCondition(delegate, 2), searchTask);
                return;
            } else {
                // When the activator is already active, there is no wait and the next step runs
                // directly.
                searchTask.run();
                return;
            }

        case 1: // '\001'
            View view1 = delegate.getViewNonNull("suggest_view_query");
            // getViewNonNull returns null when the view is missing, which also fails instanceof,
            // so both a missing view and a non-EditText view fall back to the omnibox field.
            if (!(view1 instanceof EditText)) view1 = delegate.getViewNonNull("suggest_omnibox_query_edit");
            Activity activity1 = delegate.mActivity;
            // The search button is looked up first without the not-found message. Only the
            // fallback action button goes through getViewNonNull.
            int l = activity1.getResources().getIdentifier("suggest_view_search", "id", activity1.getPackageName());
            View view2 = (l != 0) ? activity1.findViewById(l) : null;
            if (view2 == null) view2 = delegate.getViewNonNull("suggest_omnibox_action_button");
            EditText edittext = (EditText)view1;
            delegate.waitForEvent(new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(11, delegate, edittext),
                    new DevToolsRunnable(delegate, text, clear, edittext, view2));
            return;
        }
    }

    public final int mKind;
    public final DevToolsDelegate mDelegate;
    private final boolean mClear;
    private final String mText;
}
