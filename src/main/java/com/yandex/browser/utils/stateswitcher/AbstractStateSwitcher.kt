package com.yandex.browser.utils.stateswitcher

import android.view.View

/**
 * Shows one of several looks of a view. Each state that callers pass to [transit] is mapped by
 * [put] to the key of a look; a transit animates from the current look to the new one, or sets it
 * at once.
 */
abstract class AbstractStateSwitcher<K, V : View>(@JvmField val mAnimatedView: V) {
    private val mKeysByState = HashMap<Any?, K>()
    private var mHasState = false
    @JvmField var mCurrentState: Any? = null
    @JvmField var mCurrentKey: K? = null

    fun put(key: K, state: Any?) {
        mKeysByState[state] = key
    }

    /**
     * Moves to the look mapped to [state]. Without [force], a transit to the current state does
     * nothing. The change is animated only when asked and when both looks are known.
     */
    fun transit(state: Any?, animate: Boolean, force: Boolean) {
        if (!force && mHasState && mCurrentState == state) {
            return
        }
        val previousKey = mCurrentKey
        val key = mKeysByState[state]
        mHasState = true
        mCurrentState = state
        mCurrentKey = key
        if (animate && previousKey != null && key != null && previousKey != key) {
            animate(previousKey, key, `AbstractStateSwitcher$SingleShotCallback`())
        } else {
            set(key)
        }
    }

    protected abstract fun animate(
        previousValue: K,
        currentValue: K,
        completionCallback: `AbstractStateSwitcher$SingleShotCallback`?,
    )

    protected abstract fun set(key: K?)
}
