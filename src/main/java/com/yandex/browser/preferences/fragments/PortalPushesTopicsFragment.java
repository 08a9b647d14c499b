/*
 * Builds a settings screen with one row per portal push topic: a disabled-channel row when the
 * topic's notification channel is blocked in system settings, otherwise a switch showing the
 * topic's enabled flag. In onCreate the fragment gets PortalPush from the app component, starts
 * topic loading, logs an open event and registers a listener with the topics manager. onResume
 * attaches a channel observer and recomputes blocked channels from the system NotificationManager,
 * rebuilding the rows when that set changes. onPause detaches the observer and requests a topic
 * sync, and onDestroy unregisters the manager listener.
 */
package com.yandex.browser.preferences.fragments;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView$1$$ExternalSyntheticLambda2;

import coil.util._SvgUtils;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.datasync.DataSyncController;
import com.yandex.browser.datasync.DataSyncController$3;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.conflicts.MergeConflictsController$PreferenceClickListener;
import com.yandex.browser.preferences.views.DisabledChannelPreference;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.browser.push.portal.PortalPush;
import com.yandex.browser.push.portal.PortalPushController;
import com.yandex.browser.push.portal.PortalPushTopic;
import com.yandex.browser.push.portal.PortalPushTopicsManager;
import com.yandex.browser.push.portal.channels.ChannelSettingsController;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.push.portal.PortalPush$BrowserLoadingListener;
import com.yandex.chatlist.UtilsKt;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.TraceEvent;
import org.chromium.components.browser_ui.notifications.NotificationManagerProxyImpl;

public class PortalPushesTopicsFragment extends BaseSettingsFragmentWithNavigation {
    /**
     * Set in onCreate; while it is null createPreferences yields an empty list, so updateState
     * shows the waiting-for-connection text.
     */
    public PortalPushTopicsManager mPortalPushTopicsManager;
    /**
     * The same instance is added to the manager's listeners in onCreate and removed in onDestroy,
     * so it must not be replaced in between or removal would miss it.
     */
    public final DataSyncController$3 mPortalPushTopicsManagerListener = new DataSyncController$3(this, 1);
    /**
     * Attached in onResume and detached in onPause, so blocked-channel changes only rebuild the
     * rows while the fragment is resumed.
     */
    public final ChannelChangeListener mChannelChangeWatcher = new ChannelChangeListener(this);
    /**
     * Null when PortalPush has no settings invalidator; then every topic is shown as a switch and
     * no channel lookups happen.
     */
    public ChannelSettingsController mChannelSettingsController;

    @Override
    public final List createPreferences() {
        // The result is never null; it is empty when the manager or its topic list is null.
        List items = new ArrayList<>();
        PortalPushTopicsManager manager = mPortalPushTopicsManager;
        if (manager != null) {
            // An unmodifiable view over the manager's live list, so iteration sees the manager's
            // current contents.
            List topics = Collections.unmodifiableList(manager.mTopics);
            Context context = getContext();
            PortalPush portalPush = (PortalPush) ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                    .getPortalPush().get();
            if (topics != null) {
                Iterator iterator = topics.iterator();

                while (iterator.hasNext()) {
                    PortalPushTopic topic = (PortalPushTopic) iterator.next();
                    // A topic counts as disabled when its id is in the controller's disabled list,
                    // which onResume fills from each channel's system importance.
                    if (mChannelSettingsController != null && mChannelSettingsController.mDisabledChannels.contains(topic.mId)) {
                        DisabledChannelPreference p = new DisabledChannelPreference(context);
                        p.mTitle = topic.mTitle;
                        p.mDescription = topic.mDescription;
                        p.updateUI();
                        p.addOnClickListener(new MergeConflictsController$PreferenceClickListener(this, context, topic, 1));
                        items.add(p);
                    } else {
                        SwitchPreference p = new SwitchPreference(context, null);
                        p.setTitle(topic.mTitle);
                        // Only the switch row skips a null description; the disabled row copies it
                        // as is.
                        if (topic.mDescription != null) {
                            p.setSummary(topic.mDescription);
                        }

                        p.setChecked(topic.mEnabled);
                        // Derived from the topic id, so a topic keeps the same widget id across
                        // rebuilds; two ids with equal hash codes would share one.
                        p.mWidgetId = topic.mId.hashCode();
                        p.mCheckListener = new PreviewView$1$$ExternalSyntheticLambda2(this, topic, portalPush, 20);
                        items.add(p);
                    }
                }
            }
        }

        return items;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because it needs the view inflated by onCreateView.
        updateState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        BrowserLoadingController loadingController = component.cacheBrowserLoadingController();
        PortalPush portalPush = (PortalPush) component.getPortalPush().get();
        // When the browser process is ready, the datasync init task is finished before topics are
        // requested from the backend; otherwise async loading is started and a listener on
        // PortalPush is registered to react once loading completes.
        if (loadingController.isBrowserProcessReady()) {
            PortalPushController portalPushController = (PortalPushController) portalPush.mPortalPushController.get();
            Features.PORTAL_PUSHES.isShowTopics();
            portalPushController.mInitDatasyncTask.ensureFinished();
            portalPushController.loadTopicsFromBackend();
        } else {
            loadingController.startAsyncImpl(4, false);
            loadingController.addLoadingListener(new PortalPush$BrowserLoadingListener(portalPush));
        }

        Activity activity = this.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // A missing source extra is reported as "other".
                String pushesSource = intent.getStringExtra("source");
                portalPush.mPortalPushReporter.get();
                ReportManager.getReporter("main")
                        .logEvent("settings push topics opened", "source", pushesSource == null ? "other" : pushesSource);
            }
        }

        Features.PORTAL_PUSHES.isShowTopics();
        // Two levels of indirection: the PortalPush holder yields a Lazy, whose get yields the
        // manager.
        mPortalPushTopicsManager = (PortalPushTopicsManager) ((Lazy) portalPush.mPortalPushTopicsManager.get()).get();
        if (mPortalPushTopicsManager != null) {
            // Initialized before the listener is added, and skipped together with it when no
            // manager is returned.
            mPortalPushTopicsManager.ensureInitialized();
            mPortalPushTopicsManager.mListeners.add(mPortalPushTopicsManagerListener);
        }

        Optional settingsInvalidator = portalPush.mSettingsInvalidator;
        mChannelSettingsController = !settingsInvalidator.isPresent() ? null
                : (ChannelSettingsController) ((Lazy) settingsInvalidator.get()).get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bro_settings_fragment_push_topics, container, false);
    }

    @Override
    public final void onDestroy() {
        // Same null guard as in onCreate, since registration only happened for a non-null manager.
        if (mPortalPushTopicsManager != null) {
            mPortalPushTopicsManager.mListeners.remove(mPortalPushTopicsManagerListener);
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Every pause asks DataSyncController to sync topics, passing true.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        Optional dataSyncController;
        if (component.mFeaturesPORTAL_PUSHES_isEnabled && component.featuresPORTAL_PUSHES_isShowTopics()) {
            dataSyncController = new Optional(component.cacheDataSyncController());
        } else {
            dataSyncController = Optional.Empty;
        }
        ((DataSyncController) dataSyncController.get()).requestSyncTopics(true);
        if (mChannelSettingsController != null) {
            ChannelSettingsController channelSettingsController = mChannelSettingsController;
            // Detached so blocked-channel changes cannot rebuild the rows while the fragment is
            // not visible; onResume reattaches it.
            channelSettingsController.mObserverList.removeObserver(mChannelChangeWatcher);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mChannelSettingsController != null) {
            // Added before the recomputation below, so this fragment is among the observers
            // notified if the disabled set changes.
            mChannelSettingsController.mObserverList.addObserver(mChannelChangeWatcher);
            ChannelSettingsController channelSettingsController = mChannelSettingsController;
            ArrayList disabledChannels = channelSettingsController.mDisabledChannels;

            // Topics whose notification channels are blocked in the system settings
            ArrayList blockedChannels = new ArrayList<>();
            // Iterates a copy of the topics, so changes to the manager's list during the loop do
            // not affect it.
            ArrayList topics = channelSettingsController.mPortalPushTopicsManager.getTopicsCopy();
            int size = topics.size();
            int i = 0;
            while (i < size) {
                PortalPushTopic topic = (PortalPushTopic) topics.get(i);
                i++;
                SafeAudioTrackWrapper notificationManager = channelSettingsController.mNotificationManager;
                // The proxy is created on first use and cached in the wrapper's delegate field for
                // later topics.
                if ((NotificationManagerProxyImpl) notificationManager.delegate == null) {
                    notificationManager.delegate = new NotificationManagerProxyImpl();
                }
                NotificationManagerProxyImpl proxy = (NotificationManagerProxyImpl) notificationManager.delegate;
                NotificationChannel notificationChannel;
                // The try-with-resources closes the trace event even if the channel lookup throws.
                try (TraceEvent event = TraceEvent.scoped("NotificationManagerProxyImpl.getNotificationChannel", null)) {
                    notificationChannel = proxy.mNotificationManager.mNotificationManager.getNotificationChannel(topic.mId);
                }
                // A topic with no channel (null) is not treated as blocked; importance 0 is
                // NotificationManager.IMPORTANCE_NONE, meaning the user blocked the channel.
                if (notificationChannel != null && notificationChannel.getImportance() == 0) {
                    blockedChannels.add(topic.mId);
                }
            }

            // Observers are only notified when the set of disabled channels has changed
            if (!_SvgUtils.containSameElements(blockedChannels, disabledChannels)) {
                disabledChannels.clear();
                disabledChannels.addAll(blockedChannels);
                // Each observer is cast to ChannelChangeListener and its fragment's rows are
                // regenerated from createPreferences.
                for (Object observer : channelSettingsController.mObserverList) {
                    PortalPushesTopicsFragment fragment = ((ChannelChangeListener) observer).fragment;
                    fragment.updatePreferences((ArrayList) fragment.createPreferences());
                }
            }
        }
    }

    /**
     * Shows either the preference list or the waiting-for-connection text, never both.
     */
    private void updateState() {
        View fragmentView = getView();
        // Only valid after onCreateView; an earlier call fails this assertion.
        UtilsKt.assertNotNull(fragmentView, "Invalid fragment view");
        TextView connectionView = (TextView) ViewUtils.findViewById(R.id.bro_waiting_for_connection, fragmentView);
        ViewGroup preferencesContainer = (ViewGroup) ViewUtils.findViewById(R.id.bro_prefs_container, fragmentView);
        // An empty list, such as before topics arrive or when the manager is missing, counts as
        // still waiting.
        boolean state = getPreferences().isEmpty();
        // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two views is visible.
        preferencesContainer.setVisibility(!state ? 0 : 8);
        connectionView.setVisibility(state ? 0 : 8);
    }
}
