/*
 * A plain splash screen whose root view comes from SplashScreenUi. When attached, it fades the
 * gradient background layer from its current alpha to fully opaque over 800 ms on an accelerating
 * curve. The class adds no back handling or actions beyond NavigationFragment. eventBus is
 * lateinit and must be assigned from outside.
 */
package com.yandex.iot.splash.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import com.yandex.alicekit.core.views.animator.DslAnimatorBuilder
import com.yandex.alicekit.core.views.animator.DslTargetBuilder
import com.yandex.alicekit.core.views.animator.ViewAnimatorBuilder
import com.galraro.time.time
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus
import com.yandex.iot.navigation.domain.navigator.NavigationFragment

@SuppressLint("CustomSplashScreen")
class SplashScreenFragment : NavigationFragment() {

    override lateinit var eventBus: FragmentEventBus

    /**
     * Created on first access in onAttach, so the view exists before onCreateView returns its
     * root.
     */
    private val ui by lazy { SplashScreenUi(activity) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ui.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DslAnimatorBuilder().apply {
            // Only the gradient layer is animated; starting at alpha 0, it reaches 1 at the end of
            // the 800 ms.
            targets { ViewAnimatorBuilder(ui.gradientBackground, (it as DslTargetBuilder).accumulator).alpha(ui.gradientBackground.alpha to 1f) }
            interpolator = AccelerateInterpolator()
            duration = time(milliseconds = 800)
            start()
        }
    }
}
