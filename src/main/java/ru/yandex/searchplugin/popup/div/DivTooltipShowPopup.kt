/*
 * Shows a pending div tooltip as a deferred popup once the deferred browser start has run.
 * onDeferredBrowserStart watches the pending tooltip live data and turns it into a ready or
 * not-ready status, which goes to the sticky status callback. show() takes the pending trigger and
 * stores it as currentTrigger. It then registers the inner observer with the facade dispatcher and
 * asks the facade to show the tooltip. The observer matches shown and dismissed events against
 * that trigger's tooltip id to update showing, and on dismissal it clears the state and runs the
 * dismiss listeners.
 */
package ru.yandex.searchplugin.popup.div

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.yandex.android.websearch.util.Safe
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.divtooltips.internal.DivTooltipsDataControllerImpl
import com.yandex.browser.divtooltips.internal.DivTooltipsFacadeImpl
import com.yandex.browser.popup.DeferredShowPopup
import com.yandex.div.core.DivTooltipRestrictor.DivTooltipShownCallback
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivTooltip
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Optional

import javax.inject.Provider

import org.chromium.base.ObserverList

import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger
import com.yandex.browser.popup.`DeferredShowPopup$StatusCallback`

class DivTooltipShowPopup(
    activity: YandexBrowserMainActivity,
    private val divTooltipsFacadeProvider: Provider<*>,
    private val featuresOnboardingPopupHandler: Optional<*>,
    private val divTooltipsDataControllerProvider: Provider<*>,
    dispatcher: ActivityCallbackDispatcher,
) : DeferredShowPopup, DeferredActivityStart {
    /**
     * Kept as AppCompatActivity because it is passed to LiveData.observe as the lifecycle owner.
     */
    private val activity = activity as AppCompatActivity
    /**
     * The observer gets this popup so it can read and reset currentTrigger, showing and
     * dismissListeners.
     */
    private val tooltipShowObserver = TooltipShowObserver(this)
    private val dismissListeners = ObserverList<Runnable>()

    private var currentTrigger: Div2TooltipTrigger? = null
    private var showing = false
    /**
     * 0 means no status has been obtained yet; only onDeferredBrowserStart sets it, to
     * STATUS_READY or STATUS_NOT_READY.
     */
    private var status = 0

    private var callback: `DeferredShowPopup$StatusCallback`? = null

    init {
        // The activity's destroy cancels the current tooltip through hide().
        dispatcher.addListener(ActivityDestroy {
            hide(identifier)
        })
    }

    override fun addOnDismissListener(listener: Runnable) {
        dismissListeners.addObserver(listener)
    }

    override fun getCurrentStatus() = status

    override fun getIdentifier() = "div_tooltip_tag"

    /**
     * Works from currentTrigger alone, so before show() or after a dismissal it does nothing.
     */
    override fun hide(id: String) {
        currentTrigger?.let { trigger ->
            (divTooltipsFacadeProvider.get() as DivTooltipsFacadeImpl)
                .executorsRegister
                .getExecutor(trigger)
                ?.containerProvider
                ?.container
                ?.let { viewGroup ->
                    Safe.traverseViewTree(viewGroup) { view ->
                        if (view is Div2View) {
                            // Every Div2View in the container is asked, because the trigger does
                            // not say which view holds the tooltip.
                            view.cancelTooltip(trigger.tooltipId)
                        }
                    }
                }
        }
    }

    override fun isShowing() = showing

    /**
     * Each emission recomputes the status: a null value gives 2, a trigger gives 1, and the
     * callback is told if one is set.
     */
    override fun onDeferredBrowserStart() {
        (divTooltipsDataControllerProvider.get() as DivTooltipsDataControllerImpl)
            .pendingTooltipLiveData
            .observe(activity) { trigger ->
                status = if (trigger != null) STATUS_READY else STATUS_NOT_READY
                callback?.onDeferredStatusObtained(status)
            }
    }

    override fun removeStatusCallback() {
        callback = null
    }

    /**
     * Sticky: a callback set after a status exists gets it at once; while status is still 0 it
     * waits for the next emission.
     */
    override fun setStickyStatusCallback(callback: `DeferredShowPopup$StatusCallback`) {
        this.callback = callback
        val status = this.status
        if (status != 0) {
            callback.onDeferredStatusObtained(status)
        }
    }

    /**
     * Returns with no change when nothing is pending; the observer is added before showTooltip so
     * a shown event raised during that call still reaches it.
     */
    override fun show() {
        val trigger = (divTooltipsDataControllerProvider.get() as DivTooltipsDataControllerImpl)
            .pendingTooltipLiveData.value as Div2TooltipTrigger? ?: return
        currentTrigger = trigger

        (divTooltipsFacadeProvider.get() as DivTooltipsFacadeImpl).dispatcher.observers.addObserver(tooltipShowObserver)
        (divTooltipsFacadeProvider.get() as DivTooltipsFacadeImpl).showTooltip(trigger)
    }

    private class TooltipShowObserver(
        owner: Any,
    ) : DivTooltipShownCallback {

        private val owner = owner as DivTooltipShowPopup

        override fun onDivTooltipDismissed(
            div2View: Div2View,
            anchorView: View,
            tooltip: DivTooltip,
        ) {
            val trigger = owner.currentTrigger
            // Events for other tooltips are ignored, and with no current trigger the id comparison
            // fails, so stray dismissals change nothing.
            if (tooltip.id == trigger?.tooltipId) {
                val impl = owner.divTooltipsFacadeProvider.get() as DivTooltipsFacadeImpl
                // Unregistering here pairs with the addObserver in show(), so each show leaves at
                // most one registration behind.
                impl.dispatcher.observers.removeObserver(this)

                owner.showing = false
                owner.currentTrigger = null

                // Listeners run after the state is reset, so they see isShowing() as false.
                for (listener in owner.dismissListeners) {
                    listener.run()
                }
            }
        }

        override fun onDivTooltipShown(
            div2View: Div2View,
            anchorView: View,
            tooltip: DivTooltip,
        ) {
            val trigger = owner.currentTrigger
            if (tooltip.id == trigger?.tooltipId) {
                owner.showing = true
            }
        }
    }

    private companion object {
        const val STATUS_READY = 1
        const val STATUS_NOT_READY = 2
    }
}
