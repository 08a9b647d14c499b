package com.yandex.browser.omnibar.bars.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.toolbar.BottomNavigationTabCounter;

/**
 * The top toolbar's switch between the usual and the incognito tab list. TopToolbarView fills the
 * fields from the inflated switcher stub; mListener hears the clicks that ask for the other list.
 */
public final class TopToolbarTabListSwitcher {
    public View mView;
    public TabGroupId mTabGroupId;
    public TabListResourceResolver mResourceResolver;
    public WebViewLambda5 mListener;
    public ViewGroup mUsualContainer;
    public BottomNavigationTabCounter mCounter;
    public ImageView mIncognitoButton;

    /** Marks the list of the given group as the one shown. */
    public final void switchTabList(TabGroupId tabGroupId) {
        mTabGroupId = tabGroupId;
        boolean incognito = tabGroupId.isIncognito();
        mUsualContainer.setSelected(!incognito);
        mIncognitoButton.setSelected(incognito);
    }
}
