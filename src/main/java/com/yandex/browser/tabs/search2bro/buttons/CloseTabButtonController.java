/*
 * Drives the omnibox close-tab button. It registers with the shared button base, picks its icon
 * from a feature flag, and handles a tap in stages. A tap first goes back in the active tab's
 * history. Only if that fails does Alice get a chance to activate, and only if Alice also declines
 * is the tab closed with close-button params.
 */
package com.yandex.browser.tabs.search2bro.buttons;

import android.widget.ImageView;

import com.yandex.browser.ButtonClickAvailability;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.speech.alice.activation.AliceActivationController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.CloseTabParams;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.search2bro.YellowSkinObserver;
import com.yandex.yazeka.R;

/**
 * Кнопка закрытия вкладки.
 */
public final class CloseTabButtonController extends ImageViewOmniboxButtonBase {
    public final Activator mActivator;
    public final ActiveTabHolder mActiveTab;
    public final ButtonClickAvailability mButtonClickAvailability;
    public final Lazy mAliceController;

    public CloseTabButtonController(
        ButtonControllerDependencies mDependencies,
        Activator activator,
        ActiveTabHolder activeTab,
        ButtonClickAvailability buttonClickAvailability,
        Lazy aliceController
    ) {
        super(mDependencies, R.id.search2bro_button_close_tab);
        mActivator = activator;
        mActiveTab = activeTab;
        mButtonClickAvailability = buttonClickAvailability;
        mAliceController = aliceController;

        // Yellow-skin updates are observed only while search-app bottom controls are off.
        if (!CompositeConditions.searchAppBottomControlsEnabled()) {
            mDependencies.yellowskinController.addObserverAndNotifyIfApplicable(
                new YellowSkinObserver(this, 4));
        }

        Config.isBrowser();
        Config.isStartApp();
        int resId = Features.SEARCHAPP_GREY_ALICE.isEnabled()
            ? R.drawable.n21_navigate_back_search2bro
            : R.drawable.n21_navigate_back_search2bro_long;
        ((ImageView) mButton).setImageResource(resId);
    }

    @Override
    public void applyConfiguration(OmniboxButtonConfiguration configuration) {
        // The base stores the place as the Placement ordinal plus one, so 2 selects
        // Placement.values()[1] and makes the button visible; the configuration argument is not
        // read.
        setPlace(2);
    }

    @Override
    public void onClick() {
        // Taps are dropped while the activator is active or still in progress, and whenever clicks
        // are currently unavailable.
        if (mActivator.isActive() || mActivator.isInProgress()) {
            return;
        }
        if (!mButtonClickAvailability.isClickAvailable) {
            return;
        }

        BaseTabController tab = mActiveTab.value;
        if (tab == null) {
            return;
        }

        // The click is reported to the availability tracker only after every guard has passed, so
        // ignored taps are never recorded.
        mButtonClickAvailability.handleClick();

        Config.isSearchApp();

        if (tab.tryGoBack()) {
            return;
        }
        // The Alice controller is pulled from the Lazy only here, once going back has failed.
        AliceActivationController aliceActivationController = (AliceActivationController) mAliceController.get();
        if (aliceActivationController.tryActivateOnTabClose()) {
            return;
        }

        tab.requestClose(CloseTabParams.closeButton());
    }
}
