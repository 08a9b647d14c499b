/*
 * Toolbar for personal-data screens built on an N21 header wrapped around a SearchAppOmniboxView.
 * A single edit flag decides the look. updateEditState swaps the start button between close and
 * back, shows the apply button only while editing, and then refreshes the menu button. Button
 * clicks reach the EditorToolbarView$Listener or the activity's back handling.
 */
package com.yandex.browser.personaldata.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import coil.util._Collections;

import com.yandex.browser.tabs.search2bro.N21HeaderLayoutHolder;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.yazeka.R;

public final class N21ToolbarAdapterImpl implements ToolbarAdapter {
    public final Activity activity;
    public boolean isInEditState;
    public final N21HeaderLayoutHolder layoutHolder;
    public EditorToolbarView$Listener listener;
    /**
     * Set through setOverrideMenuInViewMode; when non-null it replaces viewModeMenuRes in view
     * mode.
     */
    public Integer overrideViewModeMenuRes;
    public final TextView titleTextView;
    public final Integer viewModeMenuRes;

    public N21ToolbarAdapterImpl(Activity activity, SearchAppOmniboxView searchAppOmniboxView, Integer viewModeMenuRes) {
        this.activity = activity;
        this.viewModeMenuRes = viewModeMenuRes;
        N21HeaderLayoutHolder n21HeaderLayoutHolder = new N21HeaderLayoutHolder(searchAppOmniboxView);
        this.layoutHolder = n21HeaderLayoutHolder;
        this.titleTextView = n21HeaderLayoutHolder.headerView;
        // isInEditState is still false here, so the header starts in view mode with back and menu
        // buttons set up.
        updateEditState(this.isInEditState);
    }

    public final void updateEditState(boolean isInEditState) {
        this.isInEditState = isInEditState;
        N21HeaderLayoutHolder n21HeaderLayoutHolder = this.layoutHolder;
        ImageButton startImageButton = n21HeaderLayoutHolder.startImageButton;
        // The start button's icon, description and click id are all reassigned on every call, so
        // the listener matches the current mode.
        if (isInEditState) {
            startImageButton.setImageResource(R.drawable.n21_navigate_close);
            _Collections.setContentDescription(R.string.bro_n21_header_close_description, startImageButton);
            startImageButton.setOnClickListener(new N21ToolbarAdapterImpl$$ExternalSyntheticLambda1(this, 1));
        } else {
            startImageButton.setImageResource(R.drawable.n21_navigate_back);
            _Collections.setContentDescription(R.string.bro_n21_header_back_description, startImageButton);
            startImageButton.setOnClickListener(new N21ToolbarAdapterImpl$$ExternalSyntheticLambda1(this, 2));
        }
        ImageButton endImageButtonSecond = n21HeaderLayoutHolder.endImageButtonSecond;
        if (this.isInEditState) {
            endImageButtonSecond.setImageResource(R.drawable.n21_apply);
            _Collections.setContentDescription(R.string.bro_personal_data_header_apply_description, endImageButtonSecond);
            endImageButtonSecond.setOnClickListener(new N21ToolbarAdapterImpl$$ExternalSyntheticLambda1(this, 0));
            // 0 is View.VISIBLE and 8 is View.GONE, so the apply button takes no space outside
            // edit mode.
            endImageButtonSecond.setVisibility(0);
        } else {
            endImageButtonSecond.setVisibility(8);
        }
        // Runs last so the menu button reflects the edit flag just stored.
        setupMenuButton();
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void disableEditing() {
        updateEditState(false);
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void enableEditing() {
        updateEditState(true);
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void setListener(EditorToolbarView$Listener listener) {
        this.listener = listener;
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void setOverrideMenuInViewMode(Integer overrideViewModeMenuRes) {
        this.overrideViewModeMenuRes = overrideViewModeMenuRes;
        // Refreshed at once, since the menu button's visibility and listener depend on this value.
        setupMenuButton();
    }

    @Override // com.yandex.browser.personaldata.ui.view.ToolbarAdapter
    public final void setTitle(String title) {
        this.titleTextView.setText(title);
        // Requests a new layout so the header is measured again for the new title length.
        this.titleTextView.requestLayout();
    }

    public final void setupMenuButton() {
        final View view = this.layoutHolder.menuButton;
        // No menu while editing; otherwise the override menu wins over the default one
        Integer menuRes;
        if (this.isInEditState) {
            menuRes = null;
        } else {
            menuRes = this.overrideViewModeMenuRes;
            if (menuRes == null) {
                // For example, with viewModeMenuRes set and no override, that menu is used; once
                // an override is set it wins; in edit mode the button is hidden.
                menuRes = this.viewModeMenuRes;
            }
        }
        if (menuRes != null) {
            view.setVisibility(0);
            // Each call attaches a new listener that captures the menu resource resolved above.
            view.setOnClickListener(new FieldViewClickListener(9, this, menuRes));
        } else {
            view.setVisibility(8);
        }
    }
}
