/*
 * Builds the ordered item list for a second menu configuration and reports "tab list" as its
 * statistics source, with the same single power-saving widget passed to the base class. As in the
 * other configuration, the constructor stores a provider lambda, and every getItemList call
 * resolves the injected Lazy, Provider and Optional holders into a new list. Optional entries
 * appear only when present, and no feature or country checks are made here.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.widget.PowerSavingModeWidget;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public final class SentryToolbarMenuConfiguration extends BaseMenuConfiguration {

    /**
     * Provider that rebuilds the list each time get is called.
     */
    public final Provider mItemListProvider;

    public SentryToolbarMenuConfiguration(Optional ExtensionsMenuItemLazy,
                          Lazy musicMenuItem,
                          Lazy messengerMenuItem,
                          Lazy pilotMenuItem,
                          DoubleCheckProvider avatarGeneratedItem,
                          Optional optionalSearchWidgetLazy1,
                          Optional urgentCartItem,
                          Optional SpotterExtensionMenuItem,
                          Lazy bonusCartMenuItem,
                          Lazy toolbarMenuItem,
                          PowerSavingModeWidget powerSavingMenuWidgetModel) {
        super(Collections.singletonList(powerSavingMenuWidgetModel));
        // The order of the add calls below fixes the order of the returned list, starting with
        // extensions when present, then music, messenger and pilot.
        mItemListProvider = () -> {
            List<MenuItem> items = new ArrayList<>();
            // Present Optionals wrap a Lazy that must be resolved with a second get; an absent one
            // leaves no placeholder, so later items shift forward.
            if (ExtensionsMenuItemLazy.isPresent()) {
                items.add((MenuItem) ((Lazy) ExtensionsMenuItemLazy.get()).get());
            }
            items.add((MenuItem) musicMenuItem.get());
            items.add((MenuItem) messengerMenuItem.get());
            items.add((MenuItem) pilotMenuItem.get());
            items.add((MenuItem) avatarGeneratedItem.get());
            if (optionalSearchWidgetLazy1.isPresent()) {
                items.add((MenuItem) ((Lazy) optionalSearchWidgetLazy1.get()).get());
            }
            if (urgentCartItem.isPresent()) {
                items.add((MenuItem) ((Lazy) urgentCartItem.get()).get());
            }
            if (SpotterExtensionMenuItem.isPresent()) {
                items.add((MenuItem) ((Lazy) SpotterExtensionMenuItem.get()).get());
            }
            // The last two entries are added unconditionally after all the optional ones.
            items.add((MenuItem) bonusCartMenuItem.get());
            items.add((MenuItem) toolbarMenuItem.get());
            return items;
        };
    }

    @Override
    public List getItemList() {
        return (List) mItemListProvider.get();
    }

    @Override
    public String getStatSource() {
        // Fixed label; unlike the other configuration, there is no condition that can throw here.
        return "tab list";
    }
}
