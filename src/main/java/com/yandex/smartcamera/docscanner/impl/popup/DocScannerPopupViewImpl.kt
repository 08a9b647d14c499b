/*
 * Shows the document scanner's offline-package download popup in error, download and complete
 * states, fading itself in or out whenever its state changes. The presenter drives it through the
 * set…State methods. Click handlers, registered while the view is attached, reach the presenter by
 * casting the listener to DocScannerCameraViewAbs. The action button restarts the download: it
 * checks connectivity and free space, then either installs the package or reports an error to the
 * offline listener. The theme is applied on attach, or at once if it is set while attached.
 */
package com.yandex.smartcamera.docscanner.impl.popup

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.util.Predicate
import androidx.room.RoomApp
import com.yandex.smartcamera.docscanner.DocScannerAlicePopupTheme
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineListener
import com.yandex.smartcamera.docscanner.base.popup.PopupTheme
import com.yandex.smartcamera.docscanner.impl.DocScannerCameraViewAbs
import com.yandex.smartcamera.docscanner.impl.DocScannerLoggerImpl
import com.yandex.smartcamera.docscanner.impl.DocScannerNetworkRetryPolicy
import com.yandex.smartcamera.docscanner.impl.DocScannerOfflineProviderImpl
import com.yandex.yazeka.R
import java.io.File
import ru.yandex.mt.core.Listenable
import ru.yandex.mt.file_repository.FileComponentAbs
import ru.yandex.mt.views.ViewUtils

class DocScannerPopupViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), Listenable<DocScannerPopupListener> {

    /**
     * Set only through setListener. The click handlers and the state setter cast it to
     * DocScannerCameraViewAbs, so any other listener type throws ClassCastException.
     */
    var listener: DocScannerPopupListener? = null
        private set

    /**
     * A theme set before attachment is only stored here; onAttachedToWindow applies it later.
     */
    var popupTheme: PopupTheme? = null
        set(value) {
            field = value
            if (isAttachedToWindow) {
                applyPopupTheme()
            }
        }

    // 1: error, 3: hidden, 4: download, 5: complete
    var state: Int = 3
        /**
         * Repeated values are ignored, so fading and logging happen only on real changes. For
         * example, setDownloadState(30, …) followed by setDownloadState(60, …) leaves the state at
         * 4 and does nothing the second time.
         */
        private set(value) {
            if (value != field) {
                // Reads the old value before field is overwritten below. Only a move out of
                // hidden, such as 3→1, logs the show event; a move from 1 to 4 does not.
                if (field == 3) {
                    val listener = this.listener
                    if (listener != null) {
                        val presenter = (listener as DocScannerCameraViewAbs).requirePresenter()
                        val logger = presenter.model.logger as DocScannerLoggerImpl
                        logger.abstractLogger.invoke("download_message_show", logger.createBaseParams())
                        presenter.realtimeCallback.downloadPopupShown()
                    }
                }
                if (value != 3) {
                    ViewUtils.fadeIn(this)
                } else {
                    ViewUtils.fadeOut(this)
                }
                field = value
            }
        }

    /**
     * Looked up lazily on first use, after init has inflated the layout into this view.
     */
    private val closeButton: View by lazy {
        findViewById<View>(R.id.mt_doc_scanner_popup_close_button)
    }

    private val actionButton: DocScannerPopupButtonImpl by lazy {
        findViewById<DocScannerPopupButtonImpl>(R.id.mt_doc_scanner_popup_action_button)
    }

    private val titleTextView: TextView by lazy {
        findViewById<TextView>(R.id.mt_doc_scanner_popup_title)
    }

    private val summaryTextView: TextView by lazy {
        findViewById<TextView>(R.id.mt_doc_scanner_popup_summary)
    }

    private val iconView: ImageView by lazy {
        findViewById<ImageView>(R.id.mt_doc_scanner_popup_icon)
    }

    init {
        inflate(context, R.layout.smartcamera_doc_scanner_popup_view, this)
        // Starts gone, which matches the initial hidden state 3. The first change to a visible
        // state fades it in.
        ViewUtils.setGone(this)
        // CHANGING animates child size changes, such as the popup shrinking when setCompleteState
        // hides the action button.
        layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    override fun setListener(value: DocScannerPopupListener?) {
        listener = value
    }

    fun applyPopupTheme() {
        // With a null theme the default styling stays. Any theme other than
        // DocScannerAlicePopupTheme throws on this cast.
        popupTheme?.let { theme ->
            actionButton.background = (theme as DocScannerAlicePopupTheme).context.getDrawable(R.drawable.smartcamera_doc_scanner_popup_button_alice)
            actionButton.setTextColor(Color.WHITE)
            iconView.setImageResource(R.drawable.smartcamera_doc_scanner_popup_icon_alice)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        closeButton.setOnClickListener {
            listener?.let {
                // Read before hiding, since hiding changes the state
                val shouldLogCancel = state == 2
                val presenter = (it as DocScannerCameraViewAbs).requirePresenter()
                // Hides through the presenter's popup reference, which goes through the state
                // setter and fades this view out.
                presenter.view.downloadPopupView?.setHiddenState()
                presenter.realtimeCallback.downloadPopupHidden()
                if (shouldLogCancel) {
                    val logger = presenter.model.logger as DocScannerLoggerImpl
                    logger.abstractLogger.invoke("download_cancel", logger.createBaseParams())
                }
            }
        }
        actionButton.setOnClickListener {
            listener?.let {
                // Only states 1 and 2 start a download; clicks in the download or complete states
                // do nothing.
                if (state == 1 || state == 2) {
                    (it as DocScannerCameraViewAbs).requirePresenter().run {
                        // Cleared so that the start of this new download attempt can be logged
                        // again.
                        downloadStartLogged = false
                        // Switches to the download state at progress 0 before the connectivity and
                        // space checks run.
                        view.downloadPopupView?.setDownloadState(0, R.string.smartcamera_doc_scanner_popup_summary_download)
                        val offlineProvider = model.offlineProvider as DocScannerOfflineProviderImpl
                        val connectivityManager = offlineProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        val networkInfo = connectivityManager?.activeNetworkInfo
                        // A null activeNetworkInfo means there is no network, so that case goes to
                        // the error branch.
                        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                            val fileComponent = offlineProvider.fileComponent
                            try {
                                // Creates the target directory so its free space can be queried. A
                                // SecurityException is ignored, and the check goes ahead
                                // regardless.
                                File(fileComponent.path).mkdirs()
                            } catch (e: SecurityException) {
                            }
                            val unpackedSize = fileComponent.unpackedSize
                            val availableBytes = RoomApp.getAvailableBytes(fileComponent.path)
                            // The comparison is strict: a component of 100 bytes with exactly 100
                            // bytes free takes the no-space branch.
                            if (unpackedSize < availableBytes) {
                                offlineProvider.fileRepository.installPackage(14, offlineProvider.filePackage,
                                    DocScannerNetworkRetryPolicy(), offlineProvider.filterPredicate as Predicate<FileComponentAbs>)
                            } else {
                                (offlineProvider.listener as DocScannerOfflineListener?)?.onDocScannerInstallationError(
                                    "No available space (component size: $unpackedSize, available space: $availableBytes)!")
                            }
                        } else {
                            (offlineProvider.listener as DocScannerOfflineListener?)?.onDocScannerInstallationError(
                                "Network connection is unavailable!")
                        }
                        // Logged on every retry click, whether installation started or an error
                        // was reported.
                        val logger = model.logger as DocScannerLoggerImpl
                        logger.abstractLogger.invoke("download_agree", logger.createBaseParams())
                    }
                }
            }
        }
        applyPopupTheme()
    }

    /**
     * Drops the click lambdas while detached; onAttachedToWindow registers them again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        closeButton.setOnClickListener(null)
        actionButton.setOnClickListener(null)
    }

    /**
     * Hiding the action button leaves no action to click in this state, and the layout transition
     * animates the resize.
     */
    fun setCompleteState() {
        state = 5
        ViewUtils.setGone(actionButton)
        titleTextView.setText(R.string.smartcamera_doc_scanner_popup_title_complete)
        summaryTextView.setText(R.string.smartcamera_doc_scanner_popup_summary_complete)
    }

    fun setDownloadState(progress: Int, @StringRes summaryRes: Int) {
        state = 4
        // Only the progress reaches the button; the title and summary are fixed download texts.
        actionButton.toDownloadState(progress)
        titleTextView.setText(R.string.smartcamera_doc_scanner_popup_title_download)
        summaryTextView.setText(R.string.smartcamera_doc_scanner_popup_summary_download)
    }

    fun setErrorState() {
        state = 1
        actionButton.toErrorState()
        titleTextView.setText(R.string.smartcamera_doc_scanner_popup_title_error)
        summaryTextView.setText(R.string.smartcamera_doc_scanner_popup_summary_error)
    }

    /**
     * Changes only the state, which triggers the fade-out; the title, summary and button keep
     * their last content.
     */
    fun setHiddenState() {
        state = 3
    }
}
