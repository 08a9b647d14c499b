/*
 * Shows payment methods as a horizontal carousel: user cards, SBP tokens, the Plus card, and
 * entries for adding a new card or a new SBP token, each drawn by the delegate whose instance
 * check matches the item. Taps on most rows go through private wrappers to nullable action
 * properties that are read at tap time. The Plus card row works differently: its three actions are
 * wired once when its binding is inflated, and its data is pushed on every bind.
 * FillSpaceItemDecoration reads the carousel's item offset and widens gaps so that a lone item or
 * the last item fills the row's width.
 */
package com.yandex.pay.core.widgets.payments

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.tracing.TraceApp
import com.yandex.div.core.view2.errors.VariableAdapter
import com.yandex.pay.core.adapterdelegates.DslViewBindingListAdapterDelegate
import com.yandex.pay.core.widgets.banks.BanksByLetterInflater
import com.yandex.pay.core.widgets.databinding.YpayCarouselBankPaymentTokenDelegateBinding
import com.yandex.pay.core.widgets.databinding.YpayCarouselCardDelegateBinding
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewBankPaymentTokenDelegateBinding
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.NewSbpTokenContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenContract
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.yazeka.R

internal class CarouselPaymentMethodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // one delegate per item kind: user cards, SBP tokens, Plus card, new card, new SBP token
    // (BanksByLetterInflater's kinds 15, 18, 16 and 17 inflate the rows other than the Plus card)
    private val carouselAdapter = VariableAdapter(
        arrayOf(
            DslViewBindingListAdapterDelegate<UserCardContract, CarouselContract, YpayCarouselCardDelegateBinding>(
                { inflater, parent -> BanksByLetterInflater(15).invoke(inflater, parent) as YpayCarouselCardDelegateBinding },
                { item, _, _ -> item is UserCardContract },
                { itemView.setOnClickListener { onCardClick(item.stateView.cardId) } },
                { parent -> LayoutInflater.from(parent.context) }
            ),
            DslViewBindingListAdapterDelegate<UserSbpTokenContract, CarouselContract, YpayCarouselBankPaymentTokenDelegateBinding>(
                { inflater, parent -> BanksByLetterInflater(18).invoke(inflater, parent) as YpayCarouselBankPaymentTokenDelegateBinding },
                { item, _, _ -> item is UserSbpTokenContract },
                { itemView.setOnClickListener { onSbpTokenClick(item.viewState.id.value) } },
                { parent -> LayoutInflater.from(parent.context) }
            ),
            DslViewBindingListAdapterDelegate<PlusCardContract, CarouselContract, CarouselPlusCardBinding>(
                { inflater, parent ->
                    CarouselPlusCardBinding.inflate(inflater, parent, false).apply {
                        // This runs once for each inflated Plus card view, not on every bind. The
                        // lambdas look up the outer action properties only when they fire, so
                        // assigning those properties after the rows exist still takes effect.
                        plusCard.setActions(
                            { id: PlusCardInfo.Id -> onPlusItemClickAction?.invoke(id) },
                            { item: PlusCardContract -> onOpenPlusCardAction?.invoke(item) },
                            { id: PlusCardInfo.Id -> onRetrySyncCard?.invoke(id) }
                        )
                    }
                },
                { item, _, _ -> item is PlusCardContract },
                { bind { binding.plusCard.bind(item) } },
                { parent -> LayoutInflater.from(parent.context) }
            ),
            DslViewBindingListAdapterDelegate<AddNewCardContract, CarouselContract, YpayCarouselNewCardDelegateBinding>(
                { inflater, parent -> BanksByLetterInflater(16).invoke(inflater, parent) as YpayCarouselNewCardDelegateBinding },
                { item, _, _ -> item is AddNewCardContract },
                { itemView.setOnClickListener { onNewCardClick() } },
                { parent -> LayoutInflater.from(parent.context) }
            ),
            DslViewBindingListAdapterDelegate<NewSbpTokenContract, CarouselContract, YpayCarouselNewBankPaymentTokenDelegateBinding>(
                { inflater, parent -> BanksByLetterInflater(17).invoke(inflater, parent) as YpayCarouselNewBankPaymentTokenDelegateBinding },
                { item, _, _ -> item is NewSbpTokenContract },
                { itemView.setOnClickListener { onNewSbpTokenSelected() } },
                { parent -> LayoutInflater.from(parent.context) }
            )
        ),
        // the same equality decides both whether two items are the same and whether their contents are
        object : DiffUtil.ItemCallback<CarouselContract>() {
            // Full equality serves as identity here too, so an edited item is replaced rather than
            // updated in place.
            override fun areItemsTheSame(oldItem: CarouselContract, newItem: CarouselContract) = oldItem == newItem
            override fun areContentsTheSame(oldItem: CarouselContract, newItem: CarouselContract) = oldItem == newItem
        }
    )

    /**
     * getDimension gives float pixels and toInt truncates them, so 10.5 px becomes 10.
     */
    private val recyclerItemOffset: Int =
        context.resources.getDimension(R.dimen.ypay_grid_4).toInt()

    var onCardClickAction: ((id: UserCardInfo.Id) -> Unit)? = null
    var onSbpTokenClickAction: ((id: String) -> Unit)? = null
    /**
     * The three Plus card actions are never called here directly. They fire only from the
     * callbacks handed to plusCard.setActions when a Plus row is inflated.
     */
    var onPlusItemClickAction: ((id: PlusCardInfo.Id) -> Unit)? = null
    var onOpenPlusCardAction: ((card: PlusCardContract) -> Unit)? = null
    var onRetrySyncCard: ((id: PlusCardInfo.Id) -> Unit)? = null
    var onNewCardClickAction: (() -> Unit)? = null
    var onNewSbpTokenClickAction: (() -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = carouselAdapter
        // The decoration receives this view so it can read the private recyclerItemOffset of the
        // carousel.
        addItemDecoration(FillSpaceItemDecoration(this))
        TraceApp.disableUpdatesAnimation(this)
    }

    private fun onCardClick(id: UserCardInfo.Id) {
        this.onCardClickAction?.invoke(id)
    }

    private fun onSbpTokenClick(id: String) {
        this.onSbpTokenClickAction?.invoke(id)
    }

    /**
     * The two "new" entries carry no id, so their actions take no arguments.
     */
    private fun onNewCardClick() {
        this.onNewCardClickAction?.invoke()
    }

    private fun onNewSbpTokenSelected() {
        this.onNewSbpTokenClickAction?.invoke()
    }

    /**
     * This is a nested class, not an inner one, so the carousel it measures against is passed in
     * explicitly.
     */
    class FillSpaceItemDecoration(
        private val carousel: CarouselPaymentMethodsView
    ) : RecyclerView.ItemDecoration() {
        /**
         * Only outRect.right or outRect.left is changed, and the left side is added to, so any
         * other inset values stay as they came in.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // childCount is the number of views currently attached, not the adapter's item count,
            // so no offsets are set while nothing is laid out.
            if (parent.childCount == 0) {
                return
            }

            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val adapterPosition = layoutParams.viewAdapterPosition

            val totalWidth = parent.width - parent.paddingStart - parent.paddingEnd
            // Width of one item when two fit beside three offsets. Worked example: width 1000,
            // padding 20 per side and offset 8 give a total of 960 and an item width of (960 − 24)
            // / 2 = 468, with integer division truncating.
            val itemWidth = (parent.width
                    - parent.paddingStart
                    - parent.paddingEnd
                    - carousel.recyclerItemOffset * 3) / 2
            // Continuing the same example with zero margins, the space left beside one item is 960
            // − 468 = 492. A lone item gets all of that as its right inset.
            val spaceWidth = totalWidth - itemWidth - layoutParams.leftMargin - layoutParams.rightMargin

            // The branches below compare an adapter position against this count of attached views.
            val effectiveChildCount = parent.childCount
            when {
                // only one item let it fill the space
                effectiveChildCount <= 1 -> outRect.right = spaceWidth

                // widen the gap before the last item
                adapterPosition == effectiveChildCount - 2 -> {
                    // For the second-to-last attached position, the view after it is looked up so
                    // that the gap before it can be sized.
                    val child = parent.layoutManager?.findViewByPosition(adapterPosition + 1)

                    // If that next view is not laid out, the gap widens by one base offset only.
                    if (child == null) {
                        outRect.left += carousel.recyclerItemOffset
                    } else if (child.right < parent.width) {
                        // When the last item ends short of the parent's right edge, the gap also
                        // takes up the shortfall. For example, width 1000, child.right 900 and
                        // offset 8 add 8 + 100 = 108 to the left inset. If the child already
                        // reaches or passes the edge, nothing is added at all.
                        outRect.left += carousel.recyclerItemOffset + (parent.width - child.right)
                    }
                }
            }
        }
    }
}
