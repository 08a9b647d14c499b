/*
 * Popup over the realtime OCR camera that offers an offline component download, tracks its
 * progress and reports the result. Callers switch it between hidden, ready, download, error and
 * complete through the set*State methods. Each of these goes through setState, which fades the
 * view and notifies the listener when it leaves the hidden state, and then fills in the title,
 * summary and action button. Click handlers are bound on attach and removed on detach. They reach
 * the presenter through the listener, choosing start or stop from the current state, and an
 * optional theme restyles the action button.
 */
package ru.yandex.mt.translate.realtime.ocr.popup

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import com.yandex.yazeka.R
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory
import ru.yandex.mt.translate.realtime.ocr.base.camera.RealtimeOcrCameraViewAbs
import ru.yandex.mt.views.ViewUtils

class RealtimeOcrPopupViewImpl : FrameLayout, RealtimeOcrPopupView {

    /**
     * The popup starts gone, matching the initial hidden state. CHANGING is off by default in
     * LayoutTransition; enabling it also animates children whose bounds shift when other content
     * changes.
     */
    @JvmOverloads
    constructor(context: Context, @Nullable attrs: AttributeSet? = null,
                @AttrRes defStyle: Int = 0): super(context, attrs, defStyle) {
        View.inflate(context, R.layout.mt_realtime_ocr_popup, this)
        ViewUtils.setGone(this)
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition = transition
    }

    /**
     * Source-only lint markers that limit which constants setAppearance and setState accept.
     */
    @IntDef(flag = false, value = [APPEARANCE_NO_ARROW, APPEARANCE_ARROW_TOP, APPEARANCE_ARROW_BOTTOM])
    @Retention(AnnotationRetention.SOURCE)
    annotation class Appearance

    @IntDef(flag = false, value = [STATE_ERROR, STATE_READY, STATE_HIDE, STATE_DOWNLOAD, STATE_COMPLETE])
    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    /**
     * These lookups run only after the constructor has inflated the layout; requireViewById throws
     * if an id is missing.
     */
    private val iconView: ImageView by lazy { requireViewById<ImageView>(R.id.mt_realtime_ocr_popup_icon) }
    private val arrowTop: View by lazy { requireViewById<View>(R.id.mt_realtime_ocr_popup_arrow_top) }
    private val arrowBottom: View by lazy { requireViewById<View>(R.id.mt_realtime_ocr_popup_arrow_bottom) }
    private val closeButton: View by lazy { requireViewById<View>(R.id.mt_realtime_ocr_popup_close_button)}
    private val actionButton: RealtimeOcrPopupButtonImpl by lazy { requireViewById<RealtimeOcrPopupButtonImpl>(R.id.mt_realtime_ocr_popup_action_button)}
    private val titleTextView: TextView by lazy { requireViewById<TextView>(R.id.mt_realtime_ocr_popup_title)}
    private val summaryTextView: TextView by lazy { requireViewById<TextView>(R.id.mt_realtime_ocr_popup_summary)}

    private var popupTheme: PopupTheme? = null
    private var listener: RealtimeOcrPopupListener? = null
    /**
     * Starts as STATE_HIDE, so the first visible state set triggers onPopupShow.
     */
    private var popupState = STATE_HIDE

    /**
     * setState runs first, so the fade and any show notification happen before the content
     * changes.
     */
    fun setDownloadState(downloadSize: Int, @StringRes summaryTextId: Int) {
        setState(STATE_DOWNLOAD)
        actionButton.toDownloadState(downloadSize)
        titleTextView.setText(R.string.mt_realtime_ocr_live_translation)
        summaryTextView.setText(summaryTextId)
    }

    fun setReadyState(downloadSize: Int, @StringRes summaryTextId: Int, buttonTitle: String) {
        setState(STATE_READY)
        actionButton.toReadyState(downloadSize, buttonTitle)
        titleTextView.setText(R.string.mt_realtime_ocr_live_translation)
        summaryTextView.setText(summaryTextId)
    }

    /**
     * Hides the action button. Ready, download and error bring it back, because each button mode
     * makes itself visible.
     */
    fun setCompleteState() {
        setState(STATE_COMPLETE)
        ViewUtils.setGone(actionButton)
        titleTextView.setText(R.string.mt_realtime_ocr_popup_title_complete)
        summaryTextView.setText(R.string.mt_realtime_ocr_popup_summary_complete)
    }

    fun setErrorState() {
        setState(STATE_ERROR)
        actionButton.toErrorState()
        titleTextView.setText(R.string.mt_realtime_ocr_live_translation)
        summaryTextView.setText(R.string.mt_error_offline_download_error)
    }

    /**
     * Only the state changes: the title, summary and button keep their last content while the
     * popup fades out.
     */
    fun setHiddenState() {
        setState(STATE_HIDE)
    }

    /**
     * While detached, the theme is only stored and is applied in onAttachedToWindow. A null theme
     * does not undo styling that was already applied.
     */
    fun setPopupTheme(popupTheme: PopupTheme?) {
        this.popupTheme = popupTheme
        if (isAttachedToWindow) {
            this.popupTheme?.let {
                actionButton.background = (it as CredentialProviderFactory).context.getDrawable(R.drawable.translate_popup_neuro_button_background)
                actionButton.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * A call with the same state returns early, so there is no repeat fade or notification. For
     * example, HIDE→DOWNLOAD calls onPopupShow and fadeIn, DOWNLOAD→ERROR only fades in, and
     * ERROR→HIDE fades out without notifying.
     */
    private fun setState(@State newState: Int) {
        if (popupState == newState) {
            return
        }

        if (popupState == STATE_HIDE) {
            listener?.onPopupShow()
        }

        if (newState != STATE_HIDE) {
            ViewUtils.fadeIn(this)
        } else {
            ViewUtils.fadeOut(this)
        }

        popupState = newState
    }

    @State
    override fun getState(): Int {
        return popupState
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Dismissal goes to the listener's presenter, so the listener must be a
        // RealtimeOcrCameraViewAbs or the cast throws.
        closeButton.setOnClickListener {
            listener?.let {
                (it as RealtimeOcrCameraViewAbs).requirePresenter_2().onDownloadPopupDismiss()
            }
        }
        actionButton.setOnClickListener {
            listener?.let {
                val cameraView = it as RealtimeOcrCameraViewAbs
                // Ready and error start the download, and download stops it; complete and hide
                // ignore the click.
                when (popupState) {
                    STATE_ERROR, STATE_READY -> cameraView.requirePresenter_2().onOfflineComponentDownloadStart()
                    STATE_DOWNLOAD -> cameraView.requirePresenter_2().onOfflineComponentDownloadStop()
                }
            }
        }

        // Applies a theme that was set while the view was detached.
        popupTheme?.let {
            actionButton.background = (it as CredentialProviderFactory).context.getDrawable(R.drawable.translate_popup_neuro_button_background)
            actionButton.setTextColor(Color.WHITE)
        }
    }

    /**
     * With the handlers cleared, clicks do nothing while detached; onAttachedToWindow binds them
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        closeButton.setOnClickListener(null)
        actionButton.setOnClickListener(null)
    }

    /**
     * Values other than the three appearance constants leave both arrows as they are.
     */
    override fun setAppearance(@Appearance appearanceState: Int) {
        when (appearanceState) {
            APPEARANCE_NO_ARROW -> ViewUtils.setGone(arrowTop, arrowBottom)
            APPEARANCE_ARROW_TOP -> {
                ViewUtils.setGone(arrowBottom)
                ViewUtils.setVisible(arrowTop)
            }
            APPEARANCE_ARROW_BOTTOM -> {
                ViewUtils.setGone(arrowTop)
                ViewUtils.setVisible(arrowBottom)
            }
        }
    }

    fun setIcon(@DrawableRes iconId: Int) {
        iconView.setImageResource(iconId)
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }

    /**
     * The click handlers also use this listener as their route to the presenter.
     */
    override fun setListener(listener: RealtimeOcrPopupListener?) {
        this.listener = listener;
    }

    companion object {
        const val STATE_ERROR = 0x1
        const val STATE_READY = 0x2
        const val STATE_HIDE = 0x3
        const val STATE_DOWNLOAD = 0x4
        const val STATE_COMPLETE = 0x5

        const val APPEARANCE_NO_ARROW = 0x1
        const val APPEARANCE_ARROW_TOP = 0x2
        const val APPEARANCE_ARROW_BOTTOM = 0x3
    }
}
