/*
 * Turns the cashback balance stream into a screen state and keeps a login-based visibility flag
 * next to it. The init block starts four coroutines on the activity scope. One maps each
 * BalanceState to a Loading, Failed or Ready view model, one follows account changes, and two
 * notify personal-data observers when either flow changes. Each click handler logs a report event,
 * then opens a link read from the ECOM_BROWSER feature config.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.passman.PassmanUrlOpenerImpl
import com.yandex.browser.passman.cardman.PersonalDataManagerUpdatesNotifier
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance.BalanceModel
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance.BalanceState
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.utils.observeAccountChanges
import com.yandex.browser.report.GalleryReportManager
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance.`BalanceState$Failure`
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance.`BalanceState$Loaded`

class CashbackStatusModel(
    private val balanceModel: BalanceModel,
    reportManager: GalleryReportManager,
    private val passmanUrlOpener: PassmanUrlOpenerImpl,
    scope: ActivityCoroutineScope,
    appDispatchers: ApplicationCoroutineDispatchersImpl,
    val portalAccountProvider: PortalAccountFacadeImpl,
    private val notifier: Optional<PersonalDataManagerUpdatesNotifier>,
) {

    /**
     * Starts as Loading so the UI has a state with a working help action before the balance flow
     * emits anything.
     */
    private val _viewModel = MutableStateFlow(
        (`CashbackViewModel$Loading` {
            onHelpClicked()
        }) as CashbackViewModel
    )

    val viewModel = _viewModel

    val _visibilityState = MutableStateFlow(portalAccountProvider.isLoggedIn())
    val visibility = _visibilityState

    init {
        (scope + Dispatchers.IO).launch {
            // Each emission replaces the whole view model. A failure that still holds an earlier
            // response is shown as Ready with that older balance; only a failure with no response
            // at all becomes Failed.
            balanceModel.balance.collect { balanceState ->
                _viewModel.value =
                    if (balanceState is `BalanceState$Failure` && balanceState.lastResponse == null) {
                        `CashbackViewModel$Failed`(
                            ::onHistoryClicked,
                            ::onHelpClicked,
                            ::onReportProblemClicked,
                        )
                    } else {
                        val balance = when (balanceState) {
                            is `BalanceState$Failure` -> balanceState.lastResponse
                            is `BalanceState$Loaded` -> balanceState.response
                            // No balance state yet (BalanceState is a plain Java interface, so
                            // this also covers any other value) is a missing response: Loading.
                            else -> null
                        }
                        // With available 150 and pending 0, the result is Ready with both
                        // formatted amounts plus a ruble sign, both available flags true and the
                        // pending flag false; available 0 turns off both flags taken from it.
                        when (balance) {
                            null -> `CashbackViewModel$Loading` {
                                onHelpClicked()
                            }

                            else -> `CashbackViewModel$Ready`(
                                balance.available.formatTrailingNumbers() + " ₽",
                                balance.available > 0,
                                balance.pending.formatTrailingNumbers() + " ₽",
                                balance.pending > 0,
                                balance.available > 0,
                                ::onHistoryClicked,
                                {
                                    // The withdraw action is built inline and keeps the same
                                    // log-then-open order as the named handlers, with its own
                                    // event value and config key.
                                    ReportManager.getReporter("main").logEvent(
                                        "wallet page action",
                                        mutableMapOf("a_event" to "pay_card_withdrawal"),
                                    )
                                    passmanUrlOpener.open(
                                        ConfigCore.getParam_ErsxzFM(
                                            Features.ECOM_BROWSER,
                                            "wallet_cashback_withdraw_url",
                                            "",
                                        ),
                                    )
                                },
                                ::onHelpClicked,
                                ::onReportProblemClicked,
                            )
                        }
                    }
            }
        }

        scope.launch {
            portalAccountProvider.observeAccountChanges {
                // Re-reads the login state on each account change rather than using anything the
                // callback passes in.
                _visibilityState.value = portalAccountProvider.isLoggedIn()
            }
        }

        (scope + Dispatchers.IO).launch(appDispatchers.mainImmediate) {
            // Runs on appDispatchers.mainImmediate, since the dispatcher given to launch replaces
            // the IO one added to the scope. StateFlow delivers its current value first, so this
            // runs once at start and again after every new view model.
            _viewModel.collect {

                _visibilityState.value = portalAccountProvider.isLoggedIn()

                notifyPersonalDataObservers()
            }
        }

        (scope + Dispatchers.IO).launch(appDispatchers.mainImmediate) {
            // StateFlow drops values equal to the current one, so this fires once for the initial
            // value and then only when the login state actually flips.
            visibility.collect {
                notifyPersonalDataObservers()
            }
        }

    }

    // Lets the personal data list redraw the cashback block.
    private fun notifyPersonalDataObservers() {
        // With no notifier bound nothing happens; otherwise every registered observer runs
        // synchronously on the collecting coroutine's thread.
        notifier.value?.let { updatesNotifier ->
            for (observer in updatesNotifier.observableDelegate.observers) {
                observer.run()
            }
        }
    }

    /**
     * Passed to both Failed and Ready, but not to Loading.
     */
    fun onHistoryClicked() {
        ReportManager.getReporter("main").logEvent(
            "wallet page action",
            mutableMapOf("a_event" to "history_of_operations"),
        )
        passmanUrlOpener.open(
            ConfigCore.getParam_ErsxzFM(Features.ECOM_BROWSER, "wallet_cashback_history_url", ""),
        )
    }

    /**
     * The only action the Loading state carries; Failed and Ready reference it too.
     */
    fun onHelpClicked() {
        ReportManager.getReporter("main").logEvent("cashback help click")
        passmanUrlOpener.open(
            ConfigCore.getParam_ErsxzFM(Features.ECOM_BROWSER, "wallet_cashback_help_url", ""),
        )
    }

    /**
     * Like the other handlers, logs first so the event is recorded before the link opens.
     */
    fun onReportProblemClicked() {
        ReportManager.getReporter("main").logEvent("cashback report problem click")
        passmanUrlOpener.open(
            ConfigCore.getParam_ErsxzFM(Features.ECOM_BROWSER, "wallet_cashback_report_problem_url", ""),
        )
    }
}
