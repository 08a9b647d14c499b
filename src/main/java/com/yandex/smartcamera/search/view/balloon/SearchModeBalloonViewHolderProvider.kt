/*
 * Builds and fills the floating balloon views shown for recognized objects, with one prebuilt view
 * holder for each kind of object info. At construction it inflates five views, each nesting its
 * content layout inside a shared base balloon frame, and keys each holder by an info class.
 * Because there is only one holder per class, binding a second object of the same kind overwrites
 * the first in the same view. The public bind looks up the holder by the info's exact runtime
 * class, fills it through the three-argument bind, and returns its view. getOrPutViewHolder does
 * the same lookup but only sets the holder's alignment.
 */
package com.yandex.smartcamera.search.view.balloon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.yandex.smartcamera.palette.applyToDivView

import com.yandex.div.DivDataTag
import com.yandex.div.core.DivViewConfig
import com.yandex.div.core.view2.Div2View
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.online.BalloonAlignment
import com.yandex.smartcamera.search.info.BarcodeObjectInfo
import com.yandex.smartcamera.search.info.DivObjectInfo
import com.yandex.smartcamera.search.info.EntityObjectInfo
import com.yandex.smartcamera.search.info.ObjectInfo
import com.yandex.smartcamera.search.info.ProductObjectInfo
import com.yandex.smartcamera.search.info.TagObjectInfo
import com.yandex.smartcamera.search.utils.PriceUtils
import com.yandex.yazeka.R

import java.util.UUID

import kotlin.reflect.KClass

class SearchModeBalloonViewHolderProvider(
    factory: SearchModeBalloonViewHolderProviderFactory,
    parent: ViewGroup,
    clickListener: `BalloonViewHolder$ClickListener`
) : BalloonViewHolderProvider {

    /**
     * Built eagerly, so every view is inflated and divComponent.get() is called when the provider
     * is constructed. Keys are exact classes, so a subclass of a listed info type finds no holder.
     * The tag and barcode holders use the same layout resource but each gets its own inflated
     * view.
     */
    private val viewHolderPool = mapOf<KClass<out ObjectInfo>, BalloonViewHolder>(
        EntityObjectInfo::class to ObjectAnswerBalloonViewHolder(
            inflateBalloonView(factory.context, parent, R.layout.smartcam_object_answer_balloon),
            clickListener, factory.imageManagerProvider, factory.themeProvider
        ),
        TagObjectInfo::class to SimpleBalloonViewHolder(
            inflateBalloonView(factory.context, parent, R.layout.smartcam_simple_text_balloon),
            clickListener, factory.themeProvider
        ),
        ProductObjectInfo::class to GoodBalloonViewHolder(
            inflateBalloonView(factory.context, parent, R.layout.smartcam_good_balloon),
            clickListener, factory.imageManagerProvider, factory.themeProvider
        ),
        DivObjectInfo::class to DivBalloonViewHolder(
            inflateBalloonView(factory.context, parent, R.layout.smartcamera_div_balloon_view),
            clickListener, factory.divComponent.get().divContextFactory, factory.themeProvider
        ),
        BarcodeObjectInfo::class to BarcodeBalloonViewHolder(
            inflateBalloonView(factory.context, parent, R.layout.smartcam_simple_text_balloon),
            clickListener, factory.themeProvider
        )
    )

    /**
     * Returns null when the info's class has no entry. Otherwise it fills the pooled holder and
     * returns its view, which is the same View object on every call for that class.
     */
    override fun bind(detectedObject: DetectedObject, objectInfo: ObjectInfo): View? {
        val holder = viewHolderPool[objectInfo::class]
        return holder?.let {
            bind(it, objectInfo, detectedObject)
            it.view
        }
    }

    /**
     * Nothing is added to the pool here: it only finds the existing holder and sets its alignment,
     * returning null for an unlisted class.
     */
    override fun getOrPutViewHolder(objectInfo: ObjectInfo, alignment: BalloonAlignment): BalloonViewHolder? =
        viewHolderPool[objectInfo::class]?.also { it.alignment = alignment }

    /**
     * The casts rely on the holder having come from the pool entry for the same info class. Each
     * branch first calls the holder's own bind with the detected object, then fills the views
     * specific to that type.
     */
    override fun bind(
        holder: BalloonViewHolder,
        objectInfo: ObjectInfo,
        detectedObject: DetectedObject,
    ) {
        when (objectInfo) {
            is ProductObjectInfo -> {
                (holder as GoodBalloonViewHolder).apply {
                    val data = objectInfo
                    val title = data.title
                    bind(detectedObject, data)
                    // Combines the currency with the min, current, average and max prices; the
                    // same string is reused in the accessibility text.
                    val price = PriceUtils.formatPrice(
                        view.context,
                        data.currency,
                        data.minPrice,
                        data.price,
                        data.avgPrice,
                        data.maxPrice
                    )
                    text.text = price
                    image.apply {
                        // Clears the image left from the previous object, since the holder is
                        // reused; with no image URL the view stays empty.
                        setImageResource(0)
                        data.image?.let { imageUrl ->
                            NetImageCreator(imageUrl, imageManager.get() as ImageManagerImpl)
                                .intoImpl(this, null)
                        }
                        clipToOutline = true
                    }
                    subText.text = title
                    shopText.text = data.shopDomain
                    // For example, title "Mug" and price "500" give "Mug, 500".
                    accessibilityText = "$title, $price"
                }
            }

            is EntityObjectInfo -> {
                (holder as ObjectAnswerBalloonViewHolder).apply {
                    val data = objectInfo
                    val title = data.title
                    val subtitle = data.description
                    bind(detectedObject, data)
                    text.text = title
                    image.apply {
                        setImageResource(0)
                        data.image?.let { imageUrl ->
                            NetImageCreator(imageUrl, imageManager.get() as ImageManagerImpl)
                                .intoImpl(this, null)
                        }
                        clipToOutline = true
                    }
                    subText.text = subtitle
                    // Title and description are joined with a period, for example "Tower.
                    // Landmark".
                    accessibilityText = "$title. $subtitle"
                }
            }
            is TagObjectInfo -> {
                (holder as SimpleBalloonViewHolder).apply {
                    val data = objectInfo
                    bind(detectedObject, data)
                }
            }

            is DivObjectInfo -> {
                (holder as DivBalloonViewHolder).apply {
                    val data = objectInfo
                    bind(detectedObject, data)
                    val divData = data.divData
                    // A new random tag on every bind makes the div view take the data as new, even
                    // when the same div data is shown again.
                    divView.setData(
                        DivDataTag(UUID.randomUUID().toString()),
                        divData,
                    )
                    divView.setConfig(DivViewConfig.DEFAULT)
                    // Storing the info and the detected object as tags lets code that holds only
                    // the div view recover them.
                    divView.setTag(R.id.smartcamera_div_balloon_info_tag, data)
                    divView.setTag(
                        R.id.smartcamera_div_balloon_object_tag,
                        detectedObject
                    )
                    // The palette is applied only when the theme feature is on; otherwise the div
                    // keeps its own colors.
                    if (themeProvider.featureEnabled) {
                        applyToDivView(divPalette, divView)
                    }
                }
            }

            else -> {
                (holder as SimpleBalloonViewHolder).apply {
                    // Any other info type gets only the simple holder's generic bind.
                    bind(detectedObject, objectInfo)
                }
            }
        }
    }

    companion object {
        /**
         * The base balloon is inflated with attachToRoot false, so parent supplies layout params
         * but the view is not added to it. The content layout is then inflated straight into the
         * base's container frame, and the outer base view is returned.
         */
        private fun inflateBalloonView(context: Context, parent: ViewGroup, layoutRes: Int): View {
            val resultView =
                LayoutInflater.from(context).inflate(R.layout.smartcam_base_balloon, parent, false)
            val contentContainer =
                resultView.findViewById<FrameLayout>(R.id.balloon_layout_container)
            LayoutInflater.from(resultView.context).inflate(layoutRes, contentContainer, true)
            return resultView
        }
    }
}
