/*
 * Builds the bottom navigation toolbar for tabs and then adjusts it for the rest of its life.
 * doCreate inflates the view from a ViewStub and sets its elevation from whether the new tab page
 * is open. It wires touch listeners, the toolbar config, theme updates, tab-type or promo
 * observers, tooltip anchor views and accessibility registration. The other overrides change
 * elevation, outline, visibility and button contents, and most of them do nothing until
 * isViewPrepared() reports the view exists. mToolbar is the shared state: doCreate sets it, and
 * getToolbarView fills it lazily if it is still null.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.speech.alice.AliceNewChatPromoController;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.navigation.complexnav.ComplexNavRegularTooltipViewController;
import com.yandex.browser.speech.alice.AliceNewChatPromoWebContentsObserver;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.LinkTypeProviderUpdater$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import ru.yandex.common.util.BottomNavigationDependencies;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$Config;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$ToolbarOutlineProvider;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.navigation.toolbar.touch.BottomNavigationToolbarOnTouchListener;
import ru.yandex.searchplugin.navigation.toolbar.touch.ButtonsOnTouchListener;

public final class SearchAppBottomNavigationToolbarViewProvider extends BottomNavigationToolbarViewProvider {
    public final AccessibilityManagerController mAccessibilityManagerController;
    public final Optional mAliceNewChatPromoController;
    public final Activity mActivity;
    /**
     * Null until doCreate or getToolbarView assigns it; every later method reads the toolbar
     * through getToolbarView.
     */
    public BottomNavigationToolbar mToolbar;
    public final Yatagan$FeedSdkComponent$DoubleCheck mConfig;
    public final Lazy mSwitchThemeController;
    public final Lazy mTabPageFacade;
    public final Lazy mTabTypeController;
    public final Optional mComplexNavTooltipController;
    public final Lazy mShowMenuAccessProvider;

    /**
     * Only stores dependencies. The Lazy and Optional holders are unwrapped with get() inside
     * doCreate and the update methods, so nothing they hold is resolved during construction.
     */
    public SearchAppBottomNavigationToolbarViewProvider(YandexBrowserMainActivity mainActivity, Yatagan$FeedSdkComponent$DoubleCheck config, Lazy showMenuAccessProvider, Lazy tabPageFacade, AccessibilityManagerController accessibilityManagerController, Lazy switchThemeController, Optional aliceNewChatPromoController, Lazy tabTypeController, Optional complexNavTooltipController) {
        this.mActivity = mainActivity;
        this.mConfig = config;
        this.mShowMenuAccessProvider = showMenuAccessProvider;
        this.mTabPageFacade = tabPageFacade;
        this.mAccessibilityManagerController = accessibilityManagerController;
        this.mSwitchThemeController = switchThemeController;
        this.mAliceNewChatPromoController = aliceNewChatPromoController;
        this.mTabTypeController = tabTypeController;
        this.mComplexNavTooltipController = complexNavTooltipController;
    }

    @Override
    public final View doCreate() {
        int elevation;
        // ViewStub.inflate replaces the stub with the inflated layout, so the stub can be found
        // and inflated only once per activity layout.
        ViewStub stub = (ViewStub) this.mActivity.findViewById(R.id.bottom_navigation_toolbar_on_tab_stub);
        // The toolbar lies flat over the new tab page and is raised elsewhere.
        if (((TabPageFacade) this.mTabPageFacade.get()).isNtpOpened$1()) {
            elevation = 0;
        } else {
            elevation = this.mActivity.getResources().getDimensionPixelSize(R.dimen.bottom_menu_elevation);
        }
        // Both layouts must contain a view with id bottom_navigation_toolbar, because the result
        // is cast to BottomNavigationToolbar after inflation.
        if (Features.TAB_FOLDERS_CAROUSEL.isEnabled()) {
            stub.setLayoutResource(R.layout.bottom_navigation_toolbar_with_carousel);
        } else {
            stub.setLayoutResource(R.layout.bottom_navigation_toolbar_linear);
        }
        View view = stub.inflate();
        this.mToolbar = (BottomNavigationToolbar) view.findViewById(R.id.bottom_navigation_toolbar);
        // The elevation goes on the inflated root, not on the toolbar child; drop and lift later
        // overwrite translationZ on getView().
        view.setTranslationZ((float) elevation);
        // INVISIBLE keeps the view's layout space, unlike GONE; setToolbarVisibility is the
        // override here that changes it afterwards.
        view.setVisibility(View.INVISIBLE);
        BottomNavigationToolbar bottomNavigationToolbar = this.mToolbar;
        BottomNavigationDependencies.dependencies.config.getClass();
        Config.isSearchApp();
        bottomNavigationToolbar.setLayoutConfig(false);
        ShowMenuAccess showMenuAccess = (ShowMenuAccess) this.mShowMenuAccessProvider.get();
        // Both touch listeners receive the same ShowMenuAccess instance, resolved once here.
        bottomNavigationToolbar.getClick2ExpandView().setOnTouchListener(new BottomNavigationToolbarOnTouchListener(this.mActivity, showMenuAccess, bottomNavigationToolbar));
        bottomNavigationToolbar.setButtonsOnTouchListener(new ButtonsOnTouchListener(bottomNavigationToolbar, showMenuAccess));
        bottomNavigationToolbar.setConfig((BottomNavigationToolbar$Config) ((TabBottomNavigationConfig) this.mConfig.get()).mConfig.get());
        SwitchThemeController switchThemeController = (SwitchThemeController) this.mSwitchThemeController.get();
        switchThemeController.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(bottomNavigationToolbar, 17));
        // Applies the theme that SwitchThemeController holds at creation time, so the toolbar
        // starts out matching the current theme.
        bottomNavigationToolbar.switchTheme(switchThemeController.mCurrentTheme, false);
        // Only one of these branches runs. If the composite condition holds, the promo branch is
        // skipped even when that controller is present. Example: active tab type ALICE gives
        // setAliceButtonEnabled(false); any other type gives true, and an observer built around
        // the toolbar is then added to tabTypeController.
        if (CompositeConditions.disableAliceButtonOnAliceTab()) {
            TabTypeController tabTypeController = (TabTypeController) this.mTabTypeController.get();
            bottomNavigationToolbar.setAliceButtonEnabled(tabTypeController.mActiveTabType != TabTypeController$TabType.ALICE);
            tabTypeController.addObserver(new LinkTypeProviderUpdater$$ExternalSyntheticLambda0(bottomNavigationToolbar, 11));
        } else if (this.mAliceNewChatPromoController.isPresent()) {
            AliceNewChatPromoController aliceNewChatPromoController = (AliceNewChatPromoController) ((Lazy) this.mAliceNewChatPromoController.get()).get();
            aliceNewChatPromoController.activeWebContents.addObserver(new AliceNewChatPromoWebContentsObserver(aliceNewChatPromoController));
        }
        // Hands the tooltip controller three anchor views from the toolbar: home button, tab
        // counter container and the Alice button. Each line unwraps the Optional and then the Lazy
        // again.
        if (this.mComplexNavTooltipController.isPresent()) {
            ((ComplexNavRegularTooltipViewController) ((Lazy) this.mComplexNavTooltipController.get()).get()).homeView = bottomNavigationToolbar.getHomeButton();
            ((ComplexNavRegularTooltipViewController) ((Lazy) this.mComplexNavTooltipController.get()).get()).tabsView = bottomNavigationToolbar.getTabCounterContainer();
            ((ComplexNavRegularTooltipViewController) ((Lazy) this.mComplexNavTooltipController.get()).get()).aliceView = bottomNavigationToolbar.getAliceButton();
        }
        // Registered under ViewGroupType.TAB. SearchappBntInitializer registers its toolbar under
        // ViewGroupType.NTP.
        this.mAccessibilityManagerController.addView(this.mToolbar, ViewGroupType.TAB);
        return view;
    }

    /**
     * Returns the cached toolbar. Otherwise it looks the toolbar up by id via the inherited
     * findViewById and caches the result, which stays null if no such view is found.
     */
    public final BottomNavigationToolbar getToolbarView() {
        if (this.mToolbar == null) {
            this.mToolbar = (BottomNavigationToolbar) findViewById(R.id.bottom_navigation_toolbar);
        }
        return this.mToolbar;
    }

    @Override
    public final void drop() {
        // Sets z to 0, the same value doCreate uses when the new tab page is open; lift restores
        // the bottom_menu_elevation dimension. Before the view is prepared, calls to either are
        // ignored rather than deferred.
        if (isViewPrepared()) {
            getView().setTranslationZ(0.0f);
        }
    }

    @Override
    public final void lift() {
        if (isViewPrepared()) {
            getView().setTranslationZ((float) this.mActivity.getResources().getDimensionPixelSize(R.dimen.bottom_menu_elevation));
        }
    }

    @Override
    public final void enableOutline(boolean enabled) {
        if (isViewPrepared()) {
            // The new flag takes effect only after invalidateOutline, which makes the toolbar view
            // query its outline provider again.
            BottomNavigationToolbar$ToolbarOutlineProvider toolbarOutlineProvider = getToolbarView().mToolbarOutlineProvider;
            toolbarOutlineProvider.mEnabled = enabled;
            toolbarOutlineProvider.toolbar.invalidateOutline();
        }
    }

    @Override
    public final void setToolbarVisibility(int visibility) {
        // This override has no isViewPrepared check, unlike the others, so it depends on
        // getToolbarView returning a toolbar.
        getToolbarView().setVisibility(visibility);
    }

    @Override
    public final void updateToolbarButtonSafely(int buttonId) {
        if (isViewPrepared()) {
            BottomNavigationToolbar toolbarView = getToolbarView();
            toolbarView.notifyDataChanged(buttonId);
            // After refreshing one button, it reapplies the controller's current theme to the
            // whole toolbar.
            toolbarView.switchTheme(((SwitchThemeController) this.mSwitchThemeController.get()).mCurrentTheme, false);
        }
    }

    @Override
    public final void updateToolbarButtonAppearanceSafely(int buttonId) {
        if (isViewPrepared()) {
            // Appearance-only refresh of one button; the theme is not reapplied, unlike in
            // updateToolbarButtonSafely.
            getToolbarView().notifyAppearanceChanged(buttonId);
        }
    }

    @Override
    public final void updateToolbarSafely() {
        if (isViewPrepared()) {
            // Refreshes every button's data through the no-argument notifyDataChanged, with no
            // theme reapplication.
            getToolbarView().notifyDataChanged();
        }
    }
}
