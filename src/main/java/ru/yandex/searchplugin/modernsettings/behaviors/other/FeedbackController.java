/*
 * Turns a click on a settings entry into one action, chosen by the integer fixed when the
 * controller is built, and carries that action out through the settings router. Most actions
 * either start an activity from an intent built on a router context or push a fragment through the
 * router. Others trigger a sync, open browser settings pages, send feedback or switch between
 * signing in and signing out. Several actions first reset the settings search through the router's
 * search controller. A value with no case of its own, including a negative one, falls through to
 * the default widgets screen.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caverock.androidsvg.SVG;
import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$FgSignOutRequest;
import com.yandex.browser.portal.auth.impl.login.PortalLogoutFlowControllerImpl;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.activities.CountrySettingsActivity;
import com.yandex.browser.preferences.fragments.PowerSavingModeSettingsFragment;
import com.yandex.browser.preferences.fragments.SyncSettingsFragment;
import com.yandex.browser.preferences.fragments.VoiceLanguageSettingsFragment;
import com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPreferencesFragment;
import com.yandex.browser.profile.login.impl.fragment.searchapp.ProfileLoginSearchappSettingsFragment;

import ru.yandex.searchplugin.AboutActivity;
import ru.yandex.searchplugin.datasync.SyncSettingsActivity;
import ru.yandex.searchplugin.feedback.SearchAppFeedbackSender;
import ru.yandex.searchplugin.modernsettings.fragments.ContentFiltrationFragment;
import ru.yandex.searchplugin.modernsettings.fragments.WidgetsSettingsFragment;
import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter;
import ru.yandex.searchplugin.settings.NotificationBarSettingsActivity;
import ru.yandex.searchplugin.settings.PushSubscriptionSettingsActivity;
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsNavigationImpl;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.settings.weather.WeatherWidgetSettingsActivity;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetSettingsActivity;
import ru.yandex.searchplugin.widgets.weather.WeatherNowcastWidget;

public final class FeedbackController implements PreferenceController {
    // Selects which settings action onClick performs.
    public final int classId;
    public final SearchAppSettingsRouter mRouter;

    /**
     * The integer is stored as given, with no range check, so an unexpected value silently reaches
     * the default branch in onClick.
     */
    public FeedbackController(SearchAppSettingsRouter searchAppSettingsRouter, int i) {
        this.classId = i;
        this.mRouter = searchAppSettingsRouter;
    }

    @Override
    public final void onClick() {
        int i = this.classId;
        SearchAppSettingsRouter searchAppSettingsRouter = this.mRouter;
        switch (i) {
            // Resets search, then takes the feedback sender from its provider and reads the
            // current account; that account is null when nobody is signed in, and the null check
            // keeps isStaff from being called on it.
            case 0:
                searchAppSettingsRouter.mSearchController.resetSearch();
                SearchAppFeedbackSender searchAppFeedbackSender = (SearchAppFeedbackSender) searchAppSettingsRouter.mFeedbackSender.get();
                FeedbackHelperImpl feedbackHelperImpl = searchAppFeedbackSender.feedbackHelper;
                PortalAccountInfo accountInfo = ((PortalAccountFacadeImpl) searchAppFeedbackSender.accountProvider.get()).getAccountInfo();
                if (accountInfo != null && accountInfo.isStaff()) {
                    feedbackHelperImpl.sendFeedback(3);
                    return;
                } else {
                    feedbackHelperImpl.sendFeedback(3);
                    return;
                }
            case 1:
                // This case builds its intent on the router's activity, while cases 2, 8, 9 and 11
                // use the navigation context instead.
                searchAppSettingsRouter.startActivity(new Intent(searchAppSettingsRouter.mActivity, CountrySettingsActivity.class));
                return;
            case 2:
                Context context = searchAppSettingsRouter.mNavigation.context;
                searchAppSettingsRouter.startActivity(new Intent(context, SyncSettingsActivity.class));
                return;
            case 3:
                // How clearing data is presented is left entirely to the router.
                searchAppSettingsRouter.openClearDataSettings();
                return;
            case 4:
                searchAppSettingsRouter.showFragment(new ContentFiltrationFragment());
                return;
            case 5:
                searchAppSettingsRouter.showFragment(new SyncSettingsFragment());
                return;
            case 6:
                searchAppSettingsRouter.mSearchController.resetSearch();
                // The sync request carries a fixed label naming the settings screen as its origin.
                searchAppSettingsRouter.mSyncActivityLauncher.requestSync("from settings");
                return;
            case 7:
                searchAppSettingsRouter.mSearchController.resetSearch();
                Activity activity = searchAppSettingsRouter.mActivity;
                String str = SettingsOpenHelper.OTHER_SETTINGS;
                // Opens the power-saving fragment by class name through the shared settings
                // opener, tagged with the "modern settings" source label.
                SettingsOpenHelper.openSettings(0, 1, activity, "modern settings", PowerSavingModeSettingsFragment.class.getName());
                return;
            case 8:
                SearchAppSettingsNavigationImpl searchAppSettingsNavigationImpl = searchAppSettingsRouter.mNavigation;
                Context context2 = searchAppSettingsNavigationImpl.context;
                searchAppSettingsRouter.startActivity(new Intent(context2, NotificationBarSettingsActivity.class));
                return;
            case 9:
                Context context3 = searchAppSettingsRouter.mNavigation.context;
                searchAppSettingsRouter.startActivity(new Intent(context3, PushSubscriptionSettingsActivity.class));
                return;
            case 10:
                searchAppSettingsRouter.showFragment(new WebsiteNotificationPreferencesFragment());
                return;
            case 11:
                SearchAppSettingsNavigationImpl searchAppSettingsNavigationImpl2 = searchAppSettingsRouter.mNavigation;
                searchAppSettingsRouter.startActivity(new Intent(searchAppSettingsNavigationImpl2.context, AboutActivity.class));
                return;
            case 12:
                searchAppSettingsRouter.mSearchController.resetSearch();
                return;
            case 13:
                // Acts as a sign-in/sign-out toggle. When the on-device logout feature is
                // disabled, the saver is first told the login status changed to null, before the
                // account is looked up.
                ConfigSaver configSaver = searchAppSettingsRouter.mSettingsAccountManager;
                if (Features.PASSPORT_LOGOUT_ON_DEVICE.isDisabled()) {
                    configSaver.onLoginStatusChanged(null);
                }
                // The provider fields are cast to concrete types (account facade, logout
                // controller, login launcher, activity), so wiring other objects into them would
                // throw ClassCastException here.
                PortalAccountInfo accountInfo2 = ((PortalAccountFacadeImpl) configSaver.mAppPreferencesManagerProvider).getAccountInfo();
                if (accountInfo2 != null) {
                    PortalLogoutFlowControllerImpl portalLogoutFlowControllerImpl = (PortalLogoutFlowControllerImpl) configSaver.mGeoSettingsManagerProvider;
                    AccountUid accountUid = accountInfo2.getAccountUid();
                    PortalAuthenticationControllerInternal portalAuthenticationControllerInternal = portalLogoutFlowControllerImpl.portalAuthenticationController;
                    SVG svg = portalLogoutFlowControllerImpl.activityStarter;
                    PortalUrlsProviderImpl portalUrlsProviderImpl = portalAuthenticationControllerInternal.mPortalUrlsProvider;
                    // A signed-in account is signed out by queuing a foreground sign-out request
                    // for its uid, with the top-level domain and environment subdomain read from
                    // the URL provider at click time.
                    portalAuthenticationControllerInternal.addRequest(new PortalAuthenticationControllerInternal$FgSignOutRequest(portalAuthenticationControllerInternal, svg, accountUid, portalUrlsProviderImpl.getTld(), portalUrlsProviderImpl.passportEnvironmentProvider.getEnvironmentSubdomain()));
                } else {
                    PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncherImpl = (PortalLoginFlowActivityLauncherImpl) configSaver.mFlagUpdaterProvider;
                    // With no account, the login flow is launched instead, with "searchapp" as its
                    // launch parameter.
                    portalLoginFlowActivityLauncherImpl.launch((Activity) configSaver.mCookieManagerProvider, new PortalLoginFlowActivityLaunchParams("searchapp"));
                }
                return;
            case 14:
                searchAppSettingsRouter.mSearchController.resetSearch();
                Activity activity2 = searchAppSettingsRouter.mActivity;
                String str2 = SettingsOpenHelper.OTHER_SETTINGS;
                Object obj = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
                Config.isBrowser();
                // Resets search, then opens the personal data manager from the router's activity
                // with the same "modern settings" label.
                SettingsOpenHelper.openPersonalDataManager(activity2, 0, "modern settings");
                return;
            case 15:
                searchAppSettingsRouter.showFragment(new ProfileLoginSearchappSettingsFragment());
                return;
            case 16:
                searchAppSettingsRouter.showFragment(new VoiceLanguageSettingsFragment());
                return;
            case 17:
                Activity activity3 = searchAppSettingsRouter.mActivity;
                Intent intent = new Intent(activity3, WeatherWidgetSettingsActivity.class);
                // The settings activity receives the ids of every placed nowcast weather widget
                // under "appWidgetIds", and the action string set below, so one screen serves all
                // of them.
                intent.putExtra("appWidgetIds", Device.getWidgetIds(activity3, WeatherNowcastWidget.class));
                intent.setAction(".action.ACTION_ALL_WIDGET_SETTINGS_UPDATE");
                searchAppSettingsRouter.startActivity(intent);
                return;
            case 18:
                // The intent comes from the widget activity's own factory rather than being built
                // here.
                searchAppSettingsRouter.startActivity(BigWidgetSettingsActivity.getSettingsIntent(searchAppSettingsRouter.mNavigation.context, false));
                return;
            default:
                // Covers 19 and every value not listed above, so this is the fallback for any
                // unexpected classId.
                searchAppSettingsRouter.showFragment(new WidgetsSettingsFragment());
                return;
        }
    }
}
