package com.yandex.passport.common.ui.progress

/** What the progress indicator shows while passport works. */
sealed class ProgressAnimation {
    /** Passport's own spinner. */
    class Default : ProgressAnimation() {
        override fun equals(other: Any?): Boolean = other is Default

        override fun hashCode(): Int = 0
    }

    /** The application's Lottie animation, from a raw resource. */
    data class Lottie(val lottieAnimationResId: Int) : ProgressAnimation()
}
