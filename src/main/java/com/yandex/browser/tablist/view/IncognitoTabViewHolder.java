/*
 * Incognito variant of the rounded tab card. Its color and strings are resolved once in the
 * constructor, and each bind runs the shared BaseTabViewHolder.onBind and then paints the card
 * with the incognito color.
 */
package com.yandex.browser.tablist.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.tracing.TraceApp;

import com.yandex.browser.config.Config;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.yazeka.R;


public final class IncognitoTabViewHolder extends BaseTabViewHolder {
    public final int mBackgroundColor;

    public final String mContentDescription;
    public final String mCloseButtonContentDescription;

    public IncognitoTabViewHolder(LayoutInflater inflater,
            ViewGroup parent, TabListRoundedTabGuidelines guidelines,
            GestureController gestureController) {
        super(inflater, parent, guidelines, gestureController);
        Resources resources = inflater.getContext().getResources();
        Config.isBrowser();
        // Read from the inflater's context once and reused for every bind.
        mBackgroundColor = TraceApp.getColor(inflater.getContext(),
                R.color.color_applied_other_incognito_suggest_light);
        mContentDescription = resources.getString(R.string.desc_tablist_incognito_tab_item);
        mCloseButtonContentDescription =
                resources.getString(R.string.desc_tablist_incognito_close_button);
    }

    @Override
    public final String getCloseButtonContentDescription() {
        // Both strings serve as format patterns that BaseTabViewHolder.onBind fills with the tab
        // title.
        return mCloseButtonContentDescription;
    }

    @Override
    public final String getTabContentDescription() {
        return mContentDescription;
    }

    @Override
    public final void onBind(int resId, Object data) {
        // The data must be a TabHelper, or the cast throws before anything is bound.
        super.onBind((TabHelper) data);
        TabListTabView tabView = (TabListTabView) mItemView;
        // Applied after the base bind on every bind, so the card ends up with the incognito color.
        tabView.setColor(mBackgroundColor);
    }
}
