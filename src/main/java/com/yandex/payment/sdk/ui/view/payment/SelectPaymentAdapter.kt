package com.yandex.payment.sdk.ui.view.payment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.payment.sdk.core.data.PaymentMethod

/**
 * The list of payment methods on the select screen: [methods] in order, the [selectedMethod], and
 * the [listener] told of the row the user picks. The rows' views are in no file of the tree, so
 * the row binding is left to the subclass that has them.
 */
abstract class SelectPaymentAdapter(
  @JvmField val listener: Listener,
  @JvmField val eventReporter: Any?,
) : RecyclerView.Adapter<SelectPaymentAdapter.BaseCardViewHolder>() {

  @JvmField
  var methods: List<PaymentSdkData> = emptyList()

  @JvmField
  var selectedMethod: PaymentSdkData? = null

  override fun getItemCount(): Int = methods.size

  interface Listener {
    fun onSelectPaymentMethod(position: Int)
  }

  abstract inner class BaseCardViewHolder(view: View, @JvmField val textUi: TextView) : RecyclerView.ViewHolder(view) {
    fun isItemSelected(position: Int): Boolean = methods[position] === selectedMethod
  }

  /** One row: the method, whether it asks for a CVN, whether the list unbinds, and the row's icon and title when known. */
  class PaymentSdkData(
    @JvmField val method: PaymentMethod,
    @JvmField val needCvn: Boolean,
    isUnbindMode: Boolean,
    @JvmField val iconUri: String? = null,
    @JvmField val title: String? = null,
  ) {
    @JvmField
    val isUnbind: Boolean = isUnbindMode
  }
}
