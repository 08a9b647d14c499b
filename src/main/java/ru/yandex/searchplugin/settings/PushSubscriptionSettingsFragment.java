/*
 * Shows per-topic push subscription switches and keeps two cached push-status flags in step with
 * the device. onCreate gets the push wrapper, the push preference store and the subscription state
 * from the application and datasync components, then loads the XML screen. onViewCreated finds the
 * topics group that every later step fills or toggles. onResume warns through the snackbar and
 * disables the group when Google Play services or system notifications block pushes, while
 * tryCreateSettings rebuilds the group from the fetched topics settings. onResume and onPause both
 * refresh the cached flags, and onPause also asks the datasync controller for a sync.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.google.android.gms.common.GoogleApiAvailability;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.music.view.ButtonAnimationController;
import com.yandex.yazeka.R;

import flex.command.Command;

import ru.yandex.searchplugin.datasync.DatasyncInitFlags;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesAppKt;
import kotlin.io.CloseableAppKt;

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.searchplugin.datasync.SubscriptionsSyncStateImpl;
import ru.yandex.searchplugin.datasync.model.TopicsSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$PushGroupSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$PushSetting;
import ru.yandex.searchplugin.datasync.ui.SyncSettingsBaseFragment;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.notifications.utils.NotificationEnabledStatus;
import ru.yandex.searchplugin.notifications.utils.NotificationUtils;
import ru.yandex.searchplugin.push.PushManagerWrapper;

import melvirix.parser.exception.ParserState;

import yads.sb$$ExternalSyntheticLambda0;

/**
 * Reads base-class state it does not own: mTopicsSettingsRequestResult, mIsDatasyncReady,
 * mDatasyncController and mParentCallbacks come from SyncSettingsBaseFragment.
 */
public class PushSubscriptionSettingsFragment extends SyncSettingsBaseFragment {
    /**
     * Container for the generated topic rows. It is null until onViewCreated looks it up by key,
     * so onResume and tryCreateSettings only work once the view exists.
     */
    public PreferenceGroup mTopicsGroup;
    /**
     * This field and the two below are assigned once in onCreate and reused by the status and
     * topic code.
     */
    public PushManagerWrapper mPushManager;
    public PushPreferencesManagerImpl mPushPreferencesManager;
    public SubscriptionsSyncStateImpl mSubscriptionsState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is unused, but the call throws IllegalStateException when the fragment has no
        // host activity, so the lookups below only run while attached.
        requireActivity();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
        // Lazily created singleton, guarded by the component's lock object
        Object pushManagerWrapper = applicationComponent.mPushManagerWrapperInstance;
        if (pushManagerWrapper instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (pushManagerWrapper) {
                // The value is read again under the lock because another thread may have installed
                // a real instance between the first check and entering the block. This keeps a
                // second wrapper from being created.
                Object currentInstance = applicationComponent.mPushManagerWrapperInstance;
                if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    currentInstance = new PushManagerWrapper(applicationComponent.mApplication);
                    applicationComponent.mPushManagerWrapperInstance = currentInstance;
                }
                pushManagerWrapper = currentInstance;
            }
        }
        this.mPushManager = (PushManagerWrapper) pushManagerWrapper;
        this.mPushPreferencesManager = applicationComponent.cachePushPreferencesManagerImpl();
        requireActivity();
        this.mSubscriptionsState = ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getDatasyncComponent()).cacheSubscriptionsSyncState();
        // Inflates the screen that holds the topics group. onCreatePreferences is empty, so this
        // is the only place preferences are loaded.
        addPreferencesFromResource(R.xml.push_subscription_settings);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = requireActivity();
        PushManagerWrapper pushManagerWrapper = this.mPushManager;
        // getClass() serves only as a null check; it throws if the wrapper is missing.
        pushManagerWrapper.getClass();
        // Status 0 is ConnectionResult.SUCCESS. With services present, only the system
        // notification setting decides whether topics can be toggled.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(pushManagerWrapper.mContext) == 0) {
            if (NotificationUtils.getSystemNotificationStatus(requireContext()).isDisabled()) {
                MultiPurposeHolder snackbarController = getSnackbarController();
                if (snackbarController != null) {
                    snackbarController.showSnackbar(2, R.string.settings_title_push_subscriptions_enable_in_system, R.string.settings_push_snackbar_ok, new sb$$ExternalSyntheticLambda0(activity, 9));
                }
                // The rows stay visible but cannot be toggled; the next onResume re-enables them
                // once notifications are on.
                this.mTopicsGroup.setEnabled(false);
            } else {
                this.mTopicsGroup.setEnabled(true);
            }
        } else {
            String installerPackageName = null;
            PushSubscriptionSettingsFragment$$ExternalSyntheticLambda0 settingsClickListener = null;
            try {
                // The PackageManager lookup can throw. Any failure leaves the installer null,
                // which leads to the Play services branches below.
                installerPackageName = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
            } catch (Exception e) {
                // installer stays unknown
            }
            int actionRes = R.string.settings_push_snackbar_settings;
            int messageRes;
            // Installs whose installer matches this package name skip the Play services status
            // check and get their own message and click action.
            if ("com.huawei.appmarket".equals(installerPackageName)) {
                this.mPushManager.getClass();
                settingsClickListener = new PushSubscriptionSettingsFragment$$ExternalSyntheticLambda0(activity, 0);
                messageRes = R.string.settings_summary_push_subscriptions_hms_disabled;
            } else {
                this.mPushManager.getClass();
                // Status 3 is ConnectionResult.SERVICE_DISABLED, and only this case gets an
                // action. Any other failure shows a message with action 0 and a null listener.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(pushManagerWrapper.mContext) == 3) {
                    settingsClickListener = new PushSubscriptionSettingsFragment$$ExternalSyntheticLambda0(activity, 1);
                    messageRes = R.string.settings_summary_push_subscriptions_gcm_disabled;
                } else {
                    messageRes = R.string.settings_summary_push_subscriptions_gcm_unavailable;
                    actionRes = 0;
                }
            }
            MultiPurposeHolder snackbarController2 = getSnackbarController();
            snackbarController2.showSnackbar(3, messageRes, actionRes, settingsClickListener);
            this.mTopicsGroup.setEnabled(false);
        }
        // The cached flags are refreshed on every resume, so a change made outside the app is
        // stored and logged when the user comes back.
        updatePushNotificationsPermissionCachedStatus();
        updatePushNotificationsServiceCachedStatus();
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("topic");
            if (string != null && !string.isEmpty()) {
                // Scrolls to the topic's row; the library waits for the list when it isn't there yet.
                scrollToPreference(string);
            }
            // The topic is removed even when it is empty, so a later resume with the same
            // arguments does not scroll again.
            arguments.remove("topic");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mTopicsGroup = (PreferenceGroup) findPreference(getString(R.string.settings_push_topics_key));
    }

    @Override
    public final void tryCreateSettings() {
        // First settles the player state on the parent. If it is playing and controls exist, they
        // are hidden with GONE (8); otherwise closePath is set to FALSE.
        ButtonAnimationController mParentCallbacks = this.mParentCallbacks;
        if (mParentCallbacks != null) {
            if (mParentCallbacks.isPlaying) {
                View availablePlayerControls = (View) mParentCallbacks.availablePlayerControls;
                if (availablePlayerControls != null) {
                    availablePlayerControls.setVisibility(8);
                } else {
                    mParentCallbacks.closePath = Boolean.FALSE;
                }
            } else {
                mParentCallbacks.closePath = Boolean.FALSE;
            }
        }
        ButtonAnimationController mParentCallbacks2 = this.mParentCallbacks;
        if (mParentCallbacks2 != null) {
            // Settings are shown up front, and each failing path below hides them again.
            mParentCallbacks2.setSettingsVisibility(true);
        }
        TopicsSettings topicsSettings = (TopicsSettings) this.mTopicsSettingsRequestResult.array;
        boolean canShowTopics = false;
        if (topicsSettings != null) {
            // Topics are built when datasync is ready, or when a controller exists and datasync
            // initialization is flagged as failed. Otherwise control falls to the hiding code at
            // the end.
            if (this.mIsDatasyncReady || (this.mDatasyncController != null && DatasyncInitFlags.sDatasyncInitializedFailed)) {
                canShowTopics = true;
            }
            if (canShowTopics) {
                TopicsSettings topics = (TopicsSettings) this.mTopicsSettingsRequestResult.array;
                if (topics == null) {
                    ButtonAnimationController mParentCallbacks3 = this.mParentCallbacks;
                    if (mParentCallbacks3 != null) {
                        mParentCallbacks3.setSettingsVisibility(false);
                        return;
                    }
                    return;
                }
                // Clearing first keeps repeated calls from stacking duplicate rows.
                this.mTopicsGroup.removeAll();
                List<TopicsSettings$PushGroupSettings> pushGroups = topics.mPushGroups;
                // Groups the pushes by mGroup in a map sized for the number of groups. Pushes with
                // a null topic are skipped here and never shown.
                SimpleArrayMap simpleArrayMap = new ArrayMap(pushGroups.size());
                for (TopicsSettings$PushSetting pushSetting : (List<TopicsSettings$PushSetting>) topics.mPushes) {
                    String topicPush = pushSetting.mTopicPush;
                    String group = pushSetting.mGroup;
                    if (topicPush != null) {
                        List<TopicsSettings$PushSetting> arrayList = (List<TopicsSettings$PushSetting>) simpleArrayMap.get(group);
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                            simpleArrayMap.put(group, arrayList);
                        }
                        arrayList.add(pushSetting);
                    }
                }
                Context context = getPreferenceManager().getContext();
                // Iterating mPushGroups fixes the category order and drops pushes whose group is
                // not listed. Example: pushes A in g1, B in g2, C in g1 with a null topic, D in
                // g3, and groups [g2, g1] give category g2, B, category g1, A.
                for (TopicsSettings$PushGroupSettings pushGroupSettings : pushGroups) {
                    List<TopicsSettings$PushSetting> list = (List) simpleArrayMap.get(pushGroupSettings.mGroup);
                    if (list != null) {
                        // The category serves only as a header. Its switches are added to
                        // mTopicsGroup right after it, not inside it, so the list stays flat.
                        PreferenceCategory preferenceCategory = new PreferenceCategory(context, null);
                        preferenceCategory.setKey(pushGroupSettings.mGroup);
                        preferenceCategory.setTitle(pushGroupSettings.mTitle);
                        this.mTopicsGroup.addPreference(preferenceCategory);
                        for (TopicsSettings$PushSetting pushSetting2 : list) {
                            Context itemContext = getPreferenceManager().getContext();
                            // Each row gets a new listener built from this fragment and the value
                            // 27.
                            BottomMenuBookPlayerViewHolderSyntheticLambda0 clickListener = new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 27);
                            SubscriptionsSyncStateImpl subscriptionsState = this.mSubscriptionsState;
                            String title = pushSetting2.mTitle;
                            String topicPush;
                            ParserState subscribePreference;
                            // A ParserState is built only for a non-empty title and a non-null
                            // topic. The switch's initial state comes from isSubscribed for that
                            // topic.
                            if (!TextUtils.isEmpty(title) && (topicPush = pushSetting2.mTopicPush) != null) {
                                subscribePreference = new ParserState(topicPush, title, itemContext, pushSetting2, subscriptionsState.isSubscribed(topicPush));
                            } else {
                                subscribePreference = null;
                            }
                            if (subscribePreference != null) {
                                // The expr field of the ParserState holds the
                                // SwitchPreferenceCompat that gets the listener and optional
                                // summary and is then added to the group.
                                Preference switchPreference = (SwitchPreferenceCompat) subscribePreference.expr;
                                switchPreference.setOnPreferenceClickListener(clickListener);
                                String description = pushSetting2.mDescription;
                                if (description != null) {
                                    switchPreference.setSummary(description);
                                }
                                this.mTopicsGroup.addPreference((SwitchPreferenceCompat) subscribePreference.expr);
                            }
                        }
                    }
                }
                // Categories count as preferences too, so this is 0 only when no listed group had
                // any push with a topic. In that case settings are hidden.
                if (this.mTopicsGroup.getPreferenceCount() == 0) {
                    ButtonAnimationController mParentCallbacks4 = this.mParentCallbacks;
                    if (mParentCallbacks4 != null) {
                        mParentCallbacks4.setSettingsVisibility(false);
                        return;
                    }
                    return;
                }
                return;
            }
        }
        // Reached when there are no topics settings or datasync is not usable.
        ButtonAnimationController mParentCallbacks5 = this.mParentCallbacks;
        if (mParentCallbacks5 != null) {
            mParentCallbacks5.setSettingsVisibility(false);
        }
    }

    /**
     * Left empty because the XML is added in onCreate, after super.onCreate.
     */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    public final void updatePushNotificationsPermissionCachedStatus() {
        NotificationEnabledStatus systemNotificationStatus = NotificationUtils.getSystemNotificationStatus(requireContext());
        PushPreferencesManagerImpl pushPreferencesManagerImpl = this.mPushPreferencesManager;
        SharedPreferences sharedPreferences = pushPreferencesManagerImpl.mSharedPreferences;
        // The cached value has three states: a missing key reads as UNKNOWN, and otherwise the
        // stored boolean maps to ENABLED or DISABLED. The true default is never used, because the
        // key is known to exist.
        boolean contains = sharedPreferences.contains("key_push_notification_permission_enabled");
        NotificationEnabledStatus notificationEnabledStatus = NotificationEnabledStatus.UNKNOWN;
        if (contains) {
            notificationEnabledStatus = sharedPreferences.getBoolean("key_push_notification_permission_enabled", true) ? NotificationEnabledStatus.ENABLED : NotificationEnabledStatus.DISABLED;
        }
        // Writes and logs only on a change, so calls from both onResume and onPause log each
        // change once. Example: cached ENABLED and system DISABLED stores false and logs code 21
        // with ENABLED, then DISABLED.
        if (!notificationEnabledStatus.equals(systemNotificationStatus)) {
            SharedPreferences sharedPreferences2 = pushPreferencesManagerImpl.mSharedPreferences;
            if (systemNotificationStatus == NotificationEnabledStatus.UNKNOWN) {
                // For an UNKNOWN system status, the preferences and key go to this helper instead
                // of a boolean being stored.
                CachePolicy$EnumUnboxingLocalUtility.m(sharedPreferences2, "key_push_notification_permission_enabled");
            } else {
                sharedPreferences2.edit().putBoolean("key_push_notification_permission_enabled", !systemNotificationStatus.isDisabled()).apply();
            }
            Command.getLogsProvider().logAppSettingChangedEvent(21, notificationEnabledStatus, systemNotificationStatus);
        }
    }

    public final void updatePushNotificationsServiceCachedStatus() {
        PushManagerWrapper pushManagerWrapper = this.mPushManager;
        pushManagerWrapper.getClass();
        // Only status 0 (SUCCESS) counts as available. Every other status, SERVICE_DISABLED
        // included, counts as unavailable.
        boolean googleServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(pushManagerWrapper.mContext) == 0;
        PushPreferencesManagerImpl pushPreferencesManagerImpl = this.mPushPreferencesManager;
        // A missing key reads as true. A first run with services present writes nothing, while a
        // first run without them stores false and logs code 22.
        if (pushPreferencesManagerImpl.mSharedPreferences.getBoolean("key_push_notification_google_services_enabled", true) != googleServicesAvailable) {
            pushPreferencesManagerImpl.mSharedPreferences.edit().putBoolean("key_push_notification_google_services_enabled", googleServicesAvailable).apply();
            Command.getLogsProvider().logAppSettingChangedEvent(22, googleServicesAvailable);
        }
    }

    @Override
    public final void onPause() {
        // The flags are refreshed before pausing so changes made while the screen was visible are
        // stored. The sync request comes next, before the base class pauses.
        updatePushNotificationsPermissionCachedStatus();
        updatePushNotificationsServiceCachedStatus();
        this.mDatasyncController.requestSync$1();
        super.onPause();
    }
}
