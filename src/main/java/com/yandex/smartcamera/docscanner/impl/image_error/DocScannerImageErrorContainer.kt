/*
 * Shows an image error screen for the document scanner: a dimmed bitmap, a message and retry and
 * cancel buttons. Construction reads a multipage flag from the context theme and inflates one of
 * two layouts into this container. Child views are looked up lazily after that inflation. Click
 * handlers are attached on window attach and removed on detach, and they forward clicks to the
 * listener's presenter.
 */
package com.yandex.smartcamera.docscanner.impl.image_error

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.smartcamera.docscanner.impl.DocScannerResultViewAbs
import com.yandex.yazeka.R

import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.Listenable

internal class DocScannerImageErrorContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Destroyable, Listenable<DocScannerImageErrorListener> {

    var listener: DocScannerImageErrorListener? = null

    /**
     * Lazy lookups run on first use, which comes after init has inflated the layout, so they find
     * views from the chosen layout.
     */
    private val errorView: DocScannerImageErrorView by lazy { findViewById(R.id.mt_doc_scanner_image_error_view) }

    private val errorTextView: TextView by lazy { findViewById(R.id.mt_doc_scanner_image_error_text) }

    private val errorTextViewDescriptionMultipage: TextView by lazy { findViewById(R.id.mt_doc_scanner_image_error_description_text) }


    private val errorRetryButton: View by lazy { findViewById(R.id.mt_doc_scanner_image_error_retry_button) }

    /**
     * Nullable because the inflated layout may have no cancel button.
     */
    private val errorCancelButton: View? by lazy { findViewById(R.id.mt_doc_scanner_image_error_cancel_button) }

    init {
        val isMultipage = context.obtainStyledAttributes(intArrayOf(R.attr.mt_doc_scanner_multipage_flag))
            .run {
                // The flag defaults to false when the theme lacks the attribute. The array is
                // recycled before the value is returned.
                val typedArray = getBoolean(0, false)
                recycle()
                typedArray
            }

        View.inflate(
            context,
            if (isMultipage) {
                R.layout.smartcamera_doc_scanner_image_error_container_multipage
            } else {
                R.layout.smartcamera_doc_scanner_image_error_container
            }, this
        )
    }

    override fun setListener(listener: DocScannerImageErrorListener?) {
        this.listener = listener
    }

    override fun destroy() {
        listener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The listener is cast to DocScannerResultViewAbs, so any listener set here must be one.
        errorRetryButton.setOnClickListener { _ ->
            listener?.also {
                (it as DocScannerResultViewAbs).requirePresenter().onRetryRequest()
            }
        }

        errorCancelButton?.setOnClickListener {
            listener?.also {
                (it as DocScannerResultViewAbs).requirePresenter().onBackPressed()
            }
        }

        // Cancel visibility is set only at attach time, so a listener set later leaves it
        // unchanged until the next attach.
        listener?.also {
            val isMultipage = (it as DocScannerResultViewAbs).isMultipageEnabled
            errorCancelButton?.visibility = if (isMultipage) View.VISIBLE else View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        errorRetryButton.setOnClickListener(null)
        errorCancelButton?.setOnClickListener(null)
    }

    fun setError(@StringRes messageRes: Int) {
        // Re-reads the same theme flag as init. In multipage mode the message goes to the
        // description text instead of the main text.
        val isMultipage = context.obtainStyledAttributes(intArrayOf(R.attr.mt_doc_scanner_multipage_flag))
            .run {
                val typedArray = getBoolean(0, false)
                recycle()
                typedArray
            }
        val target = if (isMultipage) errorTextViewDescriptionMultipage else errorTextView
        target.setText(messageRes)
    }

    fun setImage(bitmap: Bitmap?) {
        errorView.bitmap = bitmap
        // Opacity is set to 0.2 on every call, including when bitmap is null.
        errorView.opacity = 0.2F
    }
}
