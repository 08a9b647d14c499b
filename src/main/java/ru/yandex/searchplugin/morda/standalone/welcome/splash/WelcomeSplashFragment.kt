/*
 * Shows the welcome splash and moves a three-step state (INIT, PREPARE_NEXT, FINISH) forward as
 * its animation runs. The state lives in a MutableStateFlow. While the view is resumed, each value
 * is passed to reportCurrentState. A feature flag picks the animation path: with story onboarding
 * on, a static image fades out; otherwise a Lottie animation plays and the light theme also fades
 * in a background image. On either path, and on back press, every state change goes through
 * trySwitchToState, which only allows forward moves.
 */
package ru.yandex.searchplugin.morda.standalone.welcome.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.tracing.TraceApp
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Features
import com.yandex.browser.firstscreen.FirstScreenFragment
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.tutorial.video.div.DivStoriesParameters
import com.yandex.yazeka.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenEventsObserver

/**
 * [WelcomeSplashFragment] displays the welcome splash animation.
 *
 * The splash moves through three states:
 * - [State.INIT] - initial state
 * - [State.PREPARE_NEXT] - the animation is running and the next screen may be prepared
 * - [State.FINISH] - finishing state
 */
class WelcomeSplashFragment(
    activity: YandexBrowserMainActivity,
    private val darkTheme: DarkTheme,
    private val welcomeLayoutProvider: WelcomeLayoutProvider,
    val welcomeScreenEventsObserver: WelcomeScreenEventsObserver,
    private val parameters: DivStoriesParameters,
) : FirstScreenFragment(
    WelcomeScreenEventsAction(welcomeScreenEventsObserver),
    MordaConfigAction()
) {
    /**
     * States are ordered: INIT may go to either later state, PREPARE_NEXT only to FINISH, and
     * FINISH is terminal.
     */
    enum class State {
        INIT,
        PREPARE_NEXT,
        FINISH,
    }

    /**
     * Resolved once, at construction, from the theme's state at that moment; a later theme change
     * does not update it.
     */
    private val bgColor: Int = ContextCompat.getColor(activity, if (darkTheme.isEnabled) {
        R.color.bro_searchapp_tutorial_bg_dark
    } else {
        R.color.bro_searchapp_tutorial_bg_light
    })

    override fun getBackgroundColor(): Int {
        return bgColor
    }

    /**
     * Always consumes the back press and jumps straight to FINISH, even from INIT, skipping
     * PREPARE_NEXT.
     */
    override fun onBackPressed(): Boolean {
        trySwitchToState(State.FINISH)
        return true
    }

    /**
     * Starts at INIT. StateFlow drops assignments equal to the current value, so a repeated state
     * is not emitted again.
     */
    private val state = MutableStateFlow(
        State.INIT
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        val view = inflater.inflate(welcomeLayoutProvider.provide(), container, false)
        view.setBackgroundColor(bgColor)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope

        lifecycleScope.launch(Dispatchers.Main) {
            // Collection stops when the view leaves RESUMED and restarts on resume. StateFlow
            // hands a new collector its current value, so the same state may be reported again
            // after each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                state.collect { nextState ->
                    reportCurrentState(nextState)
                }
            }
        }

        if (!Features.YAZEKA_STORY_ONBOARDING.isEnabled) {
            // The license text is filled in but left INVISIBLE, so it keeps its layout space
            // without being shown.
            if (parameters.shouldShowLicense) {
                view.findViewById<TextView>(R.id.welcome_license).apply {
                    text = parameters.licenseText
                    visibility = View.INVISIBLE
                }
            }

            welcomeScreenEventsObserver.onWelcomeScreenStarted()

            // Light theme only: the background starts transparent, waits 1500 ms, then fades in
            // over 1500 ms, so it is fully opaque about 3000 ms after start.
            if (!darkTheme.isEnabled) {
                view.findViewById<ImageView>(R.id.welcome_splash_background_animation).apply {
                    alpha = 0.0f
                    animate().
                        setDuration(1500).
                        setStartDelay(1500).
                        alpha(1.0f).
                        start()

                    // Background work for the splash image runs off the main thread
                    lifecycleScope.launch(Dispatchers.IO) {
                        loadBackgroundImage(this@apply)
                    }
                }
            }
        }

        if (Features.YAZEKA_STORY_ONBOARDING.isEnabled) {
            val foregroundView = view.findViewById<ImageView>(R.id.welcome_splash_foreground_image)
            val backgroundView = view.findViewById<ImageView>(R.id.welcome_splash_background_animation)

            backgroundView.apply {
                setBackgroundColor(TraceApp.getColor(this@WelcomeSplashFragment.context, R.color.color_background))
            }

            foregroundView.apply {
                setImageResource(R.drawable.yazeka_splash)

                alpha = 1.0f
                // Waits 1500 ms, then fades out over 1000 ms. The start action sets PREPARE_NEXT
                // at about 1500 ms, and the end action sets FINISH at about 2500 ms.
                animate().
                    setStartDelay(1500L).
                    setDuration(1000L).
                    alpha(0.0f).
                    withStartAction {
                        trySwitchToState(State.PREPARE_NEXT)
                    }.
                    withEndAction {
                        trySwitchToState(State.FINISH)
                    }.
                    start()
            }
        } else {
            view.findViewById<LottieAnimationView>(R.id.welcome_splash_foreground_animation).run {
                // Loads the composition synchronously on the calling thread. If the result has no
                // value, setComposition is skipped.
                LottieCompositionFactory
                    .fromRawResSync(context, R.raw.lottie_welcome_splash_ru, null)
                    .value
                    ?.let(::setComposition)
                // Reaching the animation's end finishes the splash.
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        trySwitchToState(State.FINISH)
                    }
                })
                playAnimation()

                // Runs right after playback starts, so PREPARE_NEXT is set while the animation is
                // still running.
                trySwitchToState(State.PREPARE_NEXT)
            }
        }
    }

    /**
     * Ignores backward and sideways moves. From INIT, FINISH is taken directly. From PREPARE_NEXT,
     * a second PREPARE_NEXT is dropped. From FINISH, every request is ignored.
     */
    private fun trySwitchToState(nextState: State) {
        when (state.value) {
            State.INIT -> state.value = nextState
            State.PREPARE_NEXT -> if (nextState === State.FINISH) state.value = nextState
            State.FINISH -> {}
        }
    }
}
