/*
 * Shows the payment screen: it draws state from its own view model, sends UI events to that view
 * model as intents, and passes payment start and stop to a view model shared by the payment
 * navigation graph. Both view models get their factories from one DI component, built for the
 * payment graph back stack entry. When the state asks for a hidden iframe, a WebView is inflated
 * on first use and loads the URL. A coroutine waits for the load callback before it reports
 * completion. The WebView is destroyed in onDestroy only if it was ever created.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.di.sdk.`DaggerSdkComponent$PaymentComponentImpl`

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.creditsplit.CreditSplitCardSettingResult
import com.yandex.pay.base.presentation.features.payment.BasePaymentFragment
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.PlusTrial
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.pay.domain.usecases.transaction.PaymentInteractor
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import com.yandex.yazeka.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PaymentFragment : BasePaymentFragment<PaymentUiState>() {

    /**
     * Owned by this fragment, but built by the graph-scoped component's factory, with the saved
     * state handle of the current back stack entry.
     */
    override val viewModel: PaymentViewModel by viewModels(
        factoryProducer = {
            val factory = scopedPaymentComponent().factoryProvider2.get() as PaymentViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create() }
        }
    )

    /**
     * All four handler properties return the same view model, so every action raised by the base
     * fragment reaches it.
     */
    override val paymentActionsHandler: BasePaymentViewModel<*>
        get() = viewModel

    override val contentActionsHandler: BasePaymentViewModel<*>
        get() = viewModel

    override val bottomBarActionsHandler: IBottomBarActionsHandler
        get() = viewModel

    override val avatarActionsHandler: IAvatarActionsHandler
        get() = viewModel

    // Shared by all screens of the payment navigation graph
    private val graphViewModel: PaymentGraphViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.payment_graph) },
        factoryProducer = {
            val factory = scopedPaymentComponent().factoryProvider.get() as PaymentGraphViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.payment_graph),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create() }
        }
    )

    /**
     * Lazy, so the stub is inflated only when the first hidden-iframe state arrives, and later
     * renders reuse the same WebView.
     */
    private val webViewInitializer = lazy {
        (binding.ypayWebviewStub.inflate() as WebView).apply { setupWebView() }
    }

    // Payment component scoped to the payment graph back stack entry
    private fun scopedPaymentComponent(): `DaggerSdkComponent$PaymentComponentImpl` {
        // The component is scoped to the payment graph entry, so this fragment and the shared
        // graph view model draw on the same graph-level scope.
        val backStackEntry = findNavController().getBackStackEntry(R.id.payment_graph)
        return ScopedComponentDelegate(backStackEntry) {
            var parent: Fragment? = parentFragment
            // Finds the nearest ancestor fragment that hosts an activity component; with parents A
            // (not a host) then B (a host), B is used.
            while (parent != null && parent !is IActivityComponentHost) {
                parent = parent.parentFragment
            }
            // Falls back to the activity, and throws if neither an ancestor nor the activity is a
            // host.
            val host = (parent ?: activity) as? IActivityComponentHost
                ?: error(
                    "No IActivityComponentHost was found for %s"
                        .format(PaymentFragment::class.java.canonicalName)
                )
            (host.component as YPayActivityComponentImpl).paymentComponentFactory().create()
        }.value as `DaggerSdkComponent$PaymentComponentImpl`
    }

    /**
     * JavaScript is enabled for the iframe page, while file and content access are off and every
     * load bypasses the cache.
     */
    private fun WebView.setupWebView() {
        with(settings) {
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webViewClient = object : WebViewClient() {
            // Any SSL error cancels the load; with a null handler nothing is done.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Abort loading on any SSL error
                handler?.cancel()
            }
        }
        // This is a static setting, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The main bottom-bar button starts checkout through an intent rather than a direct
            // call.
            ypayBottomBar.setOnMainButtonClick { viewModel.intent { CheckoutClickAction() } }
            ypayLogo.setOnClickListener { viewModel.sendYandexLogoClickStat() }
            ypayBottomBar.setOnPlusTrialStatusChange { isChecked ->
                viewModel.intent { PlusTrialSelectAction(isChecked) }
            }
            // Every touch the root layout intercepts resets the auto-close timer, so an active
            // user keeps the screen open.
            ypayInterceptTouchConstraintLayout.setInterceptTouchListener {
                viewModel.intent { ResetAutoCloseTimerAction() }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun render(state: PaymentUiState) {
        // The base class renders the shared parts first; only the WebView state is handled here.
        super.render(state)
        when (val webViewState = state.webViewState) {
            is WebViewState.Hide -> {
                // No-op
            }
            is WebViewState.LoadHiddenIframe -> {
                // Runs in the view lifecycle scope, so destroying the view cancels the wait and
                // onLoadComplete is then never called.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Suspends until WebViewValueCallback resumes it from the loadTempUrl
                    // completion callback.
                    suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                        val url = webViewState.data.url
                        val data = webViewState.data.data
                        webViewInitializer.value.loadTempUrl(
                            url = url,
                            params = data.mapValues { (_, value) -> value.raw },
                            onLoadComplete = WebViewValueCallback(cancellableContinuation)
                        )
                    }
                    // Reached only after the load callback has fired; each render that still
                    // carries this state starts another load.
                    webViewState.onLoadComplete()
                }
            }
        }
    }

    override fun onCreditPaymentMethodSettingResult(result: CreditSplitCardSettingResult) {
        // A successful credit-split card setting goes on to adding a card; an error falls back to
        // plain checkout.
        when (result) {
            is CreditSplitCardSettingResult.Success -> {
                viewModel.intent { AddCardClickAction() }
            }
            is CreditSplitCardSettingResult.Error -> {
                viewModel.intent { CheckoutClickAction() }
            }
        }
    }

    override fun showErrorMessage() {
        viewModel.snackbarDataEmitter.emitSnackbarData(
            SnackbarEvent.Show(
                titleRes = R.string.ypay_payment_error,
                duration = -1,
                iconRes = R.drawable.ypay_ic_error
            )
        )
    }

    /**
     * Starts an SBP token payment with no existing token and no split plan.
     */
    override fun onStartNewSbpTokenPaymentProcess(trial: PlusTrial) {
        graphViewModel.startPayment(
            userMethod = PaymentInteractor.Method.SbpToken(null),
            split = null,
            trial = trial,
        )
    }

    override fun onStartFullPaymentProcess(method: UserPaymentMethod, trial: PlusTrial) {
        // A full payment is a split payment with a null plan.
        graphViewModel.startPayment(method.toInteractorMethod(), null, trial)
    }

    override fun onStartSplitPaymentProcess(
        method: UserPaymentMethod,
        split: SplitPlan,
        trial: PlusTrial
    ) {
        graphViewModel.startPayment(method.toInteractorMethod(), split, trial)
    }

    override fun stopPaymentProcess() {
        graphViewModel.stopPayment()
    }

    override fun startUserUpgrade() {
        // Activity and root container are read before the intent lambda; requireActivity throws if
        // the fragment is detached.
        val activity = requireActivity()
        val rootContainer = binding.ypayRootContainer
        viewModel.intent {
            StartUserUpgradeAction(activity, rootContainer)
        }
    }

    override fun topUpPlusCard(amount: PlusCardTopUpAmount) {
        val activity = requireActivity()
        val rootContainer = binding.ypayRootContainer
        viewModel.intent {
            StartPlusCardTopupAction(amount, activity, rootContainer)
        }
    }

    override fun onOpenCartClick(isOpened: Boolean) {
        viewModel.onOpenCartClick(isOpened)
    }

    override fun onDestroy() {
        // The check keeps onDestroy from inflating the stub just to destroy it.
        if (webViewInitializer.isInitialized()) {
            webViewInitializer.value.destroy()
        }
        super.onDestroy()
    }

    override fun onContentLoadingComplete() {
        val performanceMetricsLogger = viewModel.performanceMetricsLogger
        // Logged once per logger. With appStartTime 1000 and the current time 1750, 750 ms is
        // sent. The flag is set before sending.
        if (!performanceMetricsLogger.appStartTimeLogged) {
            val elapsed = System.currentTimeMillis() - performanceMetricsLogger.appStartTime
            performanceMetricsLogger.appStartTimeLogged = true
            performanceMetricsLogger.metrica.send(PayEvent.PaymentScreenStartTime(elapsed))
        }
    }

    override fun onNewCardBound(cardName: String) {
        viewModel.snackbarDataEmitter.emitSnackbarData(
            SnackbarEvent.Show(
                titleRes = R.string.ypay_payment_added_card,
                titleArgs = listOf(cardName),
                duration = 0,
                iconRes = R.drawable.ypay_ic_success_small_white,
            )
        )

        // After the success snackbar, checkout proceeds at once with the newly bound card.
        viewModel.intent { CheckoutClickAction() }
    }

    private companion object {

        fun UserPaymentMethod.toInteractorMethod(): PaymentInteractor.Method {
            // The when has no else branch, so these two subtypes cover every UserPaymentMethod.
            return when (this) {
                is UserCard -> PaymentInteractor.Method.Card(this)
                is UserSbpToken -> PaymentInteractor.Method.SbpToken(this)
            }
        }
    }
}
