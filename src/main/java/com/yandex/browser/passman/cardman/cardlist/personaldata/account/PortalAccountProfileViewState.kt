/*
 * Models the account header as either signed out or signed in, the latter carrying avatar, email,
 * Plus flag and click callback.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.account

import android.graphics.drawable.Drawable

sealed interface PortalAccountProfileViewState {

    data object SignedOut : PortalAccountProfileViewState

    data class SignedIn(
        val avatarDrawable: Drawable?,
        val email: String,
        val hasPlus: Boolean,
        val onAccountClick: () -> Unit,
    ) : PortalAccountProfileViewState
}
