/*
 * Action button of the realtime OCR popup, built by inflating its layout into this
 * ConstraintLayout. The popup drives it through three modes: download shows the progress bar and a
 * hint, error shows only a retry label, and ready shows a caller-supplied title with a formatted
 * download size. Child views are looked up lazily, so they are found only after init has inflated
 * the layout.
 */
package ru.yandex.mt.translate.realtime.ocr.popup

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.yazeka.R
import ru.yandex.mt.views.ViewUtils

class RealtimeOcrPopupButtonImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val progressBar: ProgressBar by lazy {
        findViewById(R.id.mt_realtime_ocr_popup_progress_bar) }
    private val progressLabel: TextView by lazy {
        findViewById(R.id.mt_realtime_ocr_popup_progress_label)}
    private val progressDownloadSize: TextView by lazy {
        findViewById(R.id.mt_realtime_ocr_popup_progress_download_size)}

    init {
        View.inflate(context, R.layout.mt_realtime_ocr_popup_button, this)
    }

    /**
     * One colour tints both labels and the progress bar fill; inside with, this is the colour
     * value.
     */
    fun setTextColor(@ColorInt color: Int) = with(color) {
        progressLabel.setTextColor(this)
        progressDownloadSize.setTextColor(this)
        progressBar.progressTintList = ColorStateList.valueOf(this)
    }

    /**
     * Each mode makes the button itself visible again, because the popup's complete state hides
     * the whole button.
     */
    fun toDownloadState(progress: Int) {
        ViewUtils.setGone(progressDownloadSize)
        ViewUtils.setVisible(this)
        ViewUtils.setVisible(progressBar)
        progressBar.progress = progress
        progressLabel.setText(R.string.mt_realtime_ocr_popup_download_hint)
    }

    fun toErrorState() {
        ViewUtils.setGone(progressBar)
        ViewUtils.setGone(progressDownloadSize)
        ViewUtils.setVisible(this)
        progressLabel.setText(R.string.mt_common_action_retry)
    }

    fun toReadyState(downloadSize: Int, buttonTitle: String) {
        ViewUtils.setGone(progressBar)
        ViewUtils.setVisible(this)
        ViewUtils.setVisible(progressDownloadSize)
        progressLabel.text = buttonTitle
        // downloadSize is converted to a string and passed as the format argument of the size
        // resource.
        progressDownloadSize.text = resources.getString(
            R.string.mt_realtime_ocr_popup_download_size,
            downloadSize.toString()
        )
    }
}
