/*
 * Shows the beta mode access code screen as a Compose page inside a first-screen fragment. A
 * lazily built component, taken from the hosting main activity, supplies the view model factory,
 * so the view model is created on first use rather than at construction. Creating the view sets
 * status and navigation bar overrides and logs a screen-show event, plus a one-time flow-start
 * event guarded by a flag on the logger. Destroying the view cancels any pending code validation
 * and resets the state to defaults.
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

import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.firstscreen.FirstScreenFragment
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener
import com.yandex.browser.ui.NavigationBarManagerImpl

import javax.inject.Provider
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3` as FragmentContainerIdProvider

import kotlin.LazyThreadSafetyMode

internal class YazekaBetaModeAccessCodeFragment(
    private val finishListener: OnFirstScreenFinishListener,
    containerIdProvider: FragmentContainerIdProvider,
    private val statusBarManager: Provider<StatusBarManager>,
    private val navigationBarManager: Provider<NavigationBarManagerImpl>,
    private val fragmentContainerIdProvider: FragmentContainerIdProvider,
) : FirstScreenFragment(finishListener, containerIdProvider) {
    /**
     * Always returns false, so this fragment never claims a back press itself.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * Uses no locking, so it should be read from one thread; requireActivity throws if the
     * fragment is detached, and the cast throws if the host is another activity.
     */
    val component by lazy(LazyThreadSafetyMode.NONE) {
        val builder = (requireActivity() as YandexBrowserMainActivity).getYazekaBetaModeFragmentComponentBuilder()
        builder.build(finishListener, fragmentContainerIdProvider)
    }

    val viewModel: YazekaBetaModeAccessCodeViewModel by viewModels {
        component.getYazekaBetaModeAccessCodeViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Disposes the composition together with the view's lifecycle, matching the cleanup in
        // onDestroyView.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            YazekaBetaPage()
        }
        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancel a pending code validation and reset the screen state.
        viewModel.accessCodeValidationJob?.cancel()
        viewModel.accessCodeValidationJob = null
        // The view model outlives the view, so the state is reset here to give the next view a
        // fresh screen.
        viewModel._state.value = YazekaBetaModeAccessCodeState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        statusBarManager.get().putOverride(0, StatusBarColorSource.TUTORIAL, StatusBarColorOverride(Color.WHITE))
        navigationBarManager.get().putOverride(
            -1,
            NavigationBarColorSource.TUTORIAL,
            navigationBarColorOverride
        )

        val logger = viewModel.logger
        // The flag lives on the logger, so a recreated view does not log the flow start again.
        if (!logger.isBetaModeFlowStarted) {
            YazekaBetaModeLogger.logEvent(1, "beta_mode_flow_started")
            logger.isBetaModeFlowStarted = true
        }

        YazekaBetaModeLogger.logEvent(1, "screen_show")
    }
}
