/*
 * Supplies the lower block of the custom tab menu as a fixed-order list built from injected menu
 * items, plus two optional extras. The constructor captures every item in a provider lambda, and
 * getItemList runs that lambda on each call, so each call yields a new list with the same order.
 * The statistics source string matches the one reported by the other custom tab menu
 * configurations.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.menu.configurations.BaseMenuConfiguration;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.items.bug.BugMenuItem;
import com.yandex.browser.menu.items.findinpage.FindInPageMenuItem;
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItem;
import com.yandex.browser.menu.items.print.PrintMenuItem;
import com.yandex.browser.menu.items.reload.ReloadMenuItem;
import com.yandex.browser.menu.items.share.ShareMenuItem;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class CustomTabLowerMenuConfiguration extends BaseMenuConfiguration {
    /**
     * Assigned once in the constructor and final, so the set and order of items stay fixed for the
     * object's lifetime.
     */
    public final Provider mItemListProvider;

    public CustomTabLowerMenuConfiguration(BugMenuItem bugMenuItem, FindInPageMenuItem findInPageMenuItem, FullSiteMenuItem fullSiteMenuItem, FullSiteMenuItem fullSiteMenuItem2, PrintMenuItem printMenuItem, PrintMenuItem printMenuItem2, PrintMenuItem printMenuItem3, ReloadMenuItem reloadMenuItem, ShareMenuItem shareMenuItem, Optional optional, Optional optional2) {
        // Optional items are added only when present.
        this.mItemListProvider = () -> {
            ArrayList list = new ArrayList<>();
            // optional2, when present, goes first, ahead of the bug item, while optional is placed
            // near the end, just before fullSiteMenuItem2.
            if (optional2.isPresent()) {
                list.add((MenuItem) optional2.get());
            }
            list.add(bugMenuItem);
            list.add(printMenuItem2);
            list.add(printMenuItem);
            list.add(reloadMenuItem);
            list.add(fullSiteMenuItem);
            list.add(printMenuItem3);
            list.add(findInPageMenuItem);
            list.add(shareMenuItem);
            if (optional.isPresent()) {
                list.add((MenuItem) optional.get());
            }
            list.add(fullSiteMenuItem2);
            return list;
        };
    }

    @Override
    public final List getItemList() {
        // The provider builds a new ArrayList on every call, so a caller can modify the returned
        // list without affecting later calls.
        return (List) this.mItemListProvider.get();
    }

    @Override
    public final String getStatSource() {
        return "custom tab";
    }
}
