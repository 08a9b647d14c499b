/*
 * Gathers a wide snapshot of browser settings, account, device and tab state into one ReportBundle
 * when start status logging is first scheduled. It then hands that bundle to a ReportTaskQueue of
 * further report tasks through StartStatusReportCallback. The helper registers itself for activity
 * destruction in its constructor, and each queue it creates is kept so it can be cancelled when
 * the activity goes away. scheduleLoggingInternal is guarded by a flag, so only its first call
 * builds and queues a report. A separate "stat" event with the statistics-sending setting is
 * logged directly at the end of that call.
 */
package com.yandex.browser.report;

import J.N;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.room.RoomDatabaseAppKt;
import androidx.room.util.DBUtilApp;

import coil.size.Dimension;
import coil.util._Lifecycles;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.preferences.language.ManualLanguageSelection;
import com.yandex.alice.alicepro.AliceProSubscriptionController;
import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.BuildConfig;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.sessionness.SessionnessControllerReal;
import com.yandex.browser.autorotation.data.WallpaperAutorotationEnabledState;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ImageCaptioningFeature;
import com.yandex.browser.config.NotificationFeaturesHelper;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.externalcache.ExternalCacheController;
import com.yandex.browser.fontsize.FontSizePrefsWrapper;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.kidsmode.KidsModeFacade;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.kotlin.CoroutineDispatchers;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId;
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tabui.group.cloudy.CloudyStateProviderImpl;
import com.yandex.browser.loader.LocaleOverrideUtils$toLanguages$1;
import com.yandex.browser.net.CustomRootCertsConfig;
import com.yandex.browser.notifications.search.SearchLibDetector;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginLogParamsProviderImpl;
import com.yandex.browser.report.utils.ReportTask;
import com.yandex.browser.report.utils.ReportTaskQueue;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.tabs.DesktopModeByDefaultHelper;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;
import com.yandex.clid.GooglePlayReferrerReceiver;
import com.yandex.images.ImagesLogger;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import com.yandex.browser.lib.tab.params.group.TabGroupUtilsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.chromium.base.Log;
import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.chrome.browser.yandex.extensions.ExtensionRegistryBridge;
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs;
import org.chromium.components.signin.ChromeSigninController;

import ru.yandex.mt.collections.Lists;
import ru.yandex.searchplugin.whocalls.promo.log.WhoCallsPromoLogger;

/**
 * Collects start status parameters once per instance and cancels its pending report queues on
 * activity destroy.
 */
public final class StartStatusEventHelper implements ActivityDestroy {
    public final SessionnessControllerReal mSessionnessController;
    public final DesktopModeByDefaultHelper mDesktopModeByDefaultHelper;
    public final CommandLineArgsHolder mCommandLineArgsHolder;
    public final FontSizePrefsWrapper mFontSizePrefsWrapper;
    public final FullyGesturalSystemNavigationMonitor mSystemNavigationMonitor;
    public final DarkTheme mDarkTheme;
    public final NotificationFeaturesHelper mNotificationFeaturesHelper;

    /**
     * Set at the start of scheduleLoggingInternal so repeated calls return at once; nothing in
     * this class clears it.
     */
    public boolean mIsLoggingAlreadyScheduled;
    /**
     * Every queue created by scheduleLoggingInternal is added here so onActivityDestroy can cancel
     * it.
     */
    public final ArrayList<ReportTaskQueue> mReportTaskQueueList = new ArrayList<>();
    public final YandexBrowserMainActivity mContext;
    public final UuidProvider mUuidProvider;
    public final PreferencesManager mPreferencesManager;
    public final TabNavigationEvents mTabNavigationEvents;
    public final TabModelAdapter mTabModel;
    public final ActivitiesInit mSensorManagerFacade;
    public final ExternalCacheController mExternalCacheController;
    /**
     * Resolved with get() and cast to SearchLibDetector only when the report is built.
     */
    public final Lazy mSearchLibDetector;
    /**
     * Resolved lazily and cast to SyncManagerImpl; it is only touched when a signed-in account
     * exists.
     */
    public final Lazy mSyncManger;
    public final SettingsStatusTask mProductStartStatusReportTask;
    /**
     * Lazy list of extra ReportTask instances, appended after the fixed tasks in the queue.
     */
    public final Lazy mAdditionalReportTasks;
    public final Optional<WallpaperAutorotationEnabledState> mWallpaperAutorotationEnabledState;
    public final DisplayInfo mDisplayInfo;

    public final PowerSavingModeController mPowerSavingModeController;
    public final SearchReportManager mSearchReportManager;
    public final GeoSettingsManager mGeoSettingsManager;
    public final PowerSavingModeFeatureAdapter mPowerSavingModeFeatureAdapter;
    public final Optional<KidsModeFacade> mKidsModeFacade;
    public final UiScope mUiScope;
    public final CoroutineDispatchers mCoroutineDispatchers;
    public final CustomRootCertsConfig mCustomRootCertsConfig;

    public final Optional<TabGroupsStatusReporter> mTabGroupsStatusReportHelper;

    public final Optional<TabFoldersStatusReporter> mTabFoldersStatusReportHelper;
    public final Optional<WhoCallsPromoLogger> mWhoCallsPromoLogger;
    public final Optional<AliceProSubscriptionController> mAliceProSubscriptionController;
    public final Optional<ProfileLoginLogParamsProviderImpl> mProfileLoginProfileStateProvider;
    /**
     * Always Optional.Empty, assigned in the constructor; scheduleLoggingInternal throws if it is
     * ever present.
     */
    public final Optional<?> mThemeManager;
    /**
     * Its mRequests is cast to YandexFontSizePrefs to read the global zoom, and it also supplies
     * per-host zoom levels.
     */
    public final CacheRequestsQueue mFontSizeController;

    /**
     * Stores every dependency, then registers with the activity callback dispatcher so
     * onActivityDestroy is delivered for the owning activity.
     */
    public StartStatusEventHelper(
        YandexBrowserMainActivity context,
        UuidProvider uuidProvider,
        TabNavigationEvents tabNavigationEvents,
        TabModelAdapter tabModel,
        ActivitiesInit sensorManagerFacade,
        PreferencesManager preferencesManager,
        ExternalCacheController externalCacheController,
        FontSizePrefsWrapper yandexFontSizePrefsWrapper,
        CommandLineArgsHolder commandLineArgsHolder,
        SessionnessControllerReal sessionnessController,
        DisplayInfo displayInfo,
        PowerSavingModeController powerSavingModeController,
        NotificationFeaturesHelper notificationFeaturesHelper,
        DesktopModeByDefaultHelper desktopModeByDefaultHelper,
        Lazy searchLibDetector,
        DarkTheme darkTheme,
        FullyGesturalSystemNavigationMonitor systemNavigationMonitor,
        Lazy syncManger,
        SettingsStatusTask productStartStatusReportTask,
        SearchReportManager searchReportManager,
        GeoSettingsManager geoSettingsManager,
        ActivityCallbackDispatcher activityCallbackDispatcher,
        PowerSavingModeFeatureAdapter powerSavingModeFeatureAdapter,
        Optional<KidsModeFacade> kidsModeFacade,
        ActivityCoroutineScope uiScope,
        ApplicationCoroutineDispatchersImpl coroutineDispatchers,
        CustomRootCertsConfig customRootCertsConfig,
        Lazy productComplianceStatusReportTasks,
        Optional<TabGroupsStatusReporter> tabGroupsStatusReportHelper,
        Optional<WallpaperAutorotationEnabledState> wallpaperAutorotationEnabledState,
        Optional<TabFoldersStatusReporter> tabFoldersStatusReportHelper,
        Optional<WhoCallsPromoLogger> whoCallsPromoLogger,
        Optional<AliceProSubscriptionController> aliceProSubscriptionController,
        Optional<ProfileLoginLogParamsProviderImpl> profileLoginProfileStateProvider,
        CacheRequestsQueue fontSizeController
    ) {
        mContext = context;
        mUuidProvider = uuidProvider;
        mTabNavigationEvents = tabNavigationEvents;
        mTabModel = tabModel;
        mSensorManagerFacade = sensorManagerFacade;
        mPreferencesManager = preferencesManager;
        mExternalCacheController = externalCacheController;
        mFontSizePrefsWrapper = yandexFontSizePrefsWrapper;
        mCommandLineArgsHolder = commandLineArgsHolder;
        mSessionnessController = sessionnessController;
        mSearchLibDetector = searchLibDetector;
        mSyncManger = syncManger;
        mProductStartStatusReportTask = productStartStatusReportTask;
        mAdditionalReportTasks = productComplianceStatusReportTasks;
        mWallpaperAutorotationEnabledState = wallpaperAutorotationEnabledState;
        mDisplayInfo = displayInfo;
        mPowerSavingModeController = powerSavingModeController;
        mNotificationFeaturesHelper = notificationFeaturesHelper;
        mDesktopModeByDefaultHelper = desktopModeByDefaultHelper;
        mDarkTheme = darkTheme;
        mSystemNavigationMonitor = systemNavigationMonitor;
        mSearchReportManager = searchReportManager;
        mGeoSettingsManager = geoSettingsManager;
        mPowerSavingModeFeatureAdapter = powerSavingModeFeatureAdapter;
        mKidsModeFacade = kidsModeFacade;
        mUiScope = uiScope;
        mCoroutineDispatchers = coroutineDispatchers;
        mCustomRootCertsConfig = customRootCertsConfig;
        mTabGroupsStatusReportHelper = tabGroupsStatusReportHelper;
        mTabFoldersStatusReportHelper = tabFoldersStatusReportHelper;
        mWhoCallsPromoLogger = whoCallsPromoLogger;
        mAliceProSubscriptionController = aliceProSubscriptionController;
        mProfileLoginProfileStateProvider = profileLoginProfileStateProvider;
        // Fixed to empty rather than taken from a parameter, which keeps the isPresent check in
        // scheduleLoggingInternal from throwing.
        mThemeManager = Optional.Empty;
        mFontSizeController = fontSizeController;

        // Registration is the last step, so the listener is only added once every field it reads
        // has been assigned.
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Cancels each report queue that scheduleLoggingInternal created, so queued tasks stop when
     * the activity is destroyed.
     */
    @Override
    public final void onActivityDestroy() {
        // The size is read once before the loop; the list is only appended to by
        // scheduleLoggingInternal.
        int reportTaskQueueListSize = mReportTaskQueueList.size();
        for (int i = 0; i < reportTaskQueueListSize; i++) {
            mReportTaskQueueList.get(i).cancel();
        }
    }

    /**
     * Builds the start status bundle in one pass, with each block adding keys under its own
     * feature or presence check, then queues the report tasks and logs the statistics setting.
     */
    public final void scheduleLoggingInternal() {
    	// Guard so the bundle and queue are built only once, even if scheduling is requested
    	// several times.
    	if (mIsLoggingAlreadyScheduled) {
            return;
        }
        // Set before any work, so an exception later in the method still leaves logging marked as
        // scheduled.
        mIsLoggingAlreadyScheduled = true;

        ReportBundle bundle = new ReportBundle();

        Config.isBrowser();
        // Uses the empty-string fallback of getStringOrEmpty, so the key is always present.
        bundle.put("detected_preferred_language", CommonPreferences.getStringOrEmpty("preferred language confirmed"));

        String uuid = mUuidProvider.getUuid();
        // A missing UUID is logged as the literal string "null" rather than leaving the key out.
        if (uuid == null) {
        	uuid = "null";
        }

        bundle.put("uuid", uuid);

        // The referrer migration runs before the first read, so a value not yet moved to permanent
        // settings can still be found.
        GooglePlayReferrerReceiver.tryToMigrateToPermanentUserSettings(mContext);
        // A missing first-install referrer becomes the string "null".
        String firstReferrer = DaggerKt.getString("FIRST_INSTALL_REFERRER", null);
        if (firstReferrer == null) {
        	firstReferrer = "null";
        }

        bundle.put("first referrer", firstReferrer);

        // The migration is attempted again before the last referrer is read, so this read also
        // sees migrated values.
        GooglePlayReferrerReceiver.tryToMigrateToPermanentUserSettings(mContext);
        String lastReferrer = DaggerKt.getString("LAST_INSTALL_REFERRER", null);
        if (lastReferrer == null) {
        	lastReferrer = "null";
        }

        bundle.put("last referrer", lastReferrer);

        // sync status
        String syncStatus;
        // The signed-in account name drives both the sync and login status below; null means no
        // account.
        String userAccountName = ChromeSigninController.get().getSignedInAccountName();
        if (userAccountName == null) {
            syncStatus = "off";
        } else {
            // For example, a signed-in user whose sync engine has not finished initializing is
            // logged as "waiting", not "off".
            boolean syncEngineInitialized = ((SyncManagerImpl) mSyncManger.get()).mSyncService.isEngineInitialized();
            syncStatus = syncEngineInitialized ? "on" : "waiting";
        }
        bundle.put("sync status", syncStatus);

        // login status
        String portalStatus;
        if (userAccountName == null) {
            portalStatus = "off";
        } else {
            // When signed in, the account name itself is logged as the portal status.
            portalStatus = userAccountName;
        }
        bundle.put("portal status", portalStatus);

        // sessionness status
        Config.isBrowser();
        // Reads the sessionness user setting through the controller's own preferences manager;
        // false is logged as "disabled settings".
        boolean isSessionnessUserSettingEnabled = ((Boolean) mSessionnessController.mPreferencesManager.sessionness.retrieve());
        String sessionnessStatus = isSessionnessUserSettingEnabled ? "enabled" : "disabled settings";
        bundle.put("sessionness status", sessionnessStatus);

        // web push
        if (Features.WEBSITE_NOTIFICATIONS_START_PP.isEnabled()) {
            Profile profile = ProfileManager.getLastUsedRegularProfile();
            String webPushStatus = N.MJSt3Ocq(profile, 6) ? "on" : "off";
            bundle.put("web push", webPushStatus);
            // Passes the profile and an AlertDialogBuilder wrapping this same bundle to
            // _Lifecycles.requestData.
            _Lifecycles.requestData(profile, new AlertDialogBuilder(bundle));
        }

        // extensions status
        bundle.put("extensions", "on");

        // A fresh bridge is created for these reads and destroyed once they are done.
        ExtensionRegistryBridge bridge = new ExtensionRegistryBridge();
        long extensionsCount = bridge.getCount();
        bundle.put("extensions count", String.valueOf(extensionsCount));
        bundle.put("enabled extensions", bridge.getEnabled());
        bundle.put("disabled extensions", bridge.getDisabled());
        bundle.put("terminated extensions", bridge.getTerminated());
        bundle.put("blacklisted extensions", bridge.getBlacklisted());
        bundle.put("blocked extensions", bridge.getBlocked());

        // Every getter above runs before destroy, so this bridge is not used after this point.
        bridge.destroy();

        // font size
        YandexFontSizePrefs fontSizePrefs = mFontSizePrefsWrapper.getFontSizePrefs();
        fontSizePrefs.getClass();
        // The user scale factor comes from a static accessor; the total factor comes from the
        // native handle on the prefs instance.
        bundle.put("font size user sf", String.valueOf(YandexFontSizePrefs.getUserFontScaleFactor()));
        bundle.put("font size total sf", String.valueOf(N.MuTCjUZw(fontSizePrefs.mYandexFontSizePrefsAndroidPtr, fontSizePrefs)));
        // Device font scale from the current configuration, for comparison with the browser's own
        // factors.
        bundle.put("font size device sf", String.valueOf(mContext.getResources().getConfiguration().fontScale));
        bundle.put("font size ignore site", fontSizePrefs.getForceEnableZoom()? "on": "off");

        // search in notifications
        String searchNotificationStatus = ((Boolean) mPreferencesManager.mSearchInNotifications.retrieve()) ? "on" : "off";
        bundle.put("search notification", searchNotificationStatus);
        // The dashboard setting is looked up with the notification features helper, so its
        // preference may depend on feature configuration.
        String tabloNotificationStatus = ((Boolean) mPreferencesManager.getDashboardInNotifications(mNotificationFeaturesHelper).retrieve()) ? "on" : "off";
        bundle.put("tablo notification", tabloNotificationStatus);

        // Xposed framework is detected by its bridge class being loadable
        boolean xposedExists = false;
        try {
            // initialize=false only checks that the class can be loaded through the system class
            // loader, without running its static initializers.
            Class.forName("de.robv.android.xposed.XposedBridge", false, ClassLoader.getSystemClassLoader());
            xposedExists = true;
        } catch (ClassNotFoundException ignored) {
        }
        bundle.put("xposed exist", xposedExists ? "on" : "off");

        // geo
        Config.isBrowser();
        // -1 is used as a "no value" default; it is turned into null so the logged text becomes
        // "null". For example, with no stored region, valueOf on the null Integer gives "null";
        // with region 213 it gives "213".
        Integer mordaRegionIdBoxed = CommonPreferences.getInt("morda_last_region_id", -1);
        if (mordaRegionIdBoxed == -1) {
            mordaRegionIdBoxed = null;
        }
        String mordaRegionIdString = String.valueOf(mordaRegionIdBoxed);
        bundle.put("morda regionid", mordaRegionIdString);

        // offline
        boolean offlineEnabled = CompositeConditions.isCacheRecentPagesEnable() && mPreferencesManager.cacheRecentPages.retrieve();
        bundle.put("offline", offlineEnabled ? "on" : "off");

        // voice assistant
        int activeVoiceAssistant = mPreferencesManager.getActiveVoiceAssistant();
        String voiceAssistantState = "off";
        switch (activeVoiceAssistant) {
            case 1:
                voiceAssistantState = "alice";
                break;
            case 2:
                voiceAssistantState = "voice search";
                break;
        }
        bundle.put("voice assistant", voiceAssistantState);
        // alice voice activation
        if (activeVoiceAssistant == 1) {
        	String voiceActivationState = ((Boolean) mPreferencesManager.aliceVoiceActivation.retrieve()) ? "on" : "off";
        	bundle.put("alice voice activation", voiceActivationState);
        }

        String spotterString = "off";

        // The spotter phrase matters only when assistant 1 is active and voice activation is on;
        // otherwise "off" is logged.
        if (activeVoiceAssistant == 1 && (Boolean) mPreferencesManager.aliceVoiceActivation.retrieve()) {
            // True logs "alice" and false logs "yandex", from the spotter phrase preference.
            spotterString = ((Boolean) mPreferencesManager.spotterUseAlicePhrase.retrieve()) ? "alice" : "yandex";
        }

        bundle.put("voice spotter", spotterString);

        Config.isBrowser();
        // Power saving keys are only written when the feature adapter reports the feature as
        // enabled.
        if (mPowerSavingModeFeatureAdapter.isEnabled()) {
    		int state;

    		// The controller's current threshold picks the mode: 100 maps to state 1 ("on"), 0 to
    		// state 0 ("off"), and any other value such as 15 to state 2 ("auto").
    		int batteryLevel = mPowerSavingModeController.mCurrentThreshold;

    		if (100 != batteryLevel) {
    			if (0 == batteryLevel) {
    				state = 0;
    			} else {
    				state = 2;
    			}
    		} else {
    			state = 1;
    		}

    		// Stays "undefined" only if state falls outside 0 to 2, which the branches above do
    		// not produce.
    		String powerSavingModelLoggedText = "undefined";

    		switch (state) {
                case 0:
                    powerSavingModelLoggedText = "off";
                    break;
                case 1:
                    powerSavingModelLoggedText = "on";
                    break;
                case 2:
                    powerSavingModelLoggedText = "auto";
                    break;
                default:
                    break;
    		}

    		bundle.put("power_saving_mode", powerSavingModelLoggedText);

            int switchMode;
            // Charging takes priority: switch mode 4 is chosen even if the mode was also forced
            // from the widget.
            if (mPowerSavingModeController.getBatteryStatus().charging) {
                switchMode = 4;
            } else {
                // A non-null forced value means the widget set the mode: TRUE gives 3
                // ("on_from_widget"), FALSE gives 2 ("off_from_widget").
                Boolean forciblyEnabled = mPowerSavingModeController.mForciblyEnabled;
                if (forciblyEnabled != null) {
                    switchMode = Boolean.TRUE.equals(forciblyEnabled) ? 3 : 2;
                } else {
                    // With no forced value, the controller's own enabled state gives 1 ("on") or 0
                    // ("off").
                    switchMode = mPowerSavingModeController.isEnabled() ? 1 : 0;
                }
            }

    		String switchString = "undefined";

    		switch (switchMode) {
                case 0:
                    switchString = "off";
                    break;
                case 1:
                    switchString = "on";
                    break;
                case 2:
                    switchString = "off_from_widget";
                    break;
                case 3:
                    switchString = "on_from_widget";
                    break;
                case 4:
                    switchString = "charging";
                    break;
                default:
                    break;
    		}

    		bundle.put("state", switchString);
        }

        if (Features.REGION_SETTINGS_IN_BRO.isEnabled()) {
            // Combines the detection mode and region id in one value, for example "geo mode manual
            // 213" when the region is set by hand.
            bundle.put("geo status", (mGeoSettingsManager.isDetectingRegionIdAutomatically() ? "geo mode auto" : "geo mode manual") + " " + mGeoSettingsManager.getRegionId());
        }

        if (Features.FAB_TAB.isEnabled()) {
            bundle.put("fab tab", ((Boolean) mPreferencesManager.fabEnabled.retrieve()) ? "on" : "off");
            // With FAB_TAB on, fab permission is logged here; the block after the
            // picture-in-picture keys covers the other case, so the key is written either way.
            bundle.put("fab permission",  RoomDatabaseAppKt.isOverlayViewPermissionGranted(mContext) ? "on" : "off");
        }

        boolean scrollFabEnabled = ((Boolean) mPreferencesManager.mShowScrollFab.retrieve());
        bundle.put("scroll fab", scrollFabEnabled ? "on" : "off");

        // Logged as "enabled_new" whenever picture-in-picture is enabled, and "disabled"
        // otherwise.
        var pipStatus = "disabled";

        if (((Boolean) mPreferencesManager.pipEnabled.retrieve())) {
            if (((Boolean) mPreferencesManager.pipCanUseOldPip.retrieve())) {
                Log.sApplicationContext.getPackageManager();
                Config.isBrowser();
            }

            pipStatus = "enabled_new";
        }

        bundle.put("pip_full fullscreen", pipStatus);

        // Logged as the Boolean's toString, so the value is "true" or "false" rather than "on" or
        // "off".
        var pipNFS = mPreferencesManager.pipNonFullscreenEnabled.retrieve().toString();

        bundle.put("pip_full non_fullscreen", pipNFS);

        // Writes fab permission only when the FAB_TAB block above did not.
        if (!Features.FAB_TAB.isEnabled()){
            bundle.put("fab permission", RoomDatabaseAppKt.isOverlayViewPermissionGranted(mContext) ? "on" : "off");
        }

        // An absent optional yields a null value, which is treated as autorotation enabled.
        WallpaperAutorotationEnabledState wallpaperState = (WallpaperAutorotationEnabledState) mWallpaperAutorotationEnabledState.value;
        boolean wallpaperAutorotationEnabled = wallpaperState == null || wallpaperState.enabled;
        // The corporate testing feature turns the computed default off even when autorotation is
        // enabled.
        var isWallpaperRotationEnabled = wallpaperAutorotationEnabled
                && !Features.CORPORATE_BROWSER_TESTING_FEATURE.isEnabled();
        // The stored preference wins when it exists; the computed value is only the fallback.
        var isWallpaperRotationLogged = CommonPreferences.getBoolean("wallpaper_rotation_enabled", isWallpaperRotationEnabled);

        bundle.put("wallpaper rotation status", isWallpaperRotationLogged ? "on" : "off");

        // The theme manager is always empty here; a present value is not supported.
        if (mThemeManager.isPresent()) {
            throw new IllegalStateException();
        }

        // Both flags come from one detection result, so "exists" and "changed" describe the same
        // check.
        var extDetection = ((SearchLibDetector) mSearchLibDetector.get()).appWithSearchLibDetected();
        bundle.put("external searchlib exists", (extDetection.exists ? "on" : "off"));
        bundle.put("external searchlib changed", (extDetection.changed ? "on" : "off"));

        bundle.put("dark_theme_status", mDarkTheme.isEnabled() ? "on" : "off");

        int darkThemeState = mDarkTheme.getState();
        // State 1 maps to "dark", 2 to "follow_system", and any other value to "light".
        bundle.put("dark_theme_application_setting", darkThemeState == 1 ? "dark" : darkThemeState == 2 ? "follow_system" : "light");
        // The system setting is read from the application context's night mode, separately from
        // the browser's own theme state.
        bundle.put("dark_theme_system_setting", (!Lists.inNightMode(mContext.getApplicationContext())) ? "light" : "dark");
        if (Features.FORCE_DARK_MODE_ON_SITES.isEnabled()) {
            boolean deviceDarkModeForced = ((Boolean) mPreferencesManager.getForceDarkModeOnSitesEnabled().retrieve());
            bundle.put("force_dark_mode_on_sites_setting", deviceDarkModeForced ? "on" : "off");
        }

        if (Features.ALICE_READER.isEnabled()) {
            String status;
            // Any assistant other than 1 is logged as "alice off", whatever the reader preference
            // holds.
            int voiceAssistantSetting = (Integer) mPreferencesManager.activeVoiceAssistant.retrieve();
            if (voiceAssistantSetting != 1) {
                status = "alice off";
            } else {
                status = ((Boolean) mPreferencesManager.aliceReaderEnabled.retrieve())? "on" : "off";
            }
            bundle.put("alice reader fab", status);
        }

        Alice alice = Features.AI_CHAT_ALICE;
        alice.getClass();
        // Reported only when the AI chat feature's cloud_settings_enabled parameter is true; it
        // defaults to false.
        if (ConfigCore.getParam_gJ3kvFI(alice, "cloud_settings_enabled", false)) {
            boolean aiChatEnabled = ((Boolean) mPreferencesManager.aliceAiChatEnabled.retrieve());
            String aiChatStatus = aiChatEnabled ? "on" : "off";
            bundle.put("alice ai chat", aiChatStatus);
        }

        if (Features.TURBO_APPS.isEnabled()) {
            // "-1" when the super-app user agent feature is off; otherwise its integer "value"
            // parameter as text.
            String superAppUaValue = Features.SUPER_APP_UA_PRODUCT.isEnabled()
                                    ? Features.SUPER_APP_UA_PRODUCT.getIntParam("value") + ""
                                     : "-1";
            bundle.put("turboapps platform version", superAppUaValue);
        }
        if (Features.DOWNLOAD_MANAGER.isEnabled()) {
            String defaultDirectory = (String) mPreferencesManager.downloadDefaultDirectory.retrieve();
            bundle.put("dm folder", defaultDirectory);
            // Logged as the negation of the confirm setting, so downloads that need confirmation
            // give "false".
            bundle.put("dm silent download", String.valueOf(!(Boolean) mPreferencesManager.downloadConfirm.retrieve()));
        }

        // Stays -1 when native search code is not initialized or no manager is available;
        // getDefaultSearchProvider still receives it.
        int engineType = -1;
        if (mSearchReportManager.mNativeInited) {
            SearchEnginesManager manager = ((SearchEnginesManagerWrapper) mSearchReportManager.mManager.get()).get();
            if (manager != null) {
                engineType = manager.getDefaultSearchEngine();
            }
        }
        String engineStatus = mSearchReportManager.getDefaultSearchProvider(engineType);
        bundle.put("search provider", engineStatus);

        Config.isBrowser();
        if (ConfigCore.getParam_gJ3kvFI(Features.NEURO_NTP, "neuro_instruments_enabled", false)) {
            String neurobuttonsStatus = (Boolean) mPreferencesManager.neuroInstrumentsNtpPanelEnabled.retrieve() ? "on" : "off";
            bundle.put("show neurobuttons", neurobuttonsStatus);
        }

        // Only an always-on setting is reported, as "on"; when it is off the key is left out.
        if (Features.AUTO_INCOGNITO.isEnabled()) {
            boolean autoIncognitoAlwaysEnabled = (Boolean) mPreferencesManager.autoIncognitoAlwaysEnabled.retrieve();

            if (autoIncognitoAlwaysEnabled) {
                bundle.put("autoincognito", "on");
            }
        }

        String commandLineArgs = mCommandLineArgsHolder.mCommandLineArgs;
        // A null command line is logged as an empty string so the key is always present.
        bundle.put("command line", commandLineArgs != null ? commandLineArgs : "");

        boolean isSessionRestored = mTabNavigationEvents.mIsSessionRestored;

        // Tab count from the tab model adapter at the moment the bundle is built.
        String tabsCount = String.valueOf(mTabModel.tabCount());
        bundle.put("tabs count", tabsCount);

        Config.isBrowser();
        // Fails fast with NullPointerException if the native prefs bridge has not been set up
        // before the native calls below.
        Objects.requireNonNull(AppBridges.INSTANCE.mSovetnikNativePrefsBridge);
        if (N.MzOrd4py()) {
            String sovetnikEnabledString = N.MxfQ7AMj() ? "on" : "off";
            bundle.put("advisor", sovetnikEnabledString);
        }

        if (Features.AD_HIDE_ANTISHOCK.isEnabled()) {
            var antishockEnabled = N.Mr2svGyW();
            var adHideEnabled = N.MpYUu8ho();
            // Both on gives "full block", only antishock gives "antishock only", only ad hide
            // gives "ad hide only", and neither gives "off".
            var adHideAndAntishockStatus = (adHideEnabled && antishockEnabled) ? "full block" : antishockEnabled ? "antishock only" : adHideEnabled ? "ad hide only" : "off";
            bundle.put("ad hide with antishock", adHideAndAntishockStatus);
        }

        // -1 is the default when the system setting is missing: -1 gives "unknown", 0 gives
        // "locked", and any other value gives "unlocked".
        var rotationLock = Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1);
        bundle.put("orientation lock", rotationLock == -1 ? "unknown" : rotationLock == 0 ? "locked" : "unlocked");

        if (Features.DESKTOP_MODE_BY_DEFAULT.isEnabled()) {
            var desktopModeByDefaultLoggedString = mDesktopModeByDefaultHelper.mIsEnabled ? "on" : "off";
            bundle.put("desktop mode", desktopModeByDefaultLoggedString);
        }

        var systemNavigationModeLoggedString = mSystemNavigationMonitor.mFullyGesturalSystemNavigationValue ? "on" : "off";
        bundle.put("swipe-for-back", systemNavigationModeLoggedString);

        // If the user service cannot be obtained, the is-system-user key is left out.
        UserManager um = (UserManager) Log.sApplicationContext.getSystemService(Context.USER_SERVICE);
        if (um != null) {
            bundle.put("is-system-user", um.isSystemUser() ? "yes" : "no");
        }

        // The default input method is logged only when Dimension.logKeyboardsAllowed() permits it.
        if (Dimension.logKeyboardsAllowed()) {
            var defaultInputName = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
            bundle.put("default input method", defaultInputName);
        }

        // Kids mode is reported only when the facade is present.
        mKidsModeFacade.ifPresent(facade -> {
            String status = facade.getEnabled() ? "on" : "off";
            bundle.put("kids mode", status);
        });

        SsdkCutFeature ssdkCut = Features.SSDK_ADS_IN_ZERO_SUGGEST;
        ssdkCut.getClass();
        // Each of these blocks checks a feature parameter with a false default before reading the
        // matching user preference.
        if (ConfigCore.getParam_gJ3kvFI(ssdkCut, "ads_switch_off_enabled", false)) {
            boolean adsInZeroSuggest = (Boolean) mPreferencesManager.adsInZeroSuggest.retrieve();
            String adsInZeroSuggestString = adsInZeroSuggest ? "on" : "off";
            bundle.put("ads_in_zero_suggest", adsInZeroSuggestString);
        }
        VizorFeature vizor = Features.WELCOME_AD_SCREEN;
        vizor.getClass();
        if (ConfigCore.getParam_gJ3kvFI(vizor, "switch_off_enabled", false)) {
            boolean waEnabled = (Boolean) mPreferencesManager.welcomeAdEnabled.retrieve();
            String waEnabledString = waEnabled ? "on" : "off";
            bundle.put("welcome_ad", waEnabledString);
        }

        Features.BACKGROUND_VIDEO_PLAYBACK.isEnabled();
        boolean screenshotShareEnabled = (Boolean) mPreferencesManager.screenshotShareEnabled.retrieve();
        String screenshotShareEnabledString = screenshotShareEnabled ? "on" : "off";
        bundle.put("screenshot_share", screenshotShareEnabledString);

        bundle.put("page_translation", Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled() ? "on" : "off");

        // The string "null" marks an absent subscription controller, which keeps it apart from an
        // explicit "off".
        bundle.put("pro_subscription", mAliceProSubscriptionController.isPresent()
                ? (mAliceProSubscriptionController.get().preferences.getAliceProMode() ? "on" : "off")
                : "null");

        bundle.put("launcher_icon", "default");

        // The language tag comes from the device locale in the current configuration; mode is
        // "manual" only when a manual selection tag exists.
        Locale locale = ImagesLogger.getCurrentDeviceLocale(mContext.getResources().getConfiguration());
        bundle.put("app_language", locale.toLanguageTag());
        String tag = ManualLanguageSelection.getManualLanguageSelectionTag(mContext);
        if (tag == null) {
            bundle.put("mode","auto");
        } else {
            bundle.put("mode","manual");
        }

        ImageCaptioningFeature imageCaptioningFeature = Features.IMAGE_CAPTIONING;
        // The two image captioning keys are controlled separately by their own feature checks.
        if (imageCaptioningFeature.isTalkBackSupportEnabled()) {
            boolean imageCaptioningTalkbackEnabled = (Boolean) mPreferencesManager.imageCaptioningTalkbackEnabled.retrieve();
            String imageCaptioningTalkbackEnabledString = imageCaptioningTalkbackEnabled ? "on" : "off";
            bundle.put("image_caption_voice", imageCaptioningTalkbackEnabledString);
        }

        if (imageCaptioningFeature.isContextDescriptionEnabled()) {
            boolean imageCaptioningContextMenuEnabled = (Boolean) mPreferencesManager.imageCaptioningContextMenuEnabled.retrieve();
            String imageCaptioningContextMenuEnabledString = imageCaptioningContextMenuEnabled ? "on" : "off";
            bundle.put("image_caption_button", imageCaptioningContextMenuEnabledString);
        }

        String packageVendor = null;
        try {
            // Failures while reading the installer leave it null, which counts as not installed
            // from the Play Store below.
            packageVendor = mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName());
        } catch (Exception ignored) {
        }
        // Architecture and store details are logged only for installs not made through the Play
        // Store, including those with an unknown installer.
        if (!"com.android.vending".equals(packageVendor))  {
            String deviceAbi = "unknown";
            // The first entry in SUPPORTED_ABIS is the device's preferred ABI; "unknown" is used
            // if the list is empty.
            if (Build.SUPPORTED_ABIS.length > 0) {
                deviceAbi = Build.SUPPORTED_ABIS[0];
            }

            String store = "unknown";
            try {
                store = mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName());
            } catch (Exception ignored) {}
            // A null or empty installer name becomes "unknown", so installer_store always has a
            // value.
            if (TextUtils.isEmpty(store)) {
                store = "unknown";
            }

            bundle.put("core_arch", BuildConfig.getCoreArch());
            bundle.put("device_abi", deviceAbi);
            bundle.put("installer_store", store);
        }

        if (Features.SLOW_VIDEO_DETERMINER.isEnabled()) {
            boolean enabled = N.M8$QxUJl();
            bundle.put("search_video_in_ya_bar", enabled ? "on" : "off");
        }

        // Builds the "spaces" sub-parameters only when the tab groups reporter is present.
        mTabGroupsStatusReportHelper.ifPresent(tabGroupsStatusReportHelper -> {
            boolean sessionRestored = tabGroupsStatusReportHelper.tabNavigationController.mSessionRestored;
            DBUtilApp.assertsAreIgnored();
            Iterable<TabGroup> allGroupsValue = (Iterable<TabGroup>) tabGroupsStatusReportHelper.tabGroupController.allGroups.getValue();

            // Standalone and incognito groups are not reported
            List<TabGroup> allGroups = new ArrayList<>();
            for (TabGroup tabGroup : allGroupsValue) {
                TabGroupId groupId = tabGroup.getId();
                // Drops the standalone group and every incognito group before counting or listing
                // groups.
                if (!groupId.equals(StandaloneTabGroupId.INSTANCE) && !groupId.isIncognito()) {
                    allGroups.add(tabGroup);
                }
            }

            List<TabGroup> tabGroups = new ArrayList<>();
            for (TabGroup tabGroup : allGroups) {
                // groups_total counts only the default group and groups without home info; for
                // example, one default group plus two home groups gives 1.
                if (tabGroup.getId().isDefault() || tabGroup.getHomeInfo() == null) {
                    tabGroups.add(tabGroup);
                }
            }

            // Distinct source device ids; groups from the same device count once in devices_total.
            HashSet<String> deviceIds = new HashSet<>();
            for (TabGroup tabGroup : allGroups) {
                deviceIds.add(tabGroup.getDeviceId());
            }

            // Groups indexed by device so each entry can report how many groups its source device
            // has. LinkedHashMap keeps the order in which devices are first seen.
            Map<String, List<TabGroup>> allGroupsByDevice = new LinkedHashMap<>();
            for (TabGroup tabGroup : allGroups) {
                String deviceId = tabGroup.getDeviceId();
                List<TabGroup> deviceGroups = allGroupsByDevice.get(deviceId);
                if (deviceGroups == null) {
                    deviceGroups = new ArrayList<>();
                    allGroupsByDevice.put(deviceId, deviceGroups);
                }
                deviceGroups.add(tabGroup);
            }

            Map<String, Object> groups = new LinkedHashMap<>();
            for (TabGroup tabGroup : allGroups) {
                SyncableTabGroup syncableTabGroup = TabGroupUtilsKt.takeIfSyncable(tabGroup);
                UUID syncUuid = syncableTabGroup != null ? syncableTabGroup.syncUuid : null;
                // A group that is not syncable, or has no sync UUID, gets a random "id null" key
                // so entries never overwrite each other in the map.
                String id = syncUuid != null ? syncUuid.toString() : null;
                if (id == null) {
                    id = "id null " + UUID.randomUUID();
                }

                Map<String, Object> groupParams = new LinkedHashMap<>();
                groupParams.put("source_device_id", tabGroup.getDeviceId());
                groupParams.put("source_device_type", TabGroupUtilsKt.deviceTypeName(tabGroup));
                List<TabGroup> deviceGroups = allGroupsByDevice.get(tabGroup.getDeviceId());
                // spaces_count is the number of reported groups that share this group's source
                // device; for example, three groups from one phone each get 3.
                groupParams.put("spaces_count", deviceGroups != null ? deviceGroups.size() : 0);
                groupParams.put("name", tabGroup.getTitle());
                groupParams.put("is_home", tabGroup.getHomeInfo() != null);
                groupParams.put("tabs_count", tabGroupsStatusReportHelper.tabCountProvider.getGroupTabCount(tabGroup.getId()));
                Number color = tabGroup.getColor().getColor();
                // The color is logged as a hex string, or as the text "null" when the group has no
                // color value.
                groupParams.put("color", String.valueOf(color != null ? CommonKt.colorAsHexString(color.intValue()) : null));
                groupParams.put("background", "default");

                // cloud_type is added only when a cloudy state provider is available; non-syncable
                // groups pass a null type.
                CloudyStateProviderImpl cloudyStateProvider = (CloudyStateProviderImpl) tabGroupsStatusReportHelper.cloudyStateProvider.value;
                if (cloudyStateProvider != null) {
                    SyncableTabGroup cloudySyncableTabGroup = TabGroupUtilsKt.takeIfSyncable(tabGroup);
                    groupParams.put("cloud_type", cloudyStateProvider.getCloudType(cloudySyncableTabGroup != null ? Integer.valueOf(cloudySyncableTabGroup.type) : null));
                }
                groups.put(id, groupParams);
            }

            Map<String, Object> values = new LinkedHashMap<>();
            values.put("open_links", Boolean.TRUE);
            values.put("groups_total", tabGroups.size());
            values.put("devices_total", deviceIds.size());
            values.put("groups", groups);
            // Sync status for tabs and groups is added only while the tab groups sync feature is
            // on.
            if(Features.TAB_GROUPS_SYNC.isEnabled()) {
                values.put("synced", ((SyncManagerImpl) tabGroupsStatusReportHelper.syncManager.get()).isTabsAndGroupsSyncEnabled());
            }
            bundle.putSubParameters("spaces",values);
        });
        // Counts tabs per folder and logs the counts under "folders info".
        mTabFoldersStatusReportHelper.ifPresent(tabFoldersStatusReportHelper -> {
            Map<String, Map<String, Object>> folders = new LinkedHashMap<>();
            Map<String, Object> defaultFolderParams = Collections.singletonMap("tabs count", 0);
            TabModelAdapter tabModelAdapter = tabFoldersStatusReportHelper.tabModel;
            // Walks every tab controller from the tab model through a lazily built sequence.
            Sequence<TabController> tabControllers = SequencesKt.sequence(new LocaleOverrideUtils$toLanguages$1(tabModelAdapter, null, 1));
            Iterator<TabController> it = tabControllers.iterator();
            while(it.hasNext()){
                TabController tabModel = it.next();
                UUID folderId = tabModel.getFolderId();
                String folderName = folderId != null ? folderId.toString() : null;
                // Tabs with no folder id are counted together under "single tabs".
                if (folderName == null) {
                    folderName = "single tabs";
                }
                String key = folderName;
                // A new folder starts from a copy of the defaults, so the map built by
                // singletonMap is never changed directly. For example, tabs in folders A, A and
                // none give A: 2 and single tabs: 1.
                Map<String, Object> folderParam = folders.containsKey(key)? folders.get(key): new LinkedHashMap<>(defaultFolderParams);
                folderParam.put("tabs count", (int) folderParam.get("tabs count") + 1);
                folders.put(key, folderParam);
            }
            // "single tabs" is always present, with a count of 0 when every tab is in a folder.
            folders.putIfAbsent("single tabs", new LinkedHashMap<>(defaultFolderParams));
            bundle.putSubParameters("folders info", (Map) folders);
        });

        if (mWhoCallsPromoLogger.isPresent()) {
            WhoCallsPromoLogger whoCallsPromoLogger = mWhoCallsPromoLogger.get();
        }

        mProfileLoginProfileStateProvider.ifPresent( v -> {
           v.getProfileStateParamValue();
           // The second element of the returned pair is logged as the profile state text.
           var strVal = (String) v.getProfileStateParamValue().getSecond();
           bundle.put("profile state", strVal);
        });

        // The native value v is mapped to round(2^(v/3.8) * 100); for example, v = 0 gives 100 and
        // v = 3.8 gives 200.
        int zoomAllPercent = (int) Math.round(Math.pow(2, (double) N.MNitnPWj(((YandexFontSizePrefs) mFontSizeController.mRequests).mBrowserContextHandle) / 3.8f)*100);
        // Number of hosts that have their own zoom level entries.
        int zoomHostsCount = mFontSizeController.getAllHostZoomLevels().size();
        bundle.put("zoom all", String.valueOf(zoomAllPercent));
        bundle.put("zoom hosts count", String.valueOf(zoomHostsCount));

        // Checks the named package only when the tracking feature's log_mediascope_app parameter
        // is true.
        if (ConfigCore.getParam_gJ3kvFI(Features.MEDIASCOPE_TRACKING, "log_mediascope_app", false)) {
            boolean isEnabled = false;
            PackageManager packageManager = mContext.getPackageManager();
            try {
                // A missing package throws NameNotFoundException and stays "off"; an installed but
                // disabled package is also "off".
                ApplicationInfo mediascopeApp = packageManager.getApplicationInfo("com.cifrasoft.mpm.mediascope.appmeter", 0);
                if (mediascopeApp != null) {
                    isEnabled = mediascopeApp.enabled;
                }
            } catch (PackageManager.NameNotFoundException ignored) {}
            bundle.put("mediascope", isEnabled ? "on" : "off");
        }

        // A new queue is recorded before any task is added, so onActivityDestroy can cancel it
        // from this point on.
        ReportTaskQueue queue = new ReportTaskQueue();
        mReportTaskQueueList.add(queue);

        // Tasks are added in a fixed order: developer status 0 and 2, emulator check, device info,
        // developer status 1, the product settings task, the certificate check, and then the extra
        // tasks.
        queue.addTask(new LogDeveloperStatusTask(mContext, 0));
        queue.addTask(new LogDeveloperStatusTask(mContext, 2));
        // start check emulator
        queue.addTask(new DetectEmulatorTask());
        queue.addTask(new DeviceInfoTask(mContext, mExternalCacheController, mSensorManagerFacade, mDisplayInfo));
        queue.addTask(new LogDeveloperStatusTask(mContext, 1));
        queue.addTask(mProductStartStatusReportTask);
        queue.addTask(new CheckForCertificateExistenceInSystemTask(mUiScope, mCoroutineDispatchers, mCustomRootCertsConfig));
        // Extra tasks from the lazy list are added after the fixed ones, in list order.
        for (ReportTask task : (List<ReportTask>) mAdditionalReportTasks.get()) {
            queue.addTask(task);
        }

        // The bundle is not logged here; it goes to the callback together with the queue that
        // carries the remaining tasks.
        StartStatusReportCallback callback = new StartStatusReportCallback(this, bundle, queue);

        // Runs the queued tasks with this callback; the callback also holds this helper.
        queue.execute(callback);

        // Logged at once on the "main" reporter, separately from the bundle and whatever the queue
        // does.
        boolean isStatisticsSent = (Boolean) mPreferencesManager.sendStatistics.retrieve();
        String statisticsSentString = isStatisticsSent ? "on" : "off";

        ReportManager.getReporter("main").logEvent("stat", "value", statisticsSentString);
    }
}
