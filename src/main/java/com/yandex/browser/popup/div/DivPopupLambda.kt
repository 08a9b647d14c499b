/*
 * Packs many unrelated callbacks into one Function1: the constructor fixes a target and a classId,
 * and invoke runs the branch for that classId. Each branch casts target and the argument to the
 * types it expects, so a mismatched pair fails with an exception at call time. Kinds 1 and 23
 * return Boolean, kind 2 returns the tab order from TabModelAdapter, and every other branch
 * returns Unit. Kind 0 decides how DivPopup queues a newly published promo. The other branches
 * update observers, bar overrides, card adapters, click handling or a native proxy bridge.
 */
package com.yandex.browser.popup.div

import J.N
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import com.yandex.android.common.logger.Log
import com.yandex.browser.activator.Activator
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tabui.group.movegroups.MoveTabGroupStrategyFactory
import com.yandex.browser.navigation.intenthandler.welcome.DivWelcomeSafeAreaVariableController
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivCloseHelper
import com.yandex.browser.ntp.snowfall.SnowfallController
import com.yandex.browser.omnibar.bars.address.phone.sliding.CommonMenuExpandedHeight
import com.yandex.browser.omnibar.bars.address.theme.TweakSearchAppGrayBottomControlsPaintController
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.omnibar.menu.items.SummarizationArticleMenuItemController
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.onboarding.PopupWrapper
import com.yandex.browser.onboarding.popups.SetDefaultBrowserPopupParamsFactory
import com.yandex.browser.onboarding.restrictions.SuggestRestriction
import com.yandex.browser.onboarding.restrictions.WelcomeTabRestriction
import com.yandex.browser.passman.cardman.cardlist.personaldata.CardsStackMultiAdapter
import com.yandex.browser.passman.cardman.cardlist.personaldata.CreditCardFilter
import com.yandex.browser.pdf.ui.PdfViewerFragment
import com.yandex.browser.pdf.ui.PdfViewerUiEvent
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.personalinfo.detail.views.ClickableFieldView
import com.yandex.browser.pilot.PilotProxyConnection
import com.yandex.browser.pilot.impl.PilotProxyNativeService
import com.yandex.browser.pilot.impl.PilotServiceController
import com.yandex.browser.pilot.impl.lifecycle.PilotServiceCommand
import com.yandex.browser.preferences.activities.BroSettingsActivity
import com.yandex.browser.preferences.activities.PassmanBaseActivity
import com.yandex.browser.preferences.activities.RegionSettingsActivityBase
import com.yandex.browser.stories.StoriesInsets
import com.yandex.browser.tabs.WebTabController
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.utils.unwrap
import com.yandex.omnibarmenu.widgets.onelogin.LoginInfo
import com.yandex.onboarding.PopupDelaysHandler
import com.yandex.onboarding.view.CommonPopupViewHolder
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref
import org.chromium.base.CommandLine
import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider
import ru.yandex.searchplugin.snackbar.SnackbarBuilder
import com.yandex.browser.omnibar.bars.address.view.`HintFromMetaTagObservable$ContentPart`
import com.yandex.browser.personaldata.ui.view.`EditableTextView$Icon`
import com.yandex.browser.pilot.impl.lifecycle.`PilotServiceCommand$Start`
import com.yandex.browser.pilot.impl.lifecycle.`PilotServiceCommand$Stop`
import com.yandex.browser.tabs.`WebTabController$TabTitleFromTagObserverImpl`

public class `DivPopup$$ExternalSyntheticLambda0`(
    val target: Any?,
    val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (classId) {
        0 -> {
            val popup = target as DivPopup
            // The emission is stored first, so a promo that is not queued below is still available
            // to DivPopup.show(). A null emission clears it and stops here.
            popup.promoModel = p0 as DivPopupPromoModel?
            if (popup.promoModel != null) {
                val popupDelaysHandler = popup.popupDelaysHandler
                val featuresOnboardingPopupHandler = popup.featuresOnboardingPopupHandler
                // Nothing is queued when the disable-popups command-line switch is present or the
                // helper reports popups disabled. It is also skipped unless Morda is shown with no
                // suggest open.
                if (!CommandLine.getInstance().hasSwitch("disable-popups") && !popup.disablePopupsHelper._isDisabled) {
                    val mordaViewController = (popup.activatorCondition.mordaViewControllerProvider.get() as StandaloneMordaViewControllerProvider).mordaViewController
                    val state = mordaViewController.state
                    if (state.isMordaShown && !state.isSuggestShown) {
                        val priority = popup.promoModel?.priority
                        // The registry path needs a non-null priority and both optional handlers;
                        // if any of them is missing, the popup goes straight to showPopupManager.
                        if (priority != null && featuresOnboardingPopupHandler.isPresent && popupDelaysHandler.isPresent) {
                            val delaysHandler = popupDelaysHandler.get() as PopupDelaysHandler
                            // Interval check: with state.value 1000 and showInterval 500, a time
                            // of 1500 or later registers the popup with the registry, while 1400
                            // falls back to showPopupManager.
                            if (System.currentTimeMillis() >= delaysHandler.state.value + delaysHandler.showInterval) {
                                val onboardingHandler =
                                    featuresOnboardingPopupHandler.unwrap() as DivPopupFeaturesOnboardingPopupHandler
                                // Registered with the promo's priority under the same "div_popup"
                                // identifier that DivPopup.getIdentifier returns; the wrapper's
                                // lambdas query the handler by that identifier each time they run.
                                onboardingHandler.popupRegistry.registerDynamicPopup(
                                    PopupWrapper(
                                        popup = popup,
                                        popupIdentifier = "div_popup",
                                        popupPriority = priority,
                                        featureRestrictionVisibility = { onboardingHandler.getFeatureRestrictionVisibility("div_popup") },
                                        onFinishCallback = { onboardingHandler.getOnFinishCallback("div_popup") }
                                    )
                                )
                            } else {
                                popup.showPopupManager.showIfHasNotInteractionWithUi(popup)
                            }
                        } else {
                            popup.showPopupManager.showIfHasNotInteractionWithUi(popup)
                        }
                    }
                }
            }
            Unit
        }
        1 -> {
            // Predicate: true when the group's id equals the target id.
            target as TabGroupId
            (p0 as TabGroup).id == target
        }
        2 -> {
            target as TabModelAdapter
            target.allTabsSelectedTabOrder(p0 as TabGroupId)
        }
        3 -> {
            target as MoveTabGroupStrategyFactory
            p0 as TabGroup
            val liveData = target.selectedTabGroup.liveData
            // Assigning only on change stops LiveData from notifying observers again for an equal
            // group, since setting its value dispatches even when the value is equal.
            if (liveData.value != p0) {
                liveData.value = p0
            }
            Unit
        }
        4 -> {
            target as DivWelcomeSafeAreaVariableController
            // The insets value itself is unused; any insets change only triggers a variable
            // update.
            p0 as StoriesInsets
            target.`updateVariables$1`()
            Unit
        }
        5 -> {
            target as WelcomeDivCloseHelper
            val activationListener = target.activationListener
            val activator = target.activator
            val booleanValue = (p0 as Boolean)
            val listeningStarted = target.listeningStarted
            // listeningStarted keeps the activation listener registered at most once. Repeated
            // true values add it once, and false values remove it only if it was added.
            if (booleanValue) {
                if (!listeningStarted) {
                    target.listeningStarted = true
                    (activator.get() as Activator).addActivationListener(activationListener)
                }
            } else if (listeningStarted) {
                target.listeningStarted = false
                (activator.get() as Activator).removeActivationListener(activationListener)
            }
            Unit
        }
        6 -> {
            val runnable = target as Runnable?
            val builder = p0 as SnackbarBuilder
            // The cancel action appears only when a runnable was supplied; the trashcan icon is
            // set either way.
            if (runnable != null) {
                builder.setAction(R.string.bro_newfavorites_snackbar_cancel) { runnable.run() }
            }
            builder.setIcon(R.drawable.bro_bookmark_trashcan_outline_white_icon)
            Unit
        }
        // Kind 7 (NewFavoritesWebUI's container binder) was cut: no file creates it and it calls
        // WebView members (bind, container, destroy) in no file.
        8 -> {
            target as SnowfallController
            val intValue = (p0 as Int)
            val snowfallView = target.snowfallView
            if (snowfallView != null) {
                var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
                val layoutParams = snowfallView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = layoutParams
                }
                // The value becomes the bottom margin only when the view exists and has margin
                // layout params; reassigning layoutParams makes the view apply the new margin.
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomMargin = intValue
                    snowfallView.layoutParams = marginLayoutParams
                }
            }
            Unit
        }
        9 -> {
            target as CommonMenuExpandedHeight
            // The login info is ignored; any change only notifies observers.
            p0 as LoginInfo
            target.notifyObservers()
            Unit
        }
        10 -> {
            target as TweakSearchAppGrayBottomControlsPaintController
            val booleanValue = (p0 as Boolean)
            target.notifyObservers()
            val navigationBarManager = target.navigationBarManager
            val source = NavigationBarColorSource.TWEAK_SEARCH_APP_CONTROLS_GRAY_BOTTOM_CONTROLS

            // true installs the gray navigation bar override and false removes it; observers are
            // notified before either.
            if (booleanValue)
                navigationBarManager.putOverride(
                    0,
                    source,
                    target.navBarColorOverride
                )
            else
                navigationBarManager.removeOverride(source)
            Unit
        }
        11 -> {
            target as `HintFromMetaTagObservable$ContentPart`
            p0 as String?
            for (tabPart in (target.tabPart.delegate.observers as Iterable<Any?>)) {
                tabPart as `WebTabController$TabTitleFromTagObserverImpl`
                tabPart.updateHint(if (TextUtils.isEmpty(p0)) tabPart.outer.mTitle.mWebTabTitle.mTitle else p0)
            }
            Unit
        }
        12 -> {
            target as Ref.BooleanRef
            val floatValue = (p0 as Float)
            // One-shot: the first value above 0.5 writes the teaser-shown preference and sets the
            // flag, so later values skip the write. A value of exactly 0.5 does not count.
            if (floatValue > 0.5f && !target.element) {
                target.element = true
                CommonPreferences.setBoolean("omnibox_scrolling_teaser_shown", true)
            }
            Unit
        }
        13 -> {
            target as SummarizationArticleMenuItemController
            val booleanValue = (p0 as Boolean)
            // The Boolean is ignored; every change rebinds the menu item.
            target.onBind()
            Unit
        }
        14 -> {
            target as CommonPopupFactoryImpl.CommonPopup
            val holder = p0 as CommonPopupViewHolder
            // Wires the four popup buttons to their matching handlers.
            holder.crossIcon.setOnClickListener { target.onCrossClick() }
            holder.actionButton.setOnClickListener { target.onActionClick() }
            holder.secondaryActionButton.setOnClickListener { target.onSecondaryActionClick() }
            holder.cancelButton.setOnClickListener { target.onCancelClick() }
            Unit
        }
        15 -> {
            target as SetDefaultBrowserPopupParamsFactory
            val function = p0 as (Any?) -> Unit
            // p0 receives the popup params built from whatever state the controller passes to this
            // callback.
            target.defaultStateController.requestState { state -> function(target.createPopupParams(state)) }
            Unit
        }
        // Kinds 16 and 18 (FlexNtpSecondaryScreensRestriction, in no file) were cut: no file
        // creates them.
        17 -> {
            target as SuggestRestriction
            val booleanValue = (p0 as Boolean)
            // The value is ignored; any change only notifies observers, as in kind 19.
            target.notifyObservers()
            Unit
        }
        19 -> {
            target as WelcomeTabRestriction
            val booleanValue = (p0 as Boolean)
            target.notifyObservers()
            Unit
        }
        20 -> {
            target as CardsStackMultiAdapter
            @Suppress("UNCHECKED_CAST")
            val cards = p0 as List<Nothing>
            val accountAdapterSource = target.accountAdapter
            val cashbackAdapterSource = target.cashbackAdapter
            val appBoundSplitSource = target.appBoundSplitAdapter
            val payTextAdapter = target.payTextAdapter
            val payCardsAdapter = target.payCardsAdapter
            val localTextAdapter = target.localTextAdapter
            val localCardsAdapter = target.localCardsAdapter
            // Cards are split once into corp, pay and local lists. The two data providers receive
            // the pay and local lists before the adapters are rearranged.
            val corpCards = CreditCardFilter.corpCards(cards)
            val payCards = CreditCardFilter.payCards(cards)
            val localCards = CreditCardFilter.localCards(cards)
            target.payCardsDataProvider.cardsChangeListener.invoke(payCards)
            target.localCardsDataProvider.cardsChangeListener.invoke(localCards)
            val brandingAdapter = target.brandingAdapter
            // Each dynamic adapter is removed and then re-added in a fixed order: account,
            // cashback, app-bound, pay header and cards, local header and cards, branding.
            if (brandingAdapter != null && target.hasAdapter(brandingAdapter)) {
                target.removeAdapter(brandingAdapter)
            }
            // Pay and local adapters are removed according to the flags from the previous call,
            // since they were added only when those lists were non-empty.
            if (target.hasLocalCards) {
                target.removeAdapter(localCardsAdapter)
                target.removeAdapter(localTextAdapter)
            }
            if (target.hasPayCards) {
                target.removeAdapter(payCardsAdapter)
                target.removeAdapter(payTextAdapter)
            }
            val appBoundSplitAdapter = appBoundSplitSource.value
            if (appBoundSplitAdapter != null) {
                if (target.hasAdapter(appBoundSplitAdapter)) {
                    target.removeAdapter(appBoundSplitAdapter)
                }
            }
            val cashbackAdapter = cashbackAdapterSource.value
            if (cashbackAdapter != null) {
                if (target.hasAdapter(cashbackAdapter)) {
                    target.removeAdapter(cashbackAdapter)
                }
            }
            val portalAccountAdapter = accountAdapterSource.value
            if (portalAccountAdapter != null) {
                if (target.hasAdapter(portalAccountAdapter)) {
                    target.removeAdapter(portalAccountAdapter)
                }
            }
            val portalAccountData = accountAdapterSource.value
            if (portalAccountData != null)
                target.addAdapter(portalAccountData)
            val cashbackData = cashbackAdapterSource.value
            if (cashbackData != null)
                target.addAdapter(cashbackData)

            val appBoundData = appBoundSplitSource.value
            if (appBoundData != null) {
                val appBoundCards = appBoundData.cards
                // The app-bound adapter's list is refilled with the corp cards before the adapter
                // is added back.
                appBoundCards.clear()
                appBoundCards.addAll(corpCards)
                target.addAdapter(appBoundData)
            }

            // These flags record this call's state for the next removal pass. For example, two pay
            // cards and no local cards add the pay header and cards and skip both local adapters.
            target.hasPayCards = !payCards.isEmpty()
            target.hasLocalCards = !localCards.isEmpty()

            if (target.hasPayCards) {
                target.addAdapter(payTextAdapter)
                target.addAdapter(payCardsAdapter)
            }
            if (target.hasLocalCards) {
                target.addAdapter(localTextAdapter)
                target.addAdapter(localCardsAdapter)
            }
            if (brandingAdapter != null) {
                target.addAdapter(brandingAdapter)
            }
            // A single full data-set change notification follows the rebuild.
            target.notifyDataSetChanged()
            Unit
        }
        21 -> {
            target as PdfViewerFragment
            val uri = p0 as Uri?
            if (uri != null) {
                target.viewModel.onUiEvent(PdfViewerUiEvent.SavePdf(uri))
            }
            Unit
        }
        22 -> {
            (target as ManagedActivityResultLauncher<String, *>).launch(p0 as String)
            Unit
        }
        23 -> {
            target as EditableDataFieldView
            p0 as `EditableTextView$Icon`
            // The icon shows when there is text or when the icon allows empty text: empty text
            // with showWhenTextIsEmpty false gives false.
            target.getText().isNotEmpty() || p0.showWhenTextIsEmpty
        }
        24 -> {
            target as PersonalInfoActivityImpl
            p0 as View
            // A click on any view acts as a back press; kinds 27 and 28 and the fallback branch do
            // the same for their activities.
            target.onBackPressed()
            Unit
        }
        25 -> {
            target as ClickableFieldView
            p0 as `EditableTextView$Icon`
            // The icon is ignored; every click runs the field's listener.
            target.onClickListener.invoke()
            Unit
        }
        26 -> {
            val intent = target as PilotServiceCommand
            val serviceCallback = p0 as PilotServiceController.OnServiceCreatedCallback
            if (Log.isEnabled()) {
                intent.toString()
            }
            // The native service is taken from the controller behind the callback.
            val service = serviceCallback.outer.nativeService
            if (intent is `PilotServiceCommand$Start`) {
                val connection: PilotProxyConnection = intent.connection
                val wsUrl: String = connection.url
                if (Log.isEnabled()) {
                    connection.toString()
                }
                val uri = Uri.parse(wsUrl)
                // Only ws and wss URLs reach the native bridge, which is created if needed, along
                // with the session id. Any other scheme, such as https, sends a Failed connection
                // event instead.
                if (uri.scheme == "wss" || uri.scheme == "ws") {
                    N.MbvAv8Nq(service.getOrCreateBridge().mNativePtr, wsUrl, connection.sessionId)
                } else {
                    if (Log.isEnabled()) {
                        uri.scheme
                    }
                    service.sendConnectionEvent(PilotProxyNativeService.ConnectionEvent.Failed(connection))
                }
            } else {
                // A command that is neither Start nor Stop throws NoWhenBranchMatchedException.
                if (intent !is `PilotServiceCommand$Stop`) {
                    throw NoWhenBranchMatchedException()
                }
                val connection: PilotProxyConnection = intent.connection
                if (Log.isEnabled()) {
                    connection.toString()
                }
                val bridge = service.bridge
                // Stop never creates a bridge: without one nothing is sent, and with one the
                // native side receives the connection URL.
                if (bridge != null) {
                    N.M75uJL5e(bridge.mNativePtr, connection.url)
                }
            }
            Unit
        }
        27 -> {
            target as BroSettingsActivity
            p0 as View
            target.onBackPressed()
            Unit
        }
        28 -> {
            target as PassmanBaseActivity
            p0 as View
            target.onBackPressed()
            Unit
        }
        else -> {
            // Every classId without its own branch lands here.
            target as RegionSettingsActivityBase
            p0 as View
            target.onBackPressed()
            Unit
        }
    }
}

/** The name the first-commit Kotlin callers use for this class. */
typealias DivPopupLambda = `DivPopup$$ExternalSyntheticLambda0`
