/*
 * Menu configuration whose item list comes from a provider built around the back, full-site and
 * print items; it reports its statistics source as "inactive omni".
 */
package com.yandex.browser.menu.items.antiad;

import com.yandex.browser.menu.configurations.BaseMenuConfiguration;
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItem;
import com.yandex.browser.menu.items.print.PrintMenuItem;
import com.yandex.div.storage.database.ClosableSqlCompiler$$ExternalSyntheticLambda0;

import java.util.List;

public final class AntiAdMenuConfiguration extends BaseMenuConfiguration {

    public final ClosableSqlCompiler$$ExternalSyntheticLambda0 mItemListProvider;

    public AntiAdMenuConfiguration(AntiAdBackMenuItem backMenuItem,
                                   FullSiteMenuItem fullSiteMenuItem,
                                   PrintMenuItem printMenuItem) {
        // The trailing 1 goes to the provider together with the three items.
        mItemListProvider = new ClosableSqlCompiler$$ExternalSyntheticLambda0(backMenuItem, fullSiteMenuItem,
                printMenuItem, 1);
    }

    @Override
    public List getItemList() {
        // The provider is queried on every call and its result is cast to a raw List without any
        // check.
        return (List) mItemListProvider.get();
    }

    @Override
    public String getStatSource() {
        return "inactive omni";
    }
}
