/*
 * Shows the OCR screen's language bar, inflated from a layout, with back, swap and action buttons,
 * a logo and two language labels. A back click goes to the OcrLanguageBarListener. Swap and action
 * clicks go to the presenter reached through that listener. Clicks on the language labels go to a
 * separate OcrLanguageClickListener, with true for the source label and false for the target
 * label. Callers push state in through enableSwapButton, setActionButtonInfo, setActionButtonState
 * and the two language setters. After destroy, no click reaches any listener.
 */
package ru.yandex.mt.translate.ocr.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.yazeka.R

import ru.yandex.mt.android.utils.StringUtils
import ru.yandex.mt.translate.common.models.Lang
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraViewAbs
import ru.yandex.mt.ui.MtUiControlView
import ru.yandex.mt.views.`ZoomableLayout$ScaleData`

class OcrLanguageBarNewFlow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), OcrLanguageBar {
    /**
     * Only enableSwapButton changes this. While it is false, a swap click plays the bounce
     * animation instead of reaching the presenter.
     */
    var swapEnabled: Boolean = false
        private set

    /**
     * Both listeners stay null until their setters run. A click that arrives while a listener is
     * null does nothing, because every call uses ?.
     */
    private var listener: OcrLanguageBarListener? = null
    private var languageClickListener: OcrLanguageClickListener? = null

    /**
     * These hold the last languages applied. The language setters compare against them so they can
     * skip updates that change nothing.
     */
    private var sourceLang: Lang? = null
    private var targetLang: Lang? = null

    private val logoView: View
    private val backButton: View
    private val swapButton: MtUiControlView
    private val actionButton: MtUiControlView

    private val sourceLangView: TextView
    private val targetLangView: TextView

    init {
        val view = View.inflate(context, R.layout.mt_ocr_language_bar_new_flow, this)

        logoView = view.findViewById(R.id.mt_ocr_language_bar_logo)

        backButton = view.findViewById(R.id.mt_ocr_language_bar_button_back)
        backButton.setOnClickListener {
            listener?.onBackClick()
        }

        swapButton = view.findViewById(R.id.mt_ocr_language_bar_button_swap)
        swapButton.setOnClickListener {
            if (swapEnabled) {
                listener?.let { (it as RealtimeOcrCameraViewAbs).requirePresenter_2().onSwapClick() }
            } else {
                swapBounceAnimation.animate(swapButton)
            }
        }

        actionButton = view.findViewById(R.id.mt_ocr_language_bar_button_action)
        actionButton.setOnClickListener {
            // The click is ignored while the control reports a disabled state, and
            // setActionButtonState drives that state.
            if (!actionButton.isDisabledState) {
                listener?.let { (it as RealtimeOcrCameraViewAbs).requirePresenter_2().onActionClicked() }
            }
        }

        sourceLangView = view.findViewById(R.id.mt_ocr_language_bar_lang_source)
        sourceLangView.setOnClickListener {
            languageClickListener?.onLangClick(true)
        }

        targetLangView = view.findViewById(R.id.mt_ocr_language_bar_lang_target)
        targetLangView.setOnClickListener {
            languageClickListener?.onLangClick(false)
        }


        // At this point swapEnabled still holds its initial false, so the bar always starts with
        // the ltr icon until enableSwapButton is called.
        swapButton.setIcon(if (swapEnabled) R.drawable.mt_ui_icon_swap else R.drawable.mt_ui_icon_swap_ltr)
    }

    override fun setListener(listener: OcrLanguageBarListener?) {
        this.listener = listener
    }

    /**
     * Clears both listeners and every click handler, so any click after destroy is a no-op.
     */
    override fun destroy() {
        listener = null
        languageClickListener = null

        backButton.setOnClickListener(null)
        swapButton.setOnClickListener(null)
        actionButton.setOnClickListener(null)
        sourceLangView.setOnClickListener(null)
        targetLangView.setOnClickListener(null)
    }

    override fun enableSwapButton(swapEnabled: Boolean) {
        this.swapEnabled = swapEnabled

        swapButton.setIcon(if (swapEnabled) R.drawable.mt_ui_icon_swap else R.drawable.mt_ui_icon_swap_ltr)
    }

    override fun setActionButtonInfo(actionInfo: OcrLanguageBarActionInfo) {
        actionButton.setIcon(actionInfo.iconResId)
        actionButton.contentDescription = context.getString(actionInfo.descriptionResId)
    }

    override fun setActionButtonState(state: Int) {
        actionButton.state = state
    }

    override fun setLanguageClickListener(languageClickListener: OcrLanguageClickListener?) {
        this.languageClickListener = languageClickListener
    }

    fun setProgress(progress: Int) {

    }

    /**
     * Returns true only when the value changed. A null language is stored but leaves the label
     * text untouched: going from a language to null returns true, yet the label still shows the
     * old title.
     */
    override fun setSourceLang(sourceLang: Lang?): Boolean {
        if (sourceLang == this.sourceLang) return false
        this.sourceLang = sourceLang

        if (sourceLang != null) {
            sourceLangView.text = StringUtils.upCaseFirstLetter(sourceLang.title)
        }

        return true
    }

    override fun setTargetLang(targetLang: Lang?): Boolean {
        if (targetLang == this.targetLang) return false
        this.targetLang = targetLang

        if (targetLang != null) {
            targetLangView.text = StringUtils.upCaseFirstLetter(targetLang.title)
        }

        return true
    }

    /**
     * INVISIBLE keeps the view's layout space, so the neighbouring views don't shift. Despite the
     * name, this only ever hides the button.
     */
    override fun toggleActionButton() {
        actionButton.visibility = View.INVISIBLE
    }

    override fun toggleBackButton() {
        backButton.visibility = View.INVISIBLE
    }

    override fun toggleLogo() {
        logoView.visibility = View.INVISIBLE
    }

    /**
     * This is declared after the init block, but it is read only inside the swap click handler,
     * which runs after construction has finished, so it is initialized by then.
     */
    val swapBounceAnimation = `ZoomableLayout$ScaleData`(context)
}
