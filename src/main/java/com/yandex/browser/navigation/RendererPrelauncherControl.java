/*
 * Ties renderer prelaunch and renderer importance mode to the activator's activation lifecycle.
 * During an activation, mProfile holds the profile chosen for it; incognito activations use the
 * primary off-the-record profile. Activation start and update prelaunch a renderer for that
 * profile and enter importance mode. Cancel, deactivation and activity stop leave the mode through
 * exitImportanceMode, which clears mProfile. Activation callbacks arrive only while the activity
 * is started, since the listener is added on start and removed on stop.
 */
package com.yandex.browser.navigation;

import J.N;

import android.os.Bundle;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.chrome.browser.yandex.RendererPrelauncherUtils;

public final class RendererPrelauncherControl extends SimpleActivationListener implements ActivityCreateWithNative, ActivityStartStopWithNative {
    /**
     * Profile of the activation in progress, or null when importance mode is not active; every
     * exit path checks it first.
     */
    public Profile mProfile;
    public final Activator mActivator;

    public RendererPrelauncherControl(Activator activator, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mProfile = null;
        this.mActivator = activator;
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * The first flag kills the prelaunched renderer before importance mode is left. The second
     * flag is passed through unchanged; deactivation sets it to whether the result carries a
     * load-URI params provider. mProfile is reset afterwards, so later callbacks see no active
     * mode.
     */
    public final void exitImportanceMode(boolean z, boolean z2) {
        if (z) {
            RendererPrelauncherUtils.killPrelaunchedRenderer(this.mProfile);
        }
        RendererPrelauncherUtils.exitImportanceMode(this.mProfile, z2);
        this.mProfile = null;
    }

    @Override // com.yandex.browser.activator.SimpleActivationListener
    public final void onActivationCancel() {
        if (this.mProfile != null) {
            // Cancel leaves importance mode but keeps the prelaunched renderer.
            exitImportanceMode(false, false);
        }
    }

    @Override // com.yandex.browser.activator.SimpleActivationListener
    public final void onActivationStart(ActivationInfo activationInfo) {
        Profile profile;
        Profile lastUsedRegularProfile = ProfileManager.getLastUsedRegularProfile();
        if (activationInfo.mTabGroupId.isIncognito()) {
            profile = lastUsedRegularProfile.getPrimaryOtrProfile(true);
        } else {
            profile = (Profile) N.MD_ez$kP(lastUsedRegularProfile.mNativeProfile);
        }
        this.mProfile = profile;
        RendererPrelauncherUtils.maybePrelaunchRenderer(profile);
        RendererPrelauncherUtils.enterImportanceMode(this.mProfile);
    }

    @Override // com.yandex.browser.activator.SimpleActivationListener
    public final void onActivationUpdate(ActivationInfo activationInfo, ActivationInfo activationInfo2) {
        Profile profile;
        // A new profile is chosen only when nothing is held or the incognito state flips. For
        // example, moving from a regular group to an incognito group kills the regular profile's
        // renderer, then prelaunches for the off-the-record profile. An update between two groups
        // of the same kind changes nothing.
        if (this.mProfile == null || activationInfo.mTabGroupId.isIncognito() != activationInfo2.mTabGroupId.isIncognito()) {
            Profile lastUsedRegularProfile = ProfileManager.getLastUsedRegularProfile();
            if (activationInfo2.mTabGroupId.isIncognito()) {
                profile = lastUsedRegularProfile.getPrimaryOtrProfile(true);
            } else {
                profile = (Profile) N.MD_ez$kP(lastUsedRegularProfile.mNativeProfile);
            }
            if (this.mProfile != null) {
                exitImportanceMode(true, false);
            }
            this.mProfile = profile;
            RendererPrelauncherUtils.maybePrelaunchRenderer(profile);
            RendererPrelauncherUtils.enterImportanceMode(this.mProfile);
        }
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStartWithNative() {
        // Registration happens here rather than in onActivityCreateWithNative, which is empty, so
        // it pairs with the removal in stop.
        this.mActivator.addActivationListener(this);
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStopWithNative() {
        if (this.mProfile != null) {
            // Stopping kills the prelaunched renderer, unlike cancel and deactivation.
            exitImportanceMode(true, false);
        }
        this.mActivator.removeActivationListener(this);
    }

    @Override // com.yandex.browser.activator.SimpleActivationListener
    public final void onDeactivationStart(DeactivationResult cSSParser) {
        LoadUriParamsProvider cast;
        if (this.mProfile != null) {
            Object obj = cSSParser.deviceMediaType;
            if (obj != null && LoadUriParamsProvider.class.isAssignableFrom(obj.getClass())) {
                cast = LoadUriParamsProvider.class.cast(obj);
            } else {
                cast = null;
            }
            exitImportanceMode(false, cast != null);
        }
    }
}
