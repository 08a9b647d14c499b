// Stand-in for the payment kit's card verification screen (the billing service's client UI, not
// rebuilt): it shows nothing, so no card is verified.
package com.yandex.payment.divkit.verify

import androidx.fragment.app.Fragment

class DKVerifyCardFragment : Fragment()
