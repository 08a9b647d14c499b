/*
 * Base menu entry for opening a regular new tab. A click first starts the new-tab-page timing
 * scenario when no activation is running. It then asks the activator to activate the last
 * non-incognito group derived from the active group id, using the entry from the overridable
 * getActivationEntry. With isBrowser set the item is always shown; otherwise it hides while in
 * incognito state.
 */
package com.yandex.browser.menu.items.newtab;

import android.os.SystemClock;

import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.histogram.scenarios.NtpOpening;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yazeka.R;

public class NewTabMenuItem extends BaseMenuItem {

    public final Activator mActivator;
    public final AbroHistograms mAbroHistograms;
    /**
     * Read only at click time, to derive the group the new tab goes into.
     */
    public final ActiveTabGroupId mActiveTabGroupId;
    public final IncognitoStateHelperImpl mIncognitoStateHelper;

    public NewTabMenuItem(MenuItemLayoutControllerFactory factory, Activator activator,
                          AbroHistograms abroHistograms, ActiveTabGroupId activeTabGroupId,
                          MenuResourceProvider menuResourceProvider, IncognitoStateHelperImpl incognitoStateHelper) {
        super(factory.createRegularController(
                R.id.bro_menu_item_new_tab, menuResourceProvider.getDrawableId(24),
                menuResourceProvider.getStringId(45), menuResourceProvider.getStringId(46)));
        mActivator = activator;
        mAbroHistograms = abroHistograms;
        mActiveTabGroupId = activeTabGroupId;
        mIncognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final void onItemClick() {
        // Starts measuring the time until the new tab page is opened from the menu.
        NtpOpening ntpOpening = mAbroHistograms.ntpOpening;
        Activator activator = ntpOpening.mActivator;
        // Timing starts only when the histogram's activator is neither activating nor active;
        // otherwise the stored timestamp and name are left as they were.
        if (!activator.mIsActivationInProgress && !activator.isActive()) {
            // uptimeMillis is monotonic and ignores wall-clock changes, so later differences
            // measure real elapsed time since the click.
            ntpOpening.mTimestamp = SystemClock.uptimeMillis();
            // Set together with the timestamp so both describe the same click.
            ntpOpening.mCurrent = "ABRO.NTP.TimeUntilOpened.MenuNewTab";
        }
        // Timing is started before activate, so the measured interval includes the activation; the
        // target group is derived from the active group id rather than used as is.
        TabGroupId lastNonIncognitoGroupId = RoomDatabaseAppKt.getLastNonIncognitoGroupId(mActiveTabGroupId);
        mActivator.activate(getActivationEntry(), lastNonIncognitoGroupId);
    }

    @Override
    public final String getStatString() {
        return "newtab";
    }

    @Override
    public boolean shouldBeShown() {
        // Example: isBrowser false while in incognito gives false, so the item hides; outside
        // incognito, or with isBrowser true, it shows.
        return SuperAppFeatureHelperKt.isBrowser || !mIncognitoStateHelper.isIncognito();
    }

    public ActivationEntry getActivationEntry() {
        return SuperAppFeatureHelperKt.isBrowser
                ? ActivationEntry.MENU_NEW_TAB
                : ActivationEntry.MENU_NEW_TAB_SEARCH_APP;
    }

}
