/*
 * Shows the save state of an edited document as a dialog, either a self-dismissing, tap-to-close
 * popup or a blocking one. The constructor validates its options and calls show() right away, so
 * onCreate builds the view from those options. onStart starts the auto-dismiss timer, and onStop
 * cancels it and drops the click listeners.
 */
package com.yandex.smartcamera.docscanner.impl.image_save

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.google.crypto.tink.shaded.protobuf.Utf8.SafeProcessor
import com.yandex.yazeka.R
import ru.yandex.mt.async.Debouncer
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.views.ViewUtils

/**
 * Тост, отображающий состояние сохранения измененного документа
 * - Может быть как неблокирующей всплывашкой
 * - Так и диалогом, блокирующим интерфейс
 */
internal class DocScannerImageSaveToast(
    context: Context,
    private val text: String,
    private val blocking: Boolean = false,
    private val duration: Long = 5000,
    private val progress: Boolean = false,
    private val icon: Drawable? = null,
    private val actionText: String? = null,
    private var actionListener: (() -> Unit)? = null,
) : AppCompatDialog(context, R.style.SmartCameraDocScannerImageSaveDialog), Destroyable {

    init {
        // Action text and listener must come together: a non-empty actionText needs a listener,
        // and a null or empty one must have none.
        check(actionText.isNullOrEmpty() == (actionListener == null))
        // An icon and a progress bar never appear together; passing both fails here.
        check(icon == null || !progress)
        // show() runs onCreate synchronously, so every constructor property must already be
        // assigned at this point.
        show()
    }

    private lateinit var contentContainer: View

    private lateinit var actionView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears dimming and translucent-status flags and stretches the window to full screen, so
        // the layout decides where the toast box sits.
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.dimAmount = 0F
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        // A window feature has to be requested before setContentView below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        contentContainer = View.inflate(context, R.layout.smartcamera_doc_scanner_image_save_toast, null).apply {
            val bottomSheetContainer = findViewById<View>(R.id.mt_doc_scanner_image_save_toast_box)
            val previewImageView = findViewById<ImageView>(R.id.mt_doc_scanner_image_save_toast_preview)
            val progressBarView = findViewById<View>(R.id.mt_doc_scanner_image_save_toast_progress)
            val textView = findViewById<TextView>(R.id.mt_doc_scanner_image_save_toast_text)
            actionView = findViewById(R.id.mt_doc_scanner_image_save_toast_action)
            SafeProcessor.`applyInsets$default`(this, 1, 7)

            setContentView(this)

            // A non-blocking toast can be closed with back, an outside touch or a tap on the
            // content; a blocking one can be closed by none of these.
            val dimBackground = !blocking
            setCancelable(dimBackground)
            setCanceledOnTouchOutside(dimBackground)

            if (dimBackground) {
                isClickable = true
                setOnClickListener { this@DocScannerImageSaveToast.dismiss() }
            }


            // A duration of zero or less turns off auto-dismiss; the default of 5000 ms closes the
            // dialog after five seconds.
            dismissDebouncer = duration.takeIf { it > 0 }?.let { dur ->
                Debouncer({ this@DocScannerImageSaveToast.dismiss() }, dur)
            }

            ViewUtils.toggle(previewImageView, icon != null)
            ViewUtils.toggle(progressBarView, progress)
            // The box holding preview and progress shows only if one of them is used; with
            // neither, only text and action remain.
            ViewUtils.toggle(bottomSheetContainer, progress || icon != null)

            if (icon != null) {
                previewImageView.setImageDrawable(icon)
            }

            textView.text = text

            ViewUtils.toggle(actionView, !actionText.isNullOrEmpty())
            actionView.text = actionText
            if (actionListener != null) {
                // Reads the property at click time, so once onStop clears it the button does
                // nothing.
                actionView.setOnClickListener { actionListener?.invoke() }
            }
        }
    }

    private var dismissDebouncer: Debouncer? = null

    override fun onStart() {
        super.onStart()
        // The timer starts again every time the dialog starts.
        dismissDebouncer?.run(Debouncer::start)
    }

    /**
     * Releasing listeners here keeps the dialog from holding the caller's lambda after it is
     * hidden.
     */
    override fun onStop() {
        super.onStop()
        dismissDebouncer?.cancel()
        contentContainer.animate().cancel()
        contentContainer.setOnClickListener(null)
        actionView.setOnClickListener(null)
        actionListener = null
    }
}
