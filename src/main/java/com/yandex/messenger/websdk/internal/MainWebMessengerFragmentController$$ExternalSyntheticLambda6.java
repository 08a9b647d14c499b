/*
 * Holds one of two no-argument actions over a shared IotSdkDependencies object, chosen by classId
 * when invoke runs. Case 0 marks a chat web view controller as loaded and schedules its web views
 * to reload; any other value builds a ThemeColorsHolder for the fragment's activity.
 */
package com.yandex.messenger.websdk.internal;

import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController;
import com.yandex.messenger.websdk.internal.webview.WebViewsReloadHelper;
import com.yandex.messenger.websdk.internal.webview.WebViewsReloadHelper$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainWebMessengerFragmentController$$ExternalSyntheticLambda6 implements Function0 {
    /**
     * Selects the branch in invoke: 0 picks the reload action, and every other value picks the
     * theme-colors action.
     */
    public final int classId;
    public final IotSdkDependencies dependencies;

    public MainWebMessengerFragmentController$$ExternalSyntheticLambda6(IotSdkDependencies dependencies, int classId) {
        this.classId = classId;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // When this field is null, the action does nothing and still returns Unit.
                ChatWebViewController chatWebViewController = (ChatWebViewController) this.dependencies.systemBarColorRequestHandler;

                if (chatWebViewController != null) {
                    chatWebViewController.refreshState(ChatWebViewController.State.Loaded.INSTANCE$1);
                    WebViewsReloadHelper reloadHelper = chatWebViewController.reloadHelper;
                    // Pending actions are cleared first so that only the reload posted next stays
                    // queued.
                    reloadHelper.removeAllPendingActions();
                    // The reload runs 500 ms later on the helper's reloadHelper handler.
                    reloadHelper.reloadHelper.postDelayed(new WebViewsReloadHelper$$ExternalSyntheticLambda0(reloadHelper, 0), 500L);
                }

                return Unit.INSTANCE;
            }
            default: {
                IotSdkDependencies dependencies = this.dependencies;
                WebMessengerComponent webMessengerComponent = (WebMessengerComponent) dependencies.coroutineScope;
                MainWebMessengerFragment mainWebMessengerFragment = (MainWebMessengerFragment) dependencies.coroutineDispatchers;
                // requireActivity throws if the fragment is not attached, so this branch must run
                // while it is.
                return (ThemeColorsHolder) webMessengerComponent.createThemeColorsHolder.invoke(mainWebMessengerFragment.requireActivity());
            }
        }
    }
}
