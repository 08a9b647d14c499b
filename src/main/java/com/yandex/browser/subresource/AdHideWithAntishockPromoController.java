/*
 * Shows a one-time promo info bar about ad hiding once the blocked ad count becomes positive.
 * onTabDependenciesCreate reads a persisted flag; if the promo has not been shown yet, it
 * registers an ad count listener, plus a tray icon observer when the counter is enabled, and then
 * calls processAdState. processAdState either clears an earlier menu highlight or shows the info
 * bar, saves the flag, schedules a dismissal after 7 seconds, pauses notifications and sets up a
 * menu or page info highlight. onActivityDestroy cancels pending handler work and unregisters the
 * observers.
 */
package com.yandex.browser.subresource;


import android.app.Activity;
import android.os.Handler;
import android.util.Pair;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.notifications.phone.PhoneNotificationsController;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonController;
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonController$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.feature.AntiAdPromoFeature;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.protect.items.settingitems.AntiAdPromoSettingItem;
import com.yandex.browser.report.reporter.InfoBarReporter;
import com.yandex.browser.subresourcefilter.ExternalProvidersHelper;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import javax.inject.Provider;

import org.chromium.chrome.browser.infobar.InfoBarContainer;

public final class AdHideWithAntishockPromoController implements TabDependenciesCreate, ActivityDestroy {

    public final Activity mActivity;
    public final ActiveTabHolder mActiveTab;
    public final NotificationsController mNotificationsController;
    public final Lazy mMenuController;
    public final Lazy mDefaultMenuConfiguration;
    public final Lazy mMenuItem;
    public final Lazy mTrayIconsController;
    public final Optional mAntiAdPromoFeature;
    public final Lazy mPageInfoController;
    public final BlockedAdCountHolder mBlockedAdCountHolder;
    /**
     * Fixed at construction: any "counter" value other than "disabled", including null, turns the
     * counter mode on.
     */
    public final boolean mCounterEnabled;

    /**
     * Created only when the info bar is shown, so it stays null until then.
     */
    public Handler mHandler;
    public AdHideWithAntishockPromoController$2 mMenuObserver;
    public AdHideWithAntishockPromoController$1 mPageInfoObserver;
    // Re-evaluates the promo whenever the blocked ad count changes.
    public final AdHideWithAntishockPromoController$$ExternalSyntheticLambda1 mAdCountChangeListener =
            new AdHideWithAntishockPromoController$$ExternalSyntheticLambda1(this, 0);
    public AdHideWithAntishockPromoController$TrayIconObserver mTrayIconObserver;
    /**
     * Records that highlightMenu ran, so processAdState knows there is a highlight to undo when
     * the promo condition stops holding.
     */
    public boolean mMenuWasHighlighted;
    public SimpleProtectIcon mVisibleIconWithCounter;
    public PhonePromoInfoBar mInfoBar;
    public final InfoBarReporter mInfoBarReporter;

    public AdHideWithAntishockPromoController(
            YandexBrowserMainActivity activity,
            ActiveTabHolder activeTab,
            PhoneNotificationsController notificationsController,
            Lazy menuController,
            Lazy defaultMenuConfiguration,
            Lazy menuItem,
            Lazy trayIconsController,
            Optional antiAdPromoFeature,
            Lazy pageInfoController,
            BlockedAdCountHolder blockedAdCountHolder,
            InfoBarReporter infoBarReporter,
            ActivityCallbackDispatcher dispatcher) {
        mActivity = activity;
        mActiveTab = activeTab;
        mNotificationsController = notificationsController;
        mMenuController = menuController;
        mDefaultMenuConfiguration = defaultMenuConfiguration;
        mMenuItem = menuItem;
        mTrayIconsController = trayIconsController;
        mAntiAdPromoFeature = antiAdPromoFeature;
        mPageInfoController = pageInfoController;
        mBlockedAdCountHolder = blockedAdCountHolder;
        mInfoBarReporter = infoBarReporter;
        // Example: param "disabled" gives false and the plain menu icon path; param "enabled" or a
        // missing param gives true and the antiad icon path.
        mCounterEnabled = !"disabled".equals(Features.AD_HIDE_ANTISHOCK.getStringEnumParam("counter"));

        // Registration makes onActivityDestroy run, which releases the handler and observers.
        dispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Runs even when the listener was never added, because the flag was already set.
        mBlockedAdCountHolder.mListeners.removeObserver(mAdCountChangeListener);
        if (mTrayIconObserver != null) {
            ((OmnibarTrayIconsController) mTrayIconsController.get()).mListeners.removeObserver(mTrayIconObserver);
            mTrayIconObserver = null;
        }
    }

    @Override
    public final void onTabDependenciesCreate() {
        // The flag is written just before the info bar is shown, so once it is true the controller
        // attaches nothing and stays idle for the activity's lifetime.
        boolean alreadyShown = CommonPreferences.getBoolean(
                "adhide_with_antishock_promo_shown",
                false
        );
        if (alreadyShown) {
            return;
        }
        mBlockedAdCountHolder.mListeners.addObserver(mAdCountChangeListener);
        if (mCounterEnabled) {
            mTrayIconObserver = new AdHideWithAntishockPromoController$TrayIconObserver(this);
            AdHideWithAntishockPromoController$TrayIconObserver trayIconObserver = mTrayIconObserver;
            ((OmnibarTrayIconsController) mTrayIconsController.get()).mListeners.addObserver(trayIconObserver);
            // Called once right away so the observer handles the icons already present, not only
            // later updates, before processAdState reads mVisibleIconWithCounter.
            trayIconObserver.onElementsUpdated();
        }
        processAdState();
    }

    public final void processAdState() {
        // Example: count 3 with the counter off gives a promo; count 3 with the counter on but no
        // icon showing the counter gives none; count 0 never gives a promo.
        boolean shouldPromo = mBlockedAdCountHolder.getCount() > 0;
        // With the counter enabled the promo also needs a visible protect icon showing the counter.
        if (mCounterEnabled) {
            shouldPromo &= (mVisibleIconWithCounter != null);
        }
        if (!shouldPromo) {
            // Undoes highlightMenu, removing a Pair that equals the one it added, since Pair
            // compares both fields.
            if (mMenuWasHighlighted) {
                DefaultMenuController menuController = (DefaultMenuController) mMenuController.get();
                MenuButtonController$$ExternalSyntheticLambda1 highlightDelegate =
                        (MenuButtonController$$ExternalSyntheticLambda1) menuController.mHighlightDelegates
                                .get(mDefaultMenuConfiguration);
                // When no delegate is registered for this configuration, only the local flag is
                // reset.
                if (highlightDelegate != null) {
                    MenuButtonController buttonController = highlightDelegate.controller;
                    buttonController.mShouldHighlight = false;
                    buttonController.updateTheme(false);
                    menuController.mHighlightRequests.remove(new Pair<>(mMenuItem, mDefaultMenuConfiguration));
                }
                mMenuWasHighlighted = false;
            }
            return;
        }

        // Early returns leave the listeners registered, so a later ad count change retries the
        // promo.
        BaseTabController tabController = mActiveTab.getNotIncognitoValue();
        if (tabController == null) {
            return;
        }
        ChromiumTab tab = tabController.getChromiumTab();
        if (tab == null) {
            return;
        }

        ExternalProvidersHelper externalProvidersHelper = ExternalProvidersHelper.getInstance();
        // No promo while an external filtering provider is enabled.
        if (externalProvidersHelper != null && externalProvidersHelper.hasEnabledProvider()) {
            return;
        }

        // The flag is checked again because this method is called repeatedly from listeners; a
        // container is used only if the promo was not shown and the tab has web contents.
        InfoBarContainer container = (CommonPreferences.getBoolean(
                "adhide_with_antishock_promo_shown",
                false
        ) || tab.getWebContents() == null) ? null : (InfoBarContainer) tab.mInfoBarContainerHolder.infoBarContainer;
        if (container == null) {
            return;
        }

        // Listeners are dropped before showing, so further count or icon changes cannot show a
        // second info bar.
        mBlockedAdCountHolder.mListeners.removeObserver(mAdCountChangeListener);
        if (mTrayIconObserver != null) {
            ((OmnibarTrayIconsController) mTrayIconsController.get()).mListeners.removeObserver(mTrayIconObserver);
            mTrayIconObserver = null;
        }

        // Persisted before the info bar is added, so later activities skip the promo even if it is
        // dismissed early.
        CommonPreferences.setBoolean("adhide_with_antishock_promo_shown", true);

        final AdHideWithAntishockPromoController$InfoBarDismissListener listener = new AdHideWithAntishockPromoController$InfoBarDismissListener(this);

        Config.isBrowser();
        // The counter mode shows the antiad icon to match the protect icon counter; otherwise the
        // generic more-info icon matches the menu highlight.
        final int icon = mCounterEnabled ? R.drawable.bro_page_info_antiad_white : R.drawable.ic_more_info;
        mInfoBar = new PhonePromoInfoBar(mActivity, listener, icon);
        container.addInfoBar(mInfoBar);

        mHandler = new Handler();
        // Auto-dismiss after 7000 ms; onActivityDestroy removes this callback if the activity ends
        // first.
        mHandler.postDelayed(new AdHideWithAntishockPromoController$DismissRunnable(this), 7000L);

        Config.isBrowser();
        mNotificationsController.pause(YandexEnvironmentOptions.SNACKBAR_SHOWN);

        // The URL and incognito state are captured now, because the observers fire later, when the
        // active tab may differ.
        final String url = tab.getUrl().getSpec();
        final boolean incognito = tab.mInvariantInfo.isIncognito;
        mMenuObserver = new AdHideWithAntishockPromoController$2(this, url, incognito);
        ((DefaultMenuController) mMenuController.get()).mMenuControllerEvents.addObserver(mMenuObserver);

        // Without the counter, the menu button is highlighted and no page info observer is needed.
        if (!mCounterEnabled) {
            highlightMenu();
            return;
        }

        // The feature is optional; when it is absent, the settings item highlight is skipped but
        // the page info observer is still added.
        Provider featureProvider = (Lazy) mAntiAdPromoFeature.value;
        if (featureProvider != null) {
            AntiAdPromoFeature feature = (AntiAdPromoFeature) featureProvider.get();
            AntiAdPromoSettingItem item = feature.mItem;
            // If the settings item does not exist yet, a pending flag records the request so the
            // highlight can be applied once the item is shown.
            if (item == null) {
                feature.mPendingHighlight = true;
            } else {
                item.mShouldHighlightOnShown = true;
            }
        }

        mPageInfoObserver = new AdHideWithAntishockPromoController$1(this, url, incognito);
        ((PageInfoController) mPageInfoController.get()).mListeners.addObserver(mPageInfoObserver);
    }

    /**
     * Sets the flag before the delegate lookup, so processAdState still resets it even when no
     * delegate is found.
     */
    public final void highlightMenu() {
        mMenuWasHighlighted = true;
        DefaultMenuController menuController = (DefaultMenuController) mMenuController.get();
        MenuButtonController$$ExternalSyntheticLambda1 highlightDelegate =
                (MenuButtonController$$ExternalSyntheticLambda1) menuController.mHighlightDelegates
                        .get(mDefaultMenuConfiguration);
        if (highlightDelegate == null) {
            return;
        }
        MenuButtonController buttonController = highlightDelegate.controller;
        buttonController.mShouldHighlight = true;
        buttonController.updateTheme(false);
        // The request Pair matches the one removed in processAdState, which keeps adding and
        // clearing the highlight symmetric.
        menuController.mHighlightRequests.add(new Pair<>(mMenuItem, mDefaultMenuConfiguration));
    }

}
