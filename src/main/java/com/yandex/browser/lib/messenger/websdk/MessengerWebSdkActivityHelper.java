/*
 * Ties the messenger web SDK to the host activity's lifecycle. On activity create it builds a
 * MessengerWebSdkWrapper, publishes it on the shared MessengerLauncher and hooks a back-press
 * handler into the activity's dispatcher. On destroy it tears down whatever wrapper the launcher
 * holds and clears it. The launcher's webSdk field is the state the two callbacks share, so
 * teardown only has work to do after a create.
 */
package com.yandex.browser.lib.messenger.websdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.alicekit.core.IdentityProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;
import com.yandex.browser.lib.alice.AliceIdentityProvider;
import com.yandex.browser.lib.messenger.MessengerLauncher;
import com.yandex.browser.lib.messenger.MessengerWebSdkWrapper;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter;
import com.yandex.browser.webview.BroWebViewPageApi;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.qrscanner.zxing.QrUrlData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import yads.a42;
import yads.b41;

public final class MessengerWebSdkActivityHelper implements ActivityCreate, ActivityDestroy {
    public final AppCompatActivity activity;
    public final TabModelObservableAdapter tabModelObservable;
    public final SplitInstallReporter fragmentContainerProvider;
    public final AccessibilityManagerController accessibilityManagerController;
    public final DarkThemeWrapper darkThemeWrapper;
    public final MessengerWebSdkSessionnessObserver messengerWebSdkSessionnessObserver;
    public final PortalAccountFacadeImpl portalAccountTokenProvider;
    public final OnBackPressedDispatcher backPressedDispatcher;
    public final a42 webViewPageApiFactory;
    public final MessengerLauncher launcher;
    public final zzfApp applicationInfoProvider;
    public final IdentityProvider identityProvider;
    public final b41 themeManager;

    /**
     * Only stores its dependencies. The main activity is kept as an AppCompatActivity and the
     * Alice identity provider as a plain IdentityProvider. Registration with the dispatcher comes
     * last, so every field is already set even if the dispatcher calls back at once.
     */
    public MessengerWebSdkActivityHelper(YandexBrowserMainActivity activity, TabModelObservableAdapter tabModelObservableAdapter, SplitInstallReporter fragmentContainerProvider, 
                                        AccessibilityManagerController accessibilityManagerController, ActivityCallbackDispatcher activityCallbackDispatcher, 
                                        DarkThemeWrapper darkThemeWrapper, MessengerWebSdkSessionnessObserver messengerWebSdkSessionnessObserver, PortalAccountFacadeImpl portalAccountTokenProvider, 
                                        OnBackPressedDispatcher onBackPressedDispatcher, a42 webViewPageApiFactory, MessengerLauncher launcher, 
                                        zzfApp applicationInfoProvider, AliceIdentityProvider aliceIdentityProvider, b41 themeManager) {
        this.activity = activity;
        this.tabModelObservable = tabModelObservableAdapter;
        this.fragmentContainerProvider = fragmentContainerProvider;
        this.accessibilityManagerController = accessibilityManagerController;
        this.darkThemeWrapper = darkThemeWrapper;
        this.messengerWebSdkSessionnessObserver = messengerWebSdkSessionnessObserver;
        this.portalAccountTokenProvider = portalAccountTokenProvider;
        this.backPressedDispatcher = onBackPressedDispatcher;
        this.webViewPageApiFactory = webViewPageApiFactory;
        this.launcher = launcher;
        this.applicationInfoProvider = applicationInfoProvider;
        this.identityProvider = aliceIdentityProvider;
        this.themeManager = themeManager;
        activityCallbackDispatcher.addListener(this);
    }

    @Override 
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        // Calls getToken on each invoke rather than once here, so the SDK gets whatever token the
        // account facade returns at call time.
        Function0 tokenProvider = new Function0() {
            @Override
            public final Object invoke() {
                return portalAccountTokenProvider.getToken();
            }
        };
        IdentityProvider identityProvider = this.identityProvider;
        // One empty string is the fallback for both ids: a null uuid becomes "", and str is
        // replaced only by a non-null device id. For example, a null uuid with device id "d1"
        // gives QrUrlData("", "d1"), and two nulls give two empty strings.
        String str = "";
        String uuid = identityProvider.getUuid();
        if (uuid == null) {
            uuid = str;
        }
        String deviceId = identityProvider.getDeviceId();
        if (deviceId != null) {
            str = deviceId;
        }
        QrUrlData qrUrlData = new QrUrlData(uuid, str);
        TabModelObservableAdapter tabModelObservableAdapter = this.tabModelObservable;
        AccessibilityManagerController accessibilityManagerController = this.accessibilityManagerController;
        SplitInstallReporter splitInstallReporter = this.fragmentContainerProvider;
        DarkThemeWrapper darkThemeWrapper = this.darkThemeWrapper;
        MessengerLauncher messengerLauncher = this.launcher;
        final OnBackPressedDispatcher onBackPressedDispatcher = this.backPressedDispatcher;
        // The bundle carries the token lambda and the id pair built above, and the wrapper keeps
        // it as its dependencies, which onActivityDestroy reads back for teardown.
        MessengerWebSdkWrapper messengerWebSdkWrapper = new MessengerWebSdkWrapper(new WebSdkActivityDependencies(
                this.activity, tabModelObservableAdapter, accessibilityManagerController, splitInstallReporter, tokenProvider, this.webViewPageApiFactory,
                this.applicationInfoProvider, qrUrlData, this.messengerWebSdkSessionnessObserver,
                darkThemeWrapper, this.themeManager));
        // Once published here, any code holding the launcher can reach this wrapper until
        // onActivityDestroy clears it.
        messengerLauncher.webSdk = messengerWebSdkWrapper;
        // The handler's fallback function calls onBackPressed on the same dispatcher it is
        // registered with.
        MessengerWebSdkWrapper.OnBackPressedHandler onBackPressedHandler = new MessengerWebSdkWrapper.OnBackPressedHandler(messengerWebSdkWrapper, new Function0() { 
            @Override
            public final Object invoke() {
                onBackPressedDispatcher.onBackPressed();
                return Unit.INSTANCE;
            }
        });
        // The wrapper keeps a reference to the handler, and destroy drops it by nulling this
        // field. Registration with the dispatcher follows.
        messengerWebSdkWrapper.backPressedHandler = onBackPressedHandler;
        onBackPressedDispatcher.addCancellableCallback$activity_release(onBackPressedHandler);
    }

    @Override
    public final void onActivityDestroy() {
        // If create never ran or already failed, no wrapper exists and only the final clearing
        // happens.
        MessengerLauncher messengerLauncher = this.launcher;
        MessengerWebSdkWrapper messengerWebSdkWrapper = messengerLauncher.webSdk;
        if (messengerWebSdkWrapper != null) {
            WebSdkActivityDependencies webSdkActivityDependencies = messengerWebSdkWrapper.dependencies;
            // The messenger and the web view page are released first, and the page field is nulled
            // right after destroy() so it cannot be destroyed twice.
            MessengerWebSdkWrapper.MessengerHolder messenger = messengerWebSdkWrapper.getMessenger();
            MessengerWebSdkWrapper messengerWebSdkWrapper2 = messenger.this$0;
            messenger._messenger = null;
            BroWebViewPageApi broWebViewPageApi = messenger._webViewPageApi;
            if (broWebViewPageApi != null) {
                broWebViewPageApi.destroy();
            }
            messenger._webViewPageApi = null;
            // The UI is moved to Destroyed and its pending request dropped only when the holder's
            // onceCreated flag is set.
            if (messenger.onceCreated) {
                MessengerWebSdkFragmentUi ui = messengerWebSdkWrapper2.getUi();
                ui.moveToState(MessengerWebSdkUi$State$Destroyed.INSTANCE);
                ui.currentRequest = null;
            }
            // Unhooks the wrapper from back presses and tab-opened events, then gives the
            // sessionness observer a new GdprPopupFactoryLambda1(29) as its callback.
            messengerWebSdkWrapper.backPressedHandler = null;
            webSdkActivityDependencies.tabModelObservable.removeObserver(messengerWebSdkWrapper.onTabOpenedHandler);
            webSdkActivityDependencies.sessionnessObserver.callback = new GdprPopupFactoryLambda1(29);
        }
        // Cleared even when no wrapper was found, so the launcher never keeps one past this call.
        messengerLauncher.webSdk = null;
    }
}
