package com.yandex.pay.passport;

import androidx.activity.result.ActivityResultCallback;

import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchResult$Success;

import kotlin.jvm.functions.Function0;

/**
 * The login flow's result callback: kind 2 (the only kind any file creates) calls the success
 * callback when the flow returned an account and the failure callback otherwise, as
 * AuthCallbackLauncher passes them.
 */
public final class BroPayPassportFacadeImpl$$ExternalSyntheticLambda0 implements ActivityResultCallback<Object> {
    public final int classId;
    public final Function0 successCallback;
    public final Function0 failureCallback;

    public BroPayPassportFacadeImpl$$ExternalSyntheticLambda0(int classId, Function0 successCallback, Function0 failureCallback) {
        this.classId = classId;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (classId != 2) {
            throw new IllegalStateException("kind " + classId + ": created by no file");
        }
        if (result instanceof PortalLoginFlowActivityLaunchResult$Success) {
            successCallback.invoke();
        } else {
            failureCallback.invoke();
        }
    }
}
