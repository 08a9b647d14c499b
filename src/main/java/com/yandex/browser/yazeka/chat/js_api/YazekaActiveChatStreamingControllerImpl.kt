/*
 * Publishes one StateFlow that says whether a reply is streaming in the active chat tab, and lets
 * callers stop that stream. Three sources trigger updateStreamingState: activator phase callbacks,
 * active tab changes, and streaming events from whichever chat JS bridge is active. Bridge events
 * are relayed through a per-bridge observer. All subscriptions are added in onActivityCreate and
 * removed in onActivityDestroy.
 */
package com.yandex.browser.yazeka.chat.js_api

import android.content.Intent
import android.os.Bundle

import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.DeactivationResult
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.iot.common.service.stopStreaming

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class YazekaActiveChatStreamingControllerImpl(
    dispatcher: ActivityCallbackDispatcher,
    private val activator: Activator,
    activeTabProvider: ActiveTabHolder,
    private val jsApiBridgeProvider: YazekaChatJsApiBridgeProvider,
) : ActivityCreate,
    ActivityDestroy {
    /**
     * Keeps the holder only as an ActiveTabProvider, because the observer calls and the url are
     * all this class uses.
     */
    private val activeTabProvider: ActiveTabProvider = activeTabProvider

    init {
        dispatcher.addListener(this)
    }

    private val _isStreamingState = MutableStateFlow(false)
    val state = _isStreamingState.asStateFlow()

    private var activeJsApiBridgeObserver: JsApiBridgeStreamingObserver? = null
    /**
     * Holds the last flag reported by the current bridge's observer. It is reset to false whenever
     * the active bridge is about to change, and it only takes effect after the activation and tab
     * checks pass.
     */
    private var isActiveJsApiBridgeStreamingInProgress = false

    fun stopStreaming() {
        // Does nothing unless the published state is true. Any earlier stop job on the active
        // bridge is cancelled before a new one is launched on that bridge's UI scope, so repeated
        // calls leave at most one pending stop.
        if (!state.value) return
        val activeBridge = jsApiBridgeProvider.activeBridge ?: return
        activeBridge.stopStreamingJob?.cancel()
        activeBridge.stopStreamingJob = activeBridge.uiScope.get().launch { activeBridge.stopStreaming() }
    }

    // Activator's listener has no onActivate/onIndexChanged: every phase that changes what
    // updateStreamingState reads (current activation, deactivation in progress) recomputes it.
    private val activationListener = object : SimpleActivationListener() {
        override fun onActivationStart(info: ActivationInfo?) = updateStreamingState()
        override fun onActivationFinish() = updateStreamingState()
        override fun onActivationCancel() = updateStreamingState()
        override fun onActivationUpdate(previousInfo: ActivationInfo?, currentInfo: ActivationInfo?) = updateStreamingState()
        override fun onDeactivationStart(deactivationResult: DeactivationResult?) = updateStreamingState()
        override fun onDeactivationFinish() = updateStreamingState()
    }

    private val activeTabObserver: StateObserver = StateObserver {
        updateStreamingState()
    }

    private val jsApiBridgeProviderObserver = object : YazekaChatJsApiBridgeProvider.Observer {
        override fun onAfterActiveBridgeChanged(bridge: YazekaChatJsApiBridge?) {
            // With no new bridge, no observer is attached and the stored flag is left unchanged.
            bridge ?: return
            val observer = JsApiBridgeStreamingObserver(bridge) { isStreaming ->
                isActiveJsApiBridgeStreamingInProgress = isStreaming
                updateStreamingState()
            }
            bridge.observableDelegate.addObserver(observer)
            activeJsApiBridgeObserver = observer
            updateStreamingState()
        }

        override fun onBeforeActiveBridgeChanged() {
            // Detaches from the outgoing bridge and clears its flag, so a stream still running
            // there cannot keep the state true for the next bridge.
            activeJsApiBridgeObserver?.let {
                it.bridge.observableDelegate.removeObserver(it)
            }
            activeJsApiBridgeObserver = null
            isActiveJsApiBridgeStreamingInProgress = false
            updateStreamingState()
        }
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        activator.addActivationListener(activationListener)
        activeTabProvider.addObserver(activeTabObserver)
        jsApiBridgeProvider.observableDelegate.addObserver(jsApiBridgeProviderObserver)
    }

    override fun onActivityDestroy() {
        activator.removeActivationListener(activationListener)
        activeTabProvider.removeObserver(activeTabObserver)
        jsApiBridgeProvider.observableDelegate.removeObserver(jsApiBridgeProviderObserver)
    }

    fun updateStreamingState() {
        // The checks run in order. First, an enabled action during a live activation that is not
        // deactivating forces false. Next, a tab that is not a chat tab forces false. Only after
        // both pass is the bridge flag published. For example, a chat tab whose bridge reports
        // streaming yields true, but the same tab during an activation with action 2 enabled
        // yields false.
        val isActivationActive = activator.isActive && !activator.mIsDeactivationInProgress
        if (isActivationActive) {
            // An activation with action 1 or 2 enabled hides the streaming state.
            val currentActivation = activator.mCurrentActivation
            if (currentActivation?.isActionEnabled(1L) == true || currentActivation?.isActionEnabled(2L) == true) {
                _isStreamingState.update { false }
                return
            }
        }

        // A missing tab, or a tab without a url, counts as not a chat tab.
        val isYazekaChatTab = activeTabProvider.value?.url?.let { url ->
            YazekaUriUtils.isYazekaChatUri(url)
        } ?: false

        if (!isYazekaChatTab) {
            _isStreamingState.update { false }
            return
        }

        // StateFlow ignores a value equal to its current one, so collectors only see an update
        // when the result actually changes.
        _isStreamingState.update {
            isActiveJsApiBridgeStreamingInProgress
        }
    }

    private class JsApiBridgeStreamingObserver(
        val bridge: YazekaChatJsApiBridge,
        private val onStreamingStateChanged: (Boolean) -> Unit,
    ) : YazekaChatJsApiBridge.Observer {
        override fun onStreamingStarted() {
            onStreamingStateChanged(true)
        }

        /**
         * Both failure and success end the stream, so both report false.
         */
        override fun onStreamingFailure() {
            onStreamingStateChanged(false)
        }

        override fun onStreamingSuccess() {
            onStreamingStateChanged(false)
        }
    }
}
