/*
 * Answers a web page's notifications-permission query and request using the app-wide notification
 * switch, and shows a popup when that switch is off. A request is answered at once with 2 while
 * another request is open, or with 0 when notifications are already on. Otherwise it stores the
 * caller's consumer, sets mRequesting, and shows the popup with its listeners, description and
 * icon. The popup is reached through the controller's provider. When the connection closes or
 * fails, stopRequesting drops the stored consumer and dismisses any open popup.
 */
package com.yandex.browser.turboapps.notifications;

import J.N;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Consumer;

import com.yandex.browser.tabs.turboapps.TurboAppSplashDataProvider;
import com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendObservableFactory;
import com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate;
import com.yandex.browser.turboapps.api.systempermissions.PermissionResultCallback;
import com.yandex.div.data.DivParsingEnvironment$$ExternalSyntheticLambda0;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.music.MusicLogger;

import org.chromium.content_public.browser.WebContents;

/** Connects the turbo app notifications permission requests and the notifications popup. */
public final class TurboAppNotificationsDelegate implements SystemPermissionsDelegate {
    /**
     * This holds the consumer for the pending request's result. Between requests it holds a
     * placeholder, which stopRequesting puts back.
     */
    public Consumer<Integer> mCallback = new Recorder$$ExternalSyntheticLambda2(24);
    public final PortalAuthBackendObservableFactory mNotificationsPopupController;
    public final NotificationsSettingsHelper mNotificationsSettingsHelper;
    /**
     * This is true from the moment a popup is shown until stopRequesting. It is checked first in
     * request to reject overlapping calls.
     */
    public boolean mRequesting;
    public final TurboAppSplashDataProvider mSplashDataProvider;

    public TurboAppNotificationsDelegate(
        PortalAuthBackendObservableFactory portalAuthBackendObservableFactory,
        NotificationsSettingsHelper notificationsSettingsHelper,
        TurboAppSplashDataProvider turboAppSplashDataProvider) {
        this.mNotificationsPopupController = portalAuthBackendObservableFactory;
        this.mNotificationsSettingsHelper = notificationsSettingsHelper;
        this.mSplashDataProvider = turboAppSplashDataProvider;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final boolean getRequesting() {
        return this.mRequesting;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionClose() {
        stopRequesting();
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionError() {
        stopRequesting();
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void query(PermissionResultCallback consumer) {
        // 0 when the notifications are enabled, 1 otherwise.
        consumer.accept(!NotificationManagerCompat.from(this.mNotificationsSettingsHelper.mContext).areNotificationsEnabled() ? 1 : 0);
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void request(WebContents webContents, String str, PermissionResultCallback consumer) {
        // A second request while one is pending gets 2 at once. Neither the popup nor the first
        // consumer is touched.
        if (this.mRequesting) {
            consumer.accept(2);
            return;
        }
        if (NotificationManagerCompat.from(this.mNotificationsSettingsHelper.mContext).areNotificationsEnabled()) {
            consumer.accept(0);
            return;
        }
        // The method reference adapts the callback type to Consumer<Integer>.
        this.mCallback = consumer::accept;
        this.mRequesting = true;
        // Splash data is looked up by the string derived from the web contents. If there is no
        // entry, the icon is simply not set.
        TurboAppSplashDataProvider.Data data = this.mSplashDataProvider.getData((String) N.My0ATFAY(webContents));
        Drawable drawable = data != null ? data.icon : null;
        // Both listeners wrap the same logger, which holds this delegate, so dismiss and allow
        // clicks lead back to one object.
        MusicLogger musicLogger = new MusicLogger(this);
        DoubleCheckProvider yatagan$FeedSdkComponent$DoubleCheck = this.mNotificationsPopupController.mDelegate;
        ((TurboAppNotificationsPopup) yatagan$FeedSdkComponent$DoubleCheck.get()).mDismissListener = new TurboAppNotificationsListener(musicLogger);
        ((TurboAppNotificationsPopup) yatagan$FeedSdkComponent$DoubleCheck.get()).mAllowClickListener = new TurboAppNotificationsListener(musicLogger);
        ((TurboAppNotificationsPopup) yatagan$FeedSdkComponent$DoubleCheck.get()).show(false);
        // Null and empty descriptions are both skipped, since TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(str)) {
            ((TurboAppNotificationsPopup) yatagan$FeedSdkComponent$DoubleCheck.get()).mSetDescription.accept(str);
        }
        if (drawable != null) {
            ((TurboAppNotificationsPopup) yatagan$FeedSdkComponent$DoubleCheck.get()).mSetIcon.accept(drawable);
        }
    }

    public final void stopRequesting() {
        this.mCallback = new Recorder$$ExternalSyntheticLambda2(24);
        if (this.mRequesting) {
            // The dismiss listener is replaced before dismissing, so closing the popup here does
            // not go through the listener that request installed.
            DoubleCheckProvider yatagan$FeedSdkComponent$DoubleCheck = this.mNotificationsPopupController.mDelegate;
            ((TurboAppNotificationsPopup) yatagan$FeedSdkComponent$DoubleCheck.get()).mDismissListener = new DivParsingEnvironment$$ExternalSyntheticLambda0(4);
            ((TurboAppNotificationsPopup) yatagan$FeedSdkComponent$DoubleCheck.get()).getViewControllerLazy().dismissAndNotify(4);
            // This flag is cleared only after dismissal, and only when a popup was shown. Repeated
            // close or error events therefore only reset the callback.
            this.mRequesting = false;
        }
    }
}
