/*
 * Turns a NetworkExecutionValve's state into an observable offline flag. An open valve clears the
 * flag at once, while a closed valve sets it only after staying closed for
 * DELAY_BEFORE_OFFLINING_MS. The starting value is taken from the valve directly, without delay.
 */
package com.yandex.browser.jetweb

import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.base.utils.stateobservables.ObservableBoolean
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.lib.net.NetworkExecutionValve

class NetworkOffliningPolicy(
    @JvmField val mNetworkExecutionValve: NetworkExecutionValve,
    @JvmField val mActivityHandler: ActivityHandler) : ObservableBoolean() {
    @JvmField val mObserver: StateObserver
    /**
     * Re-reads the valve when it fires, so the flag turns true only if the valve is still closed.
     */
    @JvmField val mNetworkLostTimer: Runnable = Runnable { updateValue(!mNetworkExecutionValve.mValue) }

    init {
        mObserver = StateObserver {
            if (mNetworkExecutionValve.mValue) {
                mActivityHandler.handler.removeCallbacks(mNetworkLostTimer)
                if (mValue) {
                    updateValue(false)
                }
            } else {
                mActivityHandler.handler.postDelayed(mNetworkLostTimer, DELAY_BEFORE_OFFLINING_MS.toLong())
            }
        }
        mNetworkExecutionValve.addObserver(mObserver)
        // Runs after observer registration, so the policy starts in step with the valve.
        updateValue(!mNetworkExecutionValve.mValue)
    }

    companion object {
        private const val DELAY_BEFORE_OFFLINING_MS: Int = 5000
    }
}
