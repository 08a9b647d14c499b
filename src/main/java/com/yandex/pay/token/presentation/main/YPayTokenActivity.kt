/*
 * Hosts the token payment flow. It builds its dependency component from the intent extras through
 * the payment session facade, and turns the public token data into the base module's model using
 * the ordinal-based mapping functions at the end. In onCreate it inflates the layout, registers
 * the insets, network snackbar and NFC lifecycle observers, and starts snackbar observation. When
 * a passport contract exists, it registers a launcher and forwards auth requests while started. It
 * then assembles the navigation graph from the inflated resource plus feature graphs. The
 * navigator is attached to the view model's holder in onResumeFragments and detached in onPause.
 */
package com.yandex.pay.token.presentation.main

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.yandex.browser.ComponentsUsage
import com.yandex.pay.base.api.CountryCode
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.api.token.Order as BaseOrder
import com.yandex.pay.base.api.token.OrderItem as BaseOrderItem
import com.yandex.pay.base.api.token.OrderItemQuantity as BaseOrderItemQuantity
import com.yandex.pay.base.api.token.PaymentMethod as BasePaymentMethod
import com.yandex.pay.token.PaymentMethodType as BasePaymentMethodType
import com.yandex.pay.base.api.token.RequiredBillingContact as BaseRequiredBillingContact
import com.yandex.pay.base.api.token.RequiredFields as BaseRequiredFields
import com.yandex.pay.base.api.token.TokenData as BaseTokenData
import com.yandex.pay.base.core.models.cards.AuthMethod as BaseAuthMethod
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.insets.ActivityInsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarController
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel
import com.yandex.pay.base.presentation.activity.snackbar.SnackbarHolder
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.token.HiddenConfig
import com.yandex.pay.token.Order
import com.yandex.pay.token.OrderItem
import com.yandex.pay.token.PaymentMethod
import com.yandex.pay.token.PaymentSessionKey
import com.yandex.pay.token.TokenData
import com.yandex.pay.token.data.session.PaymentSessionFacade
import com.yandex.pay.token.di.sdk.SdkComponentHolder
import com.yandex.pay.token.di.sdk.YPayTokenSdkActivityComponent
import com.yandex.pay.token.presentation.navigation.TokenNavigator
import com.yandex.util.toBaseCardNetwork
import com.yandex.yazeka.R
import kotlinx.coroutines.launch
import ru.yandex.searchlib.splash.BaseSplashActivity

internal class YPayTokenActivity :
    BaseSplashActivity(2),
    InsetsOwner,
    IActivityComponentHost,
    ProjectFeatureDependenciesProvider,
    FeaturesComponentsStoreProvider {

    private lateinit var binding: YpayActivityBinding

    /**
     * Set only in onCreate, and only when the component offers a passport contract; otherwise it
     * stays null and the safe call in onInternalAuthRequest drops auth requests.
     */
    private var passportLauncher: ActivityResultLauncher<PassportActivityInput>? = null

    /**
     * Built on first access. A missing session key, config or token data throws
     * IllegalStateException through error(), while the hidden config may be null. The session's
     * sessionComponent creates the activity component from the converted token data.
     */
    override val component: YPayTokenSdkActivityComponent by ScopedComponentDelegate(this) {
        val paymentSessionFacade: PaymentSessionFacade = SdkComponentHolder.getInstance(this).paymentSessionFacade
        val sessionComponent = paymentSessionFacade
            .getSessionInternal(
                intent.getParcelableExtra<PaymentSessionKey>("session_key_extra_key")
                    ?: error("no data provided"),
                intent.getParcelableExtra<BaseConfig>("token_config_extra_key")
                    ?: error("no config provided"),
                intent.getParcelableExtra<HiddenConfig>("token_hidden_config_extra_key"),
            )
            .sessionComponent
        // Read separately from the session extras and converted with toBaseTokenData, so any
        // unmapped enum ordinal inside it throws here.
        val tokenData = intent.getParcelableExtra<TokenData>("token_data_extra_key")
            ?: error("no data provided")
        sessionComponent.componentActivity()
            .create(tokenData.toBaseTokenData())
    }

    /**
     * The component itself is returned as the feature dependencies, so reading this property also
     * triggers component creation.
     */
    override val projectFeatureDependencies: ProjectFeatureDependencies by lazy {
        component
    }

    override val featuresComponentsStore: FeaturesComponentsStore by lazy {
        component.featuresComponentsStore
    }

    /**
     * The factory lambda reaches into component, so the first access to this view model also
     * builds the component if it does not exist yet.
     */
    private val networkSnackbarViewModel: NetworkSnackbarViewModel by viewModels {
        ViewModelSavedStateFactory(this, intent.extras) { component.viewModelFactory().create() }
    }

    /**
     * The saved-state args from the factory are handed to the main screen view model factory, with
     * the intent extras as defaults.
     */
    private val viewModel: YPayTokenActivityViewModel by viewModels {
        ViewModelSavedStateFactory(this, intent.extras) { args -> component.mainScreenViewModelFactory().create(args) }
    }

    /**
     * Lazy because the NavHostFragment exists only after setContentView. It is first needed in
     * onResumeFragments. The cast throws if the container holds another fragment type.
     */
    private val navigator: TokenNavigator by lazy {
        val navController =
            (supportFragmentManager.findFragmentById(binding.ypayContainer.id) as NavHostFragment).navController
        val settings = FullscreenNavigatorSettings(
            hostActivity = { this@YPayTokenActivity },
            navController = navController,
        )

        TokenNavigator(settings)
    }

    /**
     * Joins the network state view model with the main view model's snackbar emitter; it reacts to
     * the lifecycle once added as an observer in onCreate.
     */
    private val networkSnackbarController: NetworkSnackbarController by lazy {
        NetworkSnackbarController(
            networkSnackbarViewModel = networkSnackbarViewModel,
            snackbarDataEmitter = viewModel.snackbarDataEmitter,
        )
    }

    /**
     * Shows snackbars inside the root view, using the nav host fragment and the insets controller
     * alongside the main view model's snackbar observer.
     */
    private val snackbarHolder: SnackbarHolder by lazy {
        SnackbarHolder(
            binding.root as ViewGroup,
            lifecycle.coroutineScope,
            viewModel.snackbarDataObserver,
            supportFragmentManager.findFragmentById(binding.ypayContainer.id) as NavHostFragment,
            insetsController,
        )
    }

    /**
     * Also exposed through InsetsOwner. Its first access in onCreate needs binding to be set
     * already.
     */
    override val insetsController: ActivityInsetsController by lazy {
        ActivityInsetsController(
            window,
            binding.root,
            lifecycle.coroutineScope,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, ahead of any fragment or component work.
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)

        // binding must be assigned before the lazy insets controller, snackbar holder and
        // navigator are read, because each of them dereferences it.
        binding = YpayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycle.addObserver(insetsController)
        lifecycle.addObserver(networkSnackbarController)
        // Lets the NFC controller follow this activity's lifecycle events.
        lifecycle.addObserver(viewModel.nfcFeature.nfcController)
        viewModel.perfomanceMetricsLogger.updateConfiguration(resources.configuration)
        // observeSnackbarData runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        lifecycle.coroutineScope.launch {
            snackbarHolder.observeSnackbarData()
        }

        component.passportActivityContract
            ?.let {
                // registerForActivityResult has to be called before the activity reaches STARTED,
                // which is why it happens here in onCreate.
                passportLauncher = registerForActivityResult(it, ::onPassportResult)
                lifecycle.coroutineScope.launch {
                    // Collection runs only while the activity is at least STARTED. It is cancelled
                    // on stop and restarted on the next start.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // If the auth requests manager or its flow is null, nothing is collected
                        // and the block finishes immediately.
                        viewModel.authRequestsManager?.internalAuthRequestsFlow?.collect(::onInternalAuthRequest)
                    }
                }
            }

        val navHost: NavHostFragment =
            supportFragmentManager.findFragmentById(binding.ypayContainer.id) as NavHostFragment
        val navController: NavController = navHost.navController
        // The base graph from resources is extended below before it is assigned.
        val navGraph = navController.navInflater.inflate(R.navigation.ypay_token_graph)

        // Map keys are ignored; each feature contributes its own nested graph as a destination.
        component.graphDestinationsMap.forEach { (_, feature) ->
            navGraph.addDestination(feature.provideFeaturesGraph(navController))
        }
        component.nfcFeatureModule.featureNavigationProviders
            .forEach { navGraph.addDestination(it.provideFeatureNavGraph(navController)) }

        // The start destination is set before the graph is assigned, because assigning the graph
        // makes the controller navigate to its start destination.
        navGraph.setStartDestination(R.id.splash_graph)
        navController.graph = navGraph
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResumeFragments, so the holder has a navigator only while fragments are
        // resumed.
        viewModel.navigatorHolder.removeNavigator()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // By this point the layout and NavHostFragment exist, so the lazy navigator can resolve
        // its NavController.
        viewModel.navigatorHolder.setNavigator(navigator)
    }

    private fun onPassportResult(result: PassportActivityResult?) {
        // A null result is forwarded as is. If no handler exists, the result is discarded.
        viewModel.internalAuthRequestHandler?.onPassportResult(result)
    }

    private fun onInternalAuthRequest(request: InternalAuthRequests) {
        when (request) {
            is InternalAuthRequests.Auth -> {
                // Only Auth requests exist here; their input is passed straight to the passport
                // launcher, and nothing happens if no launcher was registered.
                passportLauncher?.launch(request.input)
            }
        }
    }
}

// Maps the SDK's public token data onto the base module's model.
private fun TokenData.toBaseTokenData(): BaseTokenData = BaseTokenData(
    order.toBaseOrder(),
    paymentMethods.map { it.toBasePaymentMethod() },
    requiredFields?.billingContact?.let { BaseRequiredFields(BaseRequiredBillingContact(it.email)) },
    baseCurrencyCode(currencyCode.ordinal),
    baseCountryCode(countryCode.ordinal),
)

/**
 * The id value is wrapped in OrderId and the amount in FinancialAmount. Null items stay null
 * rather than becoming an empty list.
 */
private fun Order.toBaseOrder(): BaseOrder = BaseOrder(
    OrderId(id.value),
    FinancialAmount(amount),
    label,
    items?.map { it.toBaseOrderItem() },
)

// Item types are matched by their position in declaration order.
private fun OrderItem.toBaseOrderItem(): BaseOrderItem = BaseOrderItem(
    label,
    FinancialAmount(amount),
    type?.let { itemType ->
        when (itemType.ordinal) {
            // Ordinals 0 to 3 map to the base item types 1 to 4 in the same order. Any other
            // ordinal throws NoWhenBranchMatchedException. A null type becomes 0, no type.
            0, 1, 2, 3 -> itemType.ordinal + 1
            else -> throw NoWhenBranchMatchedException()
        }
    } ?: 0,
    quantity?.let { BaseOrderItemQuantity(it.count, it.label) },
)

/**
 * Only payment method type ordinal 0 is mapped, to the first base type; any other ordinal throws.
 * Auth methods go through baseAuthMethod, and card networks go through toBaseCardNetwork.
 */
private fun PaymentMethod.toBasePaymentMethod(): BasePaymentMethod {
    val authMethods = allowedAuthMethods.map { baseAuthMethod(it.ordinal) }
    return when (type.ordinal) {
        0 -> BasePaymentMethod(
            authMethods,
            BasePaymentMethodType.values()[0],
            gateway,
            allowedCardNetworks.map { it.toBaseCardNetwork() },
            gatewayMerchantId,
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Ordinal 0 maps to PanOnly and 1 to CloudToken; any other ordinal throws
 * NoWhenBranchMatchedException.
 */
private fun baseAuthMethod(ordinal: Int): BaseAuthMethod = when (ordinal) {
    0 -> BaseAuthMethod.PanOnly
    1 -> BaseAuthMethod.CloudToken
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Matched by declaration position, so ordinal 2 yields USD and ordinal 18 yields UZS; reordering
 * the public enum silently changes the mapping, and ordinals above 18 throw.
 */
private fun baseCurrencyCode(ordinal: Int): CurrencyCode = when (ordinal) {
    0 -> CurrencyCode.RUB
    1 -> CurrencyCode.BYN
    2 -> CurrencyCode.USD
    3 -> CurrencyCode.EUR
    4 -> CurrencyCode.KZT
    5 -> CurrencyCode.UAH
    6 -> CurrencyCode.AMD
    7 -> CurrencyCode.GEL
    8 -> CurrencyCode.AZN
    9 -> CurrencyCode.KGS
    10 -> CurrencyCode.GBP
    11 -> CurrencyCode.SEK
    12 -> CurrencyCode.PLN
    13 -> CurrencyCode.INR
    14 -> CurrencyCode.CZK
    15 -> CurrencyCode.CAD
    16 -> CurrencyCode.BRL
    17 -> CurrencyCode.AUD
    18 -> CurrencyCode.UZS
    else -> throw NoWhenBranchMatchedException()
}

// Country codes are matched by their position in declaration order.
private fun baseCountryCode(ordinal: Int): CountryCode = when (ordinal) {
    // Ordinal 0 or 1 picks the same position in CountryCode, so ordinal 1 gives
    // CountryCode.values()[1]; any other ordinal throws NoWhenBranchMatchedException.
    0, 1 -> CountryCode.values()[ordinal]
    else -> throw NoWhenBranchMatchedException()
}
