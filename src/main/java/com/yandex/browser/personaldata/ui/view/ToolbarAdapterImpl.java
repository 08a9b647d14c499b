/*
 * Configures a personal-data screen's action bar. It finds or inflates a title view, records the
 * bar's starting elevation, and keeps a state object that switches between the kind installed at
 * construction and an editing state. Enabling editing swaps the home icon and its description for
 * cancel ones and invalidates the options menu. Setting the view-mode menu override also
 * invalidates the menu, so the menu is rebuilt with the new values.
 */
package com.yandex.browser.personaldata.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.yazeka.R;

public final class ToolbarAdapterImpl implements ToolbarAdapter {
    public final FragmentActivity activity;
    public final ActionBar actionBar;
    public EditorToolbarView$Listener listener;
    public final float defaultElevation;
    public Integer overrideViewModeMenuRes;
    public final TextView titleView;
    /**
     * Replaced as a whole on each mode change, never mutated here; disableEditing restores the
     * same kind of object the constructor creates.
     */
    public ToolbarAdapterImpl$State state;

    public ToolbarAdapterImpl(FragmentActivity fragmentActivity, ActionBar actionBar) {
        this.activity = fragmentActivity;
        this.actionBar = actionBar;
        this.state = new SafePdfLoader(this);
        TextView textView = (TextView) this.activity.findViewById(R.id.bro_personal_data_toolbar_title);
        if (textView == null) {
            // No title view in the layout: show one as the action bar's custom view
            textView = (TextView) View.inflate(fragmentActivity, R.layout.bro_personal_data_toolbar_title, null);
            // Width -2 wraps the content and height -1 matches the bar; the gravity of 1 set next
            // centers the title horizontally.
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(-2, -1, 0);
            layoutParams.gravity = 1;
            layoutParams.height = -1;
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(textView, layoutParams);
        }
        this.titleView = textView;
        // Read after any custom view is attached, so it is the bar's elevation as first shown.
        this.defaultElevation = actionBar.getElevation();
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void disableEditing() {
        this.state = new SafePdfLoader(this);
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void enableEditing() {
        ToolbarAdapterImpl$EditingState editingState = new ToolbarAdapterImpl$EditingState();
        editingState.this$0 = this;
        // The menu is invalidated so it gets rebuilt for editing mode.
        this.activity.invalidateOptionsMenu();
        this.actionBar.setHomeAsUpIndicator(R.drawable.bro_personal_data_toolbar_icon_cancel);
        this.actionBar.setHomeActionContentDescription(R.string.bro_personal_data_item_close_description);
        // The editing state is linked back to this adapter before it replaces the current state.
        this.state = editingState;
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void setListener(EditorToolbarView$Listener listener) {
        this.listener = listener;
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void setOverrideMenuInViewMode(Integer overrideViewModeMenuRes) {
        this.overrideViewModeMenuRes = overrideViewModeMenuRes;
        // The menu is invalidated so the new resource, or null, is used when the menu is rebuilt.
        this.activity.invalidateOptionsMenu();
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void setTitle(String title) {
        this.titleView.setText(title);
    }
}
