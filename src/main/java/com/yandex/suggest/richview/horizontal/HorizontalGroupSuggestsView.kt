/*
 * Shows a horizontal RecyclerView of intent suggests whose item views are built in code. The view
 * owns one adapter, which reads the view's cropper, image loader and action listener at bind time.
 * Each setter therefore calls notifyDataSetChanged to push the new value into the holders already
 * on screen. setSuggests stores the filtered suggests and the row's base position, and each holder
 * gets a position derived from that base. A holder starts an icon load on bind and cancels it when
 * it is rebound or recycled, so a late result cannot land on a reused view.
 */
package com.yandex.suggest.richview.horizontal

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.image.Cancellable
import com.yandex.suggest.image.SuggestImage
import com.yandex.suggest.image.SuggestImageLoader
import com.yandex.suggest.image.SuggestImageLoaderRequest
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.model.TurboAppSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.view.TextCropper

/**
 * A sideways-scrolling row of suggests (the turbo app carousel). Each item shows the suggest's
 * icon over its title and reports taps and long taps to the action listener.
 */
class HorizontalGroupSuggestsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * ItemsAdapter is inner, so it reads this view's current cropper, loader and listener whenever
     * it binds.
     */
    private val itemsAdapter = ItemsAdapter()
    /**
     * In pixels; it stays 0 until setMinItemMarginRes is called, so until then items sit side by
     * side with no gap.
     */
    private var minItemMargin = 0
    private var textCropper: TextCropper? = null
    private var imageLoader: SuggestImageLoader? = null
    private var actionListener: SuggestViewActionListener? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = itemsAdapter
        // Every item but the first keeps at least the minimal margin from the one before it.
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // For a view being removed, getChildAdapterPosition gives NO_POSITION (-1), so
                // that view, like the first item, gets no left offset.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = minItemMargin
                }
            }
        })
    }

    /** With dynamic measuring off, the row keeps its size whatever items it shows. */
    fun setDynamicMeasuringEnabled(enabled: Boolean) {
        // A fixed size lets RecyclerView treat adapter changes as unable to change its own size.
        setHasFixedSize(!enabled)
    }

    fun setMinItemMarginRes(@DimenRes marginRes: Int) {
        minItemMargin = resources.getDimensionPixelSize(marginRes)
        // Offsets are kept per item until invalidated, so the new margin applies only after this
        // call.
        invalidateItemDecorations()
    }

    fun setTextCropper(cropper: TextCropper?) {
        textCropper = cropper
        // Rebinding is what brings the new cropper to holders already shown.
        itemsAdapter.notifyDataSetChanged()
    }

    fun setImageLoader(loader: SuggestImageLoader?) {
        imageLoader = loader
        itemsAdapter.notifyDataSetChanged()
    }

    fun setActionListener(listener: SuggestViewActionListener?) {
        actionListener = listener
        itemsAdapter.notifyDataSetChanged()
    }

    /** Shows [suggests] in order; item i takes column i of [position]'s row. */
    fun setSuggests(suggests: List<*>, position: SuggestPosition) {
        // Elements of other types are dropped, so indexes count only intent suggests: for example,
        // [intent, other, intent] shows two items, at indexes 0 and 1.
        itemsAdapter.suggests = suggests.filterIsInstance<IntentSuggest>()
        itemsAdapter.position = position
        itemsAdapter.notifyDataSetChanged()
    }

    private inner class ItemsAdapter : Adapter<TurboAppItemViewHolder>() {
        var suggests: List<IntentSuggest> = emptyList()
        /**
         * The base used until setSuggests is called.
         */
        var position = SuggestPosition(0, 0, 0)

        override fun getItemCount() = suggests.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TurboAppItemViewHolder {
            val item = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            val icon = BrightImageView(parent.context)
            val title = CroppedTextView(parent.context, null).apply { gravity = Gravity.CENTER_HORIZONTAL }
            // The icon is added first, so the vertical LinearLayout puts it above the title.
            item.addView(icon)
            item.addView(title)
            return TurboAppItemViewHolder(item, icon, title)
        }

        override fun onBindViewHolder(holder: TurboAppItemViewHolder, index: Int) {
            // These three are set before bind because bind reads the loader and the listener.
            holder.title.mTextCropper = textCropper
            holder.imageLoader = imageLoader
            holder.actionListener = actionListener
            // Worked: base (10, 2, 0) and index 3 give SuggestPosition(13, 2, 3); the first value
            // advances by the index, the row stays the same, and the last value is the index
            // itself.
            holder.bind(suggests[index], SuggestPosition(position.mPositionInContainer + index, position.mRow, index))
        }

        override fun onViewRecycled(holder: TurboAppItemViewHolder) {
            // Cancels the icon load so it cannot set a drawable after the holder is reused.
            holder.onViewRecycled()
        }
    }
}

/** One carousel item: the suggest's icon, loaded when the loader can, over its title. */
internal class TurboAppItemViewHolder(
    view: View,
    val icon: BrightImageView,
    val title: CroppedTextView,
) : HorizontalItemViewHolder<TurboAppSuggest>(view) {

    /**
     * Set by the adapter before every bind; null skips the icon load.
     */
    var imageLoader: SuggestImageLoader? = null
    var actionListener: SuggestViewActionListener? = null
    /**
     * The load started by the last bind, kept only so that it can be cancelled.
     */
    private var iconRequest: Cancellable? = null

    override fun bind(suggest: IntentSuggest, position: SuggestPosition) {
        // A load still running for the suggest this view showed before must not set its icon here.
        iconRequest?.cancel()
        // Cleared first, so the previous suggest's icon does not show while the new one loads or
        // when this suggest has no icon the loader can load.
        icon.setImageDrawable(null)
        val loader = imageLoader
        if (loader != null && loader.canLoad(suggest)) {
            iconRequest = loader.with(suggest).loadAsync(object : SuggestImageLoaderRequest.Listener {
                // On error the icon stays blank.
                override fun onError() {
                }

                override fun onSuccess(image: SuggestImage) {
                    icon.setImageDrawable(image.mDrawable)
                }
            })
        }
        bindText(suggest.mText)
        // With no listener both click listeners become null, which removes the ones set by the
        // previous bind.
        val clicks = actionListener?.let { HorizontalActionListenerAdapter(suggest, position, it) }
        itemView.setOnClickListener(clicks)
        itemView.setOnLongClickListener(clicks)
    }

    override fun bindText(text: String) {
        title.text = text
    }

    override fun onViewRecycled() {
        iconRequest?.cancel()
    }
}
