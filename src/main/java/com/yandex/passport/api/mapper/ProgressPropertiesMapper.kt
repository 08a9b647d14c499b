/*
 * Turns the public progress settings into the common module's ProgressProperties, one case at a
 * time. Each animation, size and background variant becomes the variant of the same name, custom
 * ones keep their resource id or pixel sizes, and showCancelButton is copied as it is. Each when
 * covers every subclass of its sealed type, so adding a variant stops this from compiling until
 * the new variant is mapped.
 */
package com.yandex.passport.api.mapper

import com.yandex.passport.api.PassportProgressProperties
import com.yandex.passport.api.ProgressAnimation
import com.yandex.passport.api.ProgressBackground
import com.yandex.passport.api.ProgressSize
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.common.ui.progress.ProgressAnimation as CommonProgressAnimation
import com.yandex.passport.common.ui.progress.ProgressBackground as CommonProgressBackground
import com.yandex.passport.common.ui.progress.ProgressSize as CommonProgressSize

/** The application's progress settings, in the form that passport's screens draw. */
fun PassportProgressProperties.toProgressProperties(): ProgressProperties = ProgressProperties(
    animation = when (val animation = animation) {
        is ProgressAnimation.Default -> CommonProgressAnimation.Default()
        is ProgressAnimation.Lottie -> CommonProgressAnimation.Lottie(animation.lottieAnimationResId)
    },
    size = when (val size = size) {
        // Object variants are matched by equality, not by a type check; for example, Custom(120,
        // 48) passes on as Custom(120, 48).
        ProgressSize.Default -> CommonProgressSize.Default
        ProgressSize.FullSize -> CommonProgressSize.FullSize
        ProgressSize.WrapContent -> CommonProgressSize.WrapContent
        is ProgressSize.Custom -> CommonProgressSize.Custom(size.widthPx, size.heightPx)
    },
    background = when (val background = background) {
        ProgressBackground.Default -> CommonProgressBackground.Default
        is ProgressBackground.Custom -> CommonProgressBackground.Custom(background.backgroundResId)
    },
    showCancelButton = showCancelButton,
)
