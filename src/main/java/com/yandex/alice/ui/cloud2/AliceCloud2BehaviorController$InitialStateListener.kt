package com.yandex.alice.ui.cloud2

import android.view.View

/**
 * Sets the bottom sheet to its initial state after the first layout, then detaches. Moved, body
 * unchanged, out of the shared org.chromium.ui.DropdownLayoutChangeListener (id 2).
 */
class `AliceCloud2BehaviorController$InitialStateListener`(
    @JvmField val owner: AliceCloud2BehaviorController
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)

        owner.bottomSheetBehavior.setState(owner.initialState)
    }
}
