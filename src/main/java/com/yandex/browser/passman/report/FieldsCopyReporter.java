/*
 * Stores one value whose kind depends on the constructor. The no-argument constructor stores a
 * lazily built value. The messenger constructor stores a fixed map of session attributes: service,
 * device, session, environment and installed WebView version. Both sendEvent overloads pass this
 * instance and their arguments to a callback scheduled through UtilsKt.runOnMain, so the event
 * work runs there rather than in the caller.
 */
package com.yandex.browser.passman.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.net.LazyValueProvider;
import com.yandex.clid.BrandIdHolder$$ExternalSyntheticLambda0;
import com.yandex.messenger.websdk.api.MessengerParams;
import com.yandex.messenger.websdk.internal.InternalConfiguration;
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;
import com.yandex.messenger.websdk.internal.net.IdentityController;
import com.yandex.messenger.websdk.internal.utils.UtilsKt;
import com.yandex.onboarding.PopupRegistryLambda0;

import java.util.Map;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.LazyThreadSafetyMode;

public final class FieldsCopyReporter {
    /**
     * Declared as Object because it holds either a Lazy or a Map, so any reader must know which
     * constructor built this instance.
     */
    public final Object reporter$delegate;

    public FieldsCopyReporter() {
        // LazyThreadSafetyMode.NONE adds no synchronization, so the first getValue must not race
        // across threads.
        this.reporter$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyValueProvider(28));
    }

    public void sendEvent(String str) {
        UtilsKt.runOnMain(new PopupRegistryLambda0(this, str));
    }

    public FieldsCopyReporter(WebMessengerComponent webMessengerComponent) {
        Context context = webMessengerComponent.context;
        ((zzfApp) webMessengerComponent.analyticsFactory).getClass();
        MessengerParams messengerParams = webMessengerComponent.messengerParams;
        IdentityController identityController = (IdentityController) webMessengerComponent.identityController$delegate.getValue();
        InternalConfiguration internalConfiguration = (InternalConfiguration) webMessengerComponent.internalConfiguration$delegate.getValue();
        Pair pair = new Pair("serviceId", "ABRO");
        String deviceId = identityController.deviceId;
        // A null device id becomes an empty string, so this key never maps to null.
        Pair deviceIdPair = new Pair("deviceId", deviceId == null ? "" : deviceId);
        Pair sessionIdPair = new Pair("sessionId", internalConfiguration.sessionId);
        messengerParams.getEnvironment().getClass();
        // The value is always "production". The getEnvironment call above only dereferences its
        // result, so a null environment throws before the map is built.
        Pair environmentPair = new Pair("environment", "production");
        String webViewVersion = null;
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no extra package details because only versionName is read. If the
            // package is missing, the exception is swallowed and packageInfo stays null.
            packageInfo = context.getPackageManager().getPackageInfo("com.google.android.webview", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // WebView package is not installed
        }
        if (packageInfo != null) {
            webViewVersion = packageInfo.versionName;
        }
        // When the package is absent or reports no versionName, webView becomes "unknown".
        String webView = webViewVersion == null ? "unknown" : webViewVersion;
        // The five keys are distinct, so the map always has exactly five entries.
        this.reporter$delegate = MapsKt.mapOf(pair, deviceIdPair, sessionIdPair, environmentPair, new Pair("webView", webView));
    }

    public void sendEvent(String str, Map map) {
        UtilsKt.runOnMain(new BrandIdHolder$$ExternalSyntheticLambda0(map, this, str));
    }
}
