/*
 * Uses the view built by NetworkMissingUi as its content, sends Unit to intentConsumer from the
 * UI's action button and applies window insets to the UI while attached. Between onStart and
 * onStop it keeps one NetworkMissingReporter report running in the reporter's own coroutine scope.
 * The job is stored on the reporter so that onStop can cancel it.
 */
package com.yandex.iot.connectivity.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.LoggerApp
import androidx.lifecycle.coroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.connectivity.domain.NetworkMissingReporter
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus
import com.yandex.iot.navigation.domain.navigator.NavigationFragment
import com.yandex.iot.web.interfaces.EmptyJsApiHandlers
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Only silences the lint check with that id for this class.
 */
@SuppressLint("CustomSplashScreen")
class NetworkMissingFragment : NavigationFragment() {

    @Inject override lateinit var eventBus: FragmentEventBus
    @Inject lateinit var jsApiHandlers: EmptyJsApiHandlers
    @Inject lateinit var intentConsumer: SuspendConsumer<Unit>
    @Inject lateinit var networkMissingReporter: NetworkMissingReporter

    /**
     * Built on first access; requireActivity throws if the fragment is not attached, so the first
     * access must come from onAttach or later.
     */
    private val ui: NetworkMissingUi by lazy { NetworkMissingUi(requireActivity()) }

    /**
     * Because ui is lazy, every call returns the same root view instance, the one first built from
     * the activity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ui.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach and forces the lazy ui to be built, which is the earliest point
        // where requireActivity succeeds.
        LoggerApp.onClick(ui.buttonAct) { intentConsumer.consume(Unit) }
        val insetsStateFlow = insetsWrapper.insetsStateFlow
        val coroutineScope = lifecycle.coroutineScope
        // The collection is tied to the fragment lifecycle's scope, so it stops when that
        // lifecycle is destroyed, not on detach.
        coroutineScope.launch {
            insetsStateFlow.collect { ui.applyInsets(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        val reporter = networkMissingReporter
        val coroutineScope: UiCoroutineScope = reporter.coroutineScope
        // Each start launches a fresh report and overwrites the stored job, and the matching
        // onStop cancels it.
        reporter.job = coroutineScope.launch {
            reporter.report()
        }
    }

    override fun onStop() {
        super.onStop()
        // The job is null until onStart has run once, and the safe call skips the cancel in that
        // case.
        networkMissingReporter.job?.cancel()
    }

    override fun onBackPressed() {
        // Only ensures the handlers have been injected
        jsApiHandlers
    }
}
