/*
 * Opens a favorites URL in a new tab, marked with source "favorites" and fixed transition values.
 * An activated tab goes through openTab, otherwise through openBackgroundTab.
 */
package com.yandex.browser.newfavorites

import android.net.Uri

import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.ntp.SearchAppTabPageFacade

class NewFavoritesNavigationDelegateImpl {

    val tabPageFacade : TabPageFacade

    constructor(searchAppTabPageFacade: SearchAppTabPageFacade) {
        tabPageFacade = searchAppTabPageFacade
    }

    fun openTab(tabUrlAsString: String,
                activate: Boolean,
                groupId: TabGroupId = DefaultTabGroupId.INSTANCE)
    {
        // Uri.parse does not validate, so a malformed string still produces a load request.
        val params = LoadUriParams(Uri.parse(tabUrlAsString)).apply {
            setOpenInNewTab()
            mActivateTab = activate
            mTabGroupId = groupId
            mShouldIgnoreAppPicker = true
            mSource = "favorites"
            // The OR keeps any bits already set in the transition type and adds these.
            mTransitionType = mTransitionType or 0xd00
            mExtendedTransition = 11008
        }

        if (activate){
            tabPageFacade.openTab(params, 49)
        } else {
            tabPageFacade.openBackgroundTab(params)
        }
    }

}
