/*
 * Pairs a painter with a content-description string resource for one of two halo variants, Common
 * or Plus. The painter is picked from a light or a dark drawable according to the current Material
 * theme. Each variant fixes its own description string, so callers read the image and its
 * description together from one object.
 */
package com.yandex.browser.profile.login.impl.internal.view

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import com.yandex.yazeka.R

/**
 * Sealed, so a when over it has exactly the Common and Plus cases, and only the painter is passed
 * in.
 */
internal sealed interface ProfileLoginChildAvatarHaloParams {

    val painter: Painter

    val contentDescriptionRes: Int

    data class Common(override val painter: Painter) : ProfileLoginChildAvatarHaloParams {

        override val contentDescriptionRes: Int
            get() = R.string.profile_login_bear_box_content_description

    }

    data class Plus(override val painter: Painter) : ProfileLoginChildAvatarHaloParams {

        override val contentDescriptionRes: Int
            get() = R.string.profile_login_bear_box_plus_content_description

    }

    companion object Factory {
        @Composable
        fun createOutlined(isPlus: Boolean): ProfileLoginChildAvatarHaloParams {
            // This reads the theme during composition, so when the theme switches between light
            // and dark, recomposition picks the other drawable.
            val isLight = MaterialTheme.colors.isLight
            return if (isPlus) {
                Plus(
                    painterResource(
                        if (isLight) R.drawable.profile_login_bear_box_plus_light
                        else R.drawable.profile_login_bear_box_plus_dark
                    )
                )
            } else {
                Common(
                    painterResource(
                        if (isLight) R.drawable.profile_login_bear_box_light
                        else R.drawable.profile_login_bear_box_dark
                    )
                )
            }
        }
    }
}
