package com.yandex.browser.profile.login.impl.sync

import android.app.Activity
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.sync.SyncSnackBarImpl
import com.yandex.browser.sync.ui.SyncActivityLauncher
import com.yandex.browser.sync.ui.SyncActivityLauncherSingleton
import kotlinx.coroutines.launch

/**
 * The sync launcher of an activity while profile login is on: runs the login flow in the
 * activity's scope and, as the sync onboarding does, shows the sync snackbar once sign-in
 * succeeds. A failed sign-in shows nothing.
 */
class ProfileLoginSyncActivityLauncher(
    private val launcherSingleton: SyncActivityLauncherSingleton,
    private val syncSnackBar: SyncSnackBarImpl,
    private val activityScope: ActivityCoroutineScope,
    private val activity: Activity,
) : SyncActivityLauncher {

    override fun requestSync(loginSource: String) {
        activityScope.launch {
            if (launcherSingleton.launchForResult(loginSource).isSuccess) {
                syncSnackBar.show(activity)
            }
        }
    }
}
