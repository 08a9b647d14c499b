/*
 * Ties the singleton error view controller factory to one activity's lifetime. The constructor
 * registers this helper with the activity callback dispatcher and publishes the factory from the
 * Optional into the singleton. onActivityDestroy clears it, so the singleton holds no factory once
 * this activity is destroyed.
 */
package com.yandex.searchapp.flexntp;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import flex.engine.ui.error.ErrorViewControllerFactory;

public final class FlexNtpErrorViewControllerFactoryActivityHelper implements ActivityCreate, ActivityDestroy {

    public final SingletonFlexNtpErrorViewControllerFactory singletonFlexNtpErrorViewControllerFactory;

    public FlexNtpErrorViewControllerFactoryActivityHelper(
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Optional optional,
            SingletonFlexNtpErrorViewControllerFactory singletonFlexNtpErrorViewControllerFactory) {
        this.singletonFlexNtpErrorViewControllerFactory = singletonFlexNtpErrorViewControllerFactory;
        activityCallbackDispatcher.addListener(this);
        // The Optional's value may be null, in which case the singleton holds null from the start.
        singletonFlexNtpErrorViewControllerFactory.errorViewControllerFactory = (ErrorViewControllerFactory) optional.value;
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public void onActivityDestroy() {
        // Clearing the field drops the singleton's reference to this activity's factory.
        this.singletonFlexNtpErrorViewControllerFactory.errorViewControllerFactory = null;
    }
}
