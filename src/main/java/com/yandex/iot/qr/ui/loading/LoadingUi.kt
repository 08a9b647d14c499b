package com.yandex.iot.qr.ui.loading

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder
import com.yandex.iot.common.ui.`CommonStyles$Warning`
import kotlinx.coroutines.flow.Flow

/**
 * The QR screen while a scan is processed: a progress indicator in the middle and the warning
 * screens' back button at the top start. LoadingSlab fades both in, so the progress starts
 * transparent and the button hidden.
 */
class LoadingUi(activity: Activity) : LayoutUi(activity) {

    @JvmField
    val progress: ProgressBar = ProgressBar(activity).apply { alpha = 0f }

    @JvmField
    val buttonBack: ImageButton = ImageButton(activity).apply {
        `CommonStyles$Warning`.ButtonBack.apply(this)
        isVisible = false
    }

    override fun layout(ui: ViewBuilder): View = FrameLayout(ui.ctx).apply {
        addView(progress, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        addView(buttonBack, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    /** Pads the screen by each system-bar insets value that arrives, for as long as it is collected. */
    suspend fun bind(insets: Flow<Insets?>) {
        insets.collect { getRoot().setPadding(it?.left ?: 0, it?.top ?: 0, it?.right ?: 0, it?.bottom ?: 0) }
    }
}
