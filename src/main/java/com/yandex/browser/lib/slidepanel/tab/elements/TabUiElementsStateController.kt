/*
 * Holds per-tab UI element state (teasers, teaser stubs, tray buttons, autofill, div popups,
 * variables, split data and tooltip requests) as StateFlows of maps keyed by tab id. On
 * construction it starts collecting the JS event stream on a dispatcher limited to one task at a
 * time, and the collector feeds updates back into the change methods below. Each change builds a
 * new map from the current one and assigns it, so collectors receive a fresh map rather than a
 * mutated one. Tray button changes come in through the TabTrayButtonsController interface and run
 * on the same dispatcher.
 */
package com.yandex.browser.lib.slidepanel.tab.elements

import android.net.Uri
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.slidepanel.div.DivActionHandlerFactory
import com.yandex.browser.lib.slidepanel.div.DivDataParser
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewState
import com.yandex.browser.lib.slidepanel.logging.ErrorReporter
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.tab.EcomJsEventStream
import com.yandex.browser.lib.slidepanel.tab.JsEvent
import com.yandex.browser.lib.slidepanel.tab.elements.raw.AutofillResponse
import com.yandex.browser.lib.slidepanel.tab.elements.raw.DivTeaser
import com.yandex.browser.lib.slidepanel.tab.elements.raw.SplitResponse
import com.yandex.browser.lib.slidepanel.tab.elements.tray.TabTrayButtonsController
import com.yandex.browser.lib.slidepanel.tab.elements.tray.TrayChangeReason
import com.yandex.browser.lib.slidepanel.teaser.TeaserViewState
import com.yandex.browser.lib.slidepanel.teaser.`TeaserViewState$Visible`
import com.yandex.browser.lib.slidepanel.teaser.`TeaserViewState$Hidden`
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.pilot.impl.PilotServiceControllerCollector
import com.yandex.smartcamera.promo.div.PromoDivActionHandler
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class TabUiElementsStateController(
    eventStream: EcomJsEventStream,
    dispatchers: ApplicationCoroutineDispatchersImpl,
    internal val scope: TabCoroutineScope,
    internal val divDataParser: DivDataParser,
    internal val divActionHandlerFactory: DivActionHandlerFactory,
    // @formatter:off
    errorReporterResolver: ErrorReporterResolver
    // @formatter:on
) : TabTrayButtonsController {

    /**
     * Resolved once at construction for the common ecom content context and shared by every event
     * handled here.
     */
    internal val reporter: ErrorReporter = errorReporterResolver.resolve(ContentContext.CommonEcom)
    /**
     * Parallelism of one means coroutines launched or switched onto this dispatcher run one at a
     * time, so their read-copy-assign steps on these maps do not interleave with each other.
     */
    internal val stateChangeDispatcher =
        dispatchers.io.limitedParallelism(parallelism = 1, name = null)
    private val _teaserState = MutableStateFlow<Map<String, TeaserViewState>>(emptyMap())
    val teaserState: StateFlow<Map<String, TeaserViewState>>
        get() = _teaserState

    /**
     * Publicly writable, unlike the teaser flow; writers replace the whole map.
     */
    val _teaserStubsState = MutableStateFlow<Map<String, TeaserViewState>>(emptyMap())
    val teaserStubsState: StateFlow<Map<String, TeaserViewState>>
        get() = _teaserStubsState

    private val _buttonsState = MutableStateFlow<Map<String, TrayButtonsState>>(emptyMap())

    /**
     * Returns the backing flow typed read-only; a tab has no entry until its first button change.
     */
    override fun getTrayButtonsByTab(): StateFlow<Map<String, TrayButtonsState>> = _buttonsState
    internal val _autofillState = MutableStateFlow<Map<String, AutofillResponse>>(emptyMap())
    private val _divPopupState = MutableStateFlow<Map<String, DivPopupViewState>>(emptyMap())
    val divPopupState: StateFlow<Map<String, DivPopupViewState>>
        get() = _divPopupState

    /**
     * With coerceInputValues, a null or unknown enum value for a non-nullable property that has a
     * default decodes to that default instead of failing.
     */
    internal val json = Json {
        coerceInputValues = true
    }

    internal val _variablesState = MutableStateFlow<Map<String, Map<String, Any>>>(emptyMap())
    val variablesState: StateFlow<Map<String, Map<String, Any>>>
        get() = _variablesState

    /**
     * Values are nullable, so a tab can be present with a null split response, which differs from
     * having no entry.
     */
    internal val _splitState = MutableStateFlow<Map<String, SplitResponse?>>(emptyMap())
    internal val _isSplitAllowedState = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    private val _tooltipRequests = MutableStateFlow<Map<String, TooltipShowRequest>>(emptyMap())
    val tooltipsRequests: StateFlow<Map<String, TooltipShowRequest>>
        get() = _tooltipRequests

    /**
     * Events are handled on the single-slot dispatcher by the collector's JsEvent branch, which
     * decodes each update's json into teaser, stub, split, variables and the other elements.
     */
    init {
        // Collection lives in the tab scope and stops when that scope is cancelled; the collector
        // gets both this controller and the launching coroutine scope.
        scope.launch(stateChangeDispatcher) {
            eventStream.events.collect(
                PilotServiceControllerCollector<JsEvent>(this@TabUiElementsStateController, this)
            )
        }
    }

    // Only hidden and visible teasers are stored
    internal fun tryChangeTeaserState(tabId: String, state: TeaserViewState?) {
        if (state == null) {
            return
        }
        // Hidden is a singleton matched by equality, while Visible carries data and is matched by
        // type.
        if (state == `TeaserViewState$Hidden`.INSTANCE || state is `TeaserViewState$Visible`) {
            // If the tab already maps to an equal state, the new map equals the old one and
            // StateFlow emits nothing.
            _teaserState.value = _teaserState.value.toMutableMap().apply {
                this[tabId] = state
            }
            return
        }
        // Any other TeaserViewState subtype ends up here and throws.
        throw NoWhenBranchMatchedException()
    }

    /**
     * Any non-null state is stored, with no subtype check; a null state leaves the tab's existing
     * entry in place.
     */
    internal fun tryChangeTeaserStubState(tabId: String, state: TeaserViewState?) {
        if (state == null) {
            return
        }
        _teaserStubsState.value = _teaserStubsState.value.toMutableMap().apply {
            this[tabId] = state
        }
    }

    // Hidden when the teaser has no div json, null when there is no teaser or its div can't be parsed
    internal fun tryParseTeaserState(
        elements: JsEvent.UpdateTabUiElements,
        teaser: DivTeaser?
    ): TeaserViewState? {
        if (teaser != null) {
            val divJson = teaser.divJson ?: return `TeaserViewState$Hidden`.INSTANCE
            // The action handler always gets an empty Uri.
            val uri = Uri.EMPTY
            val dataTag = teaser.dataTag
            // A parse result of null skips the Visible branch and the method returns null.
            val data = divDataParser.tryParse(divJson)
            if (data != null) {
                // Without a data tag a random UUID is used, so two parses of the same teaser
                // produce different tags.
                val tag = dataTag ?: UUID.randomUUID().toString()
                val handler = PromoDivActionHandler(
                    divActionHandlerFactory,
                    elements.webContents,
                    uri,
                    HttpFormData(this, elements, false)
                )
                return `TeaserViewState$Visible`(data, tag, handler)
            }
        }
        return null
    }

    /**
     * applyChanges receives the tab's previous state, or an empty button set for a new tab, and
     * its result always has reasonChange overwritten with the given reason.
     */
    override suspend fun changeTrayButtonsState(
        tabId: String,
        reason: TrayChangeReason,
        applyChanges: (TrayButtonsState) -> TrayButtonsState
    ) {
        // The caller suspends until the update has run on the single-slot dispatcher.
        withContext(stateChangeDispatcher) {

            // update retries its lambda if the value changed concurrently, so applyChanges can be
            // invoked more than once per call.
            _buttonsState.update {
                val rv = it.toMutableMap()
                val prevButtons = it[tabId] ?: TrayButtonsState(emptySet())
                rv[tabId] = applyChanges(prevButtons).copy(reasonChange = reason)
                rv
            }
        }
    }

    internal suspend fun changeDivPopupState(tabId: String, state: DivPopupViewState) {
        withContext(stateChangeDispatcher) {
            _divPopupState.update {
                val rv = it.toMutableMap()
                rv[tabId] = state
                rv
            }
        }
    }

    /**
     * Fire-and-forget: returns before the change is applied, and a null state removes the tab's
     * entry, whereas tryChangeTeaserState ignores null.
     */
    internal fun changeTeaserState(tabId: String, state: TeaserViewState?, reason: String) {
        scope.launch(stateChangeDispatcher) {
            _teaserState.update {
                val rv = it.toMutableMap()
                if (state != null) {
                    rv[tabId] = state
                } else {
                    rv.remove(tabId)
                }
                rv
            }
        }
    }

    /**
     * The copy is taken from the current value on the calling thread, and only the assignment is
     * deferred to the dispatcher; a null response is stored as an entry.
     */
    private fun tryChangeSplitState(tabId: String, splitState: SplitResponse?) {
        val existingSplit = LinkedHashMap(_splitState.value)
        existingSplit[tabId] = splitState
        scope.launch(stateChangeDispatcher) {
            _splitState.value = existingSplit
        }
    }

    /**
     * The tab's variables map is replaced whole, not merged with earlier values, and is copied on
     * the calling thread before the assignment runs on the dispatcher.
     */
    private fun tryChangeVariablesState(tabId: String, variables: Map<String, Any>) {
        val existingVariables = LinkedHashMap(_variablesState.value)
        existingVariables[tabId] = variables
        scope.launch(stateChangeDispatcher) {
            _variablesState.value = existingVariables
        }
    }
}
