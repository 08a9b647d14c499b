/*
 * When the activity is created with native code ready, asks the DefaultStateController for the
 * current default-browser state and, once the result is delivered, passes two flags derived from
 * it on.
 */
package com.yandex.browser.setdefault;

import android.os.Bundle;

import J.N;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateCallback;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;

public final class DefaultStateCookieSetter implements ActivityCreateWithNative {
    public final DefaultStateController mDefaultStateController;

    public DefaultStateCookieSetter(DefaultStateController defaultStateController) {
        this.mDefaultStateController = defaultStateController;
    }

    @Override
    public void onActivityCreateWithNative(Bundle savedInstanceState) {
        // Each flag is true if either the plain or the no-category check reports default:
        // isDefaultOnHttp false with isDefaultOnHttpNoCategory true still gives true for http.
        this.mDefaultStateController.requestState(new DefaultStateCallback() {
            @Override
            public void onReceived(DefaultStateResult defaultStateResult) {
                // Passes the default-browser state for http and https to native code.
                N.MZkUCYpk(defaultStateResult.isDefaultOnHttp || defaultStateResult.isDefaultOnHttpNoCategory,
                        defaultStateResult.isDefaultOnHttps || defaultStateResult.isDefaultOnHttpsNoCategory);
            }
        });
    }
}
