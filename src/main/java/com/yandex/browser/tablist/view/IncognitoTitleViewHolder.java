/*
 * Holder for the incognito section title row. It inflates the title layout and, on each bind, sets
 * a zero tab count and gives the close-all button its content description and a new click listener
 * that holds this holder.
 */
package com.yandex.browser.tablist.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.yazeka.R;


public final class IncognitoTitleViewHolder extends BaseViewHolder {
    public final String mCloseAllIncognitoTabsContentDesc;

    public IncognitoTitleViewHolder(LayoutInflater inflater, ViewGroup parent,
            GestureController gestureController) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        super(inflater.inflate(R.layout.tablist_rounded_title, parent, false), gestureController);
        mCloseAllIncognitoTabsContentDesc =
                inflater.getContext().getString(R.string.desc_tablist_close_all_incognito_tabs);
    }

    @Override
    public final void onBind(int resId, Object data) {
        IncognitoTitleItem item = (IncognitoTitleItem) data;
        TabListTitleView titleView = (TabListTitleView) mItemView;
        titleView.setTabCount(0);

        View closeAllTabsButton = titleView.findViewById(R.id.tablist_tab_close);
        closeAllTabsButton.setContentDescription(mCloseAllIncognitoTabsContentDesc);
        // A new listener replaces the previous one on every bind.
        closeAllTabsButton.setOnClickListener(AsmOnClick.wrapClickListener(
                new IncognitoTitleViewHolder$CloseAllClickListener(this)));
    }
}
