/*
 * Extends YPayButton so that each attach to a window sends an attach event through the sticky
 * metrica holder. It also wraps click handling: if payment data has been stored in receivedData, a
 * click first passes that data to the core SDK's activate call and then runs the caller's
 * listener. If no data is stored, only the listener runs.
 */
package com.yandex.pay.widgets.button.stickybutton

import com.yandex.pay.widgets.button.stickybutton.metrica.events.`StickyEvent$Attached`
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yandex.pay.widgets.button.stickybutton.metrica.StickyMetricaHolder
import com.yandex.pay.widgets.button.stickybutton.models.YPayWebMessageData
import com.yandex.pay.wigets.button.YPayButton
import com.yandex.pay.wigets.button.properties.YPayButtonLocale

internal open class YPayStickyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YPayButton(context, attrs, defStyleAttr) {

    /**
     * Volatile makes a value written on another thread visible to the click handler when it next
     * reads this field.
     */
    @Volatile
    internal var receivedData: YPayWebMessageData? = null

    val stickyButtonLocale: YPayButtonLocale get() = super.locale

    private val coreSDK = PaySdkCore

    /**
     * Declared final, so subclasses cannot override it and skip the attach event; the event is
     * sent before the superclass attach logic runs.
     */
    final override fun onAttachedToWindow() {
        StickyMetricaHolder.metrica(context).send(`StickyEvent$Attached`.INSTANCE, null)
        super.onAttachedToWindow()
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // A wrapper is always installed, even when l is null, so a click still triggers activation
        // when only data has been set.
        super.setOnClickListener { view ->
            receivedData?.also {
                coreSDK.activate(
                    orderAmount = it.orderAmount,
                    merchantId = it.merchantId,
                    hostLibrary = it.hostLibrary,
                    environment = it.environment,
                    sdkData = it.sessionKey,
                    availablePaymentMethodsJson = it.availablePaymentMethod
                )
            }
            l?.onClick(view)
        }
    }
}
