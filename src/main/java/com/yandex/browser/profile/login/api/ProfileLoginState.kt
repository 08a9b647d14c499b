/*
 * Models a profile's login status as a closed set of states, so a `when` over it is exhaustive.
 * Every `SignedIn` variant carries a passport account and an optional avatar, so callers can read
 * both without matching the exact variant.
 */
package com.yandex.browser.profile.login.api

import android.graphics.drawable.Drawable
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.portal.auth.api.PortalAccountInfo

sealed interface ProfileLoginState {

    data object SignedOut : ProfileLoginState

    /**
     * Not a `SignedIn` subtype, so it carries `PortalAccountInfo` instead of `PassportAccountInfo`
     * and is not matched by checks against `SignedIn`.
     */
    data class WebSignedIn(
        val avatarDrawable: Drawable?,
        val webAccountInfo: PortalAccountInfo
    ) : ProfileLoginState

    sealed interface SignedIn : ProfileLoginState {

        val accountInfo: PassportAccountInfo

        /**
         * Nullable in every variant, so a missing avatar is a valid state.
         */
        val avatarDrawable: Drawable?

        data class FullySignedIn(

            override val accountInfo: PassportAccountInfo,

            override val avatarDrawable: Drawable?,

        ) : SignedIn

        data class Offline(

            override val accountInfo: PassportAccountInfo,

            override val avatarDrawable: Drawable?

        ) : SignedIn

        data class SyncEnabledNoData(

            override val accountInfo: PassportAccountInfo,

            override val avatarDrawable: Drawable?

        ) : SignedIn

        data class SyncDisabled(

            override val accountInfo: PassportAccountInfo,

            override val avatarDrawable: Drawable?,

            ) : SignedIn

        data class Expired(

            override val accountInfo: PassportAccountInfo,

            override val avatarDrawable: Drawable?,

            ) : SignedIn

    }
}
