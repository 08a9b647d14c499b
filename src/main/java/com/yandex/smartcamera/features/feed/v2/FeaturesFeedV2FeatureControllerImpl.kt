/*
 * Themes and populates the features feed dialog. It holds the div rendering dependencies, the
 * reporter and the dialog's views. applyTheme colors the title, error block, error button and
 * progress indicator from the theme provider. DivViewAdapterDelegate inflates feed items through a
 * div context, and ControllerLambda decides which delegate takes an item by its column span. Two
 * delegates built with opposite singleColumn values cover spans of one and spans above one.
 */
package com.yandex.smartcamera.features.feed.v2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.div.core.Div2Context
import com.yandex.div.core.Div2Logger
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.adapterdelegate.AdapterDelegate
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcam.screen.fullscreens.SmartCameraDivProActionHandler
import com.yandex.smartcamera.divpro.wrapper.DivProCommonParams
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter
import com.yandex.smartcamera.multiplatform.featuresfeed.ui.FeaturesFeedAndroidViewItem
import com.yandex.yazeka.R

class FeaturesFeedV2FeatureControllerImpl(
    @JvmField val context: Context,
    @JvmField val themeProvider: ThemeProvider,
    @JvmField val divProCommonParams: DivProCommonParams,
    @JvmField val divProFlags: Array<String>,
    @JvmField val divProLogger: Div2Logger,
    @JvmField val divProActionHandler: SmartCameraDivProActionHandler,
    @JvmField val baseReporter: BaseReporter,
    @JvmField val source: String,
    @JvmField val supportedFeaturesProvider: () -> Any?,
) {

    /**
     * These fields are lateinit, so reading any of them before it is assigned throws
     * UninitializedPropertyAccessException. Each must be set before first use.
     */
    lateinit var dialog: FlavorConfig
    lateinit var loadingView: View
    lateinit var errorView: View
    lateinit var widgetsListRv: RecyclerView

    lateinit var rvAdapter: InfoListAdapter

    /**
     * Looks up every view by id inside dialogView, so dialogView must be the inflated dialog
     * layout. A missing id yields null, and the call made on it then throws.
     */
    fun applyTheme(dialogView: View) {
        dialogView.findViewById<TextView>(R.id.title).setTextColor(themeProvider.getTextAndIconsPrimary())

        dialogView.findViewById<TextView>(R.id.error_title).setTextColor(themeProvider.getTextAndIconsPrimary())
        dialogView.findViewById<TextView>(R.id.error_description).setTextColor(themeProvider.getTextAndIconsSecondary())

        dialogView.findViewById<TextView>(R.id.error_button).apply {
            this.setTextColor(themeProvider.getTextAndIconsPrimary())
            // ColorStateList.valueOf builds a single-color list, so the tint is the same in every
            // view state, such as pressed or disabled.
            backgroundTintList = ColorStateList.valueOf(themeProvider.getFill6())
        }

        dialogView.findViewById<ProgressBar>(R.id.progress_view).apply {
            indeterminateTintList = ColorStateList.valueOf(themeProvider.getTextAndIconsPrimary())
        }
    }

    class DivViewAdapterDelegate(
        @JvmField val divContext: Div2Context,
        isForViewType: ControllerLambda,
        @JvmField val initBlock: (AdapterDelegateViewHolder) -> Unit,
    ) : AdapterDelegate(
        R.layout.smartcamera_features_feed_v2_item_view,
        isForViewType,
        initBlock,
    ) {

        override fun onCreateViewHolder(parent: ViewGroup): AdapterDelegateViewHolder {
            // Inflating through divContext gives item views the div context instead of the
            // parent's context. attachToRoot false leaves attaching the view to the RecyclerView.
            val view = LayoutInflater.from(divContext).inflate(layoutRes, parent, false)
            val holder = AdapterDelegateViewHolder(view)
            // initBlock runs once for each created holder, before RecyclerView binds it.
            initBlock(holder)
            return holder
        }
    }

    // Accepts multi-column items, or only single-column items when singleColumn is set
    class ControllerLambda(
        @JvmField val singleColumn: Boolean,
        @JvmField val layout: Int,
    ): Function3<Any, Any, Any, Boolean> {
        /**
         * Only testItem is read; the other two arguments are ignored.
         */
        override fun invoke(
            testItem: Any,
            items: Any,
            any: Any
        ): Boolean {
            // layout 0 treats the item as FeaturesFeedV2Widget, and any other value treats it as
            // FeaturesFeedAndroidViewItem. An item of the other type throws ClassCastException.
            when (layout) {
                0 -> {
                    val itemCasted = testItem as FeaturesFeedV2Widget
                    val colSpan = itemCasted.colSpan
                    // Example: colSpan 3 with singleColumn false gives true, and colSpan 1 with
                    // singleColumn true gives true. colSpan 0 or below matches neither setting.
                    return colSpan > 1 && !singleColumn || colSpan == 1 && singleColumn
                }
                else -> {
                    val itemCasted = testItem as FeaturesFeedAndroidViewItem
                    val colSpan = itemCasted.colSpan
                    return colSpan > 1 && !singleColumn || colSpan == 1 && singleColumn
                }
            }
        }
    }
}
