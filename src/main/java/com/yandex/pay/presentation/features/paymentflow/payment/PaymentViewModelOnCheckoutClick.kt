/*
 * Turns checkout-related events on the payment screen into intents, navigation and snackbars.
 * checkoutClick branches on the currently selected payment method. Saved cards, Plus cards and SBP
 * go through handleCheckoutClick, with a flag that is true only for the Plus card. A new card
 * opens the add-card bottom sheet, and a new SBP token calls onAddCardClick. onUserUpgraded shows
 * a success snackbar and restarts from the splash flow, while checkoutError only shows a generic
 * retry snackbar.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.openBottomSheetWith
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.presentation.navigation.destination.SplashDestination
import com.yandex.pay.presentation.navigation.resolver.NavigationResolverImpl
import com.yandex.yazeka.R

internal suspend fun PaymentViewModel.checkoutClick() {
    when (getCurrentSelectedPaymentMethod()) {
        is SelectedPaymentMethod.Card -> {
            intent { handleCheckoutClick(false) }
        }
        is SelectedPaymentMethod.PlusCard -> {
            // The flag is true only in this branch, marking a Plus card payment.
            intent { handleCheckoutClick(true) }
        }
        is SelectedPaymentMethod.NewCard -> {
            // Navigation parameters are prepared before the add-card graph opens. The resolver
            // must be a NavigationResolverImpl, or the cast throws.
            createNavigationParams()
            (navigationResolver as NavigationResolverImpl).router.openBottomSheetWith(R.id.add_card_graph)
            // Posted after the sheet is opened, so the displayed payment sheet state is reset once
            // navigation has started.
            intent { postSideEffect(ResetDisplayedPaymentSheetState) }
        }
        is SelectedPaymentMethod.Sbp -> {
            intent { handleCheckoutClick(false) }
        }
        is SelectedPaymentMethod.NewSbpToken -> {
            // A new SBP token takes the add path rather than handleCheckoutClick.
            intent { onAddCardClick() }
        }
        /* исчерпывающий список */
    }
}

internal suspend fun PaymentViewModel.onUserUpgraded() {
    snackbarDataEmitter.emitSnackbarData(
        SnackbarEvent.Show(
            titleRes = R.string.ypay_user_upgraded_title,
            duration = 0,
            subtitleRes = R.string.ypay_user_upgraded_subtitle,
            iconRes = R.drawable.ypay_ic_success_small_white
        )
    )
    // Pops payment_graph inclusively, so the payment screens leave the back stack and the splash
    // flow starts fresh with a fade transition.
    router.navToFlow(
        SplashDestination::class.java,
        navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.payment_graph, true)
            .setEnterAnim(R.anim.ypay_fade_in)
            .setExitAnim(R.anim.ypay_fade_out)
            .build()
    )
}


internal suspend fun PaymentViewModel.checkoutError() {
    snackbarDataEmitter.emitSnackbarData(
        SnackbarEvent.Show(
            titleRes = R.string.ypay_something_did_not_work,
            duration = 0,
            subtitleRes = R.string.ypay_try_again,
            iconRes = R.drawable.ypay_ic_unknown_error_24
        )
    )
}
