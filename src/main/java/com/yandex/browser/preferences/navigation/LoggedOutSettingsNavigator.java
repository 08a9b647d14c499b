/*
 * Lifecycle observer for the settings activity that listens to Chromium sign-in changes only while
 * the activity is resumed. The constructor registers it with the activity's lifecycle. onResume
 * then adds a kind-0 SignInStateListener that wraps this object, and onPause removes it again.
 */
package com.yandex.browser.preferences.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.DeviceConfigurationImpl;

import org.chromium.components.signin.ChromeSigninController;

public final class LoggedOutSettingsNavigator implements DefaultLifecycleObserver, ActivityCreate {
    /**
     * Kind 0 makes SignInStateListener treat this object as its owner and read
     * mDeviceConfiguration on sign-out.
     */
    public final SignInStateListener mChromeSignInListener = new SignInStateListener(this, 0);
    public final DeviceConfigurationImpl mDeviceConfiguration;

    public LoggedOutSettingsNavigator(AppSettingsActivity activity, DeviceConfigurationImpl deviceConfiguration, TabletSettingsRouterImpl navigator) {
        this.mDeviceConfiguration = deviceConfiguration;
        activity.getLifecycle().addObserver(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
        // Removing on pause pairs with adding on resume, so each resume leaves at most one
        // registration of this instance.
        ChromeSigninController.get().removeListener(this.mChromeSignInListener);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        ChromeSigninController.get().addListener(this.mChromeSignInListener);
    }
}
