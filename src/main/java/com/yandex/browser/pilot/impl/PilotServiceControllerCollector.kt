/*
 * Routes values from many unrelated flows to their consumers through one FlowCollector. emit
 * switches on the integer classId, casts the owner and the value to the types that kind expects,
 * and hands them to a private helper or writes them straight into a state holder. The collector
 * keeps no state of its own beyond owner and classId. Each effect lands on the owner, mostly by
 * copying a per-tab or per-host map, changing one entry and assigning the copy back to a
 * MutableStateFlow. Kind 17 feeds JsEvents into the emit(JsEvent) overload, which clears, restores
 * or rebuilds tab UI state (tray buttons, teasers, autofill, div variables, split, popups,
 * tooltips) through the controller's stateChangeDispatcher. If classId does not match the real
 * owner or value type, the cast throws a ClassCastException.
 */
package com.yandex.browser.pilot.impl

import com.yandex.browser.profile.login.impl.internal.utils.`ProfileScreenLoadingState$FirstButtonLoading`
import com.yandex.browser.profile.login.impl.internal.utils.`ProfileScreenLoadingState$SecondButtonLoading`
import J.N
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.room.util.DBUtilApp
import com.yandex.android.common.logger.Log
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.alice.cheaper.menu.presentation.CheaperMenuItemViewModel
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.FlexHiddenReason
import com.yandex.browser.lib.slidepanel.details.view.BackPressHandler
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.divpopup.ActiveDivPopupStateController
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewProvider
import com.yandex.browser.lib.slidepanel.divpopup.DivPopupViewState
import com.yandex.browser.lib.slidepanel.preloading.DivSovetnikPreloader
import com.yandex.browser.lib.slidepanel.protect.ProtectMainBottomSheetController
import com.yandex.browser.lib.slidepanel.protect.permissions.ProtectPermissionsState
import com.yandex.browser.lib.slidepanel.protect.reviews.SiteReviewsController
import com.yandex.browser.lib.slidepanel.reviews.data.HostSafeBrowsingData
import com.yandex.browser.lib.slidepanel.reviews.data.ReviewsDataProvider
import com.yandex.browser.lib.slidepanel.reviews.tab.LastValidUrlProvider
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import com.yandex.browser.lib.slidepanel.tab.JsEvent
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider
import com.yandex.browser.lib.slidepanel.tab.elements.TabUiElementsStateController
import com.yandex.browser.lib.slidepanel.tab.elements.TooltipShowRequest
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButtonsState
import com.yandex.browser.lib.slidepanel.tab.elements.raw.DivPopup
import com.yandex.browser.lib.slidepanel.tab.elements.raw.TabUiElements
import com.yandex.browser.lib.slidepanel.tab.elements.raw.TrayDivButton
import com.yandex.browser.lib.slidepanel.tab.elements.tray.TrayChangeReason
import com.yandex.browser.lib.slidepanel.teaser.TeaserViewState
import com.yandex.browser.lib.tab.group.TabGroupEvent
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.lib.tabui.group.TabGroupsSyncChangesSnackbarController
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.metrica.MetricaProfileLoginUidTracker
import com.yandex.browser.newfavorites.WebView
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.omnibar.menu.items.AliceCheaperMenuItemController
import com.yandex.browser.pdf.ui.PdfSaveEvent
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.fragment.ProfileLoginChangeAuthFragment
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthScreenViewModel
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthScreenState
import com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel.ManageProfileAccountsViewModelImpl
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationViewModel
import com.yandex.browser.profile.login.impl.internal.utils.ProfileScreenLoadingState
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ytp.YtpController
import com.yandex.browser.ytp.YtpControllerImpl
import com.yandex.div.DivDataTag
import com.yandex.div.data.Variable
import com.yandex.report.ReportManager
import com.yandex.smartcamera.promo.div.PromoDivActionHandler
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import yads.TeaserViewPresenter
import java.util.UUID
import com.yandex.browser.lib.slidepanel.divpopup.`DivPopupViewState$Hidden`
import com.yandex.browser.lib.slidepanel.divpopup.`DivPopupViewState$Visible`
import com.yandex.browser.lib.slidepanel.tab.elements.tray.`TrayChangeReason$DataUpdate`
import com.yandex.browser.lib.slidepanel.tab.elements.tray.`TrayChangeReason$EcomOrchestratorGone`
import com.yandex.browser.lib.slidepanel.tab.elements.tray.`TrayChangeReason$PageNavigation`
import com.yandex.browser.lib.slidepanel.tab.elements.tray.`TrayChangeReason$TabGone`
import com.yandex.browser.pdf.ui.`PdfSaveEvent$Failed`
import com.yandex.browser.pdf.ui.`PdfSaveEvent$Saved`
import com.yandex.browser.ytp.`YtpController$State`
import com.yandex.browser.ytp.`YtpController$TrackersState`

/**
 * Each instance serves a single kind, fixed at construction by classId. owner is typed as Any
 * because its real type depends on that kind, so whoever creates the collector must pair the right
 * owner with the right classId.
 */
class PilotServiceControllerCollector<T>(
    private val owner: Any,
    private val classId: Int,
) : FlowCollector<T> {

    /**
     * Binds a TabUiElementsStateController to kind 17, so every value this instance collects goes
     * through emit(JsEvent).
     */
    constructor(controller: TabUiElementsStateController, scope: CoroutineScope) : this(controller, 17)

    /**
     * when tests classId branch by branch, and the casts inside a branch run only when that branch
     * is taken, so a wrong value type fails only for the kind that received it. Any classId not
     * matched by a numbered branch, including 27 and any negative number, reaches the last branch
     * and is treated as a migration state.
     */
    override suspend fun emit(value: T) {
        when (classId) {
            // Kind 0 handles connection lifecycle events for a PilotServiceController owner.
            0 -> emitConnection(value as PilotProxyNativeService.ConnectionEvent)
            // Only the map's values are pushed, spread as varargs into a single putOrUpdate call.
            // The keys are ignored, and an empty map still makes the call with no variables.
            1 -> (owner as CommonVariablesHolder).variablesController.putOrUpdate(*(value as Map<*, Variable>).values.toTypedArray())
            2 -> {
                val searcher = owner as WebSearcher
                // Wraps the collected Boolean as the div variable ecom.is_omnibox_expanded, so
                // each expand or collapse reaches the searcher as one variable update.
                val variable = Variable.BooleanVariable(
                    "ecom.is_omnibox_expanded",
                    value as Boolean
                )
                // tryUpdateVariable runs on the main dispatcher, and this emit suspends until it
                // returns, so the upstream flow waits for each update.
                withContext(Dispatchers.Main) {
                    searcher.tryUpdateVariable(variable)
                }
            }

            // Kind 3 copies the popup state straight into the controller's StateFlow. Assigning a
            // state equal to the current one does not notify collectors again.
            3 -> (owner as ActiveDivPopupStateController)._state.value =
                value as DivPopupViewState

            // Kind 4 applies the popup state to the views held by the owner (see
            // applyDivPopupState).
            4 -> applyDivPopupState(value as DivPopupViewState, owner as WebView)
            5 -> handleSafeBrowsingEvent(value as JsEvent, owner as DivErrorsReporterImpl)
            // The collected value is discarded, and each emission invokes the owner lambda once.
            6 -> (owner as () -> Unit).invoke()
            7 -> handleTrayEvent(value as JsEvent, owner as MapiClientImpl)
            8 -> handleDetailsHidden(value as DetailsViewState, owner as DivSovetnikPreloader)
            // Only the first element of the pair, the new package name, is read; the second
            // element is ignored.
            9 -> handleDatasetPackage(value as Pair<String?, *>, owner as DatasetBuilder)
            10 -> handleProtectDetails(value as DetailsViewState, owner as ProtectMainBottomSheetController)
            11 -> recordSafeBrowsing(
                value as JsEvent.PageInSafeBrowsingDeterminate,
                owner as UpdatedTabFactory
            )
            12 -> handleHostSafeBrowsing(value as HostSafeBrowsingData, owner as ReviewsDataProvider)
            // A null value is stored as it is, so the provider's URL flow can go back to null.
            13 -> (owner as LastValidUrlProvider)._url.value = value as String?
            14 -> handleOrchestratorEvent(value as JsEvent, owner as OrchestratorStateController)
            // As in kind 6, the value only acts as a trigger.
            15 -> (owner as WebSearcher).tryUpdateState()
            // The value is written into the flow without a cast of its own, so the flow accepts
            // whatever the upstream emits.
            16 -> ((owner as DatasetBuilder).mClientMetadata as MutableStateFlow<Any?>).value = value
            // Because value is cast to JsEvent, overload resolution picks emit(JsEvent) below
            // instead of calling this method again.
            17 -> emit(value as JsEvent)
            18 -> {
                // The generic arguments of this cast are unchecked, so a wrong element type fails
                // only when first or second is used.
                val pair = value as Pair<TeaserViewState, OmniboxStateProvider.OmniboxState>
                (owner as TeaserViewPresenter).updateViewState(pair.first, pair.second)
            }
            // Kind 19 may show a snackbar (see handleTabGroupEvent).
            19 -> handleTabGroupEvent(value as TabGroupEvent, owner as TabGroupsSyncChangesSnackbarController)
            // The value is ignored, and each emission runs the reporter user-info setup again.
            20 -> (owner as MetricaProfileLoginUidTracker).setupReporterUserInfo()
            21 -> (owner as Runnable).run()
            // The model is assigned before onBind so that binding sees the new model. A null value
            // clears the model and still binds.
            22 -> { (owner as AliceCheaperMenuItemController).activeViewModel = value as CheaperMenuItemViewModel?
                (owner as AliceCheaperMenuItemController).onBind()
            }
            23 -> showPdfSaveToast(value as PdfSaveEvent, owner as Context)
            // update throws away the previous title and stores the collected one.
            24 -> (owner as ProfileLoginChangeAuthFragment)._title.update { value as String }
            25 -> {
                // The string built here is discarded. It is built only when logging is enabled.
                if (Log.isEnabled()) {
                    (value as ProfileLoginState?).toString()
                }
                // Each registered observer runs once per login state change and must be a
                // Runnable. Otherwise the cast throws, and the observers after it are skipped.
                for (observer in (owner as ProfileLoginUiStateProviderImpl).observableDelegate.observers) {
                    (observer as Runnable).run()
                }
            }
            // Kind 26 turns change-auth model states into screen states or actions (see
            // updateChangeAuthState).
            26 -> updateChangeAuthState(
                value as ProfileLoginChangeAuthModelState,
                owner as ProfileLoginChangeAuthScreenViewModel
            )
            // Kind 27 (the change-auth state queue's collector) moved into ProfileLoginChangeAuthStrategy$StateQueue.runStateMachineLoop.
            28 -> (owner as ManageProfileAccountsViewModelImpl).updateAvailableAccounts(value as List<PassportAccountInfo>)
            else -> logMigrationState(
                value as ProfileLoginMigrationState,
                owner as ProfileLoginMigrationViewModel
            )
        }
    }

    /**
     * Handles one JsEvent for a TabUiElementsStateController. Disconnect and a disabled
     * orchestrator drop the tab's state, navigation drops it but carries the teaser stub over, and
     * UpdateTabUiElements applies new content. Every other event type changes nothing.
     */
    suspend fun emit(event: JsEvent) {
        val controller = owner as TabUiElementsStateController
        // Clearing runs on this dispatcher, the same one updateTabUiElements uses for its deferred
        // writes and for showing tooltips.
        val stateChangeDispatcher = controller.stateChangeDispatcher
        when (event) {
            is JsEvent.OrchestratorDisabled,
            is JsEvent.Disconnect -> {
                // Both events remove the state the controller keeps for the tab, and withContext
                // suspends until clearTabState finishes.
                val tabId = event.tabId
                withContext(stateChangeDispatcher) {
                    controller.clearTabState(tabId)
                }
            }
            is JsEvent.Navigation -> {
                val tabId = event.tabId
                // The teaser stub survives navigation, so it is restored after the tab state is cleared.
                val state = controller._teaserStubsState.value[tabId]
                withContext(stateChangeDispatcher) {
                    controller.clearTabState(tabId)
                }
                // These two calls run in the caller's context after the clear has returned. The
                // stub read before clearing is applied both as the teaser and as the stub: a tab
                // with stub S shows S as its teaser right after navigation, and a tab without one
                // gets null for both.
                controller.tryChangeTeaserState(event.tabId, state)
                controller.tryChangeTeaserStubState(event.tabId, state)
            }
            is JsEvent.UpdateTabUiElements -> updateTabUiElements(controller, event)
            is JsEvent.PageInSafeBrowsingDeterminate,
            is JsEvent.OrchestratorEnabled,
            is JsEvent.HandleUrl,
            is JsEvent.OpenWebDetails,
            is JsEvent.NotifyPromoShown,
            is JsEvent.RequestPromoShow,
            is JsEvent.CloseDetails,
            -> Unit
        }
    }

    /**
     * Decodes the event JSON into TabUiElements and applies each section that is present. A null
     * section leaves the matching per-tab state alone. The teaser and stub are the exception: they
     * are always passed to tryChangeTeaserState and tryChangeTeaserStubState, whatever they parse
     * to.
     */
    private suspend fun updateTabUiElements(
        controller: TabUiElementsStateController,
        event: JsEvent.UpdateTabUiElements,
    ) {
        // Only the decoding is guarded. An exception thrown later inside onSuccess is not caught
        // here and propagates out of emit.
        val result = runCatching {
            controller.json.decodeFromString(TabUiElements.serializer(), event.json)
        }
        result.onSuccess { elements ->
            val trayButtons = elements.trayButtons
            if (trayButtons != null) {
                // Tray buttons are handled first. If two buttons share a priority,
                // updateTrayButtons returns early, but the remaining sections are still applied.
                updateTrayButtons(controller, event, trayButtons)
            }

            val tabId = event.tabId
            val teaserState = controller.tryParseTeaserState(event, elements.teaser)
            val stateChangeDispatcher = controller.stateChangeDispatcher
            val scope = controller.scope
            controller.tryChangeTeaserState(tabId, teaserState)
            // The stub is parsed from teaserStubs by the same parser as the teaser and then stored
            // on its own.
            controller.tryChangeTeaserStubState(tabId, controller.tryParseTeaserState(event, elements.teaserStubs))

            val autofill = elements.autofill
            if (autofill != null) {
                // A fresh LinkedHashMap is built so that the StateFlow receives a new instance,
                // because changing the current map in place would not count as a change. The
                // existing tabs keep their insertion order.
                val map = LinkedHashMap(controller._autofillState.value)
                map[tabId] = autofill
                controller._autofillState.value = map
            }

            val variables = elements.divVariables?.variables
            if (variables != null) {
                val map = LinkedHashMap(controller._variablesState.value)
                // New variables are merged by name into the tab's existing ones. For example, a
                // tab holding a=1 and b=2 that receives b=3 and c=4 ends up with a=1, b=3 and c=4.
                val tabVariables = HashMap(map[event.tabId] ?: emptyMap())
                for (variable in variables) {
                    tabVariables[variable.name] = variable
                }
                map[event.tabId] = tabVariables
                // The merged map is built now but assigned later by a coroutine on the state
                // dispatcher. This method does not wait for that assignment.
                scope.launch(stateChangeDispatcher) {
                    controller._variablesState.value = map
                }
            }

            val split = elements.split
            if (split != null) {
                val map = LinkedHashMap(controller._splitState.value)
                map[tabId] = split
                // As with the variables, only this tab's entry is replaced, and the write is
                // launched without waiting for it.
                scope.launch(stateChangeDispatcher) {
                    controller._splitState.value = map
                }
            }

            val popup = elements.popup
            if (popup != null) {
                // Popup content is parsed and pushed by updateDivPopup, which also covers the hide
                // case and the failed-parse case.
                updateDivPopup(controller, event, popup)
            }

            val isSplitAllowed = elements.isSplitAllowed
            if (isSplitAllowed != null) {
                // This map is written directly in the current context, unlike the split state,
                // which goes through the dispatcher.
                val map = LinkedHashMap(controller._isSplitAllowedState.value)
                map[event.tabId] = isSplitAllowed
                controller._isSplitAllowedState.value = map
            }

            val tooltips = elements.tooltips
            if (tooltips != null) {
                // The request carries only the tooltip keys, and the map values are not read. A
                // key cannot appear twice because the keys come from a map.
                val request = TooltipShowRequest(tabId, event.webContents, tooltips.keys.toSet())
                // Unlike the variable and split writes, this call waits for showTooltips to finish
                // on the state dispatcher.
                withContext(controller.stateChangeDispatcher) {
                    controller.showTooltips(tabId, request)
                }
            }
        }
        result.exceptionOrNull()?.let {
            // A decode failure is reported together with its throwable, and nothing from the event
            // is applied.
            controller.reporter.reportError("UpdateContent event parsing failed!", throwable = it)
        }
    }

    /**
     * Rebuilds the tab's tray from the event in two passes. The first pass checks that no two
     * buttons share a priority. The second parses each button's div JSON into a TrayButton and
     * replaces the tray state with the resulting set.
     */
    private suspend fun updateTrayButtons(
        controller: TabUiElementsStateController,
        event: JsEvent.UpdateTabUiElements,
        trayButtons: Map<String, TrayDivButton>,
    ) {
        // Buttons are ordered by priority, so two buttons with the same priority leave the tray unchanged.
        val keysByPriority = LinkedHashMap<Int, String>()
        for ((key, button) in trayButtons) {
            // put returns the key already stored under that priority. So if buttons a and b both
            // have priority 1, the error names 'a' and 'b', and the method stops before any button
            // is built.
            val previousKey = keysByPriority.put(button.priority, key)
            if (previousKey != null) {
                controller.reporter.reportError(
                    "Got multiple buttons with same priority! Order is not guaranteed. Buttons with collisions: '$previousKey', '$key'"
                )
                return
            }
        }

        val buttons = ArrayList<TrayButton>()
        for ((key, button) in trayButtons) {
            // A button whose div JSON does not parse is left out without a report, and the other
            // buttons are still built.
            val data = controller.divDataParser.tryParse(button.divJson) ?: continue
            // Each button gets its own action handler, bound to the event's web contents, with an
            // empty base Uri.
            val handler = PromoDivActionHandler(
                controller.divActionHandlerFactory,
                event.webContents,
                Uri.EMPTY,
                HttpFormData(controller, event, false),
            )
            // Defaults: a button is active only when its flag is exactly true, a missing TTL
            // becomes 0, and a missing data tag becomes a random UUID. A button without a tag
            // therefore gets a new tag on every update.
            buttons.add(
                TrayButton(
                    key,
                    button.priority,
                    button.active == true,
                    button.ttlAfterNavigationMillis ?: 0L,
                    data,
                    DivDataTag(button.dataTag ?: UUID.randomUUID().toString()),
                    handler,
                )
            )
        }
        val set = buttons.toSet()
        // The lambda ignores the previous tray and returns the new set, marked with the DataUpdate
        // reason.
        controller.changeTrayButtonsState(event.tabId, `TrayChangeReason$DataUpdate`()) { TrayButtonsState(set) }
    }

    /**
     * Shows or hides the tab's div popup. No div JSON means hide. JSON that fails to parse leaves
     * the current popup state unchanged. Parsed JSON becomes a Visible state.
     */
    private suspend fun updateDivPopup(
        controller: TabUiElementsStateController,
        event: JsEvent.UpdateTabUiElements,
        popup: DivPopup,
    ) {
        val divJson = popup.divJson
        if (divJson == null) {
            controller.changeDivPopupState(event.tabId, `DivPopupViewState$Hidden`())
            return
        }
        val data = controller.divDataParser.tryParse(divJson) ?: return
        // When the page sends no data tag, the tag is popup: followed by a random UUID, so it
        // differs on every update.
        val tag = DivDataTag(popup.dataTag ?: "popup:${UUID.randomUUID()}")
        val handler = PromoDivActionHandler(
            controller.divActionHandlerFactory,
            event.webContents,
            Uri.EMPTY,
            HttpFormData(controller, event, false),
        )
        // Only an explicit true asks for the omnibox to expand; null counts as false.
        val expandOmnibox = popup.expandOmniboxOnShow == true
        // The Visible state's close callback calls closeDivPopup with this same event, so closing
        // targets the tab that sent the popup.
        controller.changeDivPopupState(
            event.tabId,
            `DivPopupViewState$Visible`(data, tag, handler, expandOmnibox) { controller.closeDivPopup(event) },
        )
    }

    /**
     * Reports each connection event by name (established, closed or failed). After a disconnect or
     * a failure, it stops the owning service when the native bridge pointer is zero or N.MhRT0L4G
     * returns false for it.
     */
    private suspend fun emitConnection(event: PilotProxyNativeService.ConnectionEvent) {
        with(owner as PilotServiceController) {
            val service = service
            val nativeService = nativeService
            when (event) {
                is PilotProxyNativeService.ConnectionEvent.Connected -> {
                    CommonInitPreferences.sendConnectionEvent(event.connection, "established")
                }
                is PilotProxyNativeService.ConnectionEvent.Disconnected -> {
                    CommonInitPreferences.sendConnectionEvent(event.connection, "closed")
                    val nativePtr = nativeService.getOrCreateBridge().mNativePtr
                    // The zero check comes first, so N.MhRT0L4G is never called with a zero
                    // pointer. The same test appears in the Failed branch below.
                    if (nativePtr == 0L || !N.MhRT0L4G(nativePtr)) {
                        service.stopSelf()
                    }
                }
                is PilotProxyNativeService.ConnectionEvent.Failed -> {
                    CommonInitPreferences.sendConnectionEvent(event.connection, "failed")
                    val nativePtr = nativeService.getOrCreateBridge().mNativePtr
                    if (nativePtr == 0L || !N.MhRT0L4G(nativePtr)) {
                        service.stopSelf()
                    }
                }
            }
        }
    }

    /**
     * Applies a popup state to the views held by the WebView owner. Visible makes the other
     * visible views inaccessible, installs a back handler, shows and fills the popup view, sets
     * the bar overrides and registers callbacks. Hidden undoes these steps, but only when the
     * popup view has been prepared.
     */
    private fun applyDivPopupState(state: DivPopupViewState, view: WebView) {
        with(view) {
            val controller = controller as AccessibilityManagerController
            val container = container as DarkTheme
            val factory = factory as DivPopupViewProvider
            val source = InaccessibilitySource.ECOM_DIV_POPUP

            when (state) {
                is `DivPopupViewState$Hidden` -> {
                    // If the popup view was never prepared, hiding does nothing at all.
                    if (factory.isViewPrepared) {
                        factory.view.visibility = View.GONE
                        factory.divView.tryLogVisibility()
                        (activityCallbackDispatcher as StatusBarManager).removeOverride(StatusBarColorSource.ECOM_DIV_POPUP)
                        (delegate as NavigationBarManagerImpl).removeOverride(NavigationBarColorSource.ECOM_DIV_POPUP)
                        container.removeObserver(callbacks)
                        // Accessibility is restored last, after the popup is gone and its
                        // callbacks are removed, under the same source that took it away.
                        controller.restorePreviouslyAccessibleVisibleViews(source)
                    }
                }
                is `DivPopupViewState$Visible` -> {
                    // The other views are made inaccessible under the ECOM_DIV_POPUP source before
                    // the popup appears, so the Hidden branch can restore them under that same
                    // source.
                    controller.makeInaccessibleAllVisibleView(source)
                    val backPressHandler = loadingTask as BackPressHandler
                    // A back press is routed to the state's onClose callback, which closes the
                    // popup for the tab that sent it.
                    backPressHandler.divPopupBackHandler = { state.onClose() }
                    backPressHandler.tryPrepareBackPressHelper()
                    factory.view.visibility = View.VISIBLE
                    factory.divView.setData(state.dataTag, state.divData)
                    factory.divView.actionHandler = state.divActionHandler
                    putOverride()
                    container.addObserver(callbacks)
                    // The collapse controller is optional, and when it is absent the expand
                    // request is skipped.
                    if (state.expandOmnibox) {
                        ((delayedClose as Optional<*>).value as OmniboxCollapseController?)
                            ?.requestExpandAnimated()
                    }
                }
            }
        }
    }

    /**
     * Only HandleUrl has an effect. Its URL goes to handleUrl on the main dispatcher, and the
     * collector waits for that call to finish.
     */
    private suspend fun handleSafeBrowsingEvent(event: JsEvent, impl: DivErrorsReporterImpl) {
        when (event) {
            is JsEvent.HandleUrl -> {
                val url = event.url
                withContext(Dispatchers.Main) {
                    impl.handleUrl(url)
                }
            }
            is JsEvent.PageInSafeBrowsingDeterminate,
            is JsEvent.Disconnect,
            is JsEvent.Navigation,
            is JsEvent.OpenWebDetails,
            is JsEvent.CloseDetails,
            is JsEvent.OrchestratorEnabled,
            is JsEvent.OrchestratorDisabled,
            is JsEvent.RequestPromoShow,
            is JsEvent.NotifyPromoShown,
            is JsEvent.UpdateTabUiElements,
            -> Unit
        }
    }

    /**
     * Turns tab lifecycle events into tray changes, each with a reason. Navigation passes a
     * predicate that matches entries of the same tab, while Disconnect and a disabled orchestrator
     * pass a predicate that is true for every entry.
     */
    private fun handleTrayEvent(event: JsEvent, impl: MapiClientImpl) {
        when (event) {
            is JsEvent.Navigation -> {
                val tabId = event.tabId
                impl.changeTrayButtonsState(tabId, `TrayChangeReason$PageNavigation`.INSTANCE) {
                    it.tabId == tabId
                }
            }
            is JsEvent.Disconnect -> {
                impl.changeTrayButtonsState(event.tabId, `TrayChangeReason$TabGone`.INSTANCE) {
                    true
                }
            }
            is JsEvent.OrchestratorDisabled -> {
                impl.changeTrayButtonsState(event.tabId, `TrayChangeReason$EcomOrchestratorGone`.INSTANCE) {
                    true
                }
            }
            is JsEvent.PageInSafeBrowsingDeterminate,
            is JsEvent.OpenWebDetails,
            is JsEvent.CloseDetails,
            is JsEvent.HandleUrl,
            is JsEvent.OrchestratorEnabled,
            is JsEvent.RequestPromoShow,
            is JsEvent.NotifyPromoShown,
            is JsEvent.UpdateTabUiElements,
            -> Unit
        }
    }

    /**
     * Only a move to Hidden starts a preload check. It is launched in the preloader's UI scope
     * without waiting for it, and Loading and Visible are ignored.
     */
    private fun handleDetailsHidden(state: DetailsViewState, preloader: DivSovetnikPreloader) {
        when (state) {
            is DetailsViewState.Hidden -> {
                preloader.uiScope.launch {
                    preloader.checkAndRequestPreloading()
                }
            }
            is DetailsViewState.Loading,
            is DetailsViewState.Visible,
            -> Unit
        }
    }

    /**
     * The old package name is read before mPackageName is overwritten. Protect-bound details for
     * the old package are hidden with FINALIZER, even when the new name equals the old one.
     */
    private fun handleDatasetPackage(pair: Pair<String?, *>, builder: DatasetBuilder) {
        val name = pair.first
        val oldName = builder.mPackageName as String?
        with(builder.mClientMetadata as DetailsViewStateController) {
            if (oldName != null) {
                val oldState = screenBoundState.value[oldName]
                // A missing entry, or one opened from another context, leaves the old details as
                // they are.
                if (oldState?.from?.context == ContentContext.Protect) {
                    requestHide(FlexHiddenReason.FINALIZER, oldName)
                }
            }
        }
        // A null first element clears the stored package name.
        builder.mPackageName = name
    }

    /**
     * Reacts to details visibility for the protect sheet. Hidden may show a reload snackbar and
     * then disposes. Visible opened from the Protect context wires up reviews, trackers, the
     * security and protect-status observers and the delete-cookie variables, while Visible from
     * any other context only disposes. Loading is ignored.
     */
    private fun handleProtectDetails(state: DetailsViewState, controller: ProtectMainBottomSheetController) {
        with(controller) {
            when (state) {
                is DetailsViewState.Hidden -> {
                    with(reloadPageSnackbarController) {
                        val vinsDirectiveKind = vinsDirectiveKind as WebSearcher
                        val wasProtectPermissionsState = vinsDirectiveKind.mTabScopedGroup as ProtectPermissionsState?
                        val currentPermisionsState = vinsDirectiveKind.currentPermissionsState
                        // The snackbar shows only when a previous permissions state exists, has
                        // the same owner as the current one, and differs from it. For example, the
                        // same owner with changed fields shows it, and a different owner does not.
                        if (wasProtectPermissionsState != null &&
                            wasProtectPermissionsState.owner == currentPermisionsState.owner &&
                            wasProtectPermissionsState != currentPermisionsState
                        ) {
                            (logger as () -> YandexSnackbar).invoke().show()
                        }
                    }
                    // dispose runs after the snackbar check, on every Hidden state.
                    dispose()
                }
                is DetailsViewState.Visible -> {
                    if (state.from.context == ContentContext.Protect) {
                        val protectVariablesUpdater = protectVariablesUpdater
                        // The reviews wiring runs only when the controller's value is present.
                        val reviewsController = siteReviewsController.value as SiteReviewsController?
                        if (reviewsController != null) {
                            val from = activeDetailsState.currentDetailsViewState.from
                            // from!! throws if the current details state has no origin.
                            reviewsController.webContents = from!!.webContents
                            // The reviews controller pushes its variables back through
                            // controller.updateReviewsVariables.
                            reviewsController.updateVariablesFunction = { variables ->
                                controller.updateReviewsVariables(variables)
                            }
                            // The steps run in this order: push the variables, subscribe to review
                            // updates, then preload reviews for the same web contents.
                            reviewsController.updateVariables()
                            val slidePanelController = reviewsController.controller
                            if (slidePanelController != null) {
                                slidePanelController.websiteReviewsController.listeners.addObserver(reviewsController.observer)
                            }
                            reviewsController.preloadProtectReviews(reviewsController.webContents)
                        }

                        // The state function is assigned before the observers below are
                        // registered.
                        trackersController.stateUpdateFunction = controller::fillYtpState
                        val ytpController = trackersController.ytpController.optional.value
                        if (ytpController != null) {
                            val impl = ytpController as YtpControllerImpl
                            val mState = impl.mState
                            val mDomainsState = impl.mDomainsState
                            // Each LiveData is observed forever, and its current value is applied
                            // at once, so the sheet does not wait for the next change. A null
                            // value is passed through as it is.
                            mState.observeForever(trackersController.stateObserver)
                            trackersController.updateState(mState.value as `YtpController$State`?)
                            mDomainsState.observeForever(trackersController.trackersObserver)
                            trackersController.updateTrackers(mDomainsState.value as `YtpController$TrackersState`?)
                        } else {
                            // Without a YTP controller, the state is updated with null and no
                            // observers are attached.
                            trackersController.updateState(null)
                        }

                        securityLevelHolder.mListeners.addObserver(securityLevelObserver)
                        protectStatusObservable.addObserver(protectStatusObserver)
                        // prepareVariables runs before the delete-cookie variables are written.
                        protectVariablesUpdater.prepareVariables(protectState)
                        // The delete-cookie row is visible exactly when popupFactory's optional
                        // holds a value. Its title is read from resources, so it follows the
                        // current locale.
                        val hasDeletableCookie = popupFactory.optional.isPresent
                        (protectVariablesUpdater.mFeatureOverrideMap as CommonVariablesHolder).variablesController.putOrUpdate(
                            Variable.BooleanVariable(
                                "protect.delete_cookie.visible",
                                hasDeletableCookie,
                            ),
                            Variable.StringVariable(
                                "protect.delete_cookie.icon",
                                "iVBORw0KGgoAAAANSUhEUgAAAIAAAACACAMAAAD04JH5AAAANlBMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAC3dmhyAAAAEXRSTlMA4GCgECBAwO+AcM8wsJBQ0G8DY+4AAAMtSURBVHja7ZpLluMgDEX5/wy4tf/N9qRsFchOJwalJ9yZXZXjh+BicRKxWCwWi8VisVgsFs/I0Uv4RfDViu9hNFygvxbBSrhEsifA5//XBBJu2cQXUPACJfjZ4AVesGPhJVZwk+AH18xL+LmbBDf+sF401G/NgYEfdtHgji3RCF72I4DpggWcGU5sOTcdKQEuLjRTCYxLukh4i83X5GbmsElL+JhNqylOmujhMdtwBqthED0UIQUYJw6+d8ZJYy/ecYJ4ChDCn6JjUrvL1trTNGOtdW5XsWr/ByhTAsgSVTbvbRmq+jA1QNDKiA/JqoRpAR6aZKYFkEo8wMnhACPbialzF6FUD4Y/HOB5w6vmaKgkIPrcn6suXsrfS9OC3LzXNWGHhoR9zrto6/bHJkD/Px5OihEjKEk21KMpyqQjxJZ0o8MfL8IxkuOGowF0v3q8FePIbsSR9sWue/NmXH4TKJ0GimhBbrmph1XdDW+/D+C641OZehjTXX1P53BWcmdhnXoe3zrnIg1gOguVmEHuPbwP0Fvo5h4HTauFJstEYkT8BIOH210AT2o2h62bUU2WuMc7xEIGDyuOtw1QqYUsHiYyPk8S4vVsD/FaklWyUwtZPHR3ARy1kMVDS9Z4QE06Cxk8xECkd2OykHoYrgMEJgvRw9RWxHYd2UYtZPKwXAfw1EIOD7EiudNEs1iID0DxYmeZwxETC1k8VNcBErWQycP9LHETaCcWcnmYrwM4YiGXh/a4ai2xXBZiy6WbWY7dn6mFbB5KGgAd8XhwYfNww3rgDHlqIZuH+ipAmW8hEloPKwbArbkSCxk83H9Pum87skiO6nweqqsAiljI4yGOUrb1cfMtRFQ7LIsB0MpMLOTz0OAFLlFDLeTz0LhUfTgD4LdUTBaih/aTHp7Rw3t2YiGDh9cQC5k8vIXTQvQwvC6BiQHnarKHB1I7c/N0pQMcZDGZAL/YSlQu2+OsaPOuapHkm7KpaPgILWZjA3yCFdNR8D5BCQashDeRWfAQ34oQohFsKA//wCcjWLEKfeuRGp/OinEpFv9HhvMnLF5X5YxYLBaLxWKxWCwWD/gL2nymqRqVYhwAAAAASUVORK5CYII="
                            ),
                            Variable.StringVariable(
                                "protect.delete_cookie.title",
                                (protectVariablesUpdater.mParamOverrideMap as Resources).getString(R.string.protect_delete_cookie)
                            ),
                        )
                    } else {
                        // Details opened from any context other than Protect tear the sheet down.
                        dispose()
                    }
                }
                is DetailsViewState.Loading -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Records the safe-browsing verdict for the page's host in a map keyed by host. A second
     * verdict for the same host replaces the first, and a null host is a valid key.
     */
    private fun recordSafeBrowsing(determinate: JsEvent.PageInSafeBrowsingDeterminate, factory: UpdatedTabFactory) {
        val turboAppDataProvider =
            factory.turboAppDataProvider as MutableStateFlow<Map<String?, HostSafeBrowsingData>>
        val newData = turboAppDataProvider.value.toMutableMap()
        newData[determinate.page.host] = HostSafeBrowsingData(
            host = determinate.page.host,
            isReviewsPage = determinate.isReviewsPage,
            isEcomPage = determinate.isEcomPage
        )
        // The copy is assigned back as a new map so that the StateFlow's collectors see the
        // change.
        turboAppDataProvider.value = newData
    }

    /**
     * Only reviews pages are forwarded. A page that is e-commerce but not a reviews page is
     * dropped.
     */
    private suspend fun handleHostSafeBrowsing(data: HostSafeBrowsingData, provider: ReviewsDataProvider) {
        // The string is built and discarded, and only when logging is enabled.
        if (Log.isEnabled()) data.toString()
        if (data.isReviewsPage) {
            provider.addHostIfNeeded(data.host, data.isEcomPage)
        }
    }

    /**
     * Keeps an enabled flag per tab. Enabled sets true, Disabled sets false, and Disconnect or
     * Navigation remove the entry, so a tab without an entry has no known state. For example, tab
     * 3 receiving Enabled and then Navigation ends with no key 3.
     */
    private fun handleOrchestratorEvent(event: JsEvent, controller: OrchestratorStateController) {
        with(controller) {
            when (event) {
                is JsEvent.Disconnect,
                is JsEvent.Navigation -> {
                    val map = _orchestratorState.value.toMutableMap()
                    map.remove(event.tabId)
                    _orchestratorState.value = map
                }
                is JsEvent.OrchestratorDisabled -> {
                    val map = _orchestratorState.value.toMutableMap()
                    map[event.tabId] = false
                    _orchestratorState.value = map
                }
                is JsEvent.OrchestratorEnabled -> {
                    val map = _orchestratorState.value.toMutableMap()
                    map[event.tabId] = true
                    _orchestratorState.value = map
                }
                is JsEvent.PageInSafeBrowsingDeterminate,
                is JsEvent.UpdateTabUiElements,
                is JsEvent.HandleUrl,
                is JsEvent.CloseDetails,
                is JsEvent.RequestPromoShow,
                is JsEvent.NotifyPromoShown,
                is JsEvent.OpenWebDetails,
                -> Unit
            }
        }
    }

    /**
     * Shows the sync-changes snackbar only for events whose needSync is false, and only when one
     * of the listed UI conditions holds. Tab-level events and conversions never show it.
     */
    private fun handleTabGroupEvent(event: TabGroupEvent, controller: TabGroupsSyncChangesSnackbarController) {
        with(controller) {
            when (event) {
                is TabGroupEvent.OnDeleted -> {
                    val targetTabGroupId = event.info.id
                    if (!event.needSync && (
                                activeTabGroupId.value == targetTabGroupId ||
                                        bottomSheetController.isOpened()
                                )
                    ) {
                        tryShowSnackbar()
                    }
                }
                is TabGroupEvent.OnUpdated -> {
                    val targetTabGroupId = event.info.id
                    // Because && binds tighter than ||, this reads: the tab manager is open in the
                    // changed group, or (the group is active and the NTP is open), or the bottom
                    // sheet is open. For example, an update to active group 7 with the NTP closed
                    // and neither the sheet nor the manager open shows nothing.
                    if (!event.needSync && (
                                isTabManagerOpenedInChangedGroup(targetTabGroupId) ||
                                        activeTabGroupId.value == targetTabGroupId &&
                                        pageFacade.isNtpOpened ||
                                        bottomSheetController.isOpened()
                                )
                    ) {
                        tryShowSnackbar()
                    }
                }
                is TabGroupEvent.OnAdded -> {
                    // An added group shows the snackbar only while the bottom sheet is open.
                    if (!event.needSync && bottomSheetController.isOpened()) {
                        tryShowSnackbar()
                    }
                }
                is TabGroupEvent.OnTabClosed,
                is TabGroupEvent.OnTabMovedToGroup,
                is TabGroupEvent.OnTabOpened,
                is TabGroupEvent.OnTabStateUpdated,
                is TabGroupEvent.OnConverted,
                -> Unit
            }
        }
    }

    /**
     * Shows a short toast with the success text or the failure text. The when is exhaustive over
     * the two event types, so adding a subtype would fail to compile until it gets a string.
     */
    private fun showPdfSaveToast(event: PdfSaveEvent, context: Context) {
        val stringResId = when (event) {
            is `PdfSaveEvent$Saved` -> R.string.bro_pdf_viewer_save_success_toast_text
            is `PdfSaveEvent$Failed` -> R.string.bro_pdf_viewer_save_fail_toast_text
        }

        val toastText = context.getString(stringResId)
        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
    }

    /**
     * Turns a change-auth model state into screen changes or actions. A screen state from the
     * strategy takes precedence and ends the call. Otherwise the state's ordinal picks the step,
     * so reordering the enum changes which branch runs.
     */
    private suspend fun updateChangeAuthState(state: ProfileLoginChangeAuthModelState, model: ProfileLoginChangeAuthScreenViewModel) {
        val stateFlow = model._state
        val strategy = model.strategy

        strategy.screenStateFor(state)
            ?.let {
                // Any non-null screen state is published, and the method returns before the
                // ordinal branches are reached.
                stateFlow.value = it
                return
            }

        // Model states are matched by their position in the enum.
        when (state.ordinal) {
            // Ordinals 0 and 5 need no step here.
            0, 5 -> {
            }

            // Ordinals 1 to 4 each start a different auth or sync call with the email of the
            // account that withAccount hands to the block.
            1 -> {
                model.withAccount {
                    model.startAuth(it.accountEmail)
                }
            }

            2 -> {
                model.withAccount {
                    model.startAuthAlreadyLoggedIn(it.accountEmail)
                }
            }

            3 -> {
                model.withAccount {
                    model.startAuthWithInit(it.accountEmail)
                }
            }

            4 -> {
                model.withAccount {
                    model.syncSeparatedAccountWithoutRemovingData(it.accountEmail, null)
                }
            }

            6 -> {
                // The first button shows loading only if the screen is still ShowDeletingData, and
                // any other screen is left as it is. The removal is launched in both cases.
                stateFlow.update { state ->
                    if (state is ProfileLoginChangeAuthScreenState.ShowDeletingData) {
                        ProfileLoginChangeAuthScreenState.ShowDeletingData(
                            state.accountEmail,
                            state.data,
                            `ProfileScreenLoadingState$FirstButtonLoading`.INSTANCE,
                        )
                    } else {
                        state
                    }
                }

                model.launchChangeAuthWithRemoveAvailableTypes()
            }

            7 -> {
                var deletingData: ProfileLoginChangeAuthScreenState.ShowDeletingData? = null

                // The state seen inside the lambda is captured so that its data can be read after
                // update. Since update may run the lambda more than once, the value from the last
                // run is kept.
                stateFlow.update { state ->
                    if (state is ProfileLoginChangeAuthScreenState.ShowDeletingData) {
                        deletingData = state
                        ProfileLoginChangeAuthScreenState.ShowDeletingData(
                            state.accountEmail,
                            state.data,
                            `ProfileScreenLoadingState$SecondButtonLoading`.INSTANCE,
                        )
                    } else {
                        state
                    }
                }

                // If the screen was not ShowDeletingData, or had no data, the method ends without
                // launching anything.
                val availableToSync = deletingData?.data?.keys
                    ?: return

                // Every removable type that appears among the shown keys is taken out. For
                // example, removable types A, B and C with B shown leaves A and C.
                val types = strategy.availableRemovableTypesOnChangeAuth - availableToSync

                model.launchChangeAction(ProfileDataTypes.Specified(types))
            }

            8, 9, 10 -> {
                // The separate-sync screen reuses the data of a ShowDeletingData screen, or an
                // empty map when the screen was anything else.
                val availableToRemove = stateFlow.value
                    .let { it as? ProfileLoginChangeAuthScreenState.ShowDeletingData }
                    ?.data
                    ?: persistentMapOf()

                stateFlow.update { ProfileLoginChangeAuthScreenState.SeparateSyncScreen(availableToRemove) }
            }

            12 -> {
                stateFlow.update { ProfileLoginChangeAuthScreenState.WaitingAuth }
            }

            // Closing is published first, and the frame is then closed asynchronously in the view
            // model's scope.
            13 -> {
                stateFlow.update { ProfileLoginChangeAuthScreenState.Closing }

                model.viewModelScope.launch {
                    model.browserService.visibleFrames.close(model.frameKey)
                }
            }

            else -> {
                // Any other ordinal, including 11, builds a string only while asserts are active
                // and then requests CLOSING_SCREEN.
                if (!DBUtilApp.assertsAreIgnored()) {
                    state.toString()
                }

                model.updateModelState(ProfileLoginChangeAuthModelState.CLOSING_SCREEN)
            }
        }
    }

    /**
     * Logs one event to the main reporter for each migration screen state that arrives.
     */
    private fun logMigrationState(state: ProfileLoginMigrationState, viewModel: ProfileLoginMigrationViewModel) {
        when (state) {
            is ProfileLoginMigrationState.LoadingMigrationState -> {
                ReportManager.getReporter("main").logEvent("profile migration waiting shown")
            }

            is ProfileLoginMigrationState.SelectAccountMigrationState -> {
                ReportManager.getReporter("main").logEvent("profile migration shown")
            }

            is ProfileLoginMigrationState.AllDoneMigrationState -> {
                ReportManager.getReporter("main").logEvent("profile migration completed")
            }
        }
    }
}
