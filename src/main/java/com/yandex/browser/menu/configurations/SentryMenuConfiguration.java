/*
 * Builds the ordered list of entries for one browser menu and names "sentry" as its statistics
 * source, handing a single power-saving widget to the base class. The constructor does not build
 * the list; it captures the injected holders in a provider lambda, and each getItemList call runs
 * that lambda, calling get on the holders and returning a new list. Entries wrapped in Optional
 * are added only when present, and two entries also depend on checks of the international-app
 * feature.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.widget.PowerSavingModeWidget;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public final class SentryMenuConfiguration extends BaseMenuConfiguration {

    /**
     * Final and initialized to an empty Optional, so its value cannot change after construction.
     */
    public final Optional mRedesignReportHelper = Optional.Empty;
    /**
     * Provider whose get runs the list-building lambda set in the constructor.
     */
    public final Provider mItemListProvider;

    public SentryMenuConfiguration(Optional optExtensionsMenuItemLazy,
                            Lazy reportHelperForMenu,
                            Optional optSpotterLazy,
                            DoubleCheckProvider settingMenuItem,
                            DoubleCheckProvider bookmarksMenuItem,
                            DoubleCheckProvider historyMenuItem,
                            DoubleCheckProvider profileMenuItem,
                            Optional optExtension,
                            Optional optSpotterLazy1,
                            Lazy pilotMenuItem,
                            Optional optAliceTabLazy,
                            Lazy pilotGamesMenuItem,
                            Lazy messengerMenuItem,
                            Lazy yatvMenuItem,
                            Lazy musicMenuItem,
                            PowerSavingModeWidget powerSavingMenuWidgetModel) {
        // The base class receives an immutable one-element widget list, so no further widgets can
        // be added to it.
        super(Collections.singletonList(powerSavingMenuWidgetModel));
        // Resolving the holders inside the lambda defers creating menu items until the list is
        // requested, and the order of the add calls is the order of the returned list.
        mItemListProvider = () -> {
            List<MenuItem> items = new ArrayList<>();
            if (optExtensionsMenuItemLazy.isPresent()) {
                // Each Optional here holds a Lazy, so two get calls are needed: one unwraps the
                // Optional and one resolves the Lazy; the casts are required because the types are
                // raw.
                items.add((MenuItem) ((Lazy) optExtensionsMenuItemLazy.get()).get());
            }
            items.add((MenuItem) reportHelperForMenu.get());
            if (optSpotterLazy.isPresent()) {
                items.add((MenuItem) ((Lazy) optSpotterLazy.get()).get());
            }
            items.add((MenuItem) settingMenuItem.get());
            items.add((MenuItem) bookmarksMenuItem.get());
            items.add((MenuItem) historyMenuItem.get());
            items.add((MenuItem) profileMenuItem.get());
            if (optExtension.isPresent()) {
                items.add((MenuItem) ((Lazy) optExtension.get()).get());
            }
            // Added only when the Optional is present and the international-app feature does not
            // hide smart camera and image search.
            if (optSpotterLazy1.isPresent() && !Features.INTERNATIONAL_APP.isHideSmartCameraAndImageSearch()) {
                items.add((MenuItem) ((Lazy) optSpotterLazy1.get()).get());
            }
            items.add((MenuItem) pilotMenuItem.get());
            if (optAliceTabLazy.isPresent()) {
                items.add((MenuItem) ((Lazy) optAliceTabLazy.get()).get());
            }
            items.add((MenuItem) pilotGamesMenuItem.get());
            // Messenger is skipped only when the international-app feature is enabled and the
            // current country code is in its "hide_messenger" list; with the feature disabled, the
            // short-circuit means the country list is never read.
            if (!Features.INTERNATIONAL_APP.isEnabled() || !Features.INTERNATIONAL_APP.countries_FT4LJmA("hide_messenger").contains(ConfigCore.getCountryCode())){
                items.add((MenuItem) messengerMenuItem.get());
            }
            items.add((MenuItem) yatvMenuItem.get());
            items.add((MenuItem) musicMenuItem.get());
            return items;
        };
    }

    @Override
    public List getItemList() {
        return (List) mItemListProvider.get();
    }

    @Override
    public String getStatSource() {
        Optional mRedesignReportHelper = this.mRedesignReportHelper;
        if (mRedesignReportHelper.isPresent()) {
            // Throws the error built by the helper, but only if the helper is present.
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(mRedesignReportHelper);
        }
        // Reached whenever the helper is empty, which holds for the field's initial value.
        return "sentry";
    }
}
