package com.yandex.browser.profiles

import J.N
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.browser.base.utils.async.CancelableRunnable
import com.yandex.browser.utils.CancelableCallback
import org.chromium.components.signin.ChromeSigninController

/**
 * Releases [ProfileInfo]'s native bridge and account listener when the lifecycle is destroyed.
 * Moved out of ProfileInfoLifecycleObserver (kind 0).
 */
class `ProfileInfo$LifecycleObserver`(private val target: ProfileInfo) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val info = target as ProfileInfo
        val accountChangeListener = info.mAccountChangeListener as ProfileInfoAccountChangeListener
        val profileInfoBridge = info.mProfileInfoBridge as ProfileInfoBridge
        val nativeProfileInfoBridge = profileInfoBridge.mNativeProfileInfoBridge
        // Zero marks a native bridge that is already released. Resetting it to zero after
        // the native call means a second destroy skips the release instead of repeating
        // it.
        if (nativeProfileInfoBridge != 0L) {
            N.`M785V$wY`(nativeProfileInfoBridge, profileInfoBridge)
            profileInfoBridge.mNativeProfileInfoBridge = 0L
        }
        // The listener is removed before the pending update is cancelled, so a sign-in
        // event cannot start a new update once cleanup has begun.
        ChromeSigninController.get().removeListener(accountChangeListener)
        val runningUpdate = accountChangeListener.mRunningUpdate
        // An account lookup still in flight is cancelled and its runnable dropped, so its
        // completion does nothing after destroy.
        if (runningUpdate != null) {
            (runningUpdate.mBarriers as CancelableCallback).cancel()
            (runningUpdate.mOnBarrierStateChangedListener as CancelableRunnable).mRunnable = null
        }
    }
}
