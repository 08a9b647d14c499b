package com.yandex.browser.startup;

import com.yandex.browser.datasync.DataSyncTopicsListener;
import com.yandex.browser.push.portal.PortalPushTopic;
import com.yandex.browser.push.portal.PortalPushTopicsManager;
import com.yandex.browser.push.portal.PortalPushTopicsManager$TopicsCallback;
import com.yandex.browser.push.portal.channels.PushChannelGroup;
import com.yandex.images.ImagesLogger;
import com.yandex.pay.base.api.YPay;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * Parses the fetched portal push topics and hands them to the topics manager. Moved, body
 * unchanged, out of com.google.mlkit.common.sdkinternal.zzfApp (kind 24).
 */
final class CallbackHolder$TopicsParseRunnable implements Runnable {
    private final CallbackHolder holder;
    private final byte[] data;

    CallbackHolder$TopicsParseRunnable(CallbackHolder holder, byte[] data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void run() {
        CallbackHolder startupCallback = this.holder;
        byte[] bArr = this.data;
        // The bytes are decoded as UTF-8, and both lists are parsed from the same string.
        String str = new String(bArr, StandardCharsets.UTF_8);
        try {
            PortalPushTopicsManager$TopicsCallback safePdfLoader = (PortalPushTopicsManager$TopicsCallback) startupCallback.callback;
            ArrayList loadFromJsonData = ImagesLogger.loadFromJsonData(str);
            List loadFromJsonData2 = PushChannelGroup.loadFromJsonData(str);
            Iterator it = loadFromJsonData.iterator();
            // Every topic starts with the manager's default enabled state before the lists
            // are posted to the UI thread.
            while (it.hasNext()) {
                ((PortalPushTopic) it.next()).mEnabled = ((PortalPushTopicsManager) safePdfLoader.delegate).mDefaultEnabledState;
            }
            // On the UI thread the parsed lists replace the manager's, which then caches
            // them and tells its listeners (as ensureInitialized does for cached ones).
            YPay.runOnUiThread(() -> {
                PortalPushTopicsManager manager = (PortalPushTopicsManager) safePdfLoader.delegate;
                manager.mTopics = loadFromJsonData;
                manager.mPushChannelGroups.clear();
                manager.mPushChannelGroups.addAll(loadFromJsonData2);
                manager.mTopicsLoaded = true;
                manager.updateCache();
                for (Object listener : manager.mListeners) {
                    ((DataSyncTopicsListener) listener).onUpdateTopicsList();
                }
            }, 6);
        } catch (JSONException unused2) {
            ((PortalPushTopicsManager) ((PortalPushTopicsManager$TopicsCallback) startupCallback.callback).delegate).mTopicsLoaded = false;
        }
    }
}
