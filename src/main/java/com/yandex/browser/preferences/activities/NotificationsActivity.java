/*
 * Runs the notification settings screen. onCreate gets a CompositeLifecycle controller from the DI
 * subcomponent, building it on first use. The controller joins a RouteSelector navigation
 * controller, a search-notification report manager, a NotificationsPreferenceController and a
 * provider of the SearchNotificationLauncher. onCreate then builds a ScreenPreference tree of
 * switches and sub-screens and hands it to the navigation controller. It also reads the logging
 * and entry flags from the intent or the saved state. Back, up, state saving and resume logging
 * all read mController, so they depend on onCreate having set it first.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.pdf.utils.RenderingUtilsAppKt;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.alice.CompositeLifecycle;
import com.yandex.alice.IOKitManager;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activator.sessionness.SessionnessInterceptor;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.loader.BaseActivityWithLoader;
import com.yandex.browser.loader.BaseActivityWithLoaderComponent;
import com.yandex.browser.notifications.search.DataAvailabilityController;
import com.yandex.browser.notifications.search.DataAvailabilityProvider;
import com.yandex.browser.notifications.search.SearchNotificationLauncher;
import com.yandex.browser.pip.BooleanPreferenceChangeListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent$Builder;
import com.yandex.browser.preferences.fragments.NotificationSettingsFragment;
import com.yandex.browser.preferences.fragments.PortalPushesTopicsFragment;
import com.yandex.browser.preferences.notifications.NotificationsPreferenceController;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.preferences.views.ScreenPreference;
import com.yandex.browser.preferences.views.StringScreenPreference;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPreferencesFragment;
import com.yandex.browser.report.SearchNotificationReportManager;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.speech.MicAvailabilityMonitor;
import com.yandex.browser.speech.alice.AliceLauncher;
import com.yandex.browser.speech.alice.AliceLauncherHolder;
import com.yandex.browser.speech.api.SpeechApi;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.ui.AndroidPermissionDelegateProvider;
import com.yandex.browser.utils.AppLaunchInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import flex.utils.android.DimensionKt;

import java.util.Set;

import okhttp3.internal.connection.RouteSelector;

import org.chromium.content.browser.BrowserStartupControllerImpl;

/**
 * Activity for the notification settings. It also acts as the session interceptor, the Alice
 * launcher holder and the host for fragments that need a navigation component builder.
 */
public class NotificationsActivity extends BaseActivityWithLoader implements
        SessionnessInterceptor,
        AliceLauncherHolder,
        BaseSettingsFragmentWithNavigationHost {

    /**
     * Set only in onCreate. interceptSessionness checks it for null, but the other handlers use it
     * directly, so they assume onCreate has run.
     */
    public CompositeLifecycle mController;

    @Override
    public final void attachBaseContext(Context context) {
        // The context is wrapped before it reaches super, so the base context this activity keeps
        // is the wrapped one.
        context = AsmContextWrapperChain.wrapContext(context);
        super.attachBaseContext(context);
        // SplitCompat.installActivity needs the base context to be attached already, so it comes
        // after super and makes installed feature-split code and resources visible to this
        // activity.
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseSettingsFragmentWithNavigationComponent$Builder baseFragmentWithNavigationBuilder() {
        // The cast holds because getComponent returns what create() built, which is always this
        // subcomponent type.
        Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl) this.getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        // Fragments that ask the host for a builder get one tied to this activity's subcomponent
        // and to the application component.
        return new NotificationsActivity$FragmentBuilder(component, mYazekaAppMainApplicationComponent);
    }

    @Override
    public final BaseActivityWithLoaderComponent create() {
        // The subcomponent is built from the application component held by MainRoot and receives
        // this activity, which later appears as component.mActivity.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl subcomponent = new Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl(component, this);
        return subcomponent;
    }

    @Override
    public final AliceLauncher getAliceLauncher() {
        Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl) this.getComponent();
        // The launcher comes from the activity subcomponent, so hosted fragments share whatever
        // instance it hands out.
        AliceLauncher aliceLauncher = component.cacheAliceLauncher();
        return aliceLauncher;
    }

    @Override
    public final void handleNewIntent(Intent intent) {
        // A new intent only closes the notification drawer. The entry flags read in onCreate are
        // not recomputed.
        RenderingUtilsAppKt.closeNotificationDrawer(this);
    }

    @Override
    public final void handleNotReadyOnSaveInstanceState(Bundle bundle) {
        CompositeLifecycle controller = this.mController;
        // The logged flag is stored under the same key that onCreate reads back. A recreated
        // activity therefore keeps mIsActivated true and onPostResume does not log the opening
        // again. The navigation controller then saves its own state into the same bundle.
        bundle.putBoolean("com.yandex.browser.preferences.activities.NotificationsActivity.logged", controller.mIsActivated);
        ((RouteSelector) controller.mLifecycle).onSaveInstanceState(bundle);
    }

    @Override
    public final void handleOnSaveInstanceStateWithNative(Bundle bundle) {
        CompositeLifecycle controller = this.mController;
        // Same work as the not-ready path: the logged flag first, then the navigation controller's
        // state.
        bundle.putBoolean("com.yandex.browser.preferences.activities.NotificationsActivity.logged", controller.mIsActivated);
        ((RouteSelector) controller.mLifecycle).onSaveInstanceState(bundle);
    }

    @Override
    public final boolean interceptSessionness() {
        CompositeLifecycle controller = this.mController;
        // Returns false before onCreate has set the controller. Afterwards it is true only when
        // the activity was opened with the notification-preferences intent category.
        return controller != null && controller.mInFront;
    }

    @Override
    public final void onBackPressed() {
        CompositeLifecycle lifecycle = this.mController;
        NotificationsActivity fragment = (NotificationsActivity) lifecycle.mFragment;
        RouteSelector mLifecycle = (RouteSelector) lifecycle.mLifecycle;
        // A true result from the navigation controller makes this activity leave itself. A false
        // result falls through to the platform back handling at the end.
        boolean navigatedBack = mLifecycle.onBackPressed();
        boolean handled;
        if (navigatedBack) {
            // When opened from the system notification-preferences entry, finishing is enough to
            // return to the caller. Otherwise the user is sent to the browser settings screen if
            // the full browser has started, or to the main activity if not.
            if (lifecycle.mInFront) {
                fragment.finish();
            } else if (BrowserStartupControllerImpl.getInstance().isFullBrowserStarted()) {
                Intent settingsIntent = new Intent((Context) fragment, BroSettingsActivity.class);
                // This is the same extra that onCreate here reads to skip logging an opening,
                // passed on to the settings activity.
                settingsIntent.putExtra("do_skip_log_open_method", true);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the
                // target activity is brought back instead of stacking a new one.
                settingsIntent.addFlags(67108864);
                fragment.finish();
                fragment.startActivity(settingsIntent);
            } else {
                Intent mainIntent = new Intent((Context) fragment, YandexBrowserMainActivity.class);
                // Tags the main activity launch with this controller's name as the intent source.
                mainIntent.putExtra("ybma_intent_source", "NotificationsActivityController");
                mainIntent.addFlags(67108864);
                fragment.finish();
                fragment.startActivity(mainIntent);
            }
            handled = true;
        } else {
            handled = false;
        }

        // Runs whether or not the activity is finishing. The right-hand container's content
        // description becomes the current preference's title description when that preference
        // opens no fragment, and is cleared otherwise.
        BasePreference currentPreference = mLifecycle.getCurrentPreference();
        View container = fragment.findViewById(R.id.bro_prefs_right_list_container);
        CharSequence description;
        if (currentPreference.getFragment() == null) {
            description = currentPreference.getTitleDescription();
        } else {
            description = null;
        }

        container.setContentDescription(description);
        if (!handled) {
            // Only reached when the navigation controller reported false.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();

        Intent intent = getIntent();
        boolean showWebsiteSettings;
        if (intent != null) {
            try {
                // Reading extras from an external intent can throw a RuntimeException while
                // unparcelling. Such an intent is treated as having no extra.
                showWebsiteSettings = intent.hasExtra("show_website_notification_settings");
            } catch (RuntimeException e) {
                showWebsiteSettings = false;
            }
        } else {
            showWebsiteSettings = false;
        }

        if (showWebsiteSettings) {
            // Website notification settings need browser loading started at once. If
            // tryStartSync(4) fails, the activity finishes and returns before super.onCreate, so
            // nothing below runs.
            if (!((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheBrowserLoadingController().tryStartSync(4)) {
                this.finish();
                return;
            }
        }
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.bro_notifications_activity);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // -1 as an ARGB int is opaque white.
        this.findViewById(R.id.bro_prefs_right_list_container).setBackgroundColor(-1);

        Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl) this.getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        NotificationsActivity mActivity = component.mActivity;
        // The controller is cached on the subcomponent, so later calls with the same subcomponent
        // reuse it and its preference wiring.
        CompositeLifecycle mNotificationsActivityControllerInstance = component.mNotificationsActivityControllerInstance;
        CompositeLifecycle controller;
        if (mNotificationsActivityControllerInstance != null) {
            controller = mNotificationsActivityControllerInstance;
        } else {
            // Build the controller once and cache it in the subcomponent.
            RouteSelector mSimplePreferencesNavigationControllerInstance = component.mSimplePreferencesNavigationControllerInstance;
            // The RouteSelector navigation controller is also built lazily and stored on the
            // subcomponent, so the cached controller and any later lookup share one instance.
            if (mSimplePreferencesNavigationControllerInstance == null) {
                BooleanPreferenceChangeListener listener = new BooleanPreferenceChangeListener(mActivity);
                XmlStartupInfoParser startupInfoParser = new XmlStartupInfoParser();
                RouteSelector navigationController = new RouteSelector(mActivity, listener, startupInfoParser);
                component.mSimplePreferencesNavigationControllerInstance = navigationController;
                mSimplePreferencesNavigationControllerInstance = navigationController;
            }

            SearchNotificationReportManager reportManager = mYazekaAppMainApplicationComponent.cacheSearchNotificationReportManager();
            NotificationsPreferenceController preferenceController = component.cacheNotificationsPreferenceController();
            // The provider is stored on the controller and cast back to produce the
            // SearchNotificationLauncher started further down.
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl provider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(mYazekaAppMainApplicationComponent, 91, 0);
            SearchEnginesManagerWrapper searchEnginesManagerWrapper = mYazekaAppMainApplicationComponent.cacheSearchEnginesManagerWrapper();
            MainRoot$3 mainRootCallback = new MainRoot$3();
            IOKitManager ioKitManager = mYazekaAppMainApplicationComponent.cacheIOKitManager();
            SpeechApiLanguageResolver speechApiLanguageResolver = component.cacheSpeechApiLanguageResolver();
            AndroidPermissionDelegateProvider androidPermissionDelegateProvider = component.mAndroidPermissionDelegateProviderInstance;
            // The permission delegate provider is created on first use and cached on the
            // subcomponent. The PermissionResolver wraps its inner delegate for the speech API.
            AndroidPermissionDelegateProvider mAndroidPermissionDelegate = androidPermissionDelegateProvider != null ? androidPermissionDelegateProvider : (component.mAndroidPermissionDelegateProviderInstance = new AndroidPermissionDelegateProvider(mActivity));
            PermissionResolver permissionResolver = new PermissionResolver(mAndroidPermissionDelegate.mAndroidPermissionDelegate);
            // The speech API combines a fresh MainRoot callback, the IO kit, the language resolver
            // and the permission resolver. It feeds the microphone availability monitor.
            SpeechApi speechApi = new SpeechApi(mainRootCallback, ioKitManager, speechApiLanguageResolver, permissionResolver);
            ActivityCallbackDispatcher callbackDispatcher = component.cacheActivityCallbackDispatcher();
            PreferencesManager preferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager();
            MicAvailabilityMonitor microphoneAvailabilityMonitor = new MicAvailabilityMonitor(speechApi, callbackDispatcher, preferencesManager);
            DataAvailabilityProvider dataAvailabilityProvider = mYazekaAppMainApplicationComponent.cacheDataAvailabilityProvider();
            PreferencesManager preferencesManager2 = mYazekaAppMainApplicationComponent.cachePreferencesManager();
            ActivityCallbackDispatcher callbackDispatcher2 = component.cacheActivityCallbackDispatcher();
            VoiceAbilitiesDispatcher voiceAbilitiesDispatcher = new VoiceAbilitiesDispatcher(preferencesManager2, callbackDispatcher2);
            PreferencesManager preferencesManager3 = mYazekaAppMainApplicationComponent.cachePreferencesManager();
            ActivityCallbackDispatcher callbackDispatcher3 = component.cacheActivityCallbackDispatcher();
            new DataAvailabilityController(searchEnginesManagerWrapper, microphoneAvailabilityMonitor, dataAvailabilityProvider, voiceAbilitiesDispatcher, preferencesManager3, callbackDispatcher3);

            // Each field is cast back to a concrete type below and in the other handlers.
            // mFragment is this activity, mLifecycle is the RouteSelector, mListener is the report
            // manager, mZOrderCallbacks is the preference controller and mAliceParentActivityState
            // is the launcher provider.
            controller = new CompositeLifecycle();
            controller.mFragment = mActivity;
            controller.mLifecycle = mSimplePreferencesNavigationControllerInstance;
            controller.mListener = reportManager;
            controller.mZOrderCallbacks = preferenceController;
            controller.mAliceParentActivityState = provider;
            component.mNotificationsActivityControllerInstance = controller;
        }

        this.mController = controller;
        // The launcher is fetched from the stored provider and started on every onCreate,
        // including reuse of a cached controller.
        SearchNotificationLauncher launcher = (SearchNotificationLauncher) ((Yatagan$YazekaAppMainApplicationComponent$ProviderImpl) controller.mAliceParentActivityState).get();
        launcher.start();

        NotificationsActivity fragment = (NotificationsActivity) controller.mFragment;
        // Root screen of the tree. Its own fragment is NotificationSettingsFragment, and the
        // children added below become its rows.
        ScreenPreference screen = new ScreenPreference(fragment);
        screen.setTitle(R.string.bro_settings_notifications_switch_title);
        screen.mFragment = NotificationSettingsFragment.class;

        NotificationsPreferenceController notificationsController = (NotificationsPreferenceController) controller.mZOrderCallbacks;
        NotificationsActivity context = notificationsController.mContext;

        Preference dashboardPreference = new SwitchPreference(context, null);
        PreferencesManager preferencesManager = notificationsController.mPreferencesManager;
        // The dashboard switch is bound to the preference holder that PreferencesManager returns
        // for the given notification feature helper.
        dashboardPreference.mPreferenceHolder = preferencesManager.getDashboardInNotifications(notificationsController.mNotificationFeaturesHelper);
        dashboardPreference.setTitle(R.string.bro_custo_dashboard_show_in_notifications);
        screen.add(dashboardPreference);

        boolean dashboardEnabled = false;
        // The dashboard row is visible only when both tests pass. If "dashboard_notification" is
        // disabled in notifications, or isBrowser is false, it stays hidden. For example,
        // isBrowser false hides it even when the feature is enabled.
        if (!NotificationFeaturesHelper.isDisabledInNotifications("dashboard_notification")) {
            dashboardEnabled = true;
        }

        if (!SuperAppFeatureHelperKt.isBrowser) {
            dashboardEnabled = false;
        }
        dashboardPreference.setVisible(dashboardEnabled);

        AppLaunchInfo searchPreferenceProvider = notificationsController.mSearchNotificationPreferenceProvider;
        // The search switch is cached in a field of the search preference provider. It is built
        // once, bound to mSearchInNotifications, and the same object is added to each new screen.
        Preference mPreferenceSwitchInNotifications = (SwitchPreference) searchPreferenceProvider.isAppStartedFromLauncherIntent$delegate;
        Preference showInNotifications;
        if (mPreferenceSwitchInNotifications == null) {
            NotificationsActivity rootActivity = (NotificationsActivity) searchPreferenceProvider.rootTask;
            Preference searchSwitch = new SwitchPreference(rootActivity, null);
            PreferencesManager searchPreferencesManager = (PreferencesManager) searchPreferenceProvider.isAppStartedFromMainAction$delegate;
            searchSwitch.mPreferenceHolder = searchPreferencesManager.mSearchInNotifications;
            searchSwitch.setTitle(R.string.bro_search_show_in_notifications);
            searchPreferenceProvider.isAppStartedFromLauncherIntent$delegate = searchSwitch;
            showInNotifications = searchSwitch;
        } else {
            showInNotifications = (SwitchPreference) searchPreferenceProvider.isAppStartedFromLauncherIntent$delegate;
        }

        screen.add(showInNotifications);
        // Hidden when "search_notification" is disabled in notifications, but it is still added to
        // the screen.
        showInNotifications.setVisible(!NotificationFeaturesHelper.isDisabledInNotifications("search_notification"));

        Config.isBrowser();
        // The in-app update switch is added unconditionally and is bound to the inAppUpdate
        // holder.
        Preference updatePreference = new SwitchPreference(context, null);
        updatePreference.setTitle(R.string.bro_settings_in_app_update);
        updatePreference.mPreferenceHolder = preferencesManager.inAppUpdate;
        screen.add(updatePreference);

        Alice portalPushes = Features.PORTAL_PUSHES;
        // Portal pushes get a row only when the feature is enabled. With topics shown, the row
        // opens PortalPushesTopicsFragment; otherwise it is a plain switch bound to
        // portalPushesInNotifications.
        if (portalPushes.isEnabled()) {
            Preference portalPushesPreference;
            if (portalPushes.isShowTopics()) {
                StringScreenPreference topicsPreference = new StringScreenPreference(context);
                topicsPreference.setTitle(R.string.bro_portal_pushes_setting_checkbox);
                topicsPreference.mFragment = PortalPushesTopicsFragment.class;
                portalPushesPreference = topicsPreference;
            } else {
                Preference switchPreference = new SwitchPreference(context, null);
                switchPreference.mPreferenceHolder = notificationsController.mPreferencesManager.portalPushesInNotifications;
                switchPreference.setTitle(R.string.bro_portal_pushes_setting_checkbox);
                portalPushesPreference = switchPreference;
            }

            screen.add(portalPushesPreference);
        }

        // A new site-notifications row is stored on the preference controller on each call. Its
        // enabled state copies mNativeInited at this moment.
        notificationsController.mWebPushNotifications = new StringScreenPreference(context);
        notificationsController.mWebPushNotifications.setEnabled(notificationsController.mNativeInited);
        // Without accessibility, the title gets the extra description resource. With accessibility
        // on, only the plain title is set.
        if (!CompositeConditions.isAccessibilityEnabled()) {
            notificationsController.mWebPushNotifications.setTitle(R.string.bro_settings_main_category_site_notifications, R.string.descr_title_site_notifications);
        } else {
            notificationsController.mWebPushNotifications.setTitle(R.string.bro_settings_main_category_site_notifications);
        }

        BasePreference webPushPreference = notificationsController.mWebPushNotifications;
        webPushPreference.mFragment = WebsiteNotificationPreferencesFragment.class;

        screen.add(webPushPreference);

        RouteSelector mLifecycle = (RouteSelector) controller.mLifecycle;
        // The screen must be assigned before onActivityReady, which receives the saved state for
        // restoring navigation.
        mLifecycle.routeDatabase = screen;
        mLifecycle.onActivityReady(savedInstanceState);

        boolean isActivated;
        // On a fresh launch the logged flag comes from the do_skip_log_open_method extra,
        // defaulting to false. On recreation it comes from the key written when state was saved.
        // For example, a recreated activity that had already logged restores true and skips
        // logging.
        if (savedInstanceState == null) {
            isActivated = false;
            if (intent != null) {
                try {
                    isActivated = intent.getBooleanExtra("do_skip_log_open_method", false);
                } catch (RuntimeException e) {
                }
            }
        } else {
            isActivated = savedInstanceState.getBoolean("com.yandex.browser.preferences.activities.NotificationsActivity.logged", false);
        }

        controller.mIsActivated = isActivated;

        Set<String> categories;
        if (intent == null) {
            categories = null;
        } else {
            categories = intent.getCategories();
        }

        if (categories != null) {
            // mInFront is true only for intents in the system notification-preferences category.
            // It makes back simply finish, and interceptSessionness returns it.
            controller.mInFront = categories.contains("android.intent.category.NOTIFICATION_PREFERENCES");
        } else {
            controller.mInFront = false;
        }

        SearchNotificationReportManager reportManager = (SearchNotificationReportManager) controller.mListener;
        // When the intent carries EXTRA_SEARCH_NOTIFICATION, one "search notification to settings"
        // event goes to the main reporter. A failed extra read counts as not from the
        // notification.
        if (reportManager != null) {
            boolean fromSearchNotification;
            if (intent != null) {
                try {
                    fromSearchNotification = intent.hasExtra("EXTRA_SEARCH_NOTIFICATION");
                } catch (RuntimeException e) {
                    fromSearchNotification = false;
                }
            } else {
                fromSearchNotification = false;
            }

            if (fromSearchNotification) {
                ReportManager.getReporter("main").logEvent("search notification to settings");
            }
        }

        String openMethodSource = null;
        if (intent != null) {
            try {
                openMethodSource = intent.getStringExtra("open_method_source");
            } catch (RuntimeException e) {
            }
        }

        // The open source is kept in a static field read elsewhere. It is "direct" when the extra
        // is missing or unreadable.
        DimensionKt.sOpenSettingsSource = openMethodSource == null ? "direct" : openMethodSource;

        // Closes the notification drawer in case the screen was opened from it.
        RenderingUtilsAppKt.closeNotificationDrawer(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final CompositeLifecycle mController = this.mController;
        int itemId = item.getItemId();
        // Up clears mInFront before running back, so even a system-preferences entry is routed to
        // browser settings or the main activity instead of just finishing.
        if (itemId == android.R.id.home) {
            mController.mInFront = false;
            ((NotificationsActivity) mController.mFragment).onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        CompositeLifecycle controller = this.mController;
        // The opening is logged at most once per logical visit. The flag starts true when skipping
        // was requested or it was restored from saved state.
        if (!controller.mIsActivated) {
            DimensionKt.logSettingsOpened();
            controller.mIsActivated = true;
        }
    }
}
