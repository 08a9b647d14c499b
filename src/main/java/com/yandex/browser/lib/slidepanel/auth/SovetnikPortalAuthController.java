/*
 * Registers a result callback for the portal login flow with the host activity when that activity
 * is created, and the callback ignores whatever the flow returns. The constructor only stores the
 * activity, the launcher and a lazy provider. Registration happens only once onActivityCreate is
 * invoked from the activity's creation path.
 */
package com.yandex.browser.lib.slidepanel.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchResult;

public final class SovetnikPortalAuthController
    implements ActivityCreate {

  public final AppCompatActivity activity;

  public final PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher;

  public final Lazy portalAccountProvider;

  public SovetnikPortalAuthController(YandexBrowserMainActivity activity,
      PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher,
      Lazy portalAccountProvider) {
    this.activity = activity;
    this.portalLoginFlowActivityLauncher = portalLoginFlowActivityLauncher;
    this.portalAccountProvider = portalAccountProvider;
  }

  @Override
  public final void onActivityCreate(Intent intent, Bundle bundle) {
    // AndroidX requires result registration before the activity reaches the started state, so this
    // belongs in the creation hook rather than later.
    ActivityResultContract contract = this.portalLoginFlowActivityLauncher.createContract();
    this.activity.registerForActivityResult(contract, new LauncherCallback());
  }

    /**
     * Receives the login flow's outcome; because the body is empty, finishing or cancelling the
     * login triggers nothing here.
     */
    class LauncherCallback implements ActivityResultCallback<PortalLoginFlowActivityLaunchResult> {
        @Override
        public final void onActivityResult(PortalLoginFlowActivityLaunchResult result) {
            // The login result is not used.
        }
    }

}
