/*
 * Inflates one of three menu widget layouts, chosen by the view type fixed at construction. Type 0
 * gives the one-login widget, type 1 the tab group button, and any other value the power-saving
 * widget; only type 1 gets extra accessibility setup after creation.
 */
package com.yandex.browser.menu.items.onelogin;

import android.app.Activity;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.viewprovider.InflateViewProvider;
import com.yandex.yazeka.R;

public final class MenuItemViewProvider extends InflateViewProvider {

    public final int viewType;

    public MenuItemViewProvider(Activity activity, int viewType) {
        // The 0 passed up matches the stub resource of 0 returned below.
        super(activity, 0);
        this.viewType = viewType;
    }

    // Inflated without a stub (class id 0), so no stub id is needed.
    @Override
    public final int getViewStubResource() {
        return 0;
    }

    @Override
    public final int getLayoutResource() {
        switch (viewType) {
            case 0:
                return R.layout.bro_one_login_widget;
            case 1:
                return R.layout.tab_group_button;
            // Every unlisted type, negative ones included, falls back to the power-saving layout.
            default:
                return R.layout.bro_menu_power_saving_mode_widget;
        }
    }

    @Override
    public void postCreate(View view) {
        switch (viewType) {
            case 1:
                // Exposes the view to accessibility services as a button, then attaches a click
                // action described by the tab manager string.
                AccessibilityUtils.setAccessibilityDelegateButtonClassName(view, false);
                AccessibilityUtils.setNewAccessibilityAction(view, R.string.tab_group_tab_manager_button_click_info,
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            // Case 1 falls through into this empty default, so no break is needed; other types get
            // no extra setup.
            default:
        }
    }
}
