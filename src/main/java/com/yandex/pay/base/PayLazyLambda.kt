package com.yandex.pay.base

import com.yandex.passport.sloth.ui.SlothSlabLambda
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsFragment
import com.yandex.pay.base.presentation.features.usersettings.adapter.AdapterDelegatesListItemDefault1
import com.yandex.pay.base.presentation.features.usersettings.adapter.AdapterDelegatesListItemDefault2
import com.yandex.pay.base.presentation.features.usersettings.adapter.WizardSettingsAdapter
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.widgets.banks.BanksByLetterDelegateExternalSyntheticLambda0
import yads.ItemCallbackFactory

/**
 * The pay side's lazy initializers, chosen by classId: 27 (the else branch) builds
 * WizardSettingsFragment's adapter. Moved, bodies unchanged, from the merged
 * SlothWebScreenLambda2's kinds of the same numbers.
 */
class PayLazyLambda(
    val payload: Any,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            // Kind 23 moved to com.yandex.pay.base.data.middleware.MiddlewareBinderImpl$BindJobLambda.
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
