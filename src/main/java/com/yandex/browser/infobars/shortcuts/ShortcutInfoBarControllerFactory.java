/*
 * Holds the collaborators needed to build shortcut infobar controllers and assembles one
 * controller per delegate. The constructor only stores its arguments;
 * createShortcutUserInfoBarController combines them with a caller-supplied delegate. It builds a
 * NotificationBarController from the icon drawer, dashboard service and icon helper factory, and
 * passes it with the activity, preferences, shortcut controller and executors into
 * ShortcutUserInfoBarController. The factory keeps no per-page state, so one instance can serve
 * any number of pages.
 */
package com.yandex.browser.infobars.shortcuts;

import android.app.Activity;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.helpers.UrlIconHelperFactory;
import com.yandex.browser.inside.view.InfoBarContainerProvider;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.browser.shortcuts.TopVisitedSitesProvider;
import com.yandex.browser.shortcuts.drawers.ShortcutIconDrawer;

import ru.rustore.sdk.appupdate.NotificationBarController;

public final class ShortcutInfoBarControllerFactory
{
    /**
     * Static and final, so it is created once when the class loads and is shared by every factory
     * instance.
     */
    public final static LibBroHost DEFAULT_SHORTCUT_INFO_BAR_CONTROLLER = new LibBroHost(24);
    public final Activity mActivity;
    public final zzfApp mAutoShortcutInfoBarLayout;
    public final DashboardServiceOld mDashboardService;
    public final ExecutorsProvider mExecutorsProvider;
    public final InfoBarContainerProvider mInfoBarContainerProvider;
    public final KeyboardController mKeyboardController;
    public final ShortcutControllerModern mShortcutController;
    public final ShortcutIconDrawer mShortcutIconDrawer;
    public final ShortcutInfoBarPreferences mShortcutInfoBarPreferences;

    public final TopVisitedSitesProvider mTopVisitedSitesProvider;
    public final UrlIconHelperFactory mUrlIconHelperFactory;

    /**
     * The keyboard controller must be a BrowserKeyboardController here, although it is stored as
     * the broader KeyboardController type.
     */
    public ShortcutInfoBarControllerFactory(Activity act, InfoBarContainerProvider insideView, DashboardServiceOld dashboardServiceOld,
            BrowserKeyboardController keyboardController, ShortcutControllerModern shortcutController, ShortcutInfoBarPreferences infoBarPreferences,
            TopVisitedSitesProvider topVisitedSitesProvider, ShortcutIconDrawer shortcutIconDrawer, UrlIconHelperFactory url,
            ExecutorsProvider executorsProvider, zzfApp autoShortcutInfoBarLayout)
    {
        mActivity = act;
        mInfoBarContainerProvider = insideView;
        mDashboardService = dashboardServiceOld;
        mKeyboardController = keyboardController;
        mShortcutController = shortcutController;
        mShortcutInfoBarPreferences = infoBarPreferences;
        mTopVisitedSitesProvider = topVisitedSitesProvider;
        mShortcutIconDrawer = shortcutIconDrawer;
        mUrlIconHelperFactory = url;
        mExecutorsProvider = executorsProvider;
        mAutoShortcutInfoBarLayout = autoShortcutInfoBarLayout;
    }

    /**
     * Each call builds a fresh icon helper and controller bound to the given delegate. Nothing is
     * cached, so two calls for the same page yield independent controllers. The activity is passed
     * as the controller's Context, and the preferences, shortcut controller and executors are the
     * same instances across all controllers.
     */
    public final ShortcutUserInfoBarController createShortcutUserInfoBarController(ShortcutInfoBarControllerDelegate shortcutInfoBar)
    {
        DashboardServiceOld dashboardServiceOld = mDashboardService;
        UrlIconHelperFactory urlIconHelperFactory = mUrlIconHelperFactory;
        ShortcutIconDrawer shortcutIconDrawer = mShortcutIconDrawer;
        // The delegate goes into this helper as well as into the controller, so both report to the
        // same delegate.
        NotificationBarController notificationBarController = new NotificationBarController(
                shortcutIconDrawer, shortcutInfoBar, dashboardServiceOld, urlIconHelperFactory);
        ShortcutControllerModern shortcutControllerModern = mShortcutController;
        ExecutorsProvider executorsProvider = mExecutorsProvider;
        Activity activity = mActivity;
        ShortcutInfoBarPreferences shortcutInfoBarPreferences = mShortcutInfoBarPreferences;
        // The activity is passed as the Context. The controller therefore refers to the activity
        // and should not outlive it.
        return new ShortcutUserInfoBarController(
                activity,
                notificationBarController,
                shortcutInfoBarPreferences,
                shortcutControllerModern,
                shortcutInfoBar,
                executorsProvider);
    }
}
