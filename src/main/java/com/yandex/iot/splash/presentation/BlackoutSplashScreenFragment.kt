/*
 * Shows a dimming overlay that Back dismisses through the splash action consumer. Once attached,
 * the fragment absorbs taps on its root view and fades that root from its current alpha to 0.5
 * over 100 ms with accelerating easing. onCreateView then returns that same root. Both
 * splashIntentHandler and eventBus are lateinit and must be assigned from outside before they are
 * used.
 */
package com.yandex.iot.splash.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.camera.core.LoggerApp

import com.yandex.alicekit.core.views.animator.DslAnimatorBuilder
import com.yandex.alicekit.core.views.animator.DslTargetBuilder
import com.yandex.alicekit.core.views.animator.ViewAnimatorBuilder
import com.galraro.time.time
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus
import com.yandex.iot.navigation.domain.navigator.NavigationFragment
import com.yandex.iot.splash.state.SplashScreenAction
import com.yandex.iot.splash.state.`SplashScreenAction$Dismiss`

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class BlackoutSplashScreenFragment : NavigationFragment() {

    /**
     * Must be assigned before onBackPressed runs; otherwise reading it inside the launched
     * coroutine throws UninitializedPropertyAccessException.
     */
    lateinit var splashIntentHandler: SuspendConsumer<SplashScreenAction>

    override lateinit var eventBus: FragmentEventBus

    /**
     * First touched in onAttach, so the view tree is built and animated before onCreateView hands
     * back its root.
     */
    private val ui by lazy { BlackoutSplashScreenUi(activity, 0) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ui.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Swallow clicks on the blackout overlay
        LoggerApp.onClick(ui.root) { }
        DslAnimatorBuilder().apply {
                // The animation starts from whatever alpha the root has now, so a root at 1.0 ends
                // half transparent at 0.5.
                targets { ViewAnimatorBuilder(ui.root, (it as DslTargetBuilder).accumulator).alpha(ui.root.alpha to 0.5f) }
                interpolator = AccelerateInterpolator()
                // A short 100 ms fade, so the dimming appears almost at once.
                duration = time(milliseconds = 100)
                start()
            }
    }

    /**
     * Back dismisses the blackout (reason STOP_BLACKOUT, 5) instead of the default handling, on a
     * coroutine not bound to this fragment.
     */
    override fun onBackPressed() {
        GlobalScope.launch {
            splashIntentHandler.consume(`SplashScreenAction$Dismiss`(5))
        }
    }
}
