/*
 * A ConstraintLayout that inflates its hint layout into itself and serves it as a
 * RealtimeOcrHintController. The two text setters each write a string resource into one of the
 * inflated TextViews, and toggle fades the whole view in or out through ViewUtils.
 */
package ru.yandex.mt.translate.realtime.ocr.hint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.yazeka.R

import ru.yandex.mt.views.ViewUtils

class RealtimeOcrHintViewImpl
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), RealtimeOcrHintController {

    init {
        View.inflate(context, R.layout.mt_realtime_ocr_hint_view, this)
    }

    // Looked up on first use, after init has inflated the layout; requireViewById throws if the id
    // is missing.
    private val descriptionTextView: TextView by lazy { requireViewById<TextView>(R.id.mt_realtime_ocr_hint_description) }
    private val hintTextView: TextView by lazy { requireViewById<TextView>(R.id.mt_realtime_ocr_hint_text) }

    override fun setDescription(textResId: Int) {
        descriptionTextView.setText(textResId)
    }

    override fun setHint(textResId: Int) {
        hintTextView.setText(textResId)
    }

    override fun toggle(toggle: Boolean) {
        if (toggle) {
            ViewUtils.fadeIn(this)
        } else {
            ViewUtils.fadeOut(this)
        }
    }
}
