package com.yandex.passport.sloth.ui

import com.yandex.chatlist.intent
import com.yandex.iot.qr.ui.QrActivityOnCreate5
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.ui.base.BaseNotificationActivity
import com.yandex.pay.InternalConfig
import com.yandex.pay.YPayLaunchActivity
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListFragment
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.pay.base.presentation.navigation.data.BottomSheetNavDestination
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import com.yandex.pay.sdk.DefaultPaySdkEnabledProvider
import com.yandex.payment.sdk.ui.common.ContinueCallbacks
import com.yandex.payment.sdk.ui.viewmodel.SharedViewModel
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.yazeka.R
import kotlin.jvm.internal.FunctionReferenceImpl

// One bound function reference class shared by several actions; classId picks the action.
class SlothSlabPerformBindAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * The receiver's type must match classId; a mismatched pair throws ClassCastException only
     * when invoked.
     */
    override fun invoke(): Any? {
        // Ids above 28 fall to the SharedViewModel dialog branch, so a new action needs its own id
        // here.
        return when (classId) {
            0 -> (receiver as SlothSlab).wishConsumer.wish(SlothUiWish.CANCEL)
            // Ids 1 and 3 give the same result and 2 the read-only one; these return the database
            // rather than Unit.
            1 -> (receiver as DatabaseHelper).writableDatabase
            2 -> (receiver as DatabaseHelper).readableDatabase
            3 -> (receiver as DatabaseHelper).writableDatabase
            4 -> (receiver as BaseNotificationActivity).onDismiss()
            5 -> (receiver as BillingContactListViewModel).router.navToLocal(R.id.ypay_action_global_ypay_editcontactfragment)
            6 -> (receiver as CardListFragment).viewModel.router.navToFlow(BottomSheetNavDestination::class.java, R.id.add_card_graph.toString())
            7 -> {
                val cardListViewModel = receiver as CardListViewModel
                cardListViewModel.intent(QrActivityOnCreate5(cardListViewModel, null, 27))
                // The trailing Unit keeps this branch's result Unit whatever intent returns.
                Unit
            }
            8 -> (receiver as BasePaymentViewModel).onNewSbpTokenSelected1()
            9 -> (receiver as BasePaymentViewModel).onAddCardClick()
            10 -> (receiver as BasePaymentViewModel).onNewSbpTokenSelected1()
            11 -> (receiver as BasePaymentViewModel).onPaymentIncreasedHintClick()
            12 -> (receiver as BasePaymentViewModel).onSplitInfoClick()
            13 -> (receiver as BasePaymentViewModel).onAddCardClick()
            14 -> (receiver as UserSettingsViewModel).router.navToLocal(R.id.ypay_action_global_ypay_usersettings_wizardsettings)
            // A null callback is skipped and the branch still returns Unit.
            15 -> {
                (receiver as CarouselPaymentMethodsView).onNewCardClickAction?.invoke()
                Unit
            }
            16 -> {
                (receiver as CarouselPaymentMethodsView).onNewSbpTokenClickAction?.invoke()
                Unit
            }
            // Ids 17 and 20 cancel the job with no cause, while 18 and 21 only return it.
            17 -> (receiver as MiddlewareBinderImpl).bindJob.cancel(null)
            18 -> (receiver as MiddlewareBinderImpl).bindJob
            // A new config is built on each call, tied to the receiver activity.
            19 -> InternalConfig(
                WebViewFacadeProviderImpl(),
                MetricsStateManager(receiver as YPayLaunchActivity, 2),
                true,
                false,
                DefaultPaySdkEnabledProvider.INSTANCE
            )

            20 -> (receiver as MiddlewareBinderImpl).bindJob.cancel(null)
            21 -> (receiver as MiddlewareBinderImpl).bindJob
            // Ids 22-25 (the payment kit's SBP and select screens, DKSbpViewModel and
            // DKSelectViewModelRefactor, classes in no file) are created by no file: cut.
            26 -> (receiver as SharedViewModel).showConfirmDialog()
            27 -> (receiver as SharedViewModel).showConfirmDialog()
            // The dialog is reached through the activity view model, not a SharedViewModel
            // receiver.
            28 -> (receiver as ContinueCallbacks).callbacks.activityViewModel().showConfirmDialog()
            else -> (receiver as SharedViewModel).showConfirmDialog()
        }
    }
}
