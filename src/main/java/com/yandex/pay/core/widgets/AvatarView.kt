/*
 * Shows a user's avatar in a rounded image view and falls back to a placeholder drawable when the
 * state has none. It also sets an accessibility description from the user name, and every change
 * goes through the stateView setter.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.yazeka.R

/**
 * The view that display user avatar.
 */
@Suppress("CustomViewStylesDeclareInLayout")
internal class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(
    /* context = */ context,
    /* attrs = */ attrs,
    /* defStyleAttr = */ defStyleAttr,
) {

    private val defaultPlaceholder = R.drawable.ypay_ic_avatar_placeholder

    @Volatile
    var stateView = AvatarStateView.DEFAULT_STATE
        set(value) {
            field = value

            // A null avatar loads the placeholder with the current theme.
            val avatar = value.avatar ?: resources.getDrawable(
                defaultPlaceholder,
                context.theme
            )
            val userName = value.userName

            setImageDrawable(avatar)

            // A null or empty name leaves whatever contentDescription was set before.
            if (userName.isNullOrEmpty().not()) {
                val description = context.getString(
                    R.string.ypay_accessibility_user_account_format, userName
                )
                contentDescription = description
            }
        }

    /**
     * The placeholder is set here directly because the property initializer does not run the
     * stateView setter for DEFAULT_STATE.
     */
    init {
        // setup static properties of the view

        clipToOutline = true // rounded shape
        background =
            context.getCompatDrawable(R.drawable.ypay_bg_avatar_round)
        setImageDrawable(context.getCompatDrawable(R.drawable.ypay_ic_avatar_placeholder))
    }
}
