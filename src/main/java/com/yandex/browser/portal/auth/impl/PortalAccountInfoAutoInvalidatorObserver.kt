/*
 * Forwards activity resumes to the invalidator, dropping exactly one resume when the app started
 * cold.
 */
package com.yandex.browser.portal.auth.impl

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.browser.appcommons.coldstart.ColdStartInfo

class PortalAccountInfoAutoInvalidatorObserver(
    coldStartInfo: ColdStartInfo,
    val invalidator: PortalAccountInfoAutoInvalidator
) : DefaultLifecycleObserver {

    // The first resume after a cold start is skipped
    var ignoreResume = coldStartInfo.isColdStart

    override fun onResume(owner: LifecycleOwner) {
        if (ignoreResume) {
            ignoreResume = false
            return
        }

        // Every resume after the skipped one triggers an account-info refresh.
        invalidator.updateAccountInfoAfterActivityResumed()
    }
}
