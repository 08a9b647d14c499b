package com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeSeparatorMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom tab's default compose menu: the upper configuration's items, then the lower one's,
 * joined by a separator when both are non-empty (as CustomTabMenuConfiguration does for the
 * classic menu).
 */
public final class ComposeCustomTabMenuConfiguration implements ComposeMenuConfiguration {
    public final ComposeMenuConfiguration upperConfiguration;
    public final ComposeMenuConfiguration lowerConfiguration;
    public final ComposeSeparatorMenuItem separatorMenuItem;

    public ComposeCustomTabMenuConfiguration(ComposeMenuConfiguration upperConfiguration,
            ComposeMenuConfiguration lowerConfiguration, ComposeSeparatorMenuItem separatorMenuItem) {
        this.upperConfiguration = upperConfiguration;
        this.lowerConfiguration = lowerConfiguration;
        this.separatorMenuItem = separatorMenuItem;
    }

    @Override
    public final List getItems() {
        List upperItems = this.upperConfiguration.getItems();
        List lowerItems = this.lowerConfiguration.getItems();
        // If either side is empty, the other side's list is returned as is, with no separator.
        if (upperItems.isEmpty()) {
            return lowerItems;
        }
        if (lowerItems.isEmpty()) {
            return upperItems;
        }
        ArrayList items = new ArrayList(upperItems.size() + 1 + lowerItems.size());
        items.addAll(upperItems);
        items.add(this.separatorMenuItem);
        items.addAll(lowerItems);
        return items;
    }

    @Override
    public final String getStatSource() {
        return "custom tab";
    }

    @Override
    public final void setListener(CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 listener) {
        // Both configurations get the same listener.
        this.upperConfiguration.setListener(listener);
        this.lowerConfiguration.setListener(listener);
    }
}
