package com.yandex.smartcamera.docscanner.impl.popup

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.yazeka.R

import ru.yandex.mt.views.ViewUtils

class DocScannerPopupButtonImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * The lookup runs on first access, after `init` has inflated the layout; the result is not
     * null-checked.
     */
    private val progressBar: ProgressBar by lazy {
        findViewById(R.id.mt_doc_scanner_popup_progress_bar)
    }
    private val progressLabel: TextView by lazy {
        findViewById(R.id.mt_doc_scanner_popup_progress_label)
    }
    private val progressDownloadSize: TextView by lazy {
        findViewById(R.id.mt_doc_scanner_popup_progress_download_size)
    }

    init {
        inflate(context, R.layout.smartcamera_doc_scanner_popup_button, this)
    }

    fun setTextColor(@ColorInt color: Int) {
        progressLabel.setTextColor(color)
        progressDownloadSize.setTextColor(color)
        progressBar.progressTintList = ColorStateList.valueOf(color)
    }

    /**
     * The value goes straight to `ProgressBar`, which clamps it to the bar's range.
     */
    fun toDownloadState(progress: Int) {
        ViewUtils.setGone(progressDownloadSize)
        ViewUtils.setVisible(this)
        ViewUtils.setVisible(progressBar)
        progressBar.progress = progress
        progressLabel.setText(R.string.smartcamera_doc_scanner_popup_download_hint)
    }

    /**
     * Hides the bar and the size text, leaving only the label, which now shows the retry text.
     */
    fun toErrorState() {
        ViewUtils.setGone(progressBar)
        ViewUtils.setGone(progressDownloadSize)
        ViewUtils.setVisible(this)
        progressLabel.setText(R.string.smartcamera_doc_scanner_action_retry)
    }
}
