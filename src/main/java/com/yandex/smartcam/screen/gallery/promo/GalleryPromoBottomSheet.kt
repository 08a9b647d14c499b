/*
 * Bottom sheet dialog promoting gallery access, with a horizontal strip of gallery thumbnails and
 * an open-gallery button. It reaches its controller through bottomSheetPromoCallback, casting its
 * value to GalleryPromoController, and both item taps and the button delegate to that controller.
 * While the view exists, it combines the controller's pager and image flows: each images event
 * appends thumbnails and, once the pager is ready, scrolls by one item width. onStart reports the
 * promo as shown, and onPause dismisses the sheet and resets the controller's promo state, so
 * bottomSheetPromoCallback, and optionally themeProvider, must be assigned before the fragment
 * starts.
 */
package com.yandex.smartcam.screen.gallery.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.view.RoundedImageView
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcamera.screen.common.gallery.GalleryImage
import com.yandex.yazeka.R
import just.adapter.spacer.FillSpaceHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.yandex.smartcam.view.applyInsets

internal class GalleryPromoBottomSheet : BottomSheetDialogFragment() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Corner radii are converted from dp to pixels on first access, without synchronization.
         * For example, at density 3.0 the regular radius is 48px and the edge radius is 72px.
         */
        val regularRadius: Float by lazy(LazyThreadSafetyMode.NONE) { 16 * view.resources.displayMetrics.density }
        val edgeRadius: Float by lazy(LazyThreadSafetyMode.NONE) { 24 * view.resources.displayMetrics.density }
        val imageView: RoundedImageView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.image) }
    }

    class Adapter(val itemClick: (GalleryImage) -> Unit) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Filled from outside by the flow collector in onCreateView; the adapter never removes
         * items itself.
         */
        val items = ArrayList<GalleryImage>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.smartcamera_gallery_promo_list_item, parent, false)
            return ViewHolder(itemView).apply {
                // While a holder has no adapter position, bindingAdapterPosition is NO_POSITION
                // (-1), getOrNull returns null, and the tap is ignored.
                itemView.setOnClickListener { items.getOrNull(bindingAdapterPosition)?.let(itemClick) }
            }
        }

        /**
         * Only the outer corners of the strip get the larger radius. With three items, position 0
         * gets (edge, regular, regular, edge), position 1 gets all regular, and position 2 gets
         * (regular, edge, edge, regular); a single item gets edge on all four.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items.getOrNull(position)
            val adapterPosition = holder.bindingAdapterPosition
            val imageView = holder.imageView
            with(holder) {
                // Falls back to 0 when the holder is not bound to an adapter, which skips the
                // single-item case.
                val itemCount = holder.bindingAdapter?.itemCount ?: 0
                when {
                    itemCount == 1 -> imageView.setRadius(
                        edgeRadius,
                        edgeRadius,
                        edgeRadius,
                        edgeRadius,
                    )

                    adapterPosition == 0 -> imageView.setRadius(
                        edgeRadius,
                        regularRadius,
                        regularRadius,
                        edgeRadius,
                    )

                    adapterPosition + 1 == itemCount -> imageView.setRadius(
                        regularRadius,
                        edgeRadius,
                        edgeRadius,
                        regularRadius,
                    )

                    else -> imageView.setRadius(
                        regularRadius,
                        regularRadius,
                        regularRadius,
                        regularRadius,
                    )
                }
            }
            // A missing item passes null, which leaves the thumbnail without a bitmap.
            imageView.setImageBitmap(item?.bitmap)
        }
    }

    /**
     * Both fields are plain properties assigned by the caller; nothing in this fragment saves them
     * across recreation.
     */
    var bottomSheetPromoCallback: GalleryPromoCallback? = null
    private var recyclerView: RecyclerView? = null
    var themeProvider: ThemeProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GalleryPromoBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned inside the RecyclerView block and then captured by the layout manager and the
        // scroll call, both of which use one item width.
        val itemSize: Int
        return (inflater.inflate(
            R.layout.smartcamera_gallery_promo_bottom_sheet_content,
            container,
            false,
        ) as SmartCameraBottomSheetContainer).apply {
            findViewById<View>(R.id.gallery_promo_layout).applyInsets(true, true)
            findViewById<RecyclerView>(R.id.gallery_list).apply {
                val metrics = context.resources
                itemSize = metrics.getDimensionPixelSize(R.dimen.smartcamera_gallery_promo_list_item_size)
                this@GalleryPromoBottomSheet.recyclerView = this

                // Lets item content draw past the list's bounds.
                clipChildren = false

                layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
                        // Adds one item width on both sides. With a 200px item, an extra 200px is
                        // laid out beyond each edge, so the item revealed by smoothScrollBy
                        // already exists.
                        extraLayoutSpace[0] = extraLayoutSpace[0] + itemSize
                        extraLayoutSpace[1] = extraLayoutSpace[1] + itemSize
                    }
                }
                // The tapped image is ignored; any item tap triggers the same controller action.
                adapter = Adapter { _ ->
                    bottomSheetPromoCallback?.let {
                        (it.value as GalleryPromoController).onCameraRoleNavButtonClick(it)
                    }
                }
                addItemDecoration(FillSpaceHelper.itemDecoration(requireContext()))
                // Tied to the view lifecycle, so collection stops when the view is destroyed even
                // though the fragment may still exist.
                viewLifecycleOwner.lifecycleScope.launch {
                    bottomSheetPromoCallback?.let {
                        val value = it.value as GalleryPromoController
                        val pagerToLatestPhotoFlow = value.pagerToLatestPhotoFlow
                        val statusAndImagesFlow = value.statusAndImagesFlow
                        // combine emits once both flows have produced a value and again whenever
                        // either changes, and collectLatest cancels any unfinished block when a
                        // new pair arrives.
                        combine(
                            pagerToLatestPhotoFlow,
                            statusAndImagesFlow,
                            ::Pair,
                        ).collectLatest { (pagerState, event) ->
                            when (event) {
                                is GalleryImagesEmittedEvent -> {
                                    val list = this@GalleryPromoBottomSheet.recyclerView ?: return@collectLatest
                                    (list.adapter as Adapter).items.addAll(event.images)
                                    // A full rebind recomputes the corner radii, because the first
                                    // and last positions change as items are appended.
                                    list.adapter?.notifyDataSetChanged()
                                    // The list scrolls one item width to the right only when the
                                    // pager has reported that it is ready to scroll.
                                    if (pagerState is GalleryPagerReadyForScrollEvent) {
                                        list.smoothScrollBy(itemSize, 0)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
            findViewById<Button>(R.id.open_gallery).setOnClickListener {
                bottomSheetPromoCallback?.let {
                    (it.value as GalleryPromoController).openGalleryButtonClick(it)
                }
            }
            // Theme colors are applied only when a provider is set and reports the feature
            // enabled; otherwise the layout's own colors stay.
            themeProvider?.takeIf { it.getFeatureEnabled() }?.let { themeProvider ->
                applyTheme(themeProvider)
                findViewById<TextView>(R.id.header_text).setTextColor(themeProvider.getTextAndIconsPrimary())
                findViewById<TextView>(R.id.description_text).setTextColor(themeProvider.getTextAndIconsSecondary())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The sheet does not survive the host pausing; it is dismissed at once.
        dismiss()
        bottomSheetPromoCallback?.let {
            val value = it.value as GalleryPromoController
            val viewFinderController = value.viewFinderController
            // This mirrors the balloon promo's onDismiss: it clears the showing flag, unlocks the
            // viewfinder and reports the promo as hidden.
            viewFinderController.promoShowing = false
            viewFinderController.viewFinderController.unlock()
            value.showCallback?.onPromoHidden(value.promoData)
            // Clearing showCallback, promoData and bottomSheet means a later onStart finds no
            // callback and reports nothing.
            value.showCallback = null
            value.promoData = null
            value.bottomSheet = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Removes the dialog's dim so the screen behind the sheet stays at full brightness.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        bottomSheetPromoCallback?.let {
            val value = it.value as GalleryPromoController
            value.viewFinderController.onPromoShown()
            // After onPause has cleared showCallback, this safe call reports nothing.
            value.showCallback?.onPromoShown(value.promoData)
        }
    }
}
