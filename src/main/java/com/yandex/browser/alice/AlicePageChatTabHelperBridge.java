/*
 * Connects an Alice page-chat web contents to native code. Through the delegate's tab helper, it
 * also starts the pilot proxy foreground service for a URL and session. The constructor sets up a
 * NavigationWaiter observer and passes this bridge with the chat contents to a native method. The
 * shown, hidden and tab-change calls then forward state for those same chat contents.
 */
package com.yandex.browser.alice;

import J.N;

import android.app.Activity;
import android.content.Intent;

import androidx.room.util.DBUtilApp;

import com.yandex.alice.quark.impl.AliceQuarkInitializer$$ExternalSyntheticLambda0;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.alice.webui.pagechat.AliceWebUiPageChatTabHelper;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.pilot.impl.PilotForegroundService;
import com.yandex.browser.pilot.impl.PilotProxyApiImpl;
import com.yandex.browser.root.MainRoot;
import com.yandex.yatagan.Lazy;

import java.util.Objects;

import kotlinx.serialization.json.JsonAppKt;

import org.chromium.base.ApplicationStatus;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class AlicePageChatTabHelperBridge {
    /**
     * Its f$0 must hold an AliceWebUiPageChatTabHelper, since startProxySession casts it to one.
     */
    public final AliceQuarkInitializer$$ExternalSyntheticLambda0 mDelegate;
    public NavigationWaiter mObserver;
    public WebContents mChatWebContents;

    public AlicePageChatTabHelperBridge(WebContents chatWebContents,
                                        AliceQuarkInitializer$$ExternalSyntheticLambda0 delegate) {
        mChatWebContents = chatWebContents;
        mDelegate = delegate;
        mObserver = new NavigationWaiter(this, chatWebContents, 1);
        N.MXzz0I31(this, chatWebContents);
    }

    /** Tells the native side that the page chat is shown. */
    public final void onPageChatShown() {
        N.MODPhGSo(mChatWebContents, true);
    }

    /** Tells the native side that the page chat is hidden, whatever the reason. */
    public final void onPageChatHidden() {
        N.MODPhGSo(mChatWebContents, false);
    }

    /** Hands the native side the tab's new web contents, or null when there are none. */
    public final void onActiveTabChanged(WebContents webContents) {
        N.M7iO06WZ(mChatWebContents, webContents);
    }

    /**
     * Does nothing when the helper's pilot proxy API is absent or yields null. Otherwise it sends
     * a start command with the URL spec and session id to PilotForegroundService, using the proxy
     * API's activity as the intent's context.
     */
    public final void startProxySession(GURL url, String sessionId) {
        AliceWebUiPageChatTabHelper helper = (AliceWebUiPageChatTabHelper) mDelegate.f$0;
        if (Log.isEnabled()) {
            Objects.toString(url);
        }
        Lazy lazy = (Lazy) helper.pilotProxyApi.value;
        if (lazy == null) {
            return;
        }
        PilotProxyApiImpl proxyApi = (PilotProxyApiImpl) lazy.get();
        if (proxyApi == null) {
            return;
        }
        String spec = url.getSpec();
        Activity activity = proxyApi.activity;

        Intent intent;
        int i = PilotForegroundService.$r8$clinit;
        DBUtilApp.assertsAreIgnored();
        intent = new Intent(activity, PilotForegroundService.class);
        intent.setAction("pilot_proxy_service.command_action.start");
        intent.putExtra("pilot_proxy_service.extra.url", spec);
        intent.putExtra("pilot_proxy_service.extra.session_id", sessionId);
        // The plain startService path is tried only while the shared JsonAppKt error flag is unset
        // and the application state equals 1; otherwise the intent goes straight to
        // startForegroundService.
        if (!JsonAppKt.getSErrorOccurredInAbro34417Workaround() && ApplicationStatus.getStateForApplication() == 1) {
            try {
                org.chromium.base.Log.sApplicationContext.startService(intent);
                return;
            } catch (IllegalStateException e) {
                // Setting the flag makes every later call in the process skip startService; this
                // call then falls through to startForegroundService below.
                JsonAppKt.setSErrorOccurredInAbro34417Workaround(true);
                JsonAppKt.getSAbro34417ErrorHandler().getClass();
                MainRoot root = MainRoot.INSTANCE;
            }
        }
        org.chromium.base.Log.sApplicationContext.startForegroundService(intent);
    }
}
