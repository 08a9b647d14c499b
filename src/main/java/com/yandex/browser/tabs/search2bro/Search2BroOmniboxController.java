/*
 * Drives the omnibox built on the address bar view. The constructor gathers the omnibox buttons,
 * wraps the address bar view in one bar object and can turn on layout animation. Once tab
 * dependencies exist, onTabDependenciesCreate registers the tab and yellow-skin observers, themes
 * every button, shows the bar and lays out the omnibox. showBar waits while the tab switcher view
 * state is active by handing the tab manager a listener. updateOmniboxLayout applies the shared
 * button configuration and sets the title margins according to the active tab's type.
 */
package com.yandex.browser.tabs.search2bro;

import kotlin.collections.ArraysKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.ExposureStateImpl;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.OmnibarSwitcher;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.controls.TabTypeResolver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.search2bro.buttons.ImageViewOmniboxButtonBase;
import com.yandex.browser.tabs.search2bro.buttons.MenuButtonController;
import com.yandex.browser.tabs.search2bro.buttons.OmniboxButtonConfiguration;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import kotlin.Lazy;

import okhttp3.internal.concurrent.TaskRunner$runnable$1;

public final class Search2BroOmniboxController implements TabDependenciesCreate {
    public final Activity activity;
    public final AddressBarViewProvider addressBarViewProvider;
    public final ActiveTabHolder activeTab;
    public final ExposureStateImpl configurationProvider;
    public boolean inYellowSkinTab;
    public final OmnibarSwitcher omnibarSwitcher;
    public final Search2BroOmniboxController$BarImpl bar;
    public final ArrayList<ImageViewOmniboxButtonBase> buttons;
    public final com.yandex.yatagan.Lazy tabManager;
    public final TabNavigationEvents tabNavigationEvents;
    public final Search2BroOmniboxController$TabObserver tabModelObserver;
    public final Search2BroYellowskinController yellowskinController;
    /**
     * Holds a kotlin Lazy typed as Object, so showBar casts it back. It is built with
     * LazyThreadSafetyMode.NONE, so it has no locking and must only be read from one thread; the
     * listener is created on first use and the same instance is reused afterwards.
     */
    public final Object showBarAfterTabSwitcherActivateListener$delegate;

    public Search2BroOmniboxController(YandexBrowserMainActivity yandexBrowserMainActivity, TabNavigationEvents tabNavigationEvents, ActiveTabHolder activeTabHolder, com.yandex.yatagan.Lazy yatagan$PilotServiceComponent$ProviderImpl, AddressBarViewProvider addressBarViewProvider, OmnibarSwitcher omnibarSwitcher, ActivityHandlerImpl activityHandlerImpl, Search2BroYellowskinController search2BroYellowskinController, ExposureStateImpl exposureStateImpl, MenuButtonController menuButtonController, Optional optional) {
        this.activity = yandexBrowserMainActivity;
        this.tabNavigationEvents = tabNavigationEvents;
        this.activeTab = activeTabHolder;
        this.tabManager = yatagan$PilotServiceComponent$ProviderImpl;
        this.addressBarViewProvider = addressBarViewProvider;
        this.omnibarSwitcher = omnibarSwitcher;
        this.yellowskinController = search2BroYellowskinController;
        this.configurationProvider = exposureStateImpl;
        // filterNotNull drops the optional button when optional.value is null, so the list holds
        // the menu button first and at most one more button. The ArrayList cast works because
        // Kotlin's filterNotNull collects into an ArrayList.
        this.buttons = (ArrayList<ImageViewOmniboxButtonBase>) ArraysKt.filterNotNull(new ImageViewOmniboxButtonBase[]{menuButtonController, (ImageViewOmniboxButtonBase) optional.value});
        // The bar is built once here, so every showBar call passes this same wrapper to the
        // switcher.
        this.bar = new Search2BroOmniboxController$BarImpl(addressBarViewProvider.getView());
        this.tabModelObserver = new Search2BroOmniboxController$TabObserver(this);
        this.showBarAfterTabSwitcherActivateListener$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2(this));
        // The cast assumes the address bar view is a ViewGroup; any other view type throws
        // ClassCastException.
        ViewGroup viewGroup = (ViewGroup) addressBarViewProvider.getView();
        // Animation is added only when the feature is on and its "omnibox_animation" parameter is
        // true. Otherwise child changes in the view group are not animated.
        if (Features.SEARCH_2_BRO.isEnabled() && Features.SEARCH_2_BRO.getBooleanParam("omnibox_animation")) {
            viewGroup.setLayoutTransition(new LayoutTransition());
            // The runnable is given the view group and posted on the activity handler to run 500
            // ms later.
            activityHandlerImpl.mHandler.postDelayed(new TaskRunner$runnable$1(viewGroup, 2), 500);
        }
    }

    @Override
    public final void onTabDependenciesCreate() {
        this.tabNavigationEvents.addObserver(this.tabModelObserver, true);
        this.yellowskinController.addObserverAndNotifyIfApplicable(new YellowSkinObserver(this, 3));
        for (ImageViewOmniboxButtonBase imageViewOmniboxButtonBase : this.buttons) {
            // Each button is themed with the theme that is current now, so buttons match it before
            // any later theme change reaches them.
            imageViewOmniboxButtonBase.applyTheme(imageViewOmniboxButtonBase.mDependencies.themeController.mCurrentTheme);
        }
        BaseTabController activeTabController = this.activeTab.value;
        // The bar is shown, or its showing is deferred, before the layout pass below sets the
        // button configuration and margins.
        showBar(this.bar);
        updateOmniboxLayout();
    }

    public final void showBar(Search2BroOmniboxController$BarImpl search2BroOmniboxController$BarImpl) {
        TabManager tabManager = (TabManager) this.tabManager.get();
        // While the tab switcher is active the bar is not shown now; the lazy listener is
        // registered instead and shows it later.
        if (tabManager.mViewStateController.isTabSwitcherViewStateActive()) {
            tabManager.addTabSwitcherListener((Search2BroOmniboxController$showBarAfterTabSwitcherActivateListener$2$1) ((Lazy) this.showBarAfterTabSwitcherActivateListener$delegate).getValue());
        } else {
            this.omnibarSwitcher.showNotAnimated(search2BroOmniboxController$BarImpl);
        }
    }

    public final void updateOmniboxLayout() {
        TabTypeController$TabType resolveTabType = TabTypeResolver.resolveTabType(this.activeTab.value);
        resolveTabType.ordinal();
        // The configuration comes from a Lazy stored in the provider's mLock field. It is computed
        // on the first call and then shared by every button on later calls.
        OmniboxButtonConfiguration omniboxButtonConfiguration = (OmniboxButtonConfiguration) ((Lazy) this.configurationProvider.mLock).getValue();
        for (ImageViewOmniboxButtonBase imageViewOmniboxButtonBase : this.buttons) {
            imageViewOmniboxButtonBase.applyConfiguration(omniboxButtonConfiguration);
        }
        View titleViewLayout = this.addressBarViewProvider.getTitleViewLayout();
        // A SERP tab uses the SERP margin for both start and end; every other tab type uses the
        // general margin. For example, a SERP tab gets start = end =
        // search2bro_omnibox_serp_start_end_margin_n21.
        int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(resolveTabType == TabTypeController$TabType.SERP ? R.dimen.search2bro_omnibox_serp_start_end_margin_n21 : R.dimen.search2bro_omnibox_start_end_margin_n21);
        int dimensionPixelSize2 = this.activity.getResources().getDimensionPixelSize(R.dimen.search2bro_omnibox_bottom_margin_n21);
        ViewGroup.LayoutParams layoutParams = titleViewLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Only MarginLayoutParams can carry margins. With any other params type,
        // marginLayoutParams stays null and the title layout is left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            // The top margin is passed through as it was; only start, end and bottom are replaced.
            marginLayoutParams.setMargins(dimensionPixelSize, marginLayoutParams.topMargin, dimensionPixelSize, dimensionPixelSize2);
            // The params are set again so the view picks up the changed margins on its next
            // layout.
            titleViewLayout.setLayoutParams(marginLayoutParams);
        }
    }
}
