/*
 * Keeps a stack of screen ids whose first entry is an NTP id and whose last entry is the current
 * screen. Tab-list visibility, finished activations and active-tab changes each call invalidate.
 * invalidate works out the current screen from the activator, the tab-list monitor and the active
 * tab id, then passes its id through offerNewScreen. offerNewScreen pushes, truncates or pops the
 * stack and reports any result that lost its NTP root. Readers get the top id from the state flow
 * or, synchronously, from currentId.
 */
package com.yandex.browser.lib.slidepanel.screens

import androidx.lifecycle.asFlow
import androidx.pdf.util.PreconditionsApp
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor
import com.yandex.yatagan.Optional
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine

private const val SCREEN_STACK_ID_HOME = "ntp: zeroTab"
private const val SCREEN_STACK_ID_NTP_PREFIX = "ntp: "
private const val SCREEN_STACK_ID_WEB_PREFIX = "tab: "
private const val SCREEN_STACK_ID_BACK_SUFFIX = "(back)"
private const val SCREEN_STACK_ERROR = "Screen stack head not on ntp after return to ntp!"

class ActiveScreenProvider(
    private val activator: Optional<Activator>,
    private val activeTabIdProvider: ActiveTabIdProvider,
    activityScope: ActivityCoroutineScope,
    dispatchers: ApplicationCoroutineDispatchersImpl,
    private val reporter: ErrorReporter,
    tabListVisibilityProvider: Optional<TabListVisibilityMonitor>,
) {

    /**
     * This must be assigned before navigationStackState, because that initializer calls
     * resolveCurrentScreen, which reads this field; if it were declared after, construction would
     * see no tab list.
     */
    private val tabListVisibility = tabListVisibilityProvider.value
    /**
     * Starts from the single home id and offers the screen resolved at construction. If nothing
     * resolves, home is offered again, which leaves the stack as [home].
     */
    private val navigationStackState = MutableStateFlow(
        offerNewScreen(
            resolveCurrentScreen()?.asScreenId() ?: SCREEN_STACK_ID_HOME,
            listOf(SCREEN_STACK_ID_HOME),
        ),
    )

    /**
     * Emits the top of the stack and falls back to the home id on an empty list.
     */
    val state: Flow<String> = navigationStackState.map { it.lastOrNull() ?: SCREEN_STACK_ID_HOME }

    init {
        activityScope.launch(Dispatchers.Main) {
            // With no monitor this coroutine ends at once; otherwise each visibility value re-runs
            // invalidate.
            tabListVisibility?.mTabListShownLiveData?.asFlow()?.collect { invalidate() }
        }
        activator.value?.let {
            observeActivation(it, activityScope + Dispatchers.Main) { invalidate() }
        }
        activityScope.launch(Dispatchers.Main) {
            activeTabIdProvider.state.collect { invalidate() }
        }
    }

    /**
     * A synchronous read of the same top entry that state emits.
     */
    val currentId: String get() = navigationStackState.value.lastOrNull() ?: SCREEN_STACK_ID_HOME

    fun invalidate() {
        // When no screen resolves, for example an NTP with no current activation or no active tab,
        // the stack stays as it is.
        val screen = resolveCurrentScreen() ?: return
        val previousStack = when (screen) {
            is Screen.NTP -> if (screen.info.isActionEnabled(1024L)) emptyList() else navigationStackState.value
            is Screen.Tab, Screen.TabList -> navigationStackState.value
        }
        navigationStackState.value = offerNewScreen(screen.asScreenId(), previousStack)
    }

    fun offerNewScreen(screen: String, stack: List<String>): List<String> {
        val result = when {
            stack.isEmpty() -> listOf(screen)
            // Offering the screen already on top, or moving from one NTP id to another, leaves the
            // stack unchanged, so NTP never stacks on NTP.
            stack.last() == screen -> stack
            stack.last().startsWith(SCREEN_STACK_ID_NTP_PREFIX) && screen.startsWith(SCREEN_STACK_ID_NTP_PREFIX) -> stack

            else -> {
                val temp = stack.toMutableList()
                // Only web-tab ids are looked up. Returning to one already in the stack drops
                // everything above it: with [ntp: zeroTab, tab: 5, tab: 7], offering tab: 5 gives
                // [ntp: zeroTab, tab: 5].
                val index = if (screen.startsWith(SCREEN_STACK_ID_WEB_PREFIX)) temp.indexOf(screen) else -1
                when {
                    index >= 0 -> {
                        while (temp.lastIndex > index) {
                            temp.removeAt(temp.lastIndex)
                        }
                    }

                    // A back id is not pushed. Instead, entries are popped until an NTP id is on
                    // top or one entry remains, and the drop is reported if that last entry is not
                    // an NTP id.
                    screen.endsWith(SCREEN_STACK_ID_BACK_SUFFIX) -> {
                        while (!temp.last().startsWith(SCREEN_STACK_ID_NTP_PREFIX) && temp.size > 1) {
                            temp.removeAt(temp.lastIndex)
                        }
                        if (!temp.last().startsWith(SCREEN_STACK_ID_NTP_PREFIX)) {
                            reporter.reportError(
                                SCREEN_STACK_ERROR,
                                throwable = IllegalStateException("Illegal stack drop: $stack on switch to '$screen'")
                            )
                        }
                    }

                    else -> temp.add(screen)
                }
                temp
            }
        }
        // A returned stack is never empty: an empty result becomes [home]. A stack whose first
        // entry is not an NTP id is reported, and home is appended on top rather than the stack
        // being cleared.
        return when {
            result.isEmpty() -> {
                val details = IllegalStateException("Switch to screen '$screen' has made stack '$stack' empty!")
                reporter.reportError(SCREEN_STACK_ERROR, throwable = details)
                Collections.singletonList(SCREEN_STACK_ID_HOME) // We need at least one stub screen all the time!
            }
            result.first().startsWith(SCREEN_STACK_ID_NTP_PREFIX) -> result
            else -> {
                val details = IllegalStateException(
                    "Switch to screen '$screen' unexpectedly removed ntp root from stack!" +
                        " ('$stack' -> '$result')"
                )
                reporter.reportError(SCREEN_STACK_ERROR, throwable = details)
                // Here we are already in unsane state, so don't clear the stack - ntp on top is a coolest part.
                result + Collections.singletonList(SCREEN_STACK_ID_HOME)
            }
        }
    }

    fun resolveCurrentScreen(): Screen? {
        val currentActivator = activator.value
        val id = activeTabIdProvider.id
        // An activator at NTP without a current activation yields null instead of falling through
        // to the tab-list and tab checks.
        if (currentActivator != null && currentActivator.isAtNtp()) {
            val activation = currentActivator.mCurrentActivation
            if (activation != null) {
                return Screen.NTP(activation)
            }
        } else {
            // Off NTP, a visible tab list takes precedence over the active tab.
            if (tabListVisibility?.mTabListShownLiveData?.value == true) {
                return Screen.TabList
            }
            if (id != null) {
                return Screen.Tab(id)
            }
        }
        return null
    }
}

// The screen's id in the navigation stack; its body stands in the merged PreconditionsApp holder.
private fun Screen.asScreenId(): String = PreconditionsApp.`_access$asScreenId`(this)

// Calls onStateChanged on every finished activation until the scope is cancelled.
private fun observeActivation(activator: Activator, scope: CoroutineScope, onStateChanged: () -> Unit) {
    // The continuation is never resumed, so this coroutine stays suspended while the scope lives,
    // and cancelling the scope removes the listener.
    scope.launch {
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = object : SimpleActivationListener() {
                override fun onActivationFinish() {
                    // Each finish launches the callback in the given scope, so it runs on that
                    // scope's dispatcher, which is Main for the caller in init.
                    scope.launch { onStateChanged() }
                }
            }
            activator.addActivationListener(listener)
            continuation.invokeOnCancellation { activator.removeActivationListener(listener) }
        }
    }
}
