/*
 * Holds what a loading screen shows: optional text ids, avatar, back-button flag.
 */
package com.yandex.pay.base.presentation.features.loading

import android.graphics.drawable.Drawable

data class LoadingState(
    val titleId: Int?,
    val subTitleId: Int?,
    val avatarDrawable: Drawable?,
    val isBackButtonEnabled: Boolean
)
