/*
 * Abstract contract for a settings row. View creation, title, visibility and listener registration
 * are left to subclasses, while the grouping defaults and the group styling of the prepared view
 * live here.
 */
package com.yandex.browser.preferences.views;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

public abstract class BasePreference {

    /**
     * Read by isFirstInGroup unless a subclass overrides that method.
     */
    public boolean mIsFirstInGroup;
    public Class mFragment;

    public abstract void addOnClickListener(BasePreference$OnPreferenceClickListener listener);

    public abstract void addOnVisibilityChangeListener(
            BasePreference$OnVisibilityChangeListener listener);

    /**
     * A row has no children unless a subclass overrides this.
     */
    public List getChildren() {
        return Collections.EMPTY_LIST;
    }

    public Class getFragment() {
        return mFragment;
    }

    public abstract View getPreparedView();

    public abstract CharSequence getTitle();

    public abstract CharSequence getTitleDescription();

    public abstract View getView(ViewGroup container);

    public boolean isFirstInGroup() {
        return mIsFirstInGroup;
    }

    /**
     * Every row counts as grouped except SyncTextPreference instances, unless a subclass overrides
     * this.
     */
    public boolean isInGroup() {
        return !(this instanceof SyncTextPreference);
    }

    public abstract boolean isVisible();

    public void onDestroy() {}

    public abstract void removeOnClickListener(PreferenceClickDispatcher listener);

    public abstract void removeOnVisibilityChangeListener(
            BasePreference$OnVisibilityChangeListener listener);

    /**
     * Works only on the prepared view and does nothing without one. Either way the line-less
     * background is applied, and the side padding replaces any existing padding, with zero top and
     * bottom.
     */
    public void setIsLastInGroup(boolean isLastInGroup) {
        View preparedView = getPreparedView();
        if (preparedView != null) {
            if (isLastInGroup) {
                preparedView.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
            } else {
                preparedView.setBackgroundResource(R.drawable.bro_settings_item_background_without_line);
            }
            int dimensionPixelSize =
                    preparedView.getResources().getDimensionPixelSize(R.dimen.bro_preference_item_padding_hor_side);
            preparedView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        }
    }
}
