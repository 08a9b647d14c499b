package com.yandex.browser.lib.sync.onboarding

/**
 * Holds the avatar load in flight for one sync view binding (contextName), so that a refill or
 * destroy can cancel it; reporter is the view controller that owns the binding.
 */
internal class SyncAvatarLoadingManager {
    var reporter: SyncViewController? = null
    var contextName: Any? = null
}
