/*
 * Collects flow values and reacts in one of several unrelated ways, chosen by kind, with target
 * cast to the type that branch expects. A target that does not match its kind fails with
 * ClassCastException at the first emission. Some branches ignore the emitted value and only use
 * target. The secondary constructors fix kind 1 and kind 9 for two of the owners.
 */
package ru.yandex.searchplugin.stories

import com.yandex.alice.DialogModelType
import com.yandex.android.appanalytics.AppAnalytics
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.div2.DivData
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import kotlinx.coroutines.flow.FlowCollector
import ru.yandex.searchplugin.am.SearchAppProfileAccountChangeHandler
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController.TypingResult
import ru.yandex.searchplugin.dialog.ui.AliceDialogInputController
import ru.yandex.searchplugin.dialog.ui.alicev2.AliceV2ToolbarController
import ru.yandex.searchplugin.event.morda.AuthTokenChangedEvent
import ru.yandex.searchplugin.modernsettings.behaviors.other.ProfileLoginLogoutPreferenceAppearance
import ru.yandex.searchplugin.morda.bender.profile.ProfileLoginDivBenderAccountStateProvider
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.morda.standalone.welcome.splash.WelcomeSplashFragment
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate.YazekaAnimateImageSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate.YazekaAnimateImageSuggestSource
import ru.yandex.video.ab.YandexPlayerAbConfigManager
import ru.yandex.video.ab.config.AbConfig
import yads.DictViewHolder
import com.yandex.android.appanalytics.`AppAnalytics$SingletonHolder`

/**
 * Flow collector shared by several owners; [kind] selects what is done with each emitted value.
 */
class WelcomeCollector(
    private val target: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * changeHandler is not stored; only the facade becomes the target of branch 1.
     */
    constructor(accountFacade: PortalAccountFacadeImpl, changeHandler: SearchAppProfileAccountChangeHandler) :
        this(accountFacade, 1)

    /**
     * source is not stored; the listener becomes the target, so branch 9 reports to it.
     */
    constructor(source: YazekaAnimateImageSuggestSource, listener: SuggestsSourceListener) : this(listener, 9)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Does the same recomputation as the observable's own observers, for an extra flow
                // that should also refresh the insets.
                val observable = target as DivWelcomeInsetsObservable
                observable.insetsLiveData.value = observable.calculateInsets()
            }
            1 -> {
                // Uses the emitted account's uid, or falls back to the facade's current account
                // uid. When both are null, the user info is set to null.
                val uid = (value as PassportAccountInfo?)?.uid
                    ?: (target as PortalAccountFacadeImpl).accountInfo?.accountUid
                `AppAnalytics$SingletonHolder`.INSTANCE.setUserInfo(
                    uid?.let { AccountUserInfo(it) },
                )
            }
            // Ignores the emitted value; every emission sends one token-changed event.
            2 -> {
                (target as SearchAppProfileAccountChangeHandler).authTokenTracker.get()
                    .notifyObservers(AuthTokenChangedEvent("Auth token changed"))
            }
            3 -> {
                val result = value as TypingResult
                val holder = target as DictViewHolder
                val shownCards = holder.shownCards
                val pendingCardIds = holder.pendingCardIds
                val pendingCards = holder.pendingCards
                // Only ordinals 1 and 2 act; any other typing result leaves the cards untouched.
                when (result.ordinal) {
                    1 -> {
                        // Moves the first queued card to the shown ones and proceeds with the next
                        val card = pendingCards[pendingCardIds.firstOrNull()] ?: return
                        // The card leaves the queue and the pending map before it is recorded as
                        // shown, so handleNextCard sees the next id at the head of the queue.
                        pendingCardIds.removeFirst()
                        pendingCards.remove(card.tCard.CardId)
                        shownCards[card.tCard.CardId] = card
                        holder.handleNextCard()
                    }
                    // Stopping clears all three collections together, so no card stays queued
                    // without its entry or shown after the stop.
                    2 -> {
                        holder.isStopped = true
                        shownCards.clear()
                        pendingCards.clear()
                        pendingCardIds.clear()
                    }
                }
            }
            4 -> {
                (target as AliceDialogInputController).disableInputIfAllowed()
            }
            5 -> {
                val controller = target as AliceV2ToolbarController
                // The new state is derived from the emitted dialog model type and set before
                // updateChevron runs.
                controller.setToolbarState(controller.getToolbarState(value as DialogModelType))
                controller.updateChevron()
            }
            6 -> {
                // Every registered observer runs on each emission, whatever the value.
                for (observer in (target as ProfileLoginLogoutPreferenceAppearance).observerList) {
                    observer.run()
                }
            }
            7 -> {
                for (observer in (target as ProfileLoginDivBenderAccountStateProvider).observableDelegate.observers) {
                    observer.run()
                }
            }
            8 -> {
                val fragment = target as WelcomeSplashFragment
                // State 0 is ignored, state 1 signals readiness for the next screen and state 2
                // finishes the screen.
                when ((value as WelcomeSplashFragment.State).ordinal) {
                    0 -> Unit
                    1 -> fragment.welcomeScreenEventsObserver.onReadyToPrepareNext()
                    2 -> fragment.onScreenFinished(3)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            9 -> {
                val data = value as DivData?
                val listener = target as SuggestsSourceListener
                // A null DivData still produces a result, an empty one, so the listener always
                // gets exactly one result followed by onFinish.
                if (data == null) {
                    listener.onResultReady(SuggestsSourceResult.createEmptyResult("YAZEKA_ANIMATE_IMAGE_DIV_DATA"))
                } else {
                    // The container holds one group with a single suggest built from the data and
                    // its logId.
                    val builder = SuggestsContainer.Builder("YAZEKA_ANIMATE_IMAGE_DIV_DATA").startGroup()
                    builder.addSuggest(
                        YazekaAnimateImageSuggest(data, "YAZEKA_ANIMATE_IMAGE_DIV_DATA", data.logId, ""),
                    )
                    val container = builder.endGroup().build()
                    listener.onResultReady(SuggestsSourceResult(container, null))
                }
                listener.onFinish()
            }
            else -> {
                // Every kind not matched above lands here; a null config does nothing.
                if (value as AbConfig? != null) {
                    val iterator = (target as YandexPlayerAbConfigManager).abConfigUpdatesListeners.iterator()
                    if (iterator.hasNext()) {
                        // Any registered update listener is rejected
                        iterator.next()
                        throw ClassCastException()
                    }
                }
            }
        }
    }
}
