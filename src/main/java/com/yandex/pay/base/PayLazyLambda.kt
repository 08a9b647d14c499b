package com.yandex.pay.base

import com.yandex.passport.sloth.ui.SlothSlabLambda
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl
import com.yandex.pay.base.data.middleware.MiddlewareSuspendLambda
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsFragment
import com.yandex.pay.base.presentation.features.usersettings.adapter.AdapterDelegatesListItemDefault1
import com.yandex.pay.base.presentation.features.usersettings.adapter.AdapterDelegatesListItemDefault2
import com.yandex.pay.base.presentation.features.usersettings.adapter.WizardSettingsAdapter
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.widgets.banks.BanksByLetterDelegateExternalSyntheticLambda0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import yads.ItemCallbackFactory

/**
 * The pay side's lazy initializers, chosen by classId: 23 launches MiddlewareBinderImpl's bind job,
 * 27 (the else branch) builds WizardSettingsFragment's adapter. Moved, bodies unchanged, from the merged
 * SlothWebScreenLambda2's kinds of the same numbers.
 */
class PayLazyLambda(
    val payload: Any,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            23 -> (payload as MiddlewareBinderImpl).run {
                val appScope = coroutineScopes.appScope
                // The block runs in the app-level scope held by coroutineScopes. The branch
                // returns the launched Job.
                appScope.launch(block = MiddlewareSuspendLambda(this, null, 6) as suspend CoroutineScope.() -> Unit)
            }
            // Kinds 25 (BasePaymentFragment's payment adapter) and 26 (UserSettingsFragment's settings
            // adapter) are cut: no file creates them.
            else -> (payload as WizardSettingsFragment).run {
                // The fragment itself is wrapped as the action that the wizard item's click
                // handler forwards to.
                val fragmentAction = SlothSlabLambda(this, 25)
                WizardSettingsAdapter(
                    arrayOf(
                        DslViewBindingListAdapterDelegate(
                            BanksByLetterDelegateExternalSyntheticLambda0(10),
                            AdapterDelegatesListItemDefault1.WIZARD_ITEM,
                            SlothSlabLambda(fragmentAction, 28),
                            AdapterDelegatesListItemDefault2.WIZARD_ITEM,
                        ),
                    ),
                    ItemCallbackFactory(16)
                )
            }
        }
    }
}
