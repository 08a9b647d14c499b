/*
 * Phone menu configuration reporting the statistics source "inactive omni": it exposes the given
 * power-saving widget as its only widget and draws its items from a
 * DefaultPhoneMenuItemListProvider that receives all the injected item sources.
 * BaseMenuConfiguration turns that list into the cached item array on first use, so the provider's
 * order becomes the item order. getStatSource checks a report helper, fixed to empty at
 * construction, before returning its constant.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.browser.books.tts.PlayerUtils;
import com.yandex.browser.menu.widget.PowerSavingModeWidget;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yatagan.Optional;

import java.util.Collections;
import java.util.List;

public final class DefaultPhoneMenuConfiguration extends BaseMenuConfiguration {
    /**
     * Final and set here, so its emptiness cannot change after construction; getStatSource relies
     * on that.
     */
    public final Optional mRedesignReportHelper = Optional.Empty;
    public final DefaultPhoneMenuItemListProvider mItemListProvider;

    public DefaultPhoneMenuConfiguration(Optional optionalRefreshItem, Yatagan$PilotServiceComponent$ProviderImpl renameTabMenuItemProvider, Yatagan$FeedSdkComponent$DoubleCheck recastListMenuItemSingleton, Yatagan$PilotServiceComponent$ProviderImpl addTabToGroupToTabGroupProvider, Yatagan$PilotServiceComponent$ProviderImpl turnOnSyncItemProvider, Yatagan$FeedSdkComponent$DoubleCheck bookmarksFolderItemSingleton, Optional optionalMenuTabMenuItem, Optional optionalTranslateItem, Yatagan$PilotServiceComponent$ProviderImpl protectItemProvider, Yatagan$PilotServiceComponent$ProviderImpl allHistoryWidgetProvider, Optional optionalMetaItem, Yatagan$FeedSdkComponent$DoubleCheck searchBookmarkMenuItemSingleton, Yatagan$PilotServiceComponent$ProviderImpl settingsWidgetProvider, Yatagan$PilotServiceComponent$ProviderImpl excitingStartPageMenuItemProvider, Yatagan$PilotServiceComponent$ProviderImpl accessorysheetSmartFilterMenuProvider, Optional optionalNetprofitersItem3snow, Yatagan$FeedSdkComponent$DoubleCheck siteSettingsMenuItemSingleton, Yatagan$PilotServiceComponent$ProviderImpl downloadsEntryItemProvider, Yatagan$FeedSdkComponent$DoubleCheck specialModeMenuItemSingleton, Optional optionalPowerModeMenuItem, Yatagan$FeedSdkComponent$DoubleCheck assistantMenuItemSingleton, Yatagan$PilotServiceComponent$ProviderImpl offersWidgetProvider, Yatagan$PilotServiceComponent$ProviderImpl powerModeWidgetProvider, PowerSavingModeWidget powerSavingModeWidget) {
        super(Collections.singletonList(powerSavingModeWidget));
        // The 23 item sources are passed on by position in the same order; many share a type, so a
        // swap still compiles yet moves items. The power-saving widget is not among them and goes
        // only to the widget list.
        mItemListProvider = new DefaultPhoneMenuItemListProvider(optionalRefreshItem, renameTabMenuItemProvider, recastListMenuItemSingleton, addTabToGroupToTabGroupProvider, turnOnSyncItemProvider, bookmarksFolderItemSingleton, optionalMenuTabMenuItem, optionalTranslateItem, protectItemProvider, allHistoryWidgetProvider, optionalMetaItem, searchBookmarkMenuItemSingleton, settingsWidgetProvider, excitingStartPageMenuItemProvider, accessorysheetSmartFilterMenuProvider, optionalNetprofitersItem3snow, siteSettingsMenuItemSingleton, downloadsEntryItemProvider, specialModeMenuItemSingleton, optionalPowerModeMenuItem, assistantMenuItemSingleton, offersWidgetProvider, powerModeWidgetProvider);
    }

    @Override
    public final String getStatSource() {
        // The report helper is always empty here, so the default source is returned.
        if (mRedesignReportHelper.isPresent()) {
            // This throws the cast error that PlayerUtils.optionalCastError builds from the helper,
            // instead of returning a source.
            throw PlayerUtils.optionalCastError(mRedesignReportHelper);
        }
        return "inactive omni";
    }

    @Override
    public final List getItemList() {
        // Called once by the base class; the cast holds because the provider returns an ArrayList.
        return (List) mItemListProvider.get();
    }
}
