// Stand-in for the maker's messenger web SDK: the chat web view's reload scheduler. The stand-in loads no page, so a retry has nothing to reload.
package com.yandex.messenger.websdk.internal.webview;

import android.os.Handler;
import android.os.Looper;

public final class WebViewsReloadHelper {
    /** The main-thread handler that reload actions are posted to. */
    public final Handler reloadHelper = new Handler(Looper.getMainLooper());

    /** Drops every reload action still waiting on the handler. */
    public final void removeAllPendingActions() {
        reloadHelper.removeCallbacksAndMessages(null);
    }

    /** Schedules nothing: the stand-in loads no page. */
    public final void retryLoadLater() {
    }
}
