/*
 * Decides which custom tray buttons appear next to the native omnibar tray icons for the active
 * tab, and binds each button's div content into a tray view. buildLayout reads the active tab's
 * button set and fills a primary and a secondary slot. It then steadies that choice against the
 * previous result, which two interruptor objects keep between calls, and puts the menu icon first.
 * doBind records every bound view in activeExtraIcons, which the orientation listener and the
 * swipe observer walk to relayout or hide views. buildLayout clears that list on entry.
 */
package com.yandex.browser.lib.slidepanel.omnibar

import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.helpers.TabHorizontalSwipeGestureObserver
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomIconsController
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomLayoutBinder
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayView
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayViewElement
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayElement
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.Disposable
import com.yandex.div.core.view2.Div2View
import com.yandex.yatagan.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class OmnibarCustomIconsController(
    private val tabOmnibarCustomIconsProvider: TabOmnibarCustomIconsProvider,
    private val activeTabIdProvider: ActiveTabIdProvider,
    private val divContextProvider: SovetnikDivContextProvider,
    errorReporterResolver: ErrorReporterResolver,
    private val scope: TabCoroutineScope,
    private val orientationController: OrientationController,
    tabSwipeGestureObservable: Optional<TabSwipeGestureObservable>,
) : CustomIconsController {
    /**
     * Resolved once for the CommonEcom context; doBind uses it to report a missing button.
     */
    private val reporter = errorReporterResolver.resolve(
        ContentContext.CommonEcom
    )
    /**
     * Views bound since the last buildLayout. Each doBind call appends a pair, so binding the same
     * view twice adds two entries.
     */
    private val activeExtraIcons: MutableList<TrayButtonWithView> = mutableListOf()
    private val orientationListener = {
        activeExtraIcons.forEach { (view, _) ->
            view.requestLayout()
        }
    }

    private val shuffleInterruptor = StableLayoutInterruptor()
    /**
     * Both interruptors carry the last chosen TraySpace from one buildLayout to the next. They are
     * reset to null whenever no custom buttons remain, so the next layout starts without history.
     */
    private val changeInterruptor = DelayLayoutInterruptor()
    /**
     * Emits again when either the active tab id or the per-tab map changes. A tab with no entry
     * yields an empty list.
     */
    private val activeTabTrayButtons = combine(
        activeTabIdProvider.state,
        tabOmnibarCustomIconsProvider.event,
    ) { id, tabsState ->
        return@combine tabsState[id]?.buttons.orEmpty().toList()
    }

    init {
        scope.launch(Dispatchers.Main) {
            activeTabIdProvider.state.collectLatest {
                orientationController.addOrientationChangeListener(orientationListener)
            }
        }

        tabSwipeGestureObservable.ifIsPresent { observable ->
            observable.observe(scope + Dispatchers.Main, object : TabHorizontalSwipeGestureObserver {
                override fun onBeforeSwipeDeactivated(
                    fromTabIndex: Int,
                    activate: Boolean,
                    tabController: TabController
                ) {
                    // Only a swipe that activates another tab hides the bound views, logs their
                    // visibility and drops their tooltips.
                    if (!activate) return
                    for ((view, _) in activeExtraIcons) {
                        view.isVisible = false
                        view.tryLogVisibility()
                        view.cancelTooltips()
                    }
                }
            })
        }
    }

    override fun buildLayout(
        trayIcons: List<TrayIcon>,
    ): CustomLayoutBinder {
        activeExtraIcons.clear()

        // Reads the current snapshot of the map rather than collecting the flow.
        val id = activeTabIdProvider.id
        val buttonsState = tabOmnibarCustomIconsProvider.event.value[id]
        val buttons: Set<TrayButton> = buttonsState?.buttons.orEmpty()
        if (buttons.isEmpty()) {
            // if there are no custom icons -> just map
            changeInterruptor.lastNotification = null
            shuffleInterruptor.lastNotification = null
            return CustomLayoutBinder(trayIcons)
        }
        // the rating stars button is handled separately
        val (listOriginalTrayIcons, listTrayButtons) = buttons.find {
            it.id == RATING_TRAY_BUTTON_ID
        }?.let { trayRatingButton ->
            val regularTrayButtons = buttons - trayRatingButton
            val containsRatingStars = trayIcons.any { it.state == 10 }
            val containsReviewsDiscoveryButton = regularTrayButtons.any { it.active }
            if (
              containsRatingStars ||
              containsReviewsDiscoveryButton
            ) {
              trayIcons to regularTrayButtons
            } else {
                // keep only menu button
                trayIcons.firstOrNull {
                    it.identifier == "menu"
                }?.let { menuButton ->
                    listOf(menuButton) to setOf(trayRatingButton)
                } ?: return CustomLayoutBinder(emptyList())
            }
        } ?: (trayIcons to buttons)
        // Can be empty when the rating button was the only button and was taken out above.
        if (listTrayButtons.isEmpty()) {
            // no custom buttons left -> just map
            changeInterruptor.lastNotification = null
            shuffleInterruptor.lastNotification = null
            return CustomLayoutBinder(listOriginalTrayIcons)
        }
        // Ascending by order; both slot computations below draw from this sorted list.
        val allButtons = listTrayButtons.sortedBy { it.order }
        // Inactive, non-custom native icons compete with inactive buttons. If both chosen elements
        // are native icons, the second is dropped so the slot stays free.
        val primary = listOriginalTrayIcons
            .asSequence()
            .filter { !it.isActive }
            .filter { !it.isCustom }
            .let { candidates ->
                createSpace(candidates, allButtons.filter { !it.active })
            }.let { currentSpace ->
                // two native icons: keep only the primary one
                if (currentSpace.primary is TrayIconElement &&
                    currentSpace.secondary is TrayIconElement
                ) {
                    TraySpace(currentSpace.primary, null)
                } else {
                    currentSpace
                }
            }
        // Active icons and buttons take precedence. A full result is used as is. A half-filled
        // result keeps the primary slot's first element and adds its own element, or the primary's
        // second one. An empty result falls back to the primary space.
        val secondary = listOriginalTrayIcons
            .asSequence()
            .filter { it.isActive }
            .let { candidates ->
                createSpace(candidates, allButtons.filter { it.active })
            }.let { currentSpace ->
                if (currentSpace.isFilled) {
                    currentSpace
                } else if (!currentSpace.isEmpty) {
                    TraySpace(primary.primary, currentSpace.primary ?: primary.secondary)
                } else {
                    primary
                }
            }

        // prefer the previously shown space while its elements are still present
        var withDelay = secondary
        // The previous space is reused only when both results are full and both earlier elements
        // are still present. It also needs those elements to be active, or both promotable while
        // neither new element is active. The outcome is stored either way.
        if (secondary.isFilled) {
            val delayedTraySpace = changeInterruptor.lastNotification
            if (delayedTraySpace != null) {
                val delayedPrimary = delayedTraySpace.primary
                val delayedSecondary = delayedTraySpace.secondary
                if (delayedTraySpace.isFilled &&
                    isPresentAt(delayedPrimary, listOriginalTrayIcons, allButtons) &&
                    isPresentAt(delayedSecondary, listOriginalTrayIcons, allButtons)
                ) {
                    if (isActive(delayedPrimary, allButtons) && isActive(delayedSecondary, allButtons)) {
                        withDelay = delayedTraySpace
                    } else {
                        // A custom view element always counts as promotable; a native icon defers
                        // to canBePromoted; an empty slot never does.
                        val primaryCanBePromoted = when (delayedPrimary) {
                            is CustomTrayViewElement -> true
                            is TrayIconElement -> canBePromoted(delayedPrimary.trayIcon)
                            null -> false
                        }
                        if (primaryCanBePromoted) {
                            val secondaryCanBePromoted = when (delayedSecondary) {
                                is CustomTrayViewElement -> true
                                is TrayIconElement -> canBePromoted(delayedSecondary.trayIcon)
                                null -> false
                            }
                            if (secondaryCanBePromoted &&
                                !isActive(secondary.primary, allButtons) &&
                                !isActive(secondary.secondary, allButtons)
                            ) {
                                withDelay = delayedTraySpace
                            }
                        }
                    }
                }
            }
        }
        changeInterruptor.lastNotification = withDelay
        // shuffle prevention: keep the previously recorded order
        var shuffleFixed = withDelay
        val tracing = shuffleInterruptor.lastNotification
        if (tracing != null) {
            val current = withDelay
            if (current.primary != null && current.secondary != null) {
                if (isEqualTo(tracing.primary, current.secondary) ||
                    isEqualTo(tracing.secondary, current.primary)
                ) {
                    shuffleFixed = TraySpace(current.secondary, current.primary)
                }
            } else if (current.primary == null && current.secondary != null) {
                // A lone secondary element moves into the primary slot.
                shuffleFixed = TraySpace(current.secondary, null)
            }
        }
        shuffleInterruptor.lastNotification = shuffleFixed

        // the menu icon goes first
        val menuElement = listOriginalTrayIcons.find { it.identifier == "menu" }?.let {
            TrayIconElement(trayIcon = it)
        }
        val elements = mutableListOf<TrayElement>()
        menuElement?.let {
            elements.add(it)
        }
        shuffleFixed.primary?.let {
            elements.add(it)
        }
        shuffleFixed.secondary?.let {
            elements.add(it)
        }
        val resultSpace = elements.take(if (menuElement == null) 2 else 3)

        // Passes the unsorted filtered set as available buttons, not the sorted allButtons list.
        return CustomLayoutBinder(
            controller = this,
            resultSpace = resultSpace,
            availableActiveButtons = listTrayButtons,
            fallbackLayout = false,
        )
    }

    /**
     * True when the active tab has no entry or an empty button set.
     */
    override fun isEmpty(): Boolean {
        val id = activeTabIdProvider.id
        val createdView = tabOmnibarCustomIconsProvider.event.value[id]
        return createdView?.buttons.orEmpty().isEmpty()
    }

    fun doBind(
        view: CustomTrayView,
        button: TrayButton?,
    ) {
        // Reuses the view's first child when it is a Div2View; with no children, a new Div2View is
        // created and added.
        val sample = view.children.firstOrNull()
        val divView: View = sample ?: Div2View(divContextProvider.omnibarDivContext).also { div2View ->
            view.addView(div2View)
        }
        // Any other first child is removed and the bind repeats. This continues until the first
        // child is a Div2View or the view is empty.
        if (divView !is Div2View) {
            // remove it and calls recursion
            view.removeView(divView)
            doBind(view, button)
            return
        }
        // A missing button hides the view and reports an error, and nothing is recorded.
        if (button == null) {
            divView.isVisible = false
            reporter.reportError("Unable to find tray button data!")
            return
        }
        val newData = button.divData
        val oldData = divView.divData
        // Tooltips are cancelled only when the bound data actually changes.
        if (oldData != newData) {
            divView.cancelTooltips()
        }

        divView.isVisible = true
        divView.setData(
            dataTag = button.dataTag,
            data = newData,
        )
        divView.setActionHandler(button.divActionHandler)
        // An attached view hides itself on its next detach and unregisters the listener. A view
        // that is not attached is hidden at once, right after being made visible above.
        if (divView.isAttachedToWindow) {
            divView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    divView.isVisible = false
                    divView.tryLogVisibility()
                    divView.cancelTooltips()
                }
            })
        } else {
            divView.isVisible = false
            divView.tryLogVisibility()
            divView.cancelTooltips()
        }
        // Recorded whether or not the view ended up visible, so the orientation and swipe handlers
        // still reach it.
        activeExtraIcons.add(
            TrayButtonWithView(
                divView = divView,
                button = button
            )
        )
    }

    override fun observeCustomIconsChanges(
        callback: (List<TrayButton>) -> Unit
    ): Disposable {
        // The callback runs on the main thread for every emission until the Disposable cancels the
        // job.
        val job = scope.launch(Dispatchers.Main) {
            activeTabTrayButtons.collect { trayButtons ->
                callback(trayButtons)
            }
        }
        return Disposable {
            job.cancel()
        }
    }

    private companion object {
        /**
         * Singles out the rating button in buildLayout.
         */
        const val RATING_TRAY_BUTTON_ID = "rating_tray_buttons_id"
    }
}
