// Stand-in for the payment kit's payment method screen (the billing service's client UI, not
// rebuilt): it shows nothing, so no method is chosen and nothing is paid.
package com.yandex.payment.divkit.select

import androidx.fragment.app.Fragment

class DKSelectFragment : Fragment()
