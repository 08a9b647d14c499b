/*
 * Shows a user's saved payment methods, user cards and SBP tokens, as a vertical RecyclerView list
 * in which each row is built by the delegate whose instance check matches the item. A tap on a row
 * becomes a call of onCardClickAction with the card id, or of onSbpTokenClickAction with the token
 * id string. The init block fixes the layout, background and row decoration before attaching the
 * adapter.
 */
package com.yandex.pay.core.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.tracing.TraceApp
import com.yandex.div.core.view2.errors.VariableAdapter
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.banks.BanksByLetterInflater
import com.yandex.pay.core.widgets.databinding.YpayBaseBankPaymentTokenDelegateBinding
import com.yandex.pay.core.widgets.databinding.YpayBaseCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodContract
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.view.BoxItemDividerDecoration
import com.yandex.yazeka.R

internal class BasePaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // one delegate per item kind: user cards and SBP tokens (BanksByLetterInflater's kinds 13 and
    // 14 inflate their rows)
    private val recyclerAdapter = VariableAdapter(
        arrayOf(
            DslViewBindingListAdapterDelegate<UserCardContract, UserPaymentMethodContract, YpayBaseCardDelegateBinding>(
                { inflater, parent -> BanksByLetterInflater(13).invoke(inflater, parent) as YpayBaseCardDelegateBinding },
                { item, _, _ -> item is UserCardContract },
                { itemView.setOnClickListener { onCardClick(item.stateView.cardId) } },
                { parent -> LayoutInflater.from(parent.context) }
            ),
            DslViewBindingListAdapterDelegate<UserSbpTokenContract, UserPaymentMethodContract, YpayBaseBankPaymentTokenDelegateBinding>(
                { inflater, parent -> BanksByLetterInflater(14).invoke(inflater, parent) as YpayBaseBankPaymentTokenDelegateBinding },
                { item, _, _ -> item is UserSbpTokenContract },
                { itemView.setOnClickListener { onSbpTokenClick(item.viewState.id.value) } },
                { parent -> LayoutInflater.from(parent.context) }
            )
        ),
        // the same equality decides both whether two items are the same and whether their contents are
        object : DiffUtil.ItemCallback<UserPaymentMethodContract>() {
            // Because sameness is full equality, an item whose fields change counts as a removal
            // plus an insertion, so DiffUtil never reports it as changed in place.
            override fun areItemsTheSame(oldItem: UserPaymentMethodContract, newItem: UserPaymentMethodContract) = oldItem == newItem
            override fun areContentsTheSame(oldItem: UserPaymentMethodContract, newItem: UserPaymentMethodContract) = oldItem == newItem
        }
    )

    /**
     * The row's click listener reads this property when the tap happens, not when the row is
     * bound, so setting or replacing it later also reaches rows already on screen; while it is
     * null a tap does nothing.
     */
    var onCardClickAction: ((id: UserCardInfo.Id) -> Unit)? = null
    /**
     * Receives the token id as a plain string, taken from the item's viewState.id.value.
     */
    var onSbpTokenClickAction: ((id: String) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
        // One pixel size from the 16 grid step is passed as both size arguments of the divider
        // decoration.
        context.resources.getDimensionPixelSize(R.dimen.ypay_grid_16).let {
            addItemDecoration(
                BoxItemDividerDecoration(
                    context,
                    it,
                    it
                )
            )
        }
        // The adapter is attached only after the layout manager and decoration are in place.
        adapter = recyclerAdapter
        TraceApp.disableUpdatesAnimation(this)
    }

    /**
     * Both click wrappers go through the nullable action with a safe call, so a click before any
     * listener is set is dropped.
     */
    private fun onCardClick(id: UserCardInfo.Id) {
        this.onCardClickAction?.invoke(id)
    }

    private fun onSbpTokenClick(id: String) {
        this.onSbpTokenClickAction?.invoke(id)
    }
}
