package com.yandex.passport.sloth.ui

import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.payment.sdk.ui.viewmodel.SharedViewModel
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
            // Ids 0-4, 6, 7, 15, 16, 19 and 28 cut: no file creates them and each tied this file to classes in no file (SlothSlab, DatabaseHelper, BaseNotificationActivity, InternalConfig, ContinueCallbacks) or to files with own errors.
            0, 1, 2, 3, 4, 6, 7, 15, 16, 19, 28 -> throw IllegalStateException("Unknown classId: $classId")
            5 -> (receiver as BillingContactListViewModel).router.navToLocal(R.id.ypay_action_global_ypay_editcontactfragment)
            8 -> (receiver as BasePaymentViewModel<*>).onNewSbpTokenSelected()
            9 -> (receiver as BasePaymentViewModel<*>).onAddCardClick()
            10 -> (receiver as BasePaymentViewModel<*>).onNewSbpTokenSelected()
            11 -> (receiver as BasePaymentViewModel<*>).onPaymentIncreasedHintClick()
            12 -> (receiver as BasePaymentViewModel<*>).onSplitInfoClick()
            13 -> (receiver as BasePaymentViewModel<*>).onAddCardClick()
            14 -> (receiver as UserSettingsViewModel).router.navToLocal(R.id.ypay_action_global_ypay_usersettings_wizardsettings)
            // Ids 17 and 20 cancel the job with no cause, while 18 and 21 only return it.
            17 -> (receiver as MiddlewareBinderImpl).bindJob.cancel(null)
            18 -> (receiver as MiddlewareBinderImpl).bindJob
            20 -> (receiver as MiddlewareBinderImpl).bindJob.cancel(null)
            21 -> (receiver as MiddlewareBinderImpl).bindJob
            // Ids 22-25 (the payment kit's SBP and select screens, DKSbpViewModel and
            // DKSelectViewModelRefactor, classes in no file) are created by no file: cut.
            26 -> (receiver as SharedViewModel).showConfirmDialog()
            27 -> (receiver as SharedViewModel).showConfirmDialog()
            else -> (receiver as SharedViewModel).showConfirmDialog()
        }
    }
}
