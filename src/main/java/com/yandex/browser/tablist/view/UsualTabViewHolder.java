/*
 * View holder for an ordinary tab in the tab list: it resolves its accessibility strings once when
 * created and, on bind, passes the tab to the base holder and then colors the item view with the
 * tab's color.
 */
package com.yandex.browser.tablist.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.yazeka.R;


public final class UsualTabViewHolder extends BaseTabViewHolder {
    public final String mCloseButtonContentDescription;
    public final String mContentDescription;

    public UsualTabViewHolder(LayoutInflater inflater,
            ViewGroup parent,
            TabListRoundedTabGuidelines roundedTabGuidelines,
            GestureController scaffoldUpdate) {
        super(inflater, parent, roundedTabGuidelines, scaffoldUpdate);
        Resources res = inflater.getContext().getResources();
        // Resolved once here, so the getters return the same strings on every bind.
        mContentDescription = res.getString(R.string.desc_tablist_usual_tab_item);
        mCloseButtonContentDescription = res.getString(R.string.desc_tablist_close_button);
    }

    @Override
    public final String getCloseButtonContentDescription() {
        return mCloseButtonContentDescription;
    }

    @Override
    public final String getTabContentDescription() {
        return mContentDescription;
    }

    @Override
    public final void onBind(int position, Object data) {
        // Data must be a TabHelper, since any other type fails with ClassCastException; position
        // is not used.
        TabHelper tab = (TabHelper) data;
        super.onBind(tab);
        ((TabListTabView) this.mItemView).setColor(tab.mColor);
    }
}
