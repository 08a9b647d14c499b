/*
 * Holds the activity-wide dependencies of a web page context menu and builds one
 * WebPageContextMenuController per request from them. The constructor stores each injected service
 * once. Each create call then joins those stored values with the three arguments that differ per
 * menu: the listener, the tab-scoped group and the config. No field changes after construction, so
 * one factory can serve many create calls, and every controller it returns shares the same service
 * instances.
 */
package com.yandex.browser.tabs;

import android.app.Activity;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.helpers.UrlIconHelperFactory;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.reporter.ContextMenuReporter;
import com.yandex.browser.report.reporter.VideoReporter;
import com.yandex.browser.sharing.DefaultAndroidShareDelegate;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy;
import com.yandex.yatagan.Optional;

public final class WebContextMenuControllerFactory {

    public final Activity mActivity;
    public final ContextMenuReporter mContextMenuReporter;
    public final VideoReporter mVideoReporter;
    public final PhoneContextMenuBuilderFactory mMenuBuilderFactory;
    public final FinishOnClose mMenuItemFactory;
    /**
     * The Optional fields are passed on as they stand; the factory never checks whether they hold
     * a value, so an absent value is left for the controller to handle.
     */
    public final Optional mExternalAppMenuItem;
    public final Optional mNewFavorites;
    public final DefaultAndroidShareDelegate mShareDelegate;
    public final DarkTheme mDarkTheme;
    public final ContextMenuStrategy mStrategy;
    public final ExecutorsProvider mExecutorsProvider;
    public final UrlIconHelperFactory mUrlIconHelperFactory;
    public final Optional mTabIconHelper;
    public final IncognitoGuardImpl mIncognitoGuard;
    public final Optional mImageCaptioningFacade;
    public final PreferencesManager mPreferencesManager;

    /**
     * The parameter order differs from the field order (darkTheme comes after tabIconHelper here),
     * so when adding a dependency, match each argument to its field by name, not by position.
     */
    public WebContextMenuControllerFactory(
            Activity activity,
            ContextMenuReporter contextMenuReporter,
            VideoReporter videoReporter,
            PhoneContextMenuBuilderFactory menuBuilderFactory,
            FinishOnClose menuItemFactory,
            Optional externalAppMenuItem,
            Optional newFavorites,
            DefaultAndroidShareDelegate shareDelegate,
            ContextMenuStrategy strategy,
            ExecutorsProvider executorsProvider,
            UrlIconHelperFactory urlIconHelperFactory,
            Optional tabIconHelper,
            DarkTheme darkTheme,
            IncognitoGuardImpl incognitoGuard,
            Optional imageCaptioningFacade,
            PreferencesManager preferencesManager) {
        mActivity = activity;
        mContextMenuReporter = contextMenuReporter;
        mVideoReporter = videoReporter;
        mMenuBuilderFactory = menuBuilderFactory;
        mMenuItemFactory = menuItemFactory;
        mExternalAppMenuItem = externalAppMenuItem;
        mNewFavorites  = newFavorites;
        mShareDelegate = shareDelegate;
        mUrlIconHelperFactory = urlIconHelperFactory;
        mDarkTheme = darkTheme;
        mStrategy = strategy;
        mExecutorsProvider = executorsProvider;
        mTabIconHelper = tabIconHelper;
        mIncognitoGuard = incognitoGuard;
        mImageCaptioningFacade = imageCaptioningFacade;
        mPreferencesManager = preferencesManager;
    }

    /**
     * The arguments go to the controller in its own order, which differs from this constructor's:
     * the listener sits between the URL icon helper factory and the tab icon helper, and the group
     * and config are placed around the incognito guard. Swapping two of the untyped Optionals here
     * would still compile but would hand the controller the wrong dependency.
     */
    public WebPageContextMenuController create(WebPageContextMenuListener listener,
            TabScopedGroupImpl tabScopedGroup,
            WebPageContextMenuConfig config) {
        return new WebPageContextMenuController(mActivity,
                mContextMenuReporter,
                mVideoReporter,
                mMenuBuilderFactory,
                mMenuItemFactory,
                mExternalAppMenuItem,
                mNewFavorites,
                mShareDelegate,
                mDarkTheme,
                mStrategy,
                mExecutorsProvider,
                mUrlIconHelperFactory,
                listener,
                mTabIconHelper,
                tabScopedGroup,
                mIncognitoGuard,
                config,
                mImageCaptioningFacade,
                mPreferencesManager);
    }
}
