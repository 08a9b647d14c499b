/*
 * Routes an incoming push Bundle to one of three behaviours chosen by classId. Each branch first
 * checks the sender id and returns false for a sender it does not recognise. It returns true when
 * it takes the message.
 */
package com.yandex.browser.push;

import android.app.Application;
import android.os.Bundle;

import com.yandex.browser.appmetrica.push.hms.MetricaHmsMessagingService;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.messenger.MessengerSenderIdChecker;
import com.yandex.browser.push.fcm.KnownSenderIds;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda0;
import com.yandex.pay.base.api.YPay;

public final class SyncMessageHandler implements PushMessageHandler {
    /**
     * Typed Object and cast per branch: a BrowserLoadingController for classId 0, and a
     * MetricaHmsMessagingService for the default branch.
     */
    public final Object mLoadingController;
    /**
     * A MessengerSenderIdChecker for classId 1, or a SearchAppMetricaPushInitializer for the
     * default branch.
     */
    public final Object mSyncManager;
    public final int classId;

    /**
     * Fixes classId at 2, which has no case label, so handleMessage falls to the default branch.
     */
    public SyncMessageHandler(Application application, SearchAppMetricaPushInitializer searchAppMetricaPushInitializer) {
        this.classId = 2;
        this.mSyncManager = searchAppMetricaPushInitializer;
        this.mLoadingController = new MetricaHmsMessagingService();
    }

    @Override
    public final boolean handleMessage(Bundle data, String senderId) {
        switch (this.classId) {
            case 1:
                if (!((MessengerSenderIdChecker) this.mSyncManager).isAllowed(senderId)) {
                    return false;
                }
                // The result is the Boolean the lambda produces on the UI thread, with this
                // handler and data passed in.
                return ((Boolean) YPay.runOnUiThreadBlockingNoException(new JniAliceCapability$$ExternalSyntheticLambda0(8, this, data))).booleanValue();
            default:
                if (!KnownSenderIds.METRICA_HMS_SENDER_ID.equals(senderId)) {
                    return false;
                }
                SearchAppMetricaPushInitializer searchAppMetricaPushInitializer = (SearchAppMetricaPushInitializer) this.mSyncManager;
                searchAppMetricaPushInitializer.getClass();
                // Hands the initializer to a runnable that is run through the blocking UI-thread
                // helper, before the message is reported as handled.
                YPay.runOnUiThreadBlockingNoException(new SearchAppMetricaPushInitializer$EnsureInitializedRunnable(searchAppMetricaPushInitializer));
                ((MetricaHmsMessagingService) this.mLoadingController).getClass();
                return true;
            case 0:
                if (!"YOUR_SYNC_SENDER_ID".equals(senderId)) {
                    return false;
                }
                String string = data.getString("sync_notification");
                if (string == null) {
                    return false;
                }
                // When the browser process is not ready, the message is still reported as handled
                // but is not dispatched.
                if (!((BrowserLoadingController) this.mLoadingController).isBrowserProcessReady()) {
                    return true;
                }
                // The sync payload string is posted to the UI thread, and the method returns
                // without waiting for it.
                YPay.runOnUiThread(new ChromiumTabActionRunnable(12, this, string), 6);
                return true;
        }
    }

    /**
     * Callers must pass objects that match the casts of the branch their classId selects, or
     * handleMessage throws ClassCastException.
     */
    public SyncMessageHandler(int classId, Object loadingController, Object syncManager) {
        this.classId = classId;
        this.mLoadingController = loadingController;
        this.mSyncManager = syncManager;
    }
}
