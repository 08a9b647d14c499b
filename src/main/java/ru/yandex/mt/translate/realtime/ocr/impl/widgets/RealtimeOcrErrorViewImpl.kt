/*
 * An error panel for the realtime OCR screen that inflates its layout when built and shows a
 * summary string with an optional action button. It fades itself and an optional overlay view in
 * or out together. The overlay is set from outside, and destroy drops it along with the button's
 * click listener.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.yandex.yazeka.R
import ru.yandex.mt.translate.realtime.ocr.base.widgets.RealtimeOcrErrorView
import ru.yandex.mt.views.ViewUtils

class RealtimeOcrErrorViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(
    context, attrs, defStyleAttr
), RealtimeOcrErrorView {

    /**
     * The lookup is lazy with no locking, so touch it only from the thread that owns the view,
     * once init has inflated the layout.
     */
    private val actionButton: Button by lazy(LazyThreadSafetyMode.NONE) { requireViewById<Button>(R.id.mt_realtime_ocr_error_action_button) }

    private var overlay: View? = null

    private val summaryView: TextView by lazy(LazyThreadSafetyMode.NONE) { requireViewById<TextView>(R.id.mt_realtime_ocr_error_summary_view) }

    @JvmField
    var visible = false

    init {
        View.inflate(
            context,
            R.layout.mt_realtime_ocr_error_view,
            this
        )
    }

    override fun destroy() {
        overlay = null
        actionButton.setOnClickListener(null)
    }

    fun hideAction() {
        ViewUtils.setGone(actionButton)
    }

    fun setAction(
        onClickListener: Runnable,
        @StringRes textRes: Int
    ) {
        actionButton.setText(textRes)
        actionButton.setOnClickListener { onClickListener.run() }
        // Shows the button again if hideAction hid it earlier.
        ViewUtils.setVisible(actionButton)
    }

    override fun setOverlayView(overlay: View?) {
        this.overlay = overlay
    }

    override fun setSummary(@StringRes summaryRes: Int) {
        summaryView.setText(summaryRes)
    }

    fun toggle(show: Boolean) {
        if (show) {
            visible = true
            ViewUtils.fadeIn(this)
            ViewUtils.fadeIn(overlay)
        } else {
            visible = false
            ViewUtils.fadeOut(this)
            ViewUtils.fadeOut(overlay)
        }
    }

}
