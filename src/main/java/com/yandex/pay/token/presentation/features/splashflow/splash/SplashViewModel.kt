/*
 * Decides where the token payment flow goes after the splash screen. preloadRequiredData first
 * makes sure the user is authorized, starting the auth feature if needed. It then waits, in
 * parallel, for user details, billing contacts and the default payment method to settle, and asks
 * for token payment details for the default card. navigateToNextFlow reads the resulting
 * PreloadingResult and opens login, the server error screen or payment. When the user has no
 * cards, it opens card binding instead, passing a JSON payment summary built from freshly loaded
 * token details.
 */
package com.yandex.pay.token.presentation.features.splashflow.splash

import com.yandex.pay.base.core.models.paytoken.`TokenDetailsResponse$Error`
import com.yandex.pay.base.core.models.paytoken.`TokenDetailsResponse$Success`
import com.yandex.pay.feature.auth.api.model.`AuthFeatureEvent$SavedToken`
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryState
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.splash.BaseSplashViewModel
import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnDestination
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl
import com.yandex.pay.token.presentation.features.splashflow.splash.model.PreloadingResult
import com.yandex.pay.token.presentation.navigation.destination.TokenAuthorizedDestination
import com.yandex.pay.token.presentation.navigation.destination.TokenPaymentDestination
import com.yandex.yazeka.R
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Suppress("LongParameterList")
internal class SplashViewModel(
    config: DefaultStoreConfig,
    router: FullscreenRouterImpl,
    private val getCardsUseCase: GetCardsUseCase,
    private val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    private val userDetailsRepository: UserDetailsRepositoryImpl,
    private val getTokenPaymentDetailsUseCase: GetTokenPaymentDetailsUseCase,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
    private val authFacade: AuthFacadeImpl,
    private val authFeature: AuthFeatureImpl,
    private val remoteConfig: RemoteConfigImpl,
) : BaseSplashViewModel<PreloadingResult>(config, router) {

    override suspend fun preloadRequiredData(): PreloadingResult = coroutineScope {
        // authorize runs only when the stored token state is not Authorized. If the auth flow ends
        // without saving a token, NeedAuthorize is returned and no data is loaded.
        if (!isUserAuthorized() && !authorize()) {
            return@coroutineScope PreloadingResult.NeedAuthorize
        }
        // User details, billing contacts and the default payment method are loaded in parallel
        val userDetailsDeferred = async { preloadUserDetails() }
        // Only the first emission is awaited, and a failed result becomes null through getOrNull.
        // The value itself is not used, so this step only delays Success until contacts have
        // loaded once.
        val billingContactsDeferred = async {
            getBillingContactsFlowUseCase.execute(Unit)
                .map { it.getOrNull() }
                .firstOrNull()
        }
        val paymentMethodDeferred = async { getDefaultPaymentMethodState() }
        // All three deferreds finish before Success is built. An exception in any of them
        // propagates out of coroutineScope and cancels the others.
        userDetailsDeferred.await()
        billingContactsDeferred.await()
        PreloadingResult.Success(
            tokenDetailsResponse = preloadTokenDetails(paymentMethodDeferred.await()),
        )
    }

    override suspend fun navigateToNextFlow(result: PreloadingResult) {
        when (result) {
            is PreloadingResult.NeedAuthorize -> {
                navigateToLogin()
            }
            is PreloadingResult.Error -> {
                navigateToServerError()
            }
            is PreloadingResult.Success -> {
                // A successful token response still may not reach the payment screen:
                // navigateToPayment diverts to card binding when the user has no cards.
                when (result.tokenDetailsResponse) {
                    is `TokenDetailsResponse$Success` -> {
                        navigateToPayment()
                    }
                    is `TokenDetailsResponse$Error` -> {
                        navigateToServerError()
                    }
                }
            }
        }
    }

    /**
     * firstOrNull with a predicate suspends until a SavedToken event arrives. If the flow
     * completes first, it yields null and this returns false.
     */
    private suspend fun authorize(): Boolean {
        val event = authFeature.startAuth()
            .firstOrNull { it is `AuthFeatureEvent$SavedToken` }
        return event is `AuthFeatureEvent$SavedToken`
    }

    private suspend fun isUserAuthorized(): Boolean {
        // Initial states are filtered out, so this waits for a settled token state. The result is
        // null only if the flow completes while still Initial.
        return when (authFacade.tokenState.filter { it !is TokenState.Initial }.firstOrNull()) {
            is TokenState.Authorized -> true
            is TokenState.Empty -> false
            is TokenState.Initial -> false
            null -> false
        }
    }

    /**
     * Returns the first non-Initial state, or null if the flow ends first. The caller ignores the
     * value and uses the call as a wait.
     */
    private suspend fun preloadUserDetails() = userDetailsRepository.state
        .filter { it !is UserDetailsRepositoryState.Initial }
        .firstOrNull()

    /**
     * The nullable state returned here goes to preloadTokenDetails, where anything but Data counts
     * as no card.
     */
    private suspend fun getDefaultPaymentMethodState() = defaultUserPaymentMethodRepository.state
        .filter { it !is DefaultPaymentMethodRepositoryState.Initial }
        .firstOrNull()

    private suspend fun navigateToPayment() {
        val cards = getCardsUseCase.execute(Unit)
            .map { it.getOrNull() }
            .firstOrNull()
        // A null list (failed or empty flow) and an empty list both take the no-cards path.
        if (!cards.isNullOrEmpty()) {
            router.newRootChainFlow(TokenPaymentDestination::class.java, null, buildFadeNavOptions())
        } else {
            processNoCardsCase()
        }
    }

    /**
     * Reads the payment method state and requests token details again rather than reusing the
     * preload result.
     */
    private suspend fun processNoCardsCase() {
        getDefaultPaymentMethodState()
            .let { processToken(preloadTokenDetails(it)) }
    }

    /**
     * Popping splash_graph inclusively removes the splash screen from the back stack, so back does
     * not return to it.
     */
    private fun navigateToServerError() {
        val options = NavOptions.Builder()
            .setPopUpTo(
                R.id.splash_graph,
                inclusive = true,
                saveState = false,
            )
            .setEnterAnim(R.animator.ypay_slide_in_to_left)
            .setExitAnim(R.animator.ypay_slide_out_to_left)
            .build()

        router.navToLocal(R.id.ypay_action_global_ypay_server_error_fragment, null, options)
    }

    private suspend fun preloadTokenDetails(
        defaultUserPaymentMethodRepositoryState: DefaultPaymentMethodRepositoryState?,
    ): TokenDetailsResponse {
        // Only a Data state supplies a payment method. Every other case passes a null card to the
        // use case.
        val card = when (defaultUserPaymentMethodRepositoryState) {
            null -> null
            is DefaultPaymentMethodRepositoryState.Initial -> null
            is DefaultPaymentMethodRepositoryState.Error -> null
            is DefaultPaymentMethodRepositoryState.Data -> defaultUserPaymentMethodRepositoryState.paymentMethod
        }
        // A payment method that is not a UserCard is also passed as null.
        return getTokenPaymentDetailsUseCase.execute(card as? UserCard)
    }

    /**
     * Shared by the payment, card binding and login routes. Each of them replaces splash_graph on
     * the back stack.
     */
    private fun buildFadeNavOptions() = NavOptions.Builder()
        .setPopUpTo(R.id.splash_graph, inclusive = true)
        .setEnterAnim(R.anim.ypay_fade_in)
        .setExitAnim(R.anim.ypay_fade_out)
        .build()

    private suspend fun processToken(
        preloadResult: TokenDetailsResponse?,
    ) {
        when (preloadResult) {
            is `TokenDetailsResponse$Success` -> {
                // The last argument counts units across order items. Quantities 2, missing and 3
                // give 5, and a missing items list gives 0.
                val summaryState = SummaryState(
                    preloadResult.tokenDetails.merchantData.name.value,
                    preloadResult.tokenDetails.tokenData.order.amount,
                    preloadResult.tokenDetails.tokenData.currencyCode,
                    null,
                    true,
                    preloadResult.tokenDetails.tokenData.order.items
                        ?.sumOf { it.quantity?.count ?: 0 } ?: 0,
                )

                val json = Json

                // The summary is serialized to JSON and passed under FIRST_ADD_CARD_ARGS_KEY so
                // the card binding flow can show the order.
                router.newRootChainFlow(
                    CardBindingReturnDestination::class.java,
                    mapOf(
                        FIRST_ADD_CARD_ARGS_KEY to json.encodeToString(summaryState),
                    ),
                    buildFadeNavOptions(),
                )
            }
            null -> {
                navigateToServerError()
            }
            is `TokenDetailsResponse$Error` -> {
                navigateToServerError()
            }
        }
    }

    private suspend fun navigateToLogin() {
        // Suspends until isNavigationAllowed emits true. If that flow completes without true,
        // navigation still proceeds.
        isNavigationAllowed.firstOrNull { it }
        router.newRootChainFlow(TokenAuthorizedDestination::class.java, null, buildFadeNavOptions())
    }
}
