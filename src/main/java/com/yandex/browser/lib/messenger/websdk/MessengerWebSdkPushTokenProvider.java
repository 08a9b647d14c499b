/*
 * Builds an insertion-ordered map from push token type to an entry tied to one of this provider's
 * token-obtaining methods. The FCM entry is added only when Google Play services report
 * availability for the application context, while the RuStore entry is always added. The FCM
 * sender id sits behind a lazy delegate, so it is computed only on first read.
 */
package com.yandex.browser.lib.messenger.websdk;

import androidx.appcompat.app.AppCompatActivity;
import androidx.tracing.TraceApp;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.base.utils.Functions$wrap$3;
import com.yandex.messenger.websdk.api.PushTokenType;

import java.util.LinkedHashMap;

import kotlin.LazyKt;

import org.chromium.base.Log;

public final class MessengerWebSdkPushTokenProvider {
    public final AppCompatActivity activity;
    public final kotlin.Lazy fcmSenderId$delegate;
    /**
     * Insertion order is kept, so on iteration FCM, when present, comes before RUSTORE.
     */
    public final LinkedHashMap _tokens;

    public MessengerWebSdkPushTokenProvider(AppCompatActivity activity, zzfApp browserUtilityHandler) {
        this.activity = activity;
        this.fcmSenderId$delegate = LazyKt.lazy(new DarkThemeWrapperLambda(this));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this._tokens = linkedHashMap;
        if (TraceApp.getAreGooglePlayServicesAvailable(Log.sApplicationContext)) {
            Functions$wrap$3 fcmTokenReference = new Functions$wrap$3(0, this, MessengerWebSdkPushTokenProvider.class, "obtainFcmToken", "obtainFcmToken()Ljava/lang/String;", 0, 19);
            linkedHashMap.put(PushTokenType.FCM, fcmTokenReference);
        }
        Functions$wrap$3 functions$wrap$3 = new Functions$wrap$3(0, this, MessengerWebSdkPushTokenProvider.class, "obtainRuStoreToken", "obtainRuStoreToken()Ljava/lang/String;", 0, 20);
        linkedHashMap.put(PushTokenType.RUSTORE, functions$wrap$3);
    }
}
