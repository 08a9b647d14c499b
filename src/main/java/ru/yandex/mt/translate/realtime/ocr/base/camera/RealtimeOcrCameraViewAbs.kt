/*
 * Provides a camera view base that links a language bar, an error view and a download popup to the
 * presenter returned by requirePresenter_2. Subclasses supply these widgets, and any of them may
 * be null; each method here skips its work, or returns false, when its widget is missing.
 * bindEvents registers this view as listener on the bar and the popup, and unbindEvents clears the
 * same three registrations, so the two calls are meant to run in pairs. Several methods cast the
 * widgets to their Impl classes to reach state setters that the interfaces do not expose.
 */
package ru.yandex.mt.translate.realtime.ocr.base.camera

import android.content.Context
import android.util.AttributeSet

import com.yandex.yazeka.R

import ru.yandex.mt.android.utils.StringUtils
import ru.yandex.mt.camera.CameraBaseView
import ru.yandex.mt.camera.CameraBaseViewAbs
import ru.yandex.mt.camera.CameraSizePredicate
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.ocr.ui.OcrLanguageBar
import ru.yandex.mt.translate.ocr.ui.OcrLanguageBarListener
import ru.yandex.mt.translate.ocr.ui.OcrLanguageClickListener
import ru.yandex.mt.translate.realtime.ocr.base.widgets.RealtimeOcrErrorView
import ru.yandex.mt.translate.realtime.ocr.impl.widgets.RealtimeOcrErrorViewImpl
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupListener
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupView
import ru.yandex.mt.translate.realtime.ocr.popup.RealtimeOcrPopupViewImpl

abstract class RealtimeOcrCameraViewAbs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CameraBaseViewAbs(context, attrs, defStyleAttr), CameraBaseView,
    OcrLanguageBarListener, OcrLanguageClickListener, RealtimeOcrPopupListener {

    /**
     * Returns the same singleton as getPictureSizePredicate, typed as the concrete predicate class
     * rather than CameraSizePredicate.
     */
    open fun getPictureSizePredicate_2(): RealtimeOcrPictureSizePredicate {
        return RealtimeOcrPictureSizePredicate.INSTANCE
    }

    abstract fun getDownloadPopup(): RealtimeOcrPopupView?

    abstract fun getDownloadText(): Int

    abstract fun getErrorView(): RealtimeOcrErrorView?

    abstract fun getLanguageBar(): OcrLanguageBar?

    override fun getPictureSizePredicate(): CameraSizePredicate {
        return RealtimeOcrPictureSizePredicate.INSTANCE
    }

    open fun hideDownloadPopup() {
        (getDownloadPopup() as RealtimeOcrPopupViewImpl?)?.setHiddenState()
    }

    fun hideError() {
        (getErrorView() as RealtimeOcrErrorViewImpl?)?.toggle(false)
    }

    fun isDownloadPopupVisible(): Boolean {
        val popup = getDownloadPopup()
        // Treats the popup as visible whenever it exists and its state is anything other than 3.
        return popup != null && popup.state != 3
    }

    override fun onPopupShow() {
        requirePresenter_2().onDownloadPopupShow()
    }

    /**
     * Both language setters run on every call because their results are stored in separate values
     * before being combined. An `||` written inline would short-circuit and skip the target update
     * when the source had changed. Returns true if either side changed, and false when there is no
     * bar.
     */
    open fun refreshLangs(langPair: LangPair, isSwapEnabled: Boolean): Boolean {
        val bar = getLanguageBar() ?: return false
        bar.enableSwapButton(isSwapEnabled)
        val sourceChanged = bar.setSourceLang(langPair.source)
        val targetChanged = bar.setTargetLang(langPair.target)
        return sourceChanged || targetChanged
    }

    abstract fun requirePresenter_2(): RealtimeOcrCameraPresenter

    fun showCameraError(errorCode: Int) {
        val errorView = getErrorView() ?: return
        // Code 1 selects the no-camera text, code 2 the missing-permission text, and any other
        // code, including 0, falls back to the camera-busy text.
        val messageRes = when (errorCode) {
            1 -> R.string.mt_error_ocr_no_camera
            2 -> R.string.mt_realtime_ocr_no_camera_permission
            else -> R.string.mt_error_ocr_camera_busy
        }
        errorView.setSummary(messageRes)
        // Only the permission error gets an action button, which asks the presenter to request
        // camera permission. Every other code hides the action, so a button left over from an
        // earlier permission error does not stay on screen.
        if (errorCode == 2) {
            (errorView as RealtimeOcrErrorViewImpl).setAction({ requirePresenter_2().onCameraPermissionRequest() }, R.string.mt_ocr_allow_access)
        } else {
            (errorView as RealtimeOcrErrorViewImpl).hideAction()
        }
        (errorView as RealtimeOcrErrorViewImpl).toggle(true)
    }

    open fun showDownloadPopup(type: Int, recognitionLang: LangPair) {
        val popup = getDownloadPopup() ?: return
        // The displayed name comes from the source side of the pair after
        // StringUtils.upCaseFirstLetter. The target language is not used here.
        val langName = StringUtils.upCaseFirstLetter(recognitionLang.source.title)
        (popup as RealtimeOcrPopupViewImpl).setReadyState(type, getDownloadText(), langName)
    }

    fun updateDownloadProgress(progress: Int) {
        // Each progress update resends the download text together with the new progress value.
        val popup = getDownloadPopup() ?: return
        (popup as RealtimeOcrPopupViewImpl).setDownloadState(progress, getDownloadText())
    }

    open override fun bindEvents() {
        // Super is bound first; the three registrations below are the exact ones that unbindEvents
        // later clears to null.
        super.bindEvents()
        getLanguageBar()?.setListener(this)
        getLanguageBar()?.setLanguageClickListener(this)
        getDownloadPopup()?.setListener(this)
    }

    open override fun unbindEvents() {
        super.unbindEvents()
        getLanguageBar()?.setListener(null)
        getLanguageBar()?.setLanguageClickListener(null)
        getDownloadPopup()?.setListener(null)
    }
}
