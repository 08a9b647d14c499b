/*
 * Builds onboarding popups that are gated by show restrictions, and adds a promo-limiter
 * restriction to every params builder created here. CommonPopup.show() collects the active
 * restrictions, taken from the params or from the injected TriggerRestrictions. If any are active,
 * it reports the block and returns false, and it can register one observer that retries once they
 * clear. Otherwise it shows through a lazily built view controller, unless the activity is
 * destroyed. Every dismissal runs the params' onDismiss, hides the views, may log, and finally
 * runs onClosed.
 */
package com.yandex.browser.onboarding

import android.app.Activity
import com.google.android.material.sidesheet.LeftSheetDelegateApp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$BottomSheetPopupViewControllerFactoryImpl` as BottomSheetViewFactory
import com.yandex.browser.newfavorites.WebViewLambda4
import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.lib.promo.features.limiter.model.PromoType
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.onboarding.PopupIdentity
import com.yandex.onboarding.ShowRestriction
import com.yandex.onboarding.TriggerRestrictions
import com.yandex.onboarding.view.BasePopup
import com.yandex.onboarding.view.CommonPopupParams
import com.yandex.onboarding.view.CommonPopupViewHolder
import com.yandex.onboarding.view.CommonPopupViewHolderFactory
import com.yandex.onboarding.view.PopupViewController
import com.yandex.report.AbstractReporter
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import javax.inject.Provider
import com.yandex.onboarding.`ShowRestriction$RestrictionObserver`
import com.yandex.onboarding.view.`CommonPopupParams$Builder`

class CommonPopupFactoryImpl(
    activity: YandexBrowserMainActivity,
    @JvmField val adapterFactory: JvmNetwork,
    @JvmField val commonPopupViewHolderFactory: CommonPopupViewHolderFactory,
    @JvmField val popupsShownState: Optional<DefaultPopupsShownState>,
    private val popupRestrictions: Provider<TriggerRestrictions>,
    @JvmField val darkTheme: DarkTheme,
    @JvmField val reportManager: PopupReportManager,
    @JvmField val bottomSheetFactory: Provider<BottomSheetViewFactory>,
    val promoStateController: PromoStateController
) {
    /**
     * Kept as a plain Activity for the isDestroyed check in show(showSource).
     */
    private val activity: Activity = activity

    /**
     * One view holder, set by the view controller when it builds the popup's views and shared by
     * every popup this factory makes.
     */
    @JvmField internal var holder: CommonPopupViewHolder? = null

    /** Kotlin callers build popups as `factory.CommonPopup(params)`. */
    fun CommonPopup(params: CommonPopupParams): CommonPopup = CommonPopup(this, params)

    fun createParamsBuilder(identity: PopupIdentity): `CommonPopupParams$Builder` {
        // The builder receives overridePromoBehavior as a function reference, and that function is
        // what adds the promo restriction to it.
        return `CommonPopupParams$Builder`(::overridePromoBehavior, identity)
    }

    private fun overridePromoBehavior(builder: `CommonPopupParams$Builder`) {
        // The id is read once, so the restriction always asks the limiter about this popup.
        val popupId = builder.popupIdentity.id
        // Blocks the popup while the promo limiter forbids showing it
        val promoRestrictions = object : ShowRestriction("PromoRestriction") {
            // This is evaluated on every query, so it follows the limiter's current answer and not
            // the answer at build time.
            override fun isActive(): Boolean {
                return !promoStateController.canShow(popupId, PromoType.POPUP).canShow
            }
        }
        builder.addRestriction(promoRestrictions)
    }

    class CommonPopup(
        @JvmField val `this$0`: CommonPopupFactoryImpl,
        params: CommonPopupParams,
    ) : BasePopup(params) {

        /**
         * Built on first access: a bottom sheet or a popup window, as the params ask. The holder
         * is shared, so the popup whose views were built last owns the buttons, which the holder's
         * factory binds to the click handlers below.
         */
        private val viewController = lazy { WebViewLambda4(9, this, `this$0`).invoke() as PopupViewController }

        /**
         * No action override is passed here, so the logged action is derived from the dismiss
         * source.
         */
        fun onCrossClick() = onDismiss(0, null)

        /**
         * Each button runs its callback before dismissing, and its override text replaces the
         * source-derived action in the dismiss log.
         */
        fun onActionClick() {
            params.positiveAction.invoke()
            onDismiss(2, "action button pressed")
        }

        fun onSecondaryActionClick() {
            params.secondaryAction.invoke()
            onDismiss(2, "secondary action button pressed")
        }

        fun onCancelClick() {
            params.negativeAction.invoke()
            onDismiss(2, "cancel button pressed")
        }

        /**
         * Set by show(showSource) and reported with the dismiss log.
         */
        var showSource: String = "trigger"
        var showCounter: Int = 1
        /**
         * True while a restriction observer is registered, which prevents a second observer from
         * being added.
         */
        private var showRequested: Boolean = false

        /**
         * The order is fixed: params.onDismiss first, then the views are hidden, then logging, and
         * onClosed always comes last.
         */
        fun onDismiss(source: Int, actionOverride: String? = null) {
            params.onDismiss.invoke(source, actionOverride)
            viewController.value.hide()
            if (params.enablePromoLogging) {
                PopupReportManager.logWelcomeDismissed(
                    showCounter,
                    id,
                    actionOverride ?: LeftSheetDelegateApp.getPopupActionFromDismissSource(source),
                    showSource
                )
            }
            params.onClosed.invoke()
        }

        override fun show(): Boolean {
            // The params' own restrictions take precedence. When both sources are null, the list
            // is empty and the popup shows.
            val restrictions = params.restrictions
                ?: `this$0`.popupRestrictions.get()
            val restrictionsList = restrictions?.dumpActiveRestrictionsAsList(
                params.ignoreRestrictions
            ).orEmpty()
            if (restrictions != null && restrictionsList.isNotEmpty()) {
                // A waiting observer is registered only when the params ask for it and no observer
                // is already pending.
                if (params.shouldShowAfterQueueProcessingByTrigger && !showRequested) {
                    showRequested = true
                    val currentRestrictions = restrictions
                    restrictions.addObserver(
                        object : `ShowRestriction$RestrictionObserver` {
                            override fun onChange() {
                                val newRestrictionsList = currentRestrictions.dumpActiveRestrictionsAsList(
                                    this@CommonPopup.params.ignoreRestrictions
                                )
                                val popupShownState = `this$0`.popupsShownState.get()
                                val popupShown = DefaultPopupsShownState.popupShown(this@CommonPopup.id)
                                PopupReportManager.logPopupQueueRestrictionsChanged(
                                    this@CommonPopup.id,
                                    "trigger",
                                    newRestrictionsList
                                )
                                // For example, the list ["PromoRestriction"] becomes empty once
                                // the limiter allows the popup. The observer then removes itself
                                // and calls show(), which checks the restrictions again before
                                // showing. If the popup was already shown elsewhere, the observer
                                // just stops.
                                if (popupShown || newRestrictionsList.isEmpty()) {
                                    currentRestrictions.removeObserver(this)
                                    if (!popupShown) {
                                        show()
                                    }
                                    // Reset after the retry, so a retry that is blocked again
                                    // inside this callback does not register a second observer.
                                    showRequested = false
                                }
                            }
                        }
                    )
                }
                // Sent on every blocked attempt, even when an observer is already waiting.
                val event = ReportEventBuilder(ReportManager.getReporter("main"), "popup trigger restricted")
                event.addParameter("id", id)
                event.addParameter("restrictions", restrictionsList)
                event.send()
                return false
            }
            // Passing "trigger" makes show(showSource) send the "popup triggered" event when promo
            // logging is on.
            return show(showSource = "trigger")
        }

        override fun show(showSource: String): Boolean {
            if (showSource == "trigger" && params.enablePromoLogging) {
                val reporter: AbstractReporter = ReportManager.getReporter("main")
                val event = ReportEventBuilder(reporter, "popup triggered")
                event.addParameter("id", id)
                event.send()
            }
            // A destroyed activity returns false before any views are built, and showSource keeps
            // its old value.
            if (`this$0`.activity.isDestroyed) return false
            this.showSource = showSource
            viewController.value.show()
            return true
        }

        /**
         * Reading viewController.value builds the views if they do not exist yet, even when the
         * caller only wants to know the state.
         */
        override fun isShowing(): Boolean = viewController.value.isShowing()

        /**
         * The popup is dismissed only while it is showing, and the return value says whether a
         * dismissal happened.
         */
        override fun hide(): Boolean {
            val isShowing = isShowing()
            if (isShowing) {
                onDismiss(4, null)
            }
            return isShowing
        }
    }
}
