/*
 * Mirrors the signed-in account into ProfileInfo by caching the account name and starting an
 * account lookup whenever that name changes. The listener registers with the sign-in controller at
 * construction, and a lookup begins right away if someone is already signed in. Each lookup is
 * wrapped in a Barrier that pairs mAccountUpdatedCallback with a cache-clearing runnable. Starting
 * a new lookup cancels the previous barrier, so only the latest one stays attached. Sign-out
 * clears both caches and asks every observer's preference to refresh its UI.
 */
package com.yandex.browser.profiles

import androidx.lifecycle.Lifecycle
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.java.PassportAccountsProviderJava
import com.yandex.browser.base.utils.async.CancelableRunnable
import com.yandex.browser.preferences.views.AccountObserver
import com.yandex.browser.sync.ui.`SyncLoginActivityController$$ExternalSyntheticLambda1`
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.CancelableCallback
import org.chromium.base.ObserverList
import org.chromium.components.signin.ChromeSigninController
import org.chromium.components.signin.`ChromeSigninController$Listener`
import org.chromium.media.`MediaDrmBridge$5`

public class ProfileInfoAccountChangeListener(
    @JvmField val profileInfo: ProfileInfo,
    signInController: ChromeSigninController
) : `ChromeSigninController$Listener` {
    @JvmField
    var mAccountCache: PassportAccountInfo? = null

    /**
     * The lookup currently in flight; each scheduleAccountUpdate cancels it and replaces it with a
     * new barrier.
     */
    @JvmField
    var mRunningUpdate: Barrier? = null

    @JvmField
    val mAccountUpdatedCallback: `MediaDrmBridge$5` = `MediaDrmBridge$5`(this, 16)

    /**
     * The last account name seen, or null when signed out; repeated sign-in notifications for the
     * same name are compared against it.
     */
    @JvmField
    var mAccountNameCache: String? = null

    /**
     * The listener is added before the current name is read, so a sign-in that arrives during
     * construction is still delivered.
     */
    init {
        signInController.addListener(this)
        val signedInAccountName: String? = ChromeSigninController.getSignedInAccountName()
        this.mAccountNameCache = signedInAccountName
        // No lookup is started when nobody is signed in.
        if (signedInAccountName != null) {
            this.scheduleAccountUpdate(signedInAccountName)
        }
    }

    public override fun onClearSignedInUser() {
        this.mAccountNameCache = null
        this.mAccountCache = null
        for (observer in profileInfo.mObservers as ObserverList<*>) {
            (observer as AccountObserver).preference.updateUI()
        }
    }

    public override fun onUserSignedIn(username: String) {
        // A repeated notification for the cached name is dropped; onUserSignedIn("a") twice
        // schedules only one lookup.
        if (username == this.mAccountNameCache) {
            return
        }
        this.mAccountNameCache = username
        this.scheduleAccountUpdate(username)
    }

    fun scheduleAccountUpdate(username: String) {
        val oldRunningBarrier: Barrier? = this.mRunningUpdate
        // Cancelling the old callback and nulling the old runnable detaches the earlier lookup, so
        // its late completion is not handled here.
        if (oldRunningBarrier != null) {
            (oldRunningBarrier.mBarriers as CancelableCallback).cancel()
            (oldRunningBarrier.mOnBarrierStateChangedListener as CancelableRunnable).mRunnable = null
        }
        // The barrier is stored before the request is issued, so a call that arrives before
        // completion can still cancel it.
        val barrier = Barrier(this.mAccountUpdatedCallback, `ProfileInfoAccountChangeListener$ClearCacheRunnable`(this))
        this.mRunningUpdate = barrier
        val barriers = barrier.mBarriers as CancelableCallback
        // The request is bound to profileInfo's lifecycle, and its completion handler receives
        // both the runnable and the callback of this barrier.
        val onBarrierStateChangedListener = barrier.mOnBarrierStateChangedListener as CancelableRunnable
        (profileInfo.mPassportAccountsProvider as PassportAccountsProviderJava)
            .getAccountByName(profileInfo.mLifecycle as Lifecycle, username)
            .whenComplete(`SyncLoginActivityController$$ExternalSyntheticLambda1`(1, onBarrierStateChangedListener, barriers))
    }
}
