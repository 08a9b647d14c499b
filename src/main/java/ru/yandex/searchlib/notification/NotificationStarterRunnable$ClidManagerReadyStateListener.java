/*
 * Waits for the clid manager to report that it is ready, then retries the notification start with
 * the context and Params captured at construction.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.SearchLibCommon;

public final class NotificationStarterRunnable$ClidManagerReadyStateListener implements ClidManager.OnReadyStateListener {
    public final Context mContext;
    public final NotificationStarter.Params mParams;

    public NotificationStarterRunnable$ClidManagerReadyStateListener(
            final Context context,
            final NotificationStarter.Params params
    ) {
        mContext = context;
        mParams = params;
    }

    @Override
    public final void onReadyState() {
        // Unregisters itself first, so a later ready signal cannot start the notification a second
        // time through this listener.
        SearchLibCommon.impl().mClidManager.mReadyStateListeners.remove(this);
        DeviceBan.maybeStartNotification(mContext, mParams, false);
    }
}
