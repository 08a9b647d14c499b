/*
 * Holds the preview state shared by the search, text and homework preview controllers, and works
 * out the vertical space the frozen preview must leave clear. When the object is built, the top
 * offset is set to the action bar height. The bottom offset is set to the bottom sheet height plus
 * an extra dimension. Both offsets can be changed afterwards. The class also shows, or clears and
 * hides, a themed loading indicator in the compose view held by the view holder.
 */
package com.yandex.smartcamera.search2.freeze.view

import android.view.View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.yandex.smartcam.BottomSheetHeightProvider
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.util.dimenFLazy
import com.yandex.smartcam.util.getActionBarHeight
import com.yandex.smartcamera.compose.kit.SmartCameraTheme
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.SearchV2ModeConfig
import com.yandex.smartcamera.search2.freeze.homework.HomeworkPreviewViewController
import com.yandex.smartcamera.search2.freeze.search.SearchPreviewViewController
import com.yandex.smartcamera.search2.freeze.text.TextPreviewViewController
import com.yandex.smartcamera.search2.view.FreezePreviewViewHolder
import com.yandex.yazeka.R

import kotlinx.coroutines.CoroutineScope

class PreviewViewController(
    val freezeStore: Store<FreezeFeature.State, FreezeFeature.Action>,
    val freezeScope: CoroutineScope,
    val searchPreviewViewController: SearchPreviewViewController,
    val textPreviewViewController: TextPreviewViewController,
    val homeworkPreviewViewController: HomeworkPreviewViewController,
    val freezePreviewViewHolder: FreezePreviewViewHolder,
    val bsHeightProvider: BottomSheetHeightProvider,
    val themeProvider: ThemeProvider,
    val modeConfig: SearchV2ModeConfig,
) {
    /**
     * Read lazily from the parent view's context, and only when offsetBottom is first computed.
     */
    private val cropV2ScalableLayoutOffsetBottomExtra: Float by dimenFLazy(
        freezePreviewViewHolder.parentView.context,
        R.dimen.smartcamera_cropV2_scalable_layout_bottom_offset_extra,
    )

    /**
     * Mutable, so callers can change it after init has seeded it from the lazy values below.
     */
    var totalOffsetBottom: Float
    var totalOffsetTop: Float
    /**
     * Computed once. Later changes to bsHeight do not reach this value. LazyThreadSafetyMode.NONE
     * skips locking, so the first access must not race across threads.
     */
    val offsetBottom: Float by lazy(LazyThreadSafetyMode.NONE) {
        cropV2ScalableLayoutOffsetBottomExtra + bsHeightProvider.bsHeight
    }

    val actionBarHeight: Float by lazy(LazyThreadSafetyMode.NONE) {
        freezePreviewViewHolder.parentView.context.getActionBarHeight().toFloat()
    }

    /**
     * Touching both lazies here forces them to be read during construction, so the context and the
     * bottom sheet height must already be available.
     */
    init {
        totalOffsetTop = actionBarHeight
        totalOffsetBottom = offsetBottom
    }

    /**
     * Each visible call sets the content again. The hidden branch first replaces the content with
     * an empty composition and only then sets GONE.
     */
    fun setAliceLoadingViewVisibility(isVisible: Boolean) {
        freezePreviewViewHolder.aliceLoadingComposeView.apply {
            if (isVisible) {
                    visibility = View.VISIBLE
                    setContent {
                        SmartCameraTheme(themeProvider) {
                            // fillMaxSize, then 56 dp bottom padding, then wrapContentSize centre
                            // the 60 dp indicator in the area above that padding.
                            AliceLoadingIndicator(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(bottom = 56.dp)
                                    .wrapContentSize()
                                    .size(60.dp)
                            )
                        }
                    }
                } else {
                    setContent { }
                    visibility = View.GONE
                }
            }
    }
}
