/*
 * Builds the SDK payment screen from its launch intent, or shows a blocked-region screen when the
 * SDK is disabled. onCreate first reads the intent into a single parse result: a recognised
 * payment link takes priority, and only when there is none are the separate session, config and
 * payment-data extras read. A success hands the arguments to the delegate, builds the views and
 * navigation graph, and starts the feature controllers. A failure returns an error result and
 * finishes. Later lifecycle callbacks act only when the SDK is enabled and the delegate has
 * arguments, so they never touch a screen that was not set up.
 */
package com.yandex.pay.presentation.main

import com.yandex.pay.presentation.activity.intentparser.parseresult.`ArgsParseResult$Failure`
import com.yandex.pay.presentation.activity.intentparser.parseresult.`ArgsParseResult$Success`
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.MerchantName
import com.yandex.pay.base.api.YPay
import com.yandex.pay.base.mappers.toAppCompatDelegateEnum
import com.yandex.pay.base.api.YPayThemeColorScheme
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.insets.InsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.data.AddCardDestination
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination
import com.yandex.pay.base.presentation.navigation.data.BottomSheetNavDestination
import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnDestination
import com.yandex.pay.base.presentation.navigation.data.CardListDestination
import com.yandex.pay.base.presentation.navigation.data.CartDestination
import com.yandex.pay.base.presentation.navigation.data.ErrorDestination
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.base.presentation.navigation.data.SplitInfoDestination
import com.yandex.pay.base.presentation.navigation.data.UserSettingsDestination
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.feature.FeatureNavigationProvider
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.core.models.IntegrationRegion
import com.yandex.pay.core.models.PaymentFlow
import com.yandex.pay.core.models.TvPaymentMetadata
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.features.FeatureFlag
import com.yandex.pay.core.processing.GlobalPaymentLauncherProvider
import com.yandex.pay.data.config.BoltConfig
import com.yandex.pay.feature.bdui.impl.internal.di.BduiFeatureNavigationProvider
import com.yandex.pay.feature.nfc.impl.internal.di.NfcFeatureNavigationProvider
import com.yandex.pay.presentation.activity.intentparser.parseresult.ArgsParseResult
import com.yandex.pay.presentation.features.blockedregion.BlockedRegionFragment
import com.yandex.pay.presentation.navigation.destination.AuthorizationDestination
import com.yandex.pay.presentation.navigation.destination.ChangeSplitCardDestination
import com.yandex.pay.presentation.navigation.destination.CheckOutWebViewDestination
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import com.yandex.pay.presentation.navigation.destination.PaymentWebViewDestination
import com.yandex.pay.presentation.navigation.destination.SplashDestination
import com.yandex.yazeka.R
import ru.yandex.searchlib.splash.BaseSplashActivity
import ru.yandex.searchlib.splash.SplashPreviewRenderer
import com.yandex.alice.shortcut.Shortcut
import just.adapter.JustAdapterDelegate
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * An activity for SDK UI.
 */
public abstract class YPayActivity :
    BaseSplashActivity(2),
    InsetsOwner,
    IActivityComponentHost,
    ProjectFeatureDependenciesProvider,
    FeaturesComponentsStoreProvider,
    GlobalPaymentLauncherProvider {

    /**
     * Holds the views, view model, navigator and controllers. The properties and lifecycle hooks
     * below all forward to it, so it must be the one instance for the activity's lifetime.
     */
    private val activityDelegate = YPayActivityDelegateImpl(this, ::provideDependencies)
    /**
     * Set asynchronously near the end of a successful onCreate and removed again in onDestroy. It
     * stays null if the view model creates no component or the coroutine has not finished.
     */
    private var bankSdkComponent: LifecycleEventObserver? = null

    /**
     * The three calls before the SDK check are ordered. The theme override and splash screen both
     * have to be in place before super.onCreate inflates or draws anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the night mode on the AppCompat delegate before super.onCreate, so the first layout
        // already uses the requested colour scheme.
        checkIntent()
        // AndroidX requires installSplashScreen to run before super.onCreate; calling it
        // afterwards would not attach the splash properly.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        if (isSdkEnabled) {
            val activityIntent = intent
            val defaultRegion = IntegrationRegion.RU
            // The link may come from a "url" string extra or from the intent data. The extra wins
            // when both are present, and the uri stays null when neither is.
            val url = activityIntent.getStringExtra("url") ?: activityIntent.dataString
            val uri = url?.let { Uri.parse(it) }
            // Offline and TV payments are opened by a link that carries their parameters
            val flow = uri?.let {
                // Only the first path segment chooses the flow. For example, a link with path /o/x
                // and is_tv=true becomes PAY_TV. toBooleanStrictOrNull accepts only the exact text
                // "true", so "1" or "TRUE" yields null and the flow falls back to PAY_BOX_OFFLINE.
                // Any other segment, or a link with no path, gives no flow, and parsing then moves
                // on to the intent extras.
                when (it.pathSegments.firstOrNull()) {
                    "l" -> PaymentFlow.PAY_BOX_OFFLINE
                    "u" -> PaymentFlow.PAY_OFFLINE
                    "tv" -> PaymentFlow.PAY_TV
                    "o" -> if (it.getQueryParameter("is_tv")?.toBooleanStrictOrNull() == true) {
                        PaymentFlow.PAY_TV
                    } else {
                        PaymentFlow.PAY_BOX_OFFLINE
                    }
                    else -> null
                }
            }
            // Link-based arguments are built only when both a uri and a known flow exist;
            // otherwise this is null and the extras path below is taken.
            val uriArgs = if (uri != null && flow != null) {
                val host = uri.host
                // TV metadata fills any missing query values with defaults. The random UUID is
                // generated once here, so the session key and dependencies below share the same
                // id.
                val metadata = when (flow) {
                    PaymentFlow.PAY_TV -> TvPaymentMetadata(
                        uri.getQueryParameter("session_id") ?: UUID.randomUUID().toString(),
                        uri.getQueryParameter("merchant_id") ?: "TV_MERCHANT",
                        uri.getQueryParameter("merchant_name") ?: "TV_MERCHANT",
                    )
                    PaymentFlow.PAY_ONLINE, PaymentFlow.PAY_OFFLINE, PaymentFlow.PAY_BOX_OFFLINE -> null
                }
                val merchantData = when (flow) {
                    PaymentFlow.PAY_TV -> MerchantData(
                        MerchantId(metadata?.merchantId ?: "TV_MERCHANT"),
                        MerchantName(metadata?.merchantName ?: "TV_MERCHANT"),
                        null,
                    )
                    PaymentFlow.PAY_ONLINE, PaymentFlow.PAY_OFFLINE, PaymentFlow.PAY_BOX_OFFLINE ->
                        MerchantData(MerchantId("OFFLINE"), MerchantName("OFFLINE"), null)
                }
                // Non-TV links carry no session id, so each launch gets a fresh random key.
                val sessionKey = when (flow) {
                    PaymentFlow.PAY_TV -> PaymentSessionKey(metadata?.sessionId ?: UUID.randomUUID().toString())
                    PaymentFlow.PAY_ONLINE, PaymentFlow.PAY_OFFLINE, PaymentFlow.PAY_BOX_OFFLINE ->
                        PaymentSessionKey(UUID.randomUUID().toString())
                }
                // Hosts are matched by prefix. A host starting with test.pay.yandex. gives DEV,
                // one starting with sandbox.pay.ya. gives SANDBOX, and any other host, or no host
                // at all, gives PROD.
                val environment = when {
                    host == null -> Environment.PROD
                    host.startsWith("test.pay.ya.") || host.startsWith("test.pay.yandex.") -> Environment.DEV
                    host.startsWith("sandbox.pay.ya.") || host.startsWith("sandbox.pay.yandex.") ->
                        Environment.SANDBOX
                    else -> Environment.PROD
                }
                val config = BoltConfig(merchantData, environment)
                // Passes the whole link on as the payment data, query included, with no further
                // decoding here.
                val paymentData = PaymentData.PaymentUrlFlowData(uri.toString(), null)
                // The WEB flag is added only for flows whose isOffline is true; a TV link gets an
                // empty set unless isOffline says otherwise.
                val featureFlags = buildSet {
                    if (flow.isOffline) {
                        add(FeatureFlag.WEB)
                    }
                }
                val dependencies = when (flow) {
                    PaymentFlow.PAY_TV ->
                        InternalSessionDependencies(metadata?.sessionId ?: UUID.randomUUID().toString())
                    PaymentFlow.PAY_ONLINE, PaymentFlow.PAY_OFFLINE, PaymentFlow.PAY_BOX_OFFLINE ->
                        InternalSessionDependencies(null)
                }
                // The region is taken from the top-level domain of the link
                val region = host?.split('.')?.lastOrNull()
                    ?.let { key -> IntegrationRegion.entries.firstOrNull { it.key == key } }
                    ?: defaultRegion
                // Extra flag from the launcher. It is later combined with the link origin to
                // decide what qrScanSourceRef records.
                val isStartedFromDeeplink = activityIntent.getBooleanExtra("BY_DEEPLINK", false)
                // Arguments are passed by position, so their order must match the Args
                // constructor.
                YPayActivityDelegate.Args(
                    sessionKey,
                    config,
                    dependencies,
                    paymentData,
                    flow,
                    region,
                    featureFlags,
                    true,
                    isStartedFromDeeplink,
                )
            } else {
                null
            }
            // Extras are read one at a time in a fixed order, and the first missing one decides
            // the failure reason. For example, an intent with no session key reports
            // MISSING_SESSION_KEY even if config and payment data are also absent. The internal
            // dependencies extra is optional and may stay null.
            val result: ArgsParseResult = if (uriArgs != null) {
                `ArgsParseResult$Success`(uriArgs)
            } else {
                val dependencies =
                    activityIntent.getParcelableExtra<InternalSessionDependencies>("bolt_internal_dependencies_extra_key")
                val sessionKey = activityIntent.getParcelableExtra<PaymentSessionKey>("session_key_extra_key")
                if (sessionKey == null) {
                    `ArgsParseResult$Failure`(`ArgsParseResult$Failure`.MISSING_SESSION_KEY)
                } else {
                    val config = activityIntent.getParcelableExtra<BaseConfig>("config_extra_key")
                    if (config == null) {
                        `ArgsParseResult$Failure`(`ArgsParseResult$Failure`.MISSING_PAY_CONFIG)
                    } else {
                        val paymentData = activityIntent.getParcelableExtra<PaymentData>("payment_data_extra_key")
                        if (paymentData == null) {
                            `ArgsParseResult$Failure`(`ArgsParseResult$Failure`.MISSING_PAYMENT_DATA)
                        } else {
                            // The flow is stored as an int under PaymentFlow's class name and used
                            // as an index into the enum constants. A missing extra reads as -1 and
                            // falls back to PAY_ONLINE.
                            val paymentFlow = activityIntent.getIntExtra(PaymentFlow::class.java.name, -1)
                                .takeIf { it != -1 }
                                ?.let { PaymentFlow::class.java.enumConstants?.get(it) }
                                ?: PaymentFlow.PAY_ONLINE
                            // Parses a comma list and drops blank entries. For example, "A, ,B"
                            // gives {FeatureFlag("A"), FeatureFlag("B")}, and a missing extra
                            // gives an empty set.
                            val featureFlags = activityIntent.getStringExtra("required_feature_flags")
                                ?.split(",")
                                ?.mapNotNull { flag -> flag.trim().takeIf { it.isNotEmpty() }?.let { FeatureFlag(it) } }
                                ?.toSet()
                                ?: emptySet()
                            // Arguments from extras always use the default region.
                            `ArgsParseResult$Success`(
                                YPayActivityDelegate.Args(
                                    sessionKey,
                                    config,
                                    dependencies,
                                    paymentData,
                                    paymentFlow,
                                    defaultRegion,
                                    featureFlags,
                                    false,
                                    false,
                                )
                            )
                        }
                    }
                }
            }
            when (result) {
                is `ArgsParseResult$Success` -> {
                    val args = result.args
                    // In a separate process, WebView needs its own data directory suffix. The
                    // suffix can only be set before any WebView is created in that process.
                    if (activityDelegate.internalConfigFetcher().isSeparateProcess) {
                        try {
                            WebView.setDataDirectorySuffix(activityDelegate.appProcessName)
                        } catch (e: IllegalStateException) {
                            // WebView is already in use in this process, the suffix can't be changed
                        }
                    }
                    // Args must be assigned before the view model is first read below. Its
                    // non-null value is also what later enables onResumeFragments and onPause.
                    activityDelegate.args = args
                    val binding = YpayActivityBinding.inflate(activityDelegate.activity.layoutInflater)
                    activityDelegate.binding = binding
                    activityDelegate.activity.setContentView(binding.root)
                    // The observers are added only after setContentView, so they find the inflated
                    // views when the lifecycle advances.
                    activityDelegate.activity.lifecycle.addObserver(activityDelegate.networkSnackbarController)
                    activityDelegate.activity.lifecycle.addObserver(activityDelegate.insetsController)
                    val viewModel = activityDelegate.viewModel
                    val configuration = activityDelegate.activity.resources.configuration
                    // Feeds the starting configuration to the view model once; later changes are
                    // not forwarded from this method.
                    viewModel.onConfigurationChanged(configuration)
                    // Records where a QR-started payment came from. A deeplink launch stores the
                    // host app's package name, any other link stores "external", and a non-link
                    // launch clears the value so an earlier source does not remain.
                    if (args.isStartedFromQr) {
                        val packageName = activityDelegate.activity.applicationInfo.packageName
                        val qrScanSourceCache = activityDelegate.viewModel.qrScanSourceCache
                        if (args.isStartedFromDeeplink) {
                            qrScanSourceCache.qrScanSourceRef.set(packageName)
                        } else {
                            qrScanSourceCache.qrScanSourceRef.set("external")
                        }
                    } else {
                        activityDelegate.viewModel.qrScanSourceCache.qrScanSourceRef.set(null)
                    }
                    // The NFC controller follows the activity lifecycle, and the features are
                    // initialised after it is registered.
                    activityDelegate.activity.lifecycle.addObserver(activityDelegate.viewModel.nfcFeature.nfcController)
                    activityDelegate.viewModel.initBankSdkFeature()
                    activityDelegate.viewModel.initNfcFeature()
                    // Snackbar collection runs in the holder's own lifecycle scope, so it stops
                    // with that scope rather than with this method.
                    val snackbarHolder = activityDelegate.snackbarHolder
                    snackbarHolder.lifecycleScope.launch {
                        snackbarHolder.observeSnackbars()
                    }

                    // The container is expected to hold a NavHostFragment from the layout; any
                    // other fragment there makes this cast throw.
                    val controller = (activityDelegate.activity.supportFragmentManager
                        .findFragmentById(activityDelegate.binding.ypayContainer.id) as NavHostFragment)
                        .navController
                    val graph = controller.navInflater.inflate(R.navigation.ypay_pay_graph)
                    // Only the map values are used, and each one adds its subgraph to the inflated
                    // graph. The keys keep one entry per class; the CartFeature key supplies a
                    // second CartDestination with a different argument.
                    val featuresGraphs: Map<Class<*>, FeaturesGraph> = mapOf(
                        CartDestination::class.java to CartDestination(1),
                        PaymentDestination::class.java to PaymentDestination(),
                        CartFeature::class.java to CartDestination(0),
                        CardListDestination::class.java to CardListDestination(),
                        AuthorizationDestination::class.java to AuthorizationDestination(),
                        AddCardDestination::class.java to AddCardDestination(),
                        BillingContactsDestination::class.java to BillingContactsDestination(),
                        ExternalLinkDestination::class.java to ExternalLinkDestination(),
                        CheckOutWebViewDestination::class.java to CheckOutWebViewDestination(),
                        PaymentWebViewDestination::class.java to PaymentWebViewDestination(),
                        BottomSheetNavDestination::class.java to BottomSheetNavDestination(),
                        SplashDestination::class.java to SplashDestination(),
                        CardBindingReturnDestination::class.java to CardBindingReturnDestination(),
                        UserSettingsDestination::class.java to UserSettingsDestination(),
                        SplitInfoDestination::class.java to SplitInfoDestination(),
                        ErrorDestination::class.java to ErrorDestination(),
                        ChangeSplitCardDestination::class.java to ChangeSplitCardDestination(),
                    )
                    for (featuresGraph in featuresGraphs.values) {
                        graph.addDestination(featuresGraph.provideFeaturesGraph(controller))
                    }
                    // Graphs from separate feature modules are added the same way. Since this is a
                    // set, their insertion order is not fixed.
                    val featureNavigationProviders = hashSetOf<FeatureNavigationProvider>(
                        NfcFeatureNavigationProvider(),
                        BduiFeatureNavigationProvider(),
                    )
                    for (provider in featureNavigationProviders) {
                        graph.addDestination(provider.provideFeatureNavGraph(controller))
                    }
                    val startViewModel = activityDelegate.viewModel
                    // The start graph depends on the flow's ordinal and, for ordinal 0, on the
                    // current auth state. An ordinal other than 0 or 1 throws.
                    val startDestinationId = when (startViewModel.payFlow.ordinal) {
                        0 -> if (startViewModel.authFacade.currentState is TokenState.Authorized) {
                            R.id.check_out_web_view_graph
                        } else {
                            R.id.pay_authorized_graph
                        }
                        1 -> R.id.splash_graph
                        else -> throw NoWhenBranchMatchedException()
                    }
                    graph.setStartDestination(startDestinationId)
                    // setGraph comes last because it navigates to the start destination. Every
                    // destination and the start id must therefore already be on the graph.
                    controller.setGraph(graph, null)

                    val activity = activityDelegate.activity
                    val navHostFragment = activity.supportFragmentManager
                        .findFragmentById(activityDelegate.binding.ypayContainer.id) as NavHostFragment
                    // Results sent by fragments under "ACTIVITY_REQUEST_KEY" are forwarded to the
                    // delegate. The listener is tied to the activity's lifecycle.
                    navHostFragment.childFragmentManager
                        .setFragmentResultListener("ACTIVITY_REQUEST_KEY", activity) { requestKey, bundle ->
                            activityDelegate.onFragmentResult(requestKey, bundle)
                        }
                    // Creating the bank SDK component can suspend. The result becomes a lifecycle
                    // observer only when non-null, and onDestroy removes it.
                    lifecycle.coroutineScope.launch {
                        bankSdkComponent = activityDelegate.viewModel.createBankSdkComponent()
                            ?.also { lifecycle.addObserver(it) }
                    }
                }
                is `ArgsParseResult$Failure` -> {
                    // On failure, no views are inflated and args stays null. The caller receives a
                    // Failure result under "result_key", with a message matching the reason, and
                    // the activity finishes.
                    val message = when (result.reason) {
                        `ArgsParseResult$Failure`.MISSING_SESSION_KEY -> "session key not provided"
                        `ArgsParseResult$Failure`.MISSING_PAY_CONFIG -> "config data not provided"
                        // The codes are 1 to 3 only, so the rest is MISSING_PAYMENT_DATA.
                        else -> "payment data not provided"
                    }
                    val intent = Intent().apply {
                        putExtra("result_key", YPayResult.Failure(message, null))
                    }
                    setResult(1, intent)
                    finish()
                }
            }
        } else {
            // The disabled case shows only the blocked-region fragment in the same container; the
            // delegate and navigation are never set up.
            val binding = YpayActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            supportFragmentManager.commit {
                add(R.id.ypay_container, BlockedRegionFragment::class.java, null)
            }
        }
    }

    /**
     * Does nothing when the theme extra is absent. A value that names no YPayThemeColorScheme
     * constant makes valueOf throw. The chosen scheme is stored globally on YPay, not only for
     * this activity.
     */
    private fun checkIntent() {
        intent?.getStringExtra(EXTRA_THEME_OVERLAY)?.let { theme ->
            YPay.theme = YPayThemeColorScheme.valueOf(theme)
            delegate.localNightMode = YPay.theme.toAppCompatDelegateEnum()
        }
    }

    /**
     * Read once per activity instance, so onCreate and the later lifecycle callbacks all see the
     * same value.
     */
    val isSdkEnabled: Boolean by lazy { YPay.isSdkEnabled() }

    internal val passportAuthFacade by lazy { provideAuthFacade() }

    /**
     * These overrides only forward to the delegate, so they return its current state at the time
     * they are read.
     */
    final override val projectFeatureDependencies: ProjectFeatureDependencies
        get() = activityDelegate.projectFeatureDependencies

    final override val component: Any?
        get() = activityDelegate.component

    final override val featuresComponentsStore: FeaturesComponentsStore
        get() = activityDelegate.featuresComponentsStore

    final override val insetsController: InsetsController
        get() = activityDelegate.insetsController

    /**
     * The navigator is attached only while the activity is resumed. A failed launch leaves args
     * null, so it never gets a navigator.
     */
    final override fun onResumeFragments() {
        super.onResumeFragments()
        if (isSdkEnabled) {
            if (activityDelegate.args != null) {
                activityDelegate.viewModel.navigatorHolder.setNavigator(activityDelegate.navigator)
            }
        }
    }

    /**
     * Detaches the navigator on pause, the counterpart of the attach in onResumeFragments, so
     * navigation commands are not run while the activity is in the background.
     */
    final override fun onPause() {
        super.onPause()
        if (isSdkEnabled) {
            if (activityDelegate.args != null) {
                activityDelegate.viewModel.navigatorHolder.removeNavigator()
            }
        }
    }

    /**
     * When the SDK is disabled no component is ever created, so there is nothing to remove.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (isSdkEnabled) {
            bankSdkComponent?.let { lifecycle.removeObserver(it) }
        }
    }

    /**
     * Restarts the activity with the new intent.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Finishing and restarting makes the new intent go through the full parse in onCreate. The
        // intent field of this instance is never replaced.
        finish()
        startActivity(intent)
    }

    // Members the shared base uses only for its splash screens (classIds 0 and 1); classId 2 reads none.
    override fun getPresenter(): JustAdapterDelegate? = null

    override fun getPreviewRenderer(): SplashPreviewRenderer? = null

    override fun isBarNeeded(): Boolean = false

    override fun isWidgetNeeded(): Boolean = false

    override fun getShortcut(): Shortcut? = null

    companion object {
        /**
         * Intent extra holding a YPayThemeColorScheme constant name, read by checkIntent.
         */
        private const val EXTRA_THEME_OVERLAY = "theme_overlay"
    }
}
