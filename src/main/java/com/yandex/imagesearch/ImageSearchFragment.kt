/*
 * Hosts the camera image search screen and forwards lifecycle, permission, activity-result, menu
 * and key events to the current UI state of an ImageSearchController. The host must assign
 * configurationUnsafe and parametersUnsafe before onActivityCreated. That method builds or reuses
 * the controller, logs how the search started, starts the UI state and wires the help bubble.
 * onDestroy tears these down and clears the controller, so controller can only be read between
 * those two calls.
 */
package com.yandex.imagesearch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.alicekit.core.utils.NullableValue
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.imagesearch.uistates.KeyEventListener
import com.yandex.iot.qr.presentation.ScanQrContract
import com.yandex.omnibarmenu.MenuAdapterClickListener
import com.yandex.passport.sloth.ui.ResultCallbackLambda
import com.yandex.yazeka.R
import io.ktor.http.markUserAnswered
import io.ktor.http.parseGrantResults
import okhttp3.internal.concurrent.`TaskRunner$runnable$1`
import ru.yandex.searchplugin.dialog.AliceLibConfiguration
import yads.ErrorReporter

class ImageSearchFragment : Fragment() {
    @JvmField
    var delegate: Delegate? = null

    /**
     * Every entry is cast to KeyEventListener in dispatchKeyEvent, so adding any other type fails
     * with a ClassCastException there.
     */
    @JvmField
    val keyEventListener: ArrayList<Any> = ArrayList()

    /**
     * Built in init because the Activity Result API requires registerForActivityResult to be
     * called before the fragment reaches the created state.
     */
    @JvmField
    val photoPickerWrapper: ReportEventBuilder

    /**
     * Assigned at the end of onActivityCreated. onDestroy and the home button use it to cancel
     * pending help callbacks.
     */
    @JvmField
    var imageSearchHelpController: NavigationBarSystemState? = null

    @JvmField
    var configurationUnsafe: ImageSearchConfiguration? = null

    /**
     * Null before onActivityCreated and after onDestroy. Read it through controller to get a
     * reported failure instead of a null.
     */
    @JvmField
    var controllerUnsafe: ImageSearchController? = null

    @JvmField
    var parametersUnsafe: ImageSearchIntentParameters? = null

    val controller: ImageSearchController
        get() {
            val controllerUnsafe = this.controllerUnsafe
            if (controllerUnsafe != null) {
                return controllerUnsafe
            }
            // The getter has no other return path, so fail does not return normally. Any access
            // outside the onActivityCreated to onDestroy window ends here.
            ErrorReporter.fail("Trying to access ImageSearchController before onActivityCreated() or after onDestroy()")
        }

    val parametersInternal: ImageSearchIntentParameters
        get() {
            val parametersUnsafe = this.parametersUnsafe
            if (parametersUnsafe != null) {
                return parametersUnsafe
            }
            ErrorReporter.fail("Parameters must be set before ImageSearchFragment.onActivityCreated call")
        }

    init {
        val wrapper = ReportEventBuilder()
        wrapper.callback = this
        wrapper.account = ObserverList<Any>()
        wrapper.launcher = this.registerForActivityResult(ScanQrContract(6), ResultCallbackLambda(wrapper, 16))
        this.photoPickerWrapper = wrapper
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Because any stops at the first true, only the first listener ever sees a volume key. For
        // example, volume-down ACTION_DOWN returns true without capturing, and the matching
        // ACTION_UP captures if that listener's state has mResumed set. Other keys give false from
        // every listener.
        return keyEventListener.any { listener ->
            val state = (listener as KeyEventListener).mState
            // Volume keys trigger a capture when released.
            if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP && event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                false
            } else {
                if (event.action == KeyEvent.ACTION_UP && state.mResumed != null) {
                    state.mGalleryController.enabled = false
                    state.mViewHolder.setControlsEnabled(false)
                    state.mCameraPreviewController.performCapture()
                }
                true
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val configurationUnsafe = this.configurationUnsafe
        if (configurationUnsafe != null) {
            // Wraps the host configuration together with this fragment and the photo picker
            // wrapper. Its cache methods supply the controller's parts and the help and QR
            // controllers.
            val configuration = AliceLibConfiguration(
                configurationUnsafe,
                this,
                NullableValue(null),
                photoPickerWrapper
            )
            // Lets the activity show above the lock screen. When no activity is attached, nothing
            // changes.
            if (this.parametersInternal.mIsLockscreen) {
                val activity = this.activity
                if (activity != null) {
                    activity.setShowWhenLocked(true)
                }
            }

            // A controller already stored in mExperimentConfig is reused. Otherwise one is built
            // from the configuration's cached parts and stored back, so later lookups get the same
            // instance.
            var imageSearchController = configuration.mExperimentConfig as ImageSearchController?
            if (imageSearchController == null) {
                imageSearchController = ImageSearchController(
                    configuration.cacheActivity(),
                    configuration.cacheUiStateFactory(),
                    configuration.cacheImageSearchInternalLogger(),
                    configuration.cachePreviewStreamController()
                )
                configuration.mExperimentConfig = imageSearchController
            }
            this.controllerUnsafe = imageSearchController

            val controller = this.controller
            val logger = controller.mLogger
            val intentParameters = logger.intentParameters
            val event: String
            // Crop mode wins over an external image URI, and camera is the fallback. For example,
            // CROP mode with an image URI still logs IMAGE_SEARCH_STARTED_CROP.
            if ((intentParameters.get() as ImageSearchIntentParameters).mMode == ImageSearchMode.CROP) {
                event = "IMAGE_SEARCH_STARTED_CROP"
            } else if ((intentParameters.get() as ImageSearchIntentParameters).mImageUri != null) {
                event = "IMAGE_SEARCH_STARTED_EXTERNAL_SHARE"
            } else {
                event = "IMAGE_SEARCH_STARTED_CAMERA"
            }
            // The same event name and params go to both the external logger and the metrica
            // reporter.
            val params = logger.createParams()
            logger.externalLogger.logEvent(event, params)
            logger.metricaReporter.reportEvent(event, params)
            controller.mUiState.start()
            this.controller.mUiState.requestPermissionsOnStart()

            val helpController = configuration.cacheImageSearchHelpController()
            val helpView = helpController.window as View
            if (this.parametersInternal.mShowHelpBubble && this.parametersInternal.mAppearance != ImageSearchAppearance.QR_SCANNER_ONLY) {
                val helpButtonUri = this.parametersInternal.mHelpButtonUri
                helpView.setOnClickListener(AsmOnClick.wrapClickListener(
                    MenuAdapterClickListener(13, helpController, helpButtonUri)
                ))
                // The promo is scheduled one second later only while the preference says it was
                // not shown. The flag is read here, not written.
                if (!helpView.context.getSharedPreferences("image_search_help_controller_flag", 0)
                        .getBoolean("image_search_promo_was_showed", false)) {
                    (helpController.animator as Handler).postDelayed(`TaskRunner$runnable$1`(helpController, 10), 1000L)
                }
            } else {
                helpView.visibility = View.GONE
            }

            this.imageSearchHelpController = helpController
            // Called so the configuration creates its QR result controller now. The returned value
            // is not kept.
            configuration.cacheQrResultController()
            return
        }
        // Reached only when configurationUnsafe is null.
        ErrorReporter.fail("Configuration must be set before ImageSearchFragment.onActivityCreated call")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Goes through controller, so a result arriving while no controller exists ends in the
        // reported failure.
        this.controller.mUiState.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_camera_preview, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids the getter's failure when the fragment never reached onActivityCreated.
        // Clearing controllerUnsafe afterwards makes this teardown run at most once.
        if (this.controllerUnsafe != null) {
            val controller = this.controller
            controller.mUiState.preStopStrict()
            controller.mUiState.stop()
            controller.mPreviewStreamController.destroy()
            this.controllerUnsafe = null
        }

        val imageSearchHelpController = this.imageSearchHelpController
        if (imageSearchHelpController != null) {
            (imageSearchHelpController.animator as Handler).removeCallbacksAndMessages(null)
            val helpView = imageSearchHelpController.window as View
            helpView.setOnClickListener(null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button cancels pending help callbacks and then behaves like back.
        // Returning false leaves other items to other handlers.
        if (item.itemId == android.R.id.home) {
            val imageSearchHelpController = this.imageSearchHelpController
            if (imageSearchHelpController != null) {
                (imageSearchHelpController.animator as Handler).removeCallbacksAndMessages(null)
            }

            this.controller.mUiState.onBackPressed()
            return true
        } else {
            return false
        }
    }

    override fun onPause() {
        super.onPause()
        // Unlike onDestroy, this uses the controller getter without a null check, so it assumes
        // onActivityCreated has already run.
        val controller = this.controller
        controller.mUiState.onPause()
        controller.mIsUiResumed = false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val controller = this.controller
        markUserAnswered(controller.mActivity, permissions)
        // Permissions are marked as answered on the activity before the grant results are turned
        // into a map for the UI state.
        val grantMap = parseGrantResults(grantResults, permissions)
        controller.mUiState.onRequestPermissionsResult(requestCode, grantMap)
    }

    override fun onResume() {
        super.onResume()
        val controller = this.controller

        // onPreResume may hand back a different state, which is installed and asked again until a
        // state returns itself. Only that stable state gets onResume. For example, if A returns B
        // and B returns B, then B becomes current and is resumed.
        while (true) {
            val nextState = controller.mUiState.onPreResume()
            val uiState = controller.mUiState
            if (uiState === nextState) {
                controller.mIsUiResumed = true
                uiState.onResume()
                return
            }

            controller.setUiState(nextState)
        }
    }

    interface Delegate {
        fun finish(result: ImageSearchResult)
    }
}
