/*
 * Carries the avatar drawable and user name that AvatarView renders, and DEFAULT_STATE leaves both
 * null so the placeholder shows.
 */
package com.yandex.pay.core.widgets

import android.graphics.drawable.Drawable

/**
 * [AvatarView] view data model.
 */
internal data class AvatarStateView(
    val avatar: Drawable?,
    val userName: String?,
) {

    companion object {

        val DEFAULT_STATE = AvatarStateView(
            avatar = null,
            userName = null,
        )
    }
}
