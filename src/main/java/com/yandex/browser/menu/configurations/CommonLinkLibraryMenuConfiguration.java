/*
 * Builds the menu configuration for the "tab list" statistics source: the base class receives a
 * single power-saving widget, and the menu entries come from a
 * CommonLinkLibraryMenuItemListProvider. The constructor only hands its item sources to that
 * provider. Each getItemList call asks the provider for a newly built list.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.browser.menu.widget.PowerSavingModeWidget;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Collections;
import java.util.List;

public final class CommonLinkLibraryMenuConfiguration extends BaseMenuConfiguration {
    public final CommonLinkLibraryMenuItemListProvider mItemListProvider;

    public CommonLinkLibraryMenuConfiguration(Optional optionalTranslateItem, Lazy protectItemProvider, Optional optionalMetaItem, Lazy specialModeMenuItemProvider, Optional optionalNetprofitersItem3snow, Optional optionalNetprofitersItem4ny, Optional optionalPowerModeMenuItem, Lazy powerModeWidgetProvider, Lazy historyWidgetProvider, PowerSavingModeWidget powerSavingModeWidget) {
        // Collections.singletonList gives the base class a one-element list that cannot be
        // changed, so the power-saving widget is the only widget it holds.
        super(Collections.singletonList(powerSavingModeWidget));
        mItemListProvider = new CommonLinkLibraryMenuItemListProvider(optionalTranslateItem, protectItemProvider, optionalMetaItem, specialModeMenuItemProvider, optionalNetprofitersItem3snow, optionalNetprofitersItem4ny, optionalPowerModeMenuItem, powerModeWidgetProvider, historyWidgetProvider);
    }

    @Override
    public final String getStatSource() {
        return "tab list";
    }

    @Override
    public final List getItemList() {
        // The provider builds a new ArrayList on every call, so item sources are read again each
        // time and callers never share a list.
        return (List) mItemListProvider.get();
    }
}
