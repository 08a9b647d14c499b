/*
 * One class serves two tablet settings categories, told apart by kind. Kind 0 gives the developer
 * tools title, and any other value gives the tab groups title. Selection state and observer
 * registration go to the same selectable delegate in the same way for every kind.
 */
package com.yandex.browser.preferences.behavior.developer;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.preferences.behavior.SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate;
import com.yandex.yazeka.R;

public final class TabletDeveloperCategoryAppearance implements PreferenceAppearance {
    /**
     * Fixed at construction. Only 0 is singled out; every other value takes the default branch.
     */
    public final int kind;

    public final Resources mResources;

    public final SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate mSelectableAppearanceDelegate;

    @Override
    public String getTitle() {
        // For example, kind 0 yields the developer tools title, while kind 1 or 7 both yield the
        // tab groups category title.
        switch (kind) {
            case 0:
                return this.mResources.getString(R.string.bro_settings_main_category_developer_tools);
            default:
                return this.mResources.getString(R.string.bro_settings_tab_groups_category_title);
        }
    }

    @Override
    public boolean isSelected() {
        switch (kind) {
            case 0:
                // Reads the delegate's mSelected field directly, so the result is whatever the
                // delegate last stored there.
                return this.mSelectableAppearanceDelegate.mSelected;
            default:
                return this.mSelectableAppearanceDelegate.mSelected;
        }
    }

    @Override
    public void addObserver(Runnable runnable) {
        switch (kind) {
            case 0:
                // Both branches register with the same delegate, so callbacks come from that
                // delegate regardless of kind.
                this.mSelectableAppearanceDelegate.addObserver(runnable);
                return;
            default:
                this.mSelectableAppearanceDelegate.addObserver(runnable);
                return;
        }
    }

    @Override
    public void removeObserver(Runnable runnable) {
        switch (kind) {
            case 0:
                // Removal goes to the same delegate addObserver used, so adding and removing stay
                // paired for any kind.
                this.mSelectableAppearanceDelegate.removeObserver(runnable);
                return;
            default:
                this.mSelectableAppearanceDelegate.removeObserver(runnable);
                return;
        }
    }

    public TabletDeveloperCategoryAppearance(Resources resources, SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate selectableAppearanceDelegate, int i) {
        this.kind = i;
        this.mResources = resources;
        this.mSelectableAppearanceDelegate = selectableAppearanceDelegate;
    }
}
