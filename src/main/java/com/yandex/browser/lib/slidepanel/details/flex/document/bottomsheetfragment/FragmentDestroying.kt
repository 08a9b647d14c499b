package com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment

import androidx.fragment.app.Fragment

/**
 * True when the fragment goes away for good: it is removed, or its activity finishes or is
 * already gone. A destroy for a configuration change, after which the fragment is recreated,
 * gives false.
 */
fun isFragmentDestroying(fragment: Fragment): Boolean {
    val activity = fragment.activity ?: return true
    if (activity.isChangingConfigurations) {
        return false
    }
    return fragment.isRemoving || activity.isFinishing
}
