/*
 * Turns the progress properties and the white-label flag into the settings the sloth UI reads. The
 * loader animation, size, background and back-button flag are each chosen once in the constructor,
 * and their getters return those stored values. Branding alone can change: it starts from the
 * white-label flag and can be replaced through setSlothBranding, so getSlothBranding reflects
 * whichever value was set last.
 */
package com.yandex.passport.internal.ui.bouncer.sloth

import com.yandex.passport.api.ProgressAnimation
import com.yandex.passport.api.ProgressBackground
import com.yandex.passport.api.ProgressSize
import com.yandex.passport.internal.properties.ProgressPropertiesImpl
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.ui.sloth.DefaultSlothThemeResource
import com.yandex.passport.sloth.ui.dependencies.SlothBranding
import com.yandex.passport.sloth.ui.dependencies.`SlothBranding$WhiteLabel`
import com.yandex.passport.sloth.ui.dependencies.`SlothBranding$Yandex`
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderAnimation
import com.yandex.passport.sloth.ui.dependencies.`SlothLoaderAnimation$Lottie`
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderBackground
import com.yandex.passport.sloth.ui.dependencies.`SlothLoaderBackground$Custom`
import com.yandex.passport.sloth.ui.dependencies.SlothLoaderSize
import com.yandex.passport.sloth.ui.dependencies.`SlothLoaderSize$Custom`
import com.yandex.passport.sloth.ui.dependencies.`SlothLoaderSize$Default`
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings

class BaseSlothUiSettings(
    impl: ProgressPropertiesImpl,
    private val themeResource: DefaultSlothThemeResource,
    properties: Properties,
) : SlothUiSettings {

    /**
     * Each when has no else branch, so it compiles only while it covers every case, and Lottie
     * keeps its animation resource id. The explicit cast is needed because impl.animation is read
     * a second time instead of being bound to a val as size is below.
     */
    private val loaderAnimation: SlothLoaderAnimation = when (impl.animation) {
        is ProgressAnimation.Default -> `SlothLoaderSize$Default`.LOADER_ANIMATION
        is ProgressAnimation.Lottie -> `SlothLoaderAnimation$Lottie`((impl.animation as ProgressAnimation.Lottie).lottieAnimationResId)
    }

    /**
     * Custom passes its pixel width and height through unchanged, so 120 by 80 px becomes
     * Custom(120, 80), while the other three sizes map to fixed constants.
     */
    private val loaderSize: SlothLoaderSize = when (val size = impl.size) {
        is ProgressSize.Default -> `SlothLoaderSize$Default`.INSTANCE
        is ProgressSize.FullSize -> `SlothLoaderSize$Default`.MATCH_PARENT
        is ProgressSize.WrapContent -> `SlothLoaderSize$Default`.WRAP_CONTENT_A
        is ProgressSize.Custom -> `SlothLoaderSize$Custom`(size.widthPx, size.heightPx)
    }

    /**
     * Custom keeps only the background resource id, and Default uses a shared constant.
     */
    private val loaderBackground: SlothLoaderBackground = when (impl.background) {
        is ProgressBackground.Default -> `SlothLoaderSize$Default`.LOADER_BACKGROUND
        is ProgressBackground.Custom -> `SlothLoaderBackground$Custom`((impl.background as ProgressBackground.Custom).backgroundResId)
    }

    /**
     * Starts as WhiteLabel when properties.isWhiteLabel is true and as the non-white-label
     * branding otherwise.
     */
    private var slothBranding: SlothBranding =
        if (properties.isWhiteLabel) `SlothBranding$WhiteLabel`.INSTANCE else `SlothBranding$Yandex`.INSTANCE

    /**
     * The cancel-button property is copied here as is.
     */
    private val canShowBackButton = impl.showCancelButton

    // SlothUiSettings is a Java interface, so its getters are overridden as functions.
    override fun getThemeResource() = themeResource
    override fun getLoaderAnimation() = loaderAnimation
    override fun getLoaderSize() = loaderSize
    override fun getLoaderBackground() = loaderBackground
    override fun getSlothBranding() = slothBranding
    override fun getCanShowBackButton() = canShowBackButton

    /** The bouncer's slab sets its own branding here before the slab is built. */
    fun setSlothBranding(value: SlothBranding) {
        // Overwrites the constructor's choice, and nothing checks the new value against
        // isWhiteLabel.
        slothBranding = value
    }
}
