/*
 * Adapts ReloginInvokationActivity's intent builder to sync's provider interface, so sync can open
 * relogin without knowing how account uids travel in extras.
 */
package com.yandex.auth.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.AccountUidFactory
import com.yandex.browser.sync.ui.SyncReloginActivityIntentProvider

/** Opens the relogin activity, for the given account when there is one. */
class ReloginInvokationActivityIntentProvider(
    private val accountUidFactory: AccountUidFactory,
) : SyncReloginActivityIntentProvider {
    /**
     * With no uid the activity gets null extras; otherwise a new Bundle is filled by the factory's
     * putToExtras.
     */
    override fun obtainIntent(context: Context, accountUid: AccountUid?): Intent =
        ReloginInvokationActivity.getReloginActivityIntent(
            context,
            accountUid?.let { uid -> Bundle().also { accountUidFactory.putToExtras(uid, it) } },
        )
}
