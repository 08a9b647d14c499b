/*
 * Supplies the bottom navigation toolbar with one config object per button, all built from the
 * callbacks object passed to the constructor and that object's config factory. The constructor
 * eagerly creates the home, Alice, tab counter, menu, search, back and tab manager configs, and
 * wires their click handlers to the callbacks object or to the tab manager opener. The getters
 * only hand those instances out. The profile button config is the exception: it is created on
 * first request, registers observers at that moment, and is cached on the callbacks object rather
 * than here.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.app.di.SearchAppActivityBridgeModule$$ExternalSyntheticLambda1;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonConfig;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$Config;
import ru.yandex.searchplugin.lib.ntp.bottombar.HomeButtonConfig;
import ru.yandex.searchplugin.navigation.TabManagerOpenerImpl;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.runtime.LibraryLoadTask;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$TabCounterConfig;

public final class NtpBottomNavigationToolbarCallbacksImpl$Config implements BottomNavigationToolbar$Config {
    /**
     * Shared with the profile config path, which reads and writes the callbacks object's cached
     * profile field and registers the callbacks object as an observer.
     */
    public final NtpBottomNavigationToolbarCallbacksImpl callbacks;
    public final HomeButtonConfig mHome;
    public final BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl mAlice;
    public final BottomNavigationToolbar$TabCounterConfig mTabCounter;
    public final BurgerButtonConfig mMenu;
    public final BottomNavigationToolbarConfigFactory$TabManagerButtonConfig mSearch;
    public final BottomNavigationToolbarConfigFactory$4 mNavigateBackStub;
    public final BottomNavigationToolbarConfigFactory$TabManagerButtonConfig mTabManager;

    public NtpBottomNavigationToolbarCallbacksImpl$Config(NtpBottomNavigationToolbarCallbacksImpl impl) {
        this.callbacks = impl;
        BottomNavigationToolbarConfigFactory configFactory = impl.mConfigFactory;
        // Home and search use the same lambda type bound to the same callbacks object and differ
        // only in the second argument, 1 here and 0 for search.
        NtpBottomNavigationToolbarCallbacksImpl$$ExternalSyntheticLambda0 homeClick = new NtpBottomNavigationToolbarCallbacksImpl$$ExternalSyntheticLambda0(impl, 1);
        LibraryLoadTask homeButtonConfigFactory = configFactory.mHomeButtonConfigFactory;
        this.mHome = new HomeButtonConfig(homeClick, 0);
        SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 aliceButtonClickListener = impl.mAliceButtonClickListener;
        SplitInstallReporter musicPlayingWatcher = configFactory.mMusicPlayingWatcher;
        // The Alice and menu configs share one music playing watcher instance from the factory,
        // and both also receive the callbacks object.
        this.mAlice = new BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl(configFactory,
                configFactory.mActivity, musicPlayingWatcher, impl, aliceButtonClickListener, configFactory.mDarkTheme);
        this.mTabCounter = new BottomNavigationToolbar$TabCounterConfig(configFactory);
        this.mMenu = new BurgerButtonConfig(configFactory.mActivity, configFactory.mAppPreferencesManager,
                configFactory.mShowMenuAccess, impl, configFactory.mDivServicesPromoController, musicPlayingWatcher);
        NtpBottomNavigationToolbarCallbacksImpl$$ExternalSyntheticLambda0 searchClick = new NtpBottomNavigationToolbarCallbacksImpl$$ExternalSyntheticLambda0(impl, 0);
        // Search and tab manager reuse the same config class with different click actions and a
        // trailing flag, 1 here and 0 for the tab manager.
        this.mSearch = new BottomNavigationToolbarConfigFactory$TabManagerButtonConfig(configFactory, searchClick, 1);
        this.mNavigateBackStub = new BottomNavigationToolbarConfigFactory$4();
        TabManagerOpenerImpl tabManagerOpener = configFactory.mTabManagerOpener;
        // Tab manager clicks go straight to the factory's tab manager opener instead of through
        // the callbacks object.
        PlusObserverRunnable tabManagerClick = new PlusObserverRunnable(tabManagerOpener, 8);
        this.mTabManager = new BottomNavigationToolbarConfigFactory$TabManagerButtonConfig(configFactory, tabManagerClick, 0);
    }

    @Override
    public final BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl getAliceButtonConfig() {
        return this.mAlice;
    }

    @Override
    public final ButtonConfig getNavigateBackButtonConfig() {
        return this.mNavigateBackStub;
    }

    @Override
    public final ButtonConfig getMenuButtonConfig() {
        return this.mMenu;
    }

    @Override
    public final ButtonConfig getSearchButtonConfig() {
        return this.mSearch;
    }

    @Override
    public final ButtonConfig getTabManagerButtonConfig() {
        return this.mTabManager;
    }

    @Override
    public final BottomNavigationToolbar$TabCounterConfig getTabCounterConfig() {
        return this.mTabCounter;
    }

    @Override
    public final HomeButtonConfig getHomeButtonConfig() {
        return this.mHome;
    }

    @Override
    public final DivNtp getProfileButtonConfig() {
        NtpBottomNavigationToolbarCallbacksImpl impl = this.callbacks;
        DivNtp profileButtonConfig = impl.mProfileButtonConfig;
        // The cache lives on the callbacks object, not on this config, so configs built over the
        // same callbacks share one profile config, and observers are registered only while that
        // field is still null.
        if (profileButtonConfig == null) {
            YandexApplicationLib profileButtonConfigFactory = impl.mConfigFactory.mProfileButtonConfigFactory;
            ((IncognitoStateHelperImpl) profileButtonConfigFactory.mApplication)
                    .addObserver(new BaseFlexThemeController$$ExternalSyntheticLambda1(this.callbacks, 14));
            ((ProfileButtonDataObservable) profileButtonConfigFactory.mApplicationComponent).dataChangedObservers
                    .addObserver(impl);
            profileButtonConfig = new DivNtp(profileButtonConfigFactory, 1);
        }
        // Writing the field back every time is harmless when the value was already cached.
        impl.mProfileButtonConfig = profileButtonConfig;
        return profileButtonConfig;
    }
}
