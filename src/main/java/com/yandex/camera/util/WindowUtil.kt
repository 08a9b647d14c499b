package com.yandex.camera.util

import android.app.Activity
import android.view.OrientationEventListener
import android.view.WindowManager
import androidx.room.weak

class WindowUtil(activity: Activity) {

    @JvmField val mWindowManager: WindowManager = activity.windowManager

    /**
     * Last orientation in degrees reported by the orientation listener, -1 until one is known.
     */
    var mLastKnownObservedOrientation: Int = -1

    init {
        WindowUtilsOrientationEventListener(activity, this).enable()
    }

    /**
     * Holds the owner weakly and disables itself once the owner is gone.
     */
    class WindowUtilsOrientationEventListener(
        activity: Activity,
        util: WindowUtil
    ) : OrientationEventListener(activity.applicationContext) {

        /**
         * Held weakly so the registered listener does not keep the WindowUtil and its Activity
         * alive.
         */
        private val windowUtilsWeak: WindowUtil? by weak(util)

        override fun onOrientationChanged(orientation: Int) {
            val windowUtil = windowUtilsWeak
            if (windowUtil != null) {
                // Unknown readings keep the previous value instead of overwriting it.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                windowUtil.mLastKnownObservedOrientation = orientation
            } else {
                // The owner has been collected, so stop receiving orientation updates.
                this.disable()
            }
        }
    }
}
