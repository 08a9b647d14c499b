package com.yandex.payment.sdk.ui.view.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The pay or bind button of the payment kit's screens. */
class PaymentButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the button shows. */
    interface State
}
