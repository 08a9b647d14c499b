package com.yandex.browser.profiles

/**
 * Clears [ProfileInfoAccountChangeListener]'s cached account name and account info.
 * Moved out of PopupWindow$$ExternalSyntheticLambda2 (kind 23).
 */
class `ProfileInfoAccountChangeListener$ClearCacheRunnable`(private val target: ProfileInfoAccountChangeListener) : Runnable {
    override fun run() {
        val target = target as ProfileInfoAccountChangeListener
        target.mAccountNameCache = null
        target.mAccountCache = null
    }
}
