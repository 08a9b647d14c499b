/*
 * Turns the outcome of a Passport account lookup into a PassportAccountResult and hands it to the
 * listener stored on a NavigationBarSystemState. The selector given at construction picks the
 * branch: 0 wraps a PassportAccountInfo as Success, and any other value wraps an Exception as
 * Failure.
 */
package com.yandex.browser.portal.auth.impl.passport;

import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.browser.ui.NavigationBarSystemState;

import org.chromium.base.Callback;

public final /* synthetic */ class PortalAmAccountAuthorizer$$ExternalSyntheticLambda1 implements Callback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ NavigationBarSystemState f$0;

    public /* synthetic */ PortalAmAccountAuthorizer$$ExternalSyntheticLambda1(NavigationBarSystemState navigationBarSystemState, int i) {
        this.$r8$classId = i;
        this.f$0 = navigationBarSystemState;
    }

    @Override
    public final void onResult(Object obj) {
        NavigationBarSystemState navigationBarSystemState = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                PassportAccountInfo info = (PassportAccountInfo) obj;
                PassportAccountResult.Success passportAccountResult$Success = new PassportAccountResult.Success(info);
                // animator is cleared before the listener runs, in both branches, so it is already
                // null if the listener reads it or sets it again.
                navigationBarSystemState.animator = null;
                Callback successCallback = (Callback) navigationBarSystemState.contrastEnforcer;
                // When contrastEnforcer holds no listener, the result is dropped without error.
                if (successCallback != null) {
                    successCallback.onResult(passportAccountResult$Success);
                    return;
                }
                return;
            default:
                // Every non-zero selector lands here; the cast throws ClassCastException if the
                // value is not an Exception.
                Exception exc = (Exception) obj;
                PassportAccountResult.Failure passportAccountResult$Failure = new PassportAccountResult.Failure(exc);
                navigationBarSystemState.animator = null;
                Callback callback = (Callback) navigationBarSystemState.contrastEnforcer;
                if (callback != null) {
                    callback.onResult(passportAccountResult$Failure);
                    return;
                }
                return;
        }
    }
}
