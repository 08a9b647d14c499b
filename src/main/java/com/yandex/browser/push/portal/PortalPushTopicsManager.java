/*
 * Keeps portal push topics and channel groups in memory and mirrors them as JSON strings in
 * preferences. ensureInitialized reloads both lists from that cache once, then tells listeners
 * when topics were found. updateCache writes both lists back and marks the cache as updated.
 * getTopicsCopy hands out a new list of new topic objects, so callers do not share the stored
 * list. The controller reads mTopicsLoaded to decide whether a backend request is needed.
 */
package com.yandex.browser.push.portal;

import com.yandex.browser.datasync.DataSyncTopicsListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.push.portal.channels.PushChannelGroup;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.images.ImagesLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public final class PortalPushTopicsManager {

    public final ClidProviderHolder mTopicsCache;

    public final ActivitiesInit mPushChannelGroupsCache;

    public final PreferencesManager mPreferencesManager;

    public final PortalPushTopicsManager$TopicsCallback mProviderCallback = new PortalPushTopicsManager$TopicsCallback(this);

    /**
     * Set by ensureInitialized even when the cache is empty or fails to parse, so the cache is
     * never read again afterwards.
     */
    public boolean mInitialized = false;

    /**
     * Starts from the stored preference value, read once at construction.
     */
    public boolean mDefaultEnabledState = true;

    /**
     * Volatile, so a write from another thread is seen by the controller's check before it
     * requests topics.
     */
    public volatile boolean mTopicsLoaded = false;

    public final HashSet mListeners;

    /**
     * The list is refilled in place by ensureInitialized, so any holder of this reference sees the
     * cached groups.
     */
    public List mPushChannelGroups;

    /**
     * Replaced as a whole by ensureInitialized rather than filled in place, so a reference taken
     * earlier keeps the old list.
     */
    public ArrayList mTopics;

    public PortalPushTopicsManager(PreferencesManager preferencesManager) {
        mListeners = new HashSet();
        mTopics = new ArrayList();
        mPushChannelGroups = new CopyOnWriteArrayList<PushChannelGroup>();
        mPreferencesManager = preferencesManager;
        mTopicsCache = new ClidProviderHolder(preferencesManager);
        mPushChannelGroupsCache = new ActivitiesInit(preferencesManager);
        mDefaultEnabledState = (Boolean) preferencesManager.portalPushesInNotifications.retrieve();
    }

    /**
     * The two lists are written independently. A JSONException on one leaves that cache as it was
     * and moves on to the next. The updated flag is stored as true in every case.
     */
    public final void updateCache() {

        ArrayList topics = mTopics;
        ClidProviderHolder topicsCache = mTopicsCache;
        try {
            PreferencesManager preferencesManager = (PreferencesManager) topicsCache.clidProvider;
            String json = ImagesLogger.saveAsJsonData(topics);
            preferencesManager.portalPushesTopicsCache.store(json);
        } catch (JSONException ex) {
        }

        List groups = mPushChannelGroups;
        ActivitiesInit activitiesInit = mPushChannelGroupsCache;
        try {
            PreferencesManager preferencesManager = (PreferencesManager) activitiesInit.mMetricaInitializer;
            String json = PushChannelGroup.saveAsJsonData(groups);
            preferencesManager.portalPushesGroupsCache.store(json);
        } catch (JSONException ex) {
        }
        PreferencesManager preferences = mPreferencesManager;
        preferences.portalPushesTopicsCacheUpdated.store(Boolean.TRUE);
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse, which tells
     * ensureInitialized to keep the current list.
     */
    private ArrayList loadTopicsFromCache() {
        ArrayList pushTopics = null;
        ClidProviderHolder topicsCache = mTopicsCache;
        try {
            PreferencesManager preferencesManager = (PreferencesManager) topicsCache.clidProvider;
            String json = (String) preferencesManager.portalPushesTopicsCache.retrieve();
            if (json != null) {
                pushTopics = ImagesLogger.loadFromJsonData(json);
            }

        } catch (JSONException ex) {
        }
        return pushTopics;
    }

    public final void ensureInitialized() {
        if (mInitialized) {
            return;
        }
        ArrayList loadedTopics = loadTopicsFromCache();
        List groups = mPushChannelGroups;
        ActivitiesInit groupsCache = mPushChannelGroupsCache;
        try {
            PreferencesManager preferencesManager = (PreferencesManager) groupsCache.mMetricaInitializer;
            String json = (String) preferencesManager.portalPushesGroupsCache.retrieve();
            if (json != null) {
                List loadedGroups = PushChannelGroup.loadFromJsonData(json);
                // The clear runs only after a successful parse, so a parse failure keeps the
                // existing groups. A reader between the clear and the addAll can still see an
                // empty list.
                groups.clear();
                groups.addAll(loadedGroups);
            }
        } catch (JSONException ex) {
        }

        if(loadedTopics != null) {
            mTopics = loadedTopics;

            // Listeners are notified only when topics came from the cache, not when only groups
            // did.
            for (Object arrObj : mListeners) {
                ((DataSyncTopicsListener) arrObj).onUpdateTopicsList();
            }
        }
        mInitialized = true;
    }

    public final ArrayList getTopicsCopy() {
        // Builds a new list sized to the current count, holding a new PortalPushTopic made from
        // each stored one. The loop iterates over a toArray snapshot.
        ArrayList copyTopics = new ArrayList(mTopics.size());
        for (Object arrObj : mTopics.toArray()) {
            PortalPushTopic topic = (PortalPushTopic) arrObj;
            copyTopics.add(new PortalPushTopic(topic));
        }
        return copyTopics;
    }
}
