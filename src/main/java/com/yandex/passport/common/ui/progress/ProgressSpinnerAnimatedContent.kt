/*
 * Shows a spinner inside an animated-visibility block. Each call picks one of four raw animations
 * from the first system locale and the dark-theme flag. It then builds a callback from the
 * transition state, stored in the composer and rebuilt only when that state instance changes or
 * nothing is stored yet. The resource, modifier and callback go to LottieSpinner.
 */
package com.yandex.passport.common.ui.progress

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.core.os.OutcomeReceiverKtApp
import com.yandex.onboarding.PopupRegistryLambda0
import com.yandex.yazeka.R
import java.util.Locale

/**
 * Serves as the content lambda, taking the visibility scope, composer and change flags.
 */
class ProgressSpinnerAnimatedContent(
    val isDarkTheme: Boolean,
    val modifier: Modifier,
    val yandexAnimationState: MutableTransitionState<*>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Picks the logo animation by system language and theme.
        val locales = Resources.getSystem().configuration.locales
        // An empty locale list gives null, which never equals "ru", so the English animations are
        // used; a first locale of "uk" also gets English.
        val isRussian = (if (locales.isEmpty()) null else locales.get(0).language) == Locale("ru").language
        val resource = if (isRussian) {
            if (isDarkTheme) {
                R.raw.logo_yandex_animation_ru_dark
            } else {
                R.raw.logo_yandex_animation_ru_light
            }
        } else {
            if (isDarkTheme) {
                R.raw.logo_yandex_animation_en_dark
            } else {
                R.raw.logo_yandex_animation_en_light
            }
        }

        val impl = composer as ComposerImpl
        // Must pair with endReplaceableGroup() below, or the composer's groups go out of step.
        impl.startReplaceableGroup(-1081413259)
        val state = yandexAnimationState
        val changedInstance = impl.changedInstance(state)
        var remembered = impl.rememberedValue()
        // Composer.Empty means no value has been stored yet, as on first composition.
        if (changedInstance || remembered === Composer.Empty) {
            remembered = PopupRegistryLambda0(state, 19)
            impl.updateRememberedValue(remembered)
        }
        val function = remembered as Function0<Unit>
        impl.endReplaceableGroup()
        OutcomeReceiverKtApp.LottieSpinner(resource, modifier, function, 0, impl, 3072, 0)
    }
}
