/*
 * Abstracts starting the portal login activity: createContract supplies an ActivityResultContract
 * for registration, launchForResult starts it through an ActivityResultLauncher, and launch starts
 * it from a Context and params alone.
 */
package com.yandex.browser.portal.auth.api.login.activity;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public interface PortalLoginFlowActivityLauncher {
    ActivityResultContract createContract();

    void launch(Context context, PortalLoginFlowActivityLaunchParams portalLoginFlowActivityLaunchParams);

    void launchForResult(ActivityResultLauncher activityResultLauncher, PortalLoginFlowActivityLaunchParams portalLoginFlowActivityLaunchParams);
}
