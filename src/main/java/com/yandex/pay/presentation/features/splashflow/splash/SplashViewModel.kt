/*
 * Loads the data the payment sheet needs while the splash screen is showing, then picks the first
 * real screen. preloadRequiredData branches on the payment flow and region. The online branch
 * makes sure the user is authorized, loads user details, billing contacts and the default payment
 * method in parallel, then requests payment details. The URL branch reads order meta info, stores
 * the merchant id and order token, authorizes, and then chooses between a web payment and a
 * success screen. The PreloadingResult it returns is what navigateToNextFlow maps to a router
 * call; error results go to a server-error route.
 */
package com.yandex.pay.presentation.features.splashflow.splash

import com.yandex.pay.base.core.models.paymentsheet.`PaymentDetailsResponse$Error`
import com.yandex.pay.base.core.models.paymentsheet.`PaymentDetailsResponse$Success`
import com.yandex.pay.feature.auth.api.model.`AuthFeatureEvent$SavedToken`
import androidx.navigation.NavOptions
import androidx.navigation.NavType.ParcelableType
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetailsResponse
import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.splash.BaseSplashViewModel
import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnDestination
import com.yandex.pay.base.presentation.navigation.data.ErrorDestination
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.models.IntegrationRegion
import com.yandex.pay.core.models.PaymentFlow
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.redirect.SimplifiedPaymentStatus
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository
import com.yandex.pay.domain.repositories.ordertoken.OrderTokenCache
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaInfoUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaResult
import com.yandex.pay.domain.usecases.paymentdetails.SuccessPaymentDetailsResponse
import com.yandex.pay.feature.auth.api.model.`AuthFeatureEvent$AuthCancelled`
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessData
import com.yandex.pay.presentation.features.paymentflow.result.success.toCartDiscounts
import com.yandex.pay.presentation.features.paymentflow.result.success.toCartItems
import com.yandex.pay.presentation.features.splashflow.splash.model.PreloadingResult
import com.yandex.pay.presentation.navigation.destination.AuthorizationDestination
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import com.yandex.pay.presentation.navigation.destination.PaymentWebViewDestination
import com.yandex.pay.presentation.navigation.destination.SplashDestination
import com.yandex.pay.presentation.navigation.resolver.NavigationResolver
import com.yandex.yazeka.R
import dagger.Lazy
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Both overrides of the base splash view model live here. The holder is used only during init to
 * resolve the optional bank SDK feature. The destinations map is keyed by destination class and is
 * read with hard casts, so every class looked up here must have an entry.
 */
internal class SplashViewModel(
    config: DefaultStoreConfig,
    router: FullscreenRouterImpl,
    holder: FeaturesFactoriesHolder,
    private val remoteConfig: RemoteConfigImpl,
    private val checkRequiredFeatureFlagsUseCase: RefreshContactsUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val getSbpTokensUseCase: GetSbpTokensUseCase,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    private val userDetailsRepository: UserDetailsRepositoryImpl,
    private val paymentUrlMetaInfoRepository: PaymentUrlMetaInfoRepository,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUrlFlowUseCase,
    private val getPaymentUrlMetaInfoUseCase: GetPaymentUrlMetaInfoUseCase,
    private val getSuccessPaymentDetailsUseCase: RefreshContactsUseCase,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
    private val splitMerchantDataRepository: SplitMerchantDataRepository,
    private val authFacade: AuthFacadeImpl,
    private val authFeature: AuthFeatureImpl,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val destinations: Map<Class<*>, @JvmSuppressWildcards Any>,
    private val orderTokenCache: OrderTokenCache,
    private val metrica: Metrica,
    private val paymentFlow: PaymentFlow,
    private val region: IntegrationRegion,
    private val paymentUrlFlowData: Lazy<PaymentData.PaymentUrlFlowData>,
    private val baseConfigRepository: BaseConfigRepositoryImpl,
    private val navigationResolver: NavigationResolver,
) : BaseSplashViewModel<PreloadingResult>(config, router) {

    // Stays null when the holder has no factory under this key or the factory creates some other
    // type; preloadBankSdkSplitInfo then returns early.
    private val bankSdkFeature: BankSdkFeatureImpl?

    init {
        // The nullable cast gives null for a missing entry, but an entry of another type throws;
        // the safe cast on the next line drops any created object that is not BankSdkFeatureImpl.
        val factory = holder.features[BankSdkFeatureImpl::class.java] as NfcFeatureFactory?
        bankSdkFeature = factory?.create() as? BankSdkFeatureImpl
    }

    companion object {
        /**
         * Route of the server-error screen, used by navigateToServerError together with the
         * argument key below.
         */
        private const val ERROR_DEEPLINK = "yandex-pay://splash/error"
        private const val PAYMENT_RESULT_SUCCESS_DEEP_LINK = "yandex-pay://payment/result/success"
        private const val SPLASH_SERVER_ERROR = "splash_server_error"
    }

    // Starts the auth flow and suspends until the first SavedToken or AuthCancelled event. Only
    // SavedToken gives true; cancellation, or a flow that ends without either event (firstOrNull
    // yields null), gives false.
    private suspend fun authorize(): Boolean {
        val event = authFeature.startAuth()
            .firstOrNull { it is `AuthFeatureEvent$SavedToken` || it is `AuthFeatureEvent$AuthCancelled` }
        return event is `AuthFeatureEvent$SavedToken`
    }

    // Skips Initial states and decides on the first settled one: Authorized gives true, Empty
    // gives false. A flow that completes before settling gives null, which also counts as not
    // authorized.
    private suspend fun isUserAuthorized(): Boolean {
        return when (
            authFacade.tokenState.firstOrNull { it !is TokenState.Initial }
        ) {
            is TokenState.Authorized -> true
            is TokenState.Empty -> false
            is TokenState.Initial -> false
            // Initial is filtered out above and cannot arrive, and null covers a flow that ends;
            // both branches keep the when exhaustive.
            null -> false
        }
    }

    // Leaving the splash screen cancels loading: the cancel event is logged and the payment is
    // finished through the handler.
    override fun onBackPressed() {
        metrica.send(PayEvent.CancelLoadPaymentForm)
        finishPaymentHandler.finish()
    }

    // Pops the whole splash graph, inclusive, so going back from the next screen never lands on
    // the splash again. Most root navigations here use these fade options; the server-error route
    // builds its own.
    internal fun buildNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setPopUpTo(
                destinationId = R.id.splash_graph,
                inclusive = true,
            )
            .setEnterAnim(R.anim.ypay_fade_in)
            .setExitAnim(R.anim.ypay_fade_out)
            .build()
    }

    // Reached only when the order meta info reports a successful status; navigateToNextFlow turns
    // the wrapped details into the success screen.
    private suspend fun loadSuccessScreenData(): PreloadingResult {
        metrica.send(PayEvent.LoadSuccessPaymentData)
        val details = getSuccessPaymentDetailsUseCase.execute(Unit)
        return PreloadingResult.AlreadyPaid(details)
    }

    // Does nothing for an error response or when no bank SDK feature was resolved; the online
    // preload runs it after payment details arrive and before returning OpenNativePayment.
    internal suspend fun preloadBankSdkSplitInfo(paymentDetailsResult: PaymentDetailsResponse) {
        if (paymentDetailsResult !is `PaymentDetailsResponse$Success`) return
        val feature = bankSdkFeature ?: return

        val sum = paymentDetailsResult.paymentDetails.extractSplitDiscountedOrderSum()
        val splitMerchantToken = splitMerchantDataRepository.getSplitMerchantData()?.id
        val getSplitInfoResult = feature.getSplitInfo()
        if (getSplitInfoResult.getOrNull() != null) {
            // Handling of the loaded split info is not implemented.
            TODO()
        }
    }

    // A StateFlow never completes, so this suspends until a non-Initial state arrives.
    private suspend fun getDefaultCardState(): DefaultPaymentMethodRepositoryState? {
        // Initial is dropped, so the value returned is Data, Error, or null if the flow ends;
        // preloadPaymentDetails turns everything except Data into a null payment method.
        val state = defaultUserPaymentMethodRepository.action
        return state.filter { it != DefaultPaymentMethodRepositoryState.Initial }.firstOrNull()
    }

    // Suspends until user details are non-null. The online preload awaits this only as an ordering
    // point and discards the value.
    private suspend fun preloadUserDetails(): Any? {
        val state = userDetailsRepository.action
        return state.filter { it != null }.firstOrNull()
    }

    // Runs inside remoteConfig.synced. When the billing contacts config is disabled it returns
    // null without calling the use case; otherwise it waits for the first emission.
    private suspend fun preloadBillingContacts() = remoteConfig.synced { config ->
        if (config.getBillingContactsConfig().isEnabled) {
            getBillingContactsFlowUseCase.execute(Unit).firstOrNull()
        } else {
            null
        }
    }

    // Logs the flow, then dispatches on its ordinal. Ordinal 0 takes the online native path.
    // Ordinal 1 depends on the region: region 0 loads payment URL meta info, and region 1 opens
    // the web payment straight away. Ordinals 2 and 3 always load URL meta info, and any other
    // ordinal throws.
    override suspend fun preloadRequiredData(): PreloadingResult {
        metrica.send(PayEvent.PreloadData(paymentFlow))
        return when (paymentFlow.ordinal) {
            0 -> preloadOnlineRequiredData()
            1 -> {
                when (region.ordinal) {
                    0 -> preloadPaymentUrlData()
                    // The lazily provided URL flow data is obtained only on this branch, so the
                    // other flows never call get on it.
                    1 -> PreloadingResult.OpenWebPayment(paymentUrlFlowData.get().paymentUrl)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2, 3 -> preloadPaymentUrlData()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // coroutineScope ties the async loads to this call, so a failure in one cancels the others and
    // propagates. If the user is not authorized and cancels login, NeedAuthorize is returned
    // before anything else is loaded.
    private suspend fun preloadOnlineRequiredData(): PreloadingResult = coroutineScope {
        val isAuthorized = isUserAuthorized()
        metrica.send(PayEvent.AuthorizationChecked(isAuthorized))
        if (!isAuthorized) {
            if (!authorize()) {
                metrica.send(PayEvent.AuthorizationHappenedCancelled)
                return@coroutineScope PreloadingResult.NeedAuthorize
            }
            metrica.send(PayEvent.AuthorizationHappenedGranted)
        }

        // The three loads run concurrently. User details and billing contacts are awaited only for
        // ordering, while the default payment method result feeds the payment details request.
        val userDetailsDeferred = async { preloadUserDetails() }
        val billingContactsDeferred = async { preloadBillingContacts() }
        val defaultCardDeferred = async { getDefaultCardState() }
        userDetailsDeferred.await()
        billingContactsDeferred.await()

        // Payment details are requested with the default method, and split info is preloaded
        // before the result is returned.
        val paymentDetails = preloadPaymentDetails(defaultCardDeferred.await())
        preloadBankSdkSplitInfo(paymentDetails)
        PreloadingResult.OpenNativePayment(paymentDetails)
    }

    // Order meta info comes first, authorization after it. An Error result returns a mapped error
    // before any login is attempted.
    private suspend fun preloadPaymentUrlData(): PreloadingResult {
        val metrica = metrica
        // A single async awaited at once inside coroutineScope behaves like a direct call with
        // structured cancellation.
        val result = coroutineScope {
            val result = async { getPaymentUrlMetaInfoUseCase.execute(Unit) }
            result.await()
        }

        // On success, the merchant id and order token are stored before authorization, so they are
        // already set while the user logs in.
        if (result is GetPaymentUrlMetaResult.Success) {
            (baseConfigRepository as? BaseConfigRepositoryImpl)?.setMerchantId(
                MerchantId(result.merchantId),
            )
            orderTokenCache.save(result.orderToken)
            metrica.send(PayEvent.StartPaymentForm)
        } else if (result is GetPaymentUrlMetaResult.Error) {
            return result.toPreloadingError()
        }

        // Authorization runs for Success results and for any result that is neither Success nor
        // Error; the latter still end in OtherError below.
        val isAuthorized = isUserAuthorized()

        metrica.send(PayEvent.AuthorizationChecked(isAuthorized))
        if (!isAuthorized) {
            val granted = authorize()
            if (!granted) {
                metrica.send(PayEvent.AuthorizationHappenedCancelled)
                return PreloadingResult.NeedAuthorize
            }

            metrica.send(PayEvent.AuthorizationHappenedGranted)
        }

        // Remote config is synced only after authorization has succeeded or was already in place.
        remoteConfig.sync()

        // Catches results that were neither Success nor Error; it also smart-casts result to
        // Success for the checks that follow.
        if (result !is GetPaymentUrlMetaResult.Success) {
            return PreloadingResult.OtherError
        }

        // An order whose status is not SUCCESS goes to the web payment at its long URL; a paid
        // order loads the success screen data instead.
        if (result.orderStatus != SimplifiedPaymentStatus.SUCCESS) {
            return PreloadingResult.OpenWebPayment(result.longUrl)
        }

        return loadSuccessScreenData()
    }

    // Maps the error type by ordinal: 0 gives OrderExpiredError, 1 gives OtherError, and anything
    // else throws.
    private fun GetPaymentUrlMetaResult.Error.toPreloadingError(): PreloadingResult.Error =
        when (errorType.ordinal) {
            0 -> PreloadingResult.OrderExpiredError
            1 -> PreloadingResult.OtherError
            else -> throw NoWhenBranchMatchedException()
        }

    // Only a Data state contributes a payment method. A null state, Initial or Error sends a
    // request with a null method. The no-cards path calls this as well, so payment details can be
    // requested twice in one splash.
    suspend fun preloadPaymentDetails(value: DefaultPaymentMethodRepositoryState?): PaymentDetailsResponse {
        val paymentMethod = when (value) {
            null -> null
            is DefaultPaymentMethodRepositoryState.Data -> value.paymentMethod
            DefaultPaymentMethodRepositoryState.Initial,
            DefaultPaymentMethodRepositoryState.Error, -> null
        }
        return getPaymentDetailsUseCase.execute(paymentMethod)
    }

    // Turns the preload result into exactly one navigation, or none for OpenBduiPayment.
    override suspend fun navigateToNextFlow(next: PreloadingResult) {
        val stepResult = next
        val metrica = metrica
        val router = router
        when (stepResult) {
            is PreloadingResult.AlreadyPaid -> {
                // A Success response builds the success screen data. Empty logs a failure and
                // shows the server error with OtherError.
                when (val paymentDetailsResponse = stepResult.successPaymentDetails) {
                    is SuccessPaymentDetailsResponse.Success -> {
                        metrica.send(PayEvent.OpenSuccessPaymentResultScreen)
                        val cart = paymentDetailsResponse.cart
                        val paymentMethod = paymentDetailsResponse.paymentMethod
                        val brand = paymentMethod?.cardNetwork
                        val last4 = paymentMethod?.cardLast4
                        // The card block is filled only for method type CARD with both network and
                        // last four digits present; for example, CARD with a null last4 leaves
                        // userCard null. The SBP token is filled only for type SBP, so any other
                        // type leaves both null.
                        val data = PaymentResultSuccessData(
                            currencyCode = paymentDetailsResponse.currencyCode,
                            merchantName = paymentDetailsResponse.merchantName,
                            cart = PaymentResultSuccessData.Cart(
                                cartItems = cart.items.toCartItems(),
                                cartDiscounts = cart.discounts?.toCartDiscounts(),
                                orderTotal = cart.total,
                            ),
                            isPrepayment = paymentDetailsResponse.isPrepayment,
                            userCard = if (
                                paymentMethod?.methodType == "CARD" &&
                                brand != null &&
                                last4 != null
                            ) {
                                // No bank is detected here; every bank flag is set to false.
                                PaymentResultSuccessData.UserCard(
                                    cardNetwork = CardNetwork.fromString(brand),
                                    cardLast4 = last4,
                                    bankData = PaymentResultSuccessData.BankData(
                                        isBatch = false,
                                        isTinkoff = false,
                                        isAlfa = false,
                                        isSberbank = false,
                                        isVtb = false,
                                    ),
                                )
                            } else {
                                null
                            },
                            userSbpToken = if (paymentMethod?.methodType == "SBP") {
                                // The SBP bank name is fixed in both languages, and no bank source
                                // is given.
                                PaymentResultSuccessData.UserSbpToken(
                                    sbpBankName = PaymentResultSuccessData.SbpBankName(
                                        enName = "SBP",
                                        ruName = "СБП",
                                    ),
                                    sbpBankSource = null,
                                )
                            } else {
                                null
                            },
                            metaInfo = PaymentResultSuccessData.MetaInfo(
                                version = 1,
                            ),
                        )

                        // A hard cast: the destinations map must hold a PaymentDestination entry,
                        // or this throws.
                        val paymentFeature = destinations[PaymentDestination::class.java] as PaymentDestination

                        // The success data travels as a Parcelable navigation argument under the
                        // payment result key on the success deep link.
                        router.navToScreenRoute(
                            route = paymentFeature.createFeatureScreen(
                                PAYMENT_RESULT_SUCCESS_DEEP_LINK,
                                mapOf("payment_result" to data.asNavArg()),
                            ),
                        )
                    }
                    is SuccessPaymentDetailsResponse.Empty -> {
                        metrica.send(PayEvent.FailedOpenSuccessPaymentResultScreen)
                        navigateToServerError(PreloadingResult.OtherError)
                    }
                }
            }
            is PreloadingResult.OpenBduiPayment -> Unit
            PreloadingResult.NeedAuthorize -> {
                navigateToLogin()
            }
            is PreloadingResult.OpenNativePayment -> {
                // Split Available goes straight to the payment destination. Disabled goes through
                // the card and SBP checks. NoPhone and NoScoring do the same only when card
                // payment is available, and otherwise open the error destination.
                when (val paymentDetailsRequest = stepResult.paymentDetailsResponse) {
                    is `PaymentDetailsResponse$Success` -> {
                        val paymentFlowsDetails = paymentDetailsRequest
                            .paymentDetails
                            .paymentFlowsDetails
                        val sbpAvailable = paymentFlowsDetails.sbp

                        when (paymentFlowsDetails.split) {
                            is PaymentFlowDetails.Split.Available -> {
                                router.newRootChainFlow(PaymentDestination::class.java, navOptions = buildNavOptions())
                            }
                            is PaymentFlowDetails.Split.Disabled -> {
                                processFullPaymentScreens(sbpAvailable)
                            }
                            PaymentFlowDetails.Split.NoPhone,
                            PaymentFlowDetails.Split.NoScoring, -> {
                                if (paymentFlowsDetails.card) {
                                    processFullPaymentScreens(sbpAvailable)
                                } else {
                                    // The only root navigation here without buildNavOptions, so it
                                    // gets neither the fade animations nor the splash pop.
                                    router.newRootChainFlow(ErrorDestination::class.java)
                                }
                            }
                        }
                    }
                    is `PaymentDetailsResponse$Error` -> {
                        // The throwable is reported before the generic error event, and the user
                        // then sees the server error with OtherError.
                        metrica.reportException(paymentDetailsRequest.throwable)
                        metrica.send(PayEvent.ErrorLoadPaymentForm("Payment details preloading error"))
                        navigateToServerError(PreloadingResult.OtherError)
                    }
                }
            }
            is PreloadingResult.OpenWebPayment -> {
                // The URL is JSON-encoded as a string, so abc is passed as "abc" with the quotes
                // included; the receiving destination must decode it the same way.
                val navBar = buildNavOptions()
                val link = stepResult.paymentUrl
                router.newRootChainFlow(
                    route = PaymentWebViewDestination::class.java,
                    args = mapOf("url" to Json.encodeToString(String.serializer(), link)),
                    navOptions = navBar,
                )
            }
            is PreloadingResult.Error -> {
                // Covers the errors produced by the URL path, such as OrderExpiredError; the
                // result's own message is logged, and the result itself is passed on to the error
                // screen.
                metrica.send(PayEvent.ErrorLoadPaymentForm(stepResult.message))
                navigateToServerError(stepResult)
            }
        }
    }

    // The error result is parceled under the server-error key. These options also pop the splash
    // graph inclusive, but use slide animators instead of fades.
    private fun navigateToServerError(preloadingResult: PreloadingResult.Error) {
        val serverErrorDestination = destinations[SplashDestination::class.java] as SplashDestination
        val args = mapOf(
            SPLASH_SERVER_ERROR to preloadingResult.asNavArg(),
        )
        val navOptions = NavOptions.Builder()
            .setPopUpTo(
                destinationId = R.id.splash_graph,
                inclusive = true,
            )
            .setEnterAnim(R.animator.ypay_slide_in_to_left)
            .setExitAnim(R.animator.ypay_slide_out_to_left)
            .build()

        router.navToScreenRoute(
            route = ScreenRoute(
                args = args,
                navOptions = navOptions,
                route = ERROR_DEEPLINK,
            ),
        )
    }

    // firstOrNull returns as soon as true is emitted; if the flow ends without ever emitting true,
    // navigation goes ahead anyway.
    private suspend fun navigateToLogin() {
        // wait until navigation is allowed
        isNavigationAllowed.firstOrNull { it }

        router.newRootChainFlow(AuthorizationDestination::class.java, navOptions = buildNavOptions())
    }

    // Takes only the first emission of each source, and SBP tokens are requested only when SBP is
    // available. Non-empty cards, or else non-empty SBP tokens, open the payment screen.
    // Otherwise, for example with no cards and SBP unavailable, so sbpFlow is null, the no-cards
    // case runs.
    private suspend fun processFullPaymentScreens(sbpAvailable: Boolean) {
        val cardsFlow = getCardsUseCase.execute(Unit).firstOrNull()
        val sbpFlow =
            if (sbpAvailable) getSbpTokensUseCase.execute(Unit).firstOrNull() else null

        when {
            !cardsFlow.isNullOrEmpty() -> {
                router.newRootChainFlow(
                    PaymentDestination::class.java,
                    navOptions = buildNavOptions(),
                )
            }
            !sbpFlow.isNullOrEmpty() -> {
                router.newRootChainFlow(
                    PaymentDestination::class.java,
                    navOptions = buildNavOptions(),
                )
            }
            else -> {
                processNoCardsCase()
            }
        }
    }

    // Reads the default payment method state again and re-requests payment details. Success opens
    // card binding with an order summary; any other response falls back to the payment screen.
    private suspend fun processNoCardsCase() {
        val defaultUserPaymentMethodState = getDefaultCardState()
        val preloadPaymentDetails = preloadPaymentDetails(defaultUserPaymentMethodState)

        if (preloadPaymentDetails is `PaymentDetailsResponse$Success`) {
            router.newRootChainFlow(
                route = CardBindingReturnDestination::class.java,
                args = mapOf(
                    FIRST_ADD_CARD_ARGS_KEY to Json.encodeToString(
                        SummaryState.serializer(),
                        SummaryState(
                            merchantName = preloadPaymentDetails.paymentDetails.merchantData.name.value,
                            orderSum = preloadPaymentDetails.paymentDetails.cartDetails.cart.total,
                            currencyCode = preloadPaymentDetails.paymentDetails.cartDetails.currencyCode,
                            splitDiscount = null,
                            isContinuePaymentEnabled = true,
                            basketSize = preloadPaymentDetails.paymentDetails.cartDetails.cart.items.sumOf {
                                // Quantities are strings: a count that does not parse adds 1, so
                                // counts "2" and "x" give a basket size of 3.
                                it.quantity.count.toIntOrNull() ?: 1
                            },
                        ),
                    ),
                ),
                navOptions = buildNavOptions(),
            )
        } else {
            router.newRootChainFlow(
                PaymentDestination::class.java,
                navOptions = buildNavOptions(),
            )
        }
    }

    // The argument type is always PreloadingResult.Error, so this is used only with error results,
    // as in navigateToServerError.
    private fun PreloadingResult.asNavArg() = NavigationArg(
        type = ParcelableType(PreloadingResult.Error::class.java),
        value = this,
    )

    // Wraps the success screen data as a Parcelable argument of its own class for the success deep
    // link.
    private fun PaymentResultSuccessData.asNavArg() = NavigationArg(
        type = ParcelableType(PaymentResultSuccessData::class.java),
        value = this,
    )
}
