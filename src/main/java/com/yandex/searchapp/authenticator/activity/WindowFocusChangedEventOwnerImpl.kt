/*
 * Exposes the activity's read-only window-focus StateFlow to the entry point, captured when this
 * owner is built.
 */
package com.yandex.searchapp.authenticator.activity

import com.yandex.auth.authenticator.library.deps.WindowFocusChangedEventOwner

class WindowFocusChangedEventOwnerImpl(
    activity: AuthenticatorActivity,
) : WindowFocusChangedEventOwner {
    override val windowFocusChanged = activity.windowFocusChanged
}
