/*
 * Writes activator state into the saved instance bundle. The constructor registers the controller
 * with the activity callback dispatcher. After that, each save records whether the activator is
 * active and, when the smart camera feature is on, whether the current activation has one
 * particular action flag.
 */
package com.yandex.browser.navigation.intenthandler;

import android.os.Bundle;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.Features;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivitySaveInstanceStateWithNative;

public final class RestoreActivityStateController implements ActivityCreateWithNative, ActivitySaveInstanceStateWithNative {

    public final Activator mActivator;

    public RestoreActivityStateController(Activator activator, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mActivator = activator;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override
    public final void onSaveInstanceStateWithNative(Bundle bundle) {
        Activator activator = this.mActivator;
        bundle.putBoolean("RestoreActivityStateController.IS_NEW_TAB", activator.isActive());
        ActivationInfo activationInfo = activator.mCurrentActivation;
        // IS_IMAGE_SEARCH is written only when there is a current activation, the activator is
        // active and the feature is enabled; otherwise the key is absent from the bundle rather
        // than false.
        if (activationInfo != null && activator.isActive() && Features.SMART_CAMERA.isEnabled()) {
            bundle.putBoolean("RestoreActivityStateController.IS_IMAGE_SEARCH", activationInfo.isActionEnabled(274877906944L));
        }
    }
}
