/*
 * Holds the four animation resource ids of one navigation transition and parcels them so Screen
 * can carry them; the companion gives slide presets and variants copied from DEFAULT.
 */
package com.yandex.iot.navigation.domain.navigator

import android.os.Parcelable
import androidx.annotation.AnimRes
import com.yandex.yazeka.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class NavAnimations(
    @AnimRes val enterAnim: Int,
    @AnimRes val exitAnim: Int,
    @AnimRes val popEnterAnim: Int,
    @AnimRes val popExitAnim: Int,
): Parcelable {
    companion object {
        val DEFAULT =
            NavAnimations(
                enterAnim = R.anim.nav_slide_in,
                exitAnim = R.anim.nav_slide_out,
                popEnterAnim = R.anim.nav_slide_exit_in,
                popExitAnim = R.anim.nav_slide_exit_out,
            )

        /**
         * With fragment transactions an id of 0 means no animation, so only the forward enter is
         * dropped.
         */
        val DEFAULT_NO_ENTER =
            DEFAULT.copy(
                enterAnim = 0
            )

        /**
         * Both outgoing transitions are removed, while the incoming ones still slide.
         */
        val DEFAULT_NO_EXIT =
            DEFAULT.copy(
                exitAnim = 0,
                popExitAnim = 0,
            )

        /**
         * Outgoing screens fade instead of sliding, while pop enter keeps DEFAULT's slide.
         */
        val DEFAULT_FADE_NO_ENTER =
            DEFAULT.copy(
                enterAnim = 0,
                exitAnim = R.anim.nav_fade_out,
                popExitAnim = R.anim.nav_fade_out,
            )
    }
}
