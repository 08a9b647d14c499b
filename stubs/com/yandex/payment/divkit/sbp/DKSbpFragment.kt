// Stand-in for the payment kit's SBP payment screen (the billing service's client UI, not rebuilt):
// it shows nothing and opens no bank, so nothing is paid.
package com.yandex.payment.divkit.sbp

import androidx.fragment.app.Fragment
import com.yandex.payment.common.interfaces.BackPressedInterceptor

class DKSbpFragment : Fragment(), BackPressedInterceptor {
    val viewModel = SbpBackState()

    /** With no bank list shown there is no inner step to go back through: back leaves the screen. */
    class SbpBackState {
        val canGoBack: Boolean
            get() = true
    }
}
