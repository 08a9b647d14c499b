/*
 * Built with a permission controller and an activity callback dispatcher. When the activity is
 * created with native code loaded, it stores itself in the static sInstance, replacing any earlier
 * instance. It then registers a new DevToolsDelegate$$ExternalSyntheticLambda4, built with
 * argument 2, as a listener on the dispatcher.
 */
package com.yandex.browser.utils;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.devtools.DevToolsDelegate$$ExternalSyntheticLambda4;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.pay.NucErrorHandlerImpl;

public final class ContextualNotificationPermissionRequesterImpl implements ActivityCreateWithNative {

    public static ContextualNotificationPermissionRequesterImpl sInstance;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final NucErrorHandlerImpl mNotificationPermissionController;

    public ContextualNotificationPermissionRequesterImpl(NucErrorHandlerImpl nucErrorHandlerImpl, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mNotificationPermissionController = nucErrorHandlerImpl;
        this.mActivityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        sInstance = this;
        DevToolsDelegate$$ExternalSyntheticLambda4 devToolsDelegate$$ExternalSyntheticLambda4 = new DevToolsDelegate$$ExternalSyntheticLambda4(2);
        this.mActivityCallbackDispatcher.addListener(devToolsDelegate$$ExternalSyntheticLambda4);
    }

}
