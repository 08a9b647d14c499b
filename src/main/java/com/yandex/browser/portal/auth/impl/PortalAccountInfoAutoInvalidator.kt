/*
 * Re-fetches portal account info in the background once an account is known.
 * updateAccountInfoAfterActivityResumed reads the current account and launches
 * invalidateAccountInfo in the auth coroutine scope, which it gets from the Lazy provider. The
 * constructor registers a lifecycle observer on the main activity, built from the cold-start info
 * and this instance.
 */
package com.yandex.browser.portal.auth.impl

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.appcommons.coldstart.ColdStartInfo
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.camera.CameraApi
import com.yandex.yatagan.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PortalAccountInfoAutoInvalidator(
    val portalAccountProvider: PortalAccountFacadeImpl,
    val portalAccountInfoInvalidator: PortalAccountFacadeImpl,
    val portalAmAccountFetcher: CameraApi,
    val portalAuthScopeProvider: Lazy<Any>,
    activity: YandexBrowserMainActivity,
    coldStartInfo: ColdStartInfo
) : DeferredActivityStart {

    init {
        // Because it is registered in init, the activity lifecycle can reach this object from
        // construction onward, and the observer holds a reference to this instance.
        val observer = PortalAccountInfoAutoInvalidatorObserver(coldStartInfo, this)
        activity.lifecycle.addObserver(observer)
    }

    override fun onDeferredBrowserStart() {
    }

    internal fun updateAccountInfoAfterActivityResumed() {
        // With no current account there is nothing to refresh, so no coroutine is launched.
        val accountInfo = portalAccountProvider.accountInfo ?: return

        (portalAuthScopeProvider.get() as CoroutineScope).launch(block = {
            invalidateAccountInfo(portalAccountInfoInvalidator, portalAmAccountFetcher, portalAuthFacadeScope = this, accountInfo)
        })
    }
}
