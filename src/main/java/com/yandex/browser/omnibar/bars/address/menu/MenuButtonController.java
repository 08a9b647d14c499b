/*
 * Controls the image of the omnibar menu button in the custom tab address bar. The constructor
 * finds the button, sets its starting drawable and wraps it in an image state switcher over all
 * MenuButtonColorTheme values. It then registers listeners for menu button registration, theme
 * updates and power-saving mode changes, and applies the current theme once. updateTheme asks the
 * current global theme's strategy for a menu theme and passes it to the state switcher. Only the
 * power-saving observer is removed on activity destroy.
 */
package com.yandex.browser.omnibar.bars.address.menu;

import android.widget.ImageButton;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider;
import com.yandex.browser.jetweb.PreloadActivationManager$$ExternalSyntheticLambda0;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.tabs.fab.translator.SuccessModeController$1;
import com.yandex.browser.theme.strategies.ColorThemeStrategy;
import com.yandex.browser.utils.stateswitcher.ImageStateSwitcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

public final class MenuButtonController
    implements TabDependenciesCreate, ActivityDestroy
{

    public ColorTheme mCurrentGlobalTheme;
    public final DefaultMenuController mMenuController;
    public final ImageButton mMenuButton;
    public final PreloadActivationManager$$ExternalSyntheticLambda0 mPowerSavingModeObserver = new PreloadActivationManager$$ExternalSyntheticLambda0(this, 3);
    public final PowerSavingModeController mPowerSavingModeController;
    /**
     * Starts false, so the constructor's first updateTheme never picks the highlighted theme.
     */
    public boolean mShouldHighlight;
    public final ImageStateSwitcher mStateSwitcher;

    public MenuButtonController(CustomTabAddressBarViewProvider customtabaddressbarviewprovider, SwitchThemeController switchthemecontroller, DefaultMenuController defaultmenucontroller, Lazy providerimpl, PowerSavingModeController powersavingmodecontroller, ActivityCallbackDispatcher activitycallbackdispatcher)
    {
        mMenuController = defaultmenucontroller;
        mPowerSavingModeController = powersavingmodecontroller;
        // Seeds the theme from the switch controller so updateTheme has a strategy to read before
        // any theme update arrives.
        mCurrentGlobalTheme = switchthemecontroller.mCurrentTheme;
        mMenuButton = (ImageButton)customtabaddressbarviewprovider.findViewById(R.id.bro_omnibar_address_button_menu);
        Config.isBrowser();
        mMenuButton.setImageResource(R.drawable.bro_inactive_omnibox_morda_button_menu_phone);
        // The switcher can move the button between every MenuButtonColorTheme constant.
        mStateSwitcher = new ImageStateSwitcher(mMenuButton, MenuButtonColorTheme.values());
        ((MenuButtonRegistrator)providerimpl.get()).addRegistrationListener(new MenuButtonController$ButtonRegistrationListener(this));
        switchthemecontroller.addOnThemeUpdateListener(new SuccessModeController$1(this, 4));
        powersavingmodecontroller.addObserver(mPowerSavingModeObserver);
        // Must come after mCurrentGlobalTheme and mPowerSavingModeController are set, since
        // updateTheme reads both; passing false as the transit flag.
        updateTheme(false);
        activitycallbackdispatcher.addListener(this);
    }

    /**
     * The flag is forwarded unchanged as the second transit argument; the constructor passes
     * false.
     */
    public final void updateTheme(boolean flag)
    {
        ColorThemeStrategy colorthemestrategy = mCurrentGlobalTheme.mStrategy;
        MenuButtonColorTheme theme;
        // Order sets priority: with highlighting on and power-saving mode enabled, the highlighted
        // theme wins; power-saving only applies when not highlighted.
        if (mShouldHighlight)
        {
            theme = colorthemestrategy.getHighlightedMenuTheme();
        } else
        if (mPowerSavingModeController.isEnabled())
        {
            theme = colorthemestrategy.getPowerSavingModeMenuTheme();
        } else
        {
            theme = colorthemestrategy.getMenuTheme();
        }
        mStateSwitcher.transit(theme, flag, false);
        Config.isBrowser();
    }

    public final void onActivityDestroy()
    {
        // The same final observer instance added in the constructor is removed, so power-saving
        // changes stop reaching this controller after destroy.
        mPowerSavingModeController.removeObserver(mPowerSavingModeObserver);
    }

    public final void onTabDependenciesCreate()
    {
    }
}
