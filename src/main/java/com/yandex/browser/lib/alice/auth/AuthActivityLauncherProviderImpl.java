/*
 * Supplies the assistant activity with an authentication launcher in one of two variants, selected
 * by classId. registerAuthCallback creates the launcher and stores it in _authLauncher,
 * getAuthLauncher returns it cast to the variant's type, and unregisterAuthCallback releases it
 * and clears the field. Callers must register before getAuthLauncher, which otherwise returns
 * null, and unregister when the activity no longer needs the launcher.
 */
package com.yandex.browser.lib.alice.auth;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.activity.result.ActivityResultLauncher;

import com.yandex.alice.SpotterConsts$Models;
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.pay.passport.BroPayPassportFacadeImpl$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthActivityLauncherProviderImpl extends SpotterConsts$Models {
  // 0: launches the portal login flow through an activity result contract; otherwise the profile login flow.
  public final int classId;
  /**
   * For variant 0 this must be a PortalLoginFlowActivityLauncherImpl, or the cast in
   * registerAuthCallback throws.
   */
  public final Object portalLoginFlowActivityLauncher;
  /**
   * Null until registerAuthCallback runs and again after unregisterAuthCallback.
   */
  public ActivityResultLauncher _authLauncher;

  public AuthActivityLauncherProviderImpl(
      Object launcher, int classId) {
    this.classId = classId;
    this.portalLoginFlowActivityLauncher = launcher;
  }

  public final ActivityResultLauncher getAuthLauncher() {
    switch (this.classId) {
      case 0:
        return (ActivityResultCallerLauncher) this._authLauncher;
      default:
        return (AuthCallbackLauncher)
            this._authLauncher;
    }
  }

  public final void registerAuthCallback(
      BroAliceActivity broAliceActivity,
      Function0<Unit> firstCallback,
      Function0<Unit> secondCallback) {
    switch (this.classId) {
      case 0:
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
        // so this variant must be registered early in the activity's lifecycle. The result
        // callback wraps both callbacks.
        ActivityResultLauncher registerForActivityResult =
            broAliceActivity.registerForActivityResult(
                ((PortalLoginFlowActivityLauncherImpl) this.portalLoginFlowActivityLauncher)
                    .createContract(),
                new BroPayPassportFacadeImpl$$ExternalSyntheticLambda0(
                    2, firstCallback, secondCallback));
        this._authLauncher = (ActivityResultCallerLauncher) registerForActivityResult;
        return;
      default:
        this._authLauncher =
            new AuthCallbackLauncher(
                firstCallback, secondCallback, broAliceActivity, this);
        return;
    }
  }

  /**
   * Calling this before registration or a second time only leaves the field null, because each
   * branch checks for null before unregistering.
   */
  public final void unregisterAuthCallback() {
    switch (this.classId) {
      case 0:
        ActivityResultCallerLauncher activityResultCallerLauncher =
            (ActivityResultCallerLauncher) this._authLauncher;
        if (activityResultCallerLauncher != null) {
          activityResultCallerLauncher.unregister();
        }
        this._authLauncher = null;
        return;
      default:
        AuthCallbackLauncher
            profileLoginLauncher =
            (AuthCallbackLauncher)
                this._authLauncher;
        if (profileLoginLauncher != null) {
          profileLoginLauncher.unregister();
        }
        this._authLauncher = null;
        return;
    }
  }
}
