/*
 * Supplies the default phone menu configuration. Its only base widget is the power-saving widget.
 * Its entries come from a DefaultPhoneMenuItemListProvider built in the constructor from the
 * injected item sources, which the provider reads only when getItemList runs. getStatSource
 * reports "inactive omni".
 */
package com.yandex.browser.menu.configurations;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.menu.widget.PowerSavingModeWidget;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Optional;

import java.util.Collections;
import java.util.List;

public final class DefaultPhoneMenuConfiguration extends BaseMenuConfiguration {
    /**
     * The field is final and set at declaration rather than taken from the constructor, so a
     * DefaultPhoneMenuConfiguration has no way to hold a present helper.
     */
    public final Optional mRedesignReportHelper = Optional.Empty;
    public final DefaultPhoneMenuItemListProvider mItemListProvider;

    public DefaultPhoneMenuConfiguration(Optional optionalRefreshItem, Lazy renameTabMenuItemProvider, DoubleCheckProvider recastListMenuItemSingleton, Lazy addTabToGroupToTabGroupProvider, Lazy turnOnSyncItemProvider, DoubleCheckProvider bookmarksFolderItemSingleton, Optional optionalMenuTabMenuItem, Optional optionalTranslateItem, Lazy protectItemProvider, Lazy allHistoryWidgetProvider, Optional optionalMetaItem, DoubleCheckProvider searchBookmarkMenuItemSingleton, Lazy settingsWidgetProvider, Lazy excitingStartPageMenuItemProvider, Lazy accessorysheetSmartFilterMenuProvider, Optional optionalNetprofitersItem3snow, DoubleCheckProvider siteSettingsMenuItemSingleton, Lazy downloadsEntryItemProvider, DoubleCheckProvider specialModeMenuItemSingleton, Optional optionalPowerModeMenuItem, DoubleCheckProvider assistantMenuItemSingleton, Lazy offersWidgetProvider, Lazy powerModeWidgetProvider, PowerSavingModeWidget powerSavingModeWidget) {
        // As in the other configurations, the base class gets a one-element list that cannot be
        // changed, holding only the power-saving widget.
        super(Collections.singletonList(powerSavingModeWidget));
        mItemListProvider = new DefaultPhoneMenuItemListProvider(optionalRefreshItem, renameTabMenuItemProvider, recastListMenuItemSingleton, addTabToGroupToTabGroupProvider, turnOnSyncItemProvider, bookmarksFolderItemSingleton, optionalMenuTabMenuItem, optionalTranslateItem, protectItemProvider, allHistoryWidgetProvider, optionalMetaItem, searchBookmarkMenuItemSingleton, settingsWidgetProvider, excitingStartPageMenuItemProvider, accessorysheetSmartFilterMenuProvider, optionalNetprofitersItem3snow, siteSettingsMenuItemSingleton, downloadsEntryItemProvider, specialModeMenuItemSingleton, optionalPowerModeMenuItem, assistantMenuItemSingleton, offersWidgetProvider, powerModeWidgetProvider);
    }

    @Override
    public final String getStatSource() {
        // The report helper is always empty here, so the default source is returned.
        if (mRedesignReportHelper.isPresent()) {
            // This throws the cast error that PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError builds from the helper,
            // instead of returning a source.
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(mRedesignReportHelper);
        }
        // This constant is the statistics source for every instance, because the branch above
        // never runs while the helper stays empty.
        return "inactive omni";
    }

    @Override
    public final List getItemList() {
        // Every call rebuilds the list through the provider, so callers get their own ArrayList
        // and the item sources are read each time.
        return (List) mItemListProvider.get();
    }
}
