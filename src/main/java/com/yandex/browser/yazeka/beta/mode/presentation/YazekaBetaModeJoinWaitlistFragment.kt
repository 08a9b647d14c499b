/*
 * Shows the waitlist dialog as a Compose screen inside a first-screen fragment. A dependency
 * component is built lazily from the hosting activity's builder, and the view model factory comes
 * from that component, created once and then reused from its cached field. The view model is
 * scoped to this fragment. When the view is created, status and navigation bar overrides are set
 * and a show event is logged. When the view is destroyed, the view model's pending waitlist job is
 * cancelled and its state is reset.
 */
package com.yandex.browser.yazeka.beta.mode.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.firstscreen.FirstScreenFragment
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$YazekaBetaModeFragmentComponentImpl` as YazekaBetaModeFragmentComponentImpl
import com.yandex.music.MusicLogger
import com.yandex.payment.divkit.bind.DKBindCardViewModelFactory
import kotlin.Lazy

import javax.inject.Provider
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3` as FragmentContainerIdProvider

class YazekaBetaModeJoinWaitlistFragment(
    private val finishListener: OnFirstScreenFinishListener,
    containerIdProvider: FragmentContainerIdProvider,
    private val statusBarManager: Lazy<StatusBarManager>,
    private val navigationBarManager: Provider<NavigationBarManagerImpl>,
    private val fragmentContainerIdProvider: FragmentContainerIdProvider,
) : FirstScreenFragment(finishListener, containerIdProvider) {

    /**
     * Built on first access; the cast throws unless the host is a YandexBrowserMainActivity, and
     * NONE mode does no locking, so it must be read from a single thread.
     */
    val component by lazy(LazyThreadSafetyMode.NONE) {
        val componentBuilder = (requireActivity() as YandexBrowserMainActivity)
            .yazekaBetaModeFragmentComponentBuilder
        YazekaBetaModeFragmentComponentImpl(
            componentBuilder.fYazekaBrowserMainActivityComponent,
            componentBuilder.fYazekaAppMainApplicationComponent,
            finishListener,
            fragmentContainerIdProvider,
        )
    }

    /**
     * Owned by this fragment, so the same instance survives view recreation until the fragment
     * itself is destroyed.
     */
    val viewModel by viewModels<YazekaBetaModeJoinWaitlistViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            val fragmentComponent = component
            val activityComponent = fragmentComponent.mYazekaBrowserMainActivityComponent
            // The factory is created once and cached in the component
            var factory = fragmentComponent.mYazekaBetaModeJoinWaitlistViewModelFactoryInstance
            if (factory == null) {
                // Built with the navigator, the repository wrapped in MusicLogger, the logger and
                // the constant 2.
                factory = DKBindCardViewModelFactory(
                    fragmentComponent.accessYazekaBetaModeNavigator(),
                    MusicLogger(activityComponent.cacheYazekaBetaModeRepository()),
                    activityComponent.cacheYazekaBetaModeLogger(),
                    2,
                )
                // Storing the factory in the component means later lookups skip construction.
                fragmentComponent.mYazekaBetaModeJoinWaitlistViewModelFactoryInstance = factory
            }
            factory
        }
    )

    @Suppress("DEPRECATION")
    override fun onBackPressed(): Boolean {
        // Back is always consumed by returning true after popping the activity's back stack, so no
        // default back handling follows.
        viewModel.navigator.activity.supportFragmentManager.popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree lifecycle, so it lives exactly as long
            // as the view that onDestroyView tears down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                YazekaTheme(navigationBarMode = NavigationBarMode.FOLLOW_SYSTEM) {
                    YazekaBetaModeJoinWaitlistDialog(viewModel, finishListener)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val viewModel = viewModel
        // Cancelling and clearing the job stops a request from an old view from finishing into the
        // next one.
        viewModel.addEmailToWaitlistJob?.cancel()
        viewModel.addEmailToWaitlistJob = null
        // Resetting to a fresh default state makes a recreated view start the dialog from the
        // beginning.
        viewModel._state.value = YazekaBetaModeJoinWaitlistState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Forces a white status bar under the TUTORIAL source while this screen is visible.
        statusBarManager.get().putOverride(
            0,
            StatusBarColorSource.TUTORIAL,
            StatusBarColorOverride(Color.WHITE),
        )
        navigationBarManager.get().putOverride(
            -1,
            NavigationBarColorSource.TUTORIAL,
            navigationBarColorOverride,
        )

        // Runs on every view creation, so the show event is logged again after each recreation.
        viewModel.logger.logEvent(2, "waitlist_screen_show")
    }
}
