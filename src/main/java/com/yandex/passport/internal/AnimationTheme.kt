package com.yandex.passport.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The animations of passport's screens: entering and leaving on open, forward close and back. */
@Parcelize
data class AnimationTheme(
    val openEnterAnimation: Int,
    val openExitAnimation: Int,
    val closeForwardEnterAnimation: Int,
    val closeForwardExitAnimation: Int,
    val closeBackEnterAnimation: Int,
    val closeBackExitAnimation: Int,
) : Parcelable
