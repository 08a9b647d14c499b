/*
 * Drives the camera preview screen as a UiState, with separate lifecycle steps. start wires the
 * controls and click listeners, subscribes the photo-picker observer and notes any image URI
 * passed in the fragment parameters. onResume builds the resumed session holder, re-enables the
 * controls and uploads that pending URI once. onPause and stop both end in destroyResumedState,
 * which releases the camera session, auto-shot timers and orientation sensor. The state also hands
 * off to other states through the factory and controller: to the upload state for a picked or
 * passed image, and to the camera-permission state when camera access is missing or a
 * SecurityException is raised.
 */
package com.yandex.imagesearch.uistates

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Handler
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog.Builder
import androidx.appcompat.view.ActionBarPolicy
import androidx.core.app.ActivityCompat


import com.yandex.imagesearch.utils.hasCameraPermission

import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.android.websearch.QueryArgs.ParamMap
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.sync.SyncManagerImpl.`1` as ReportEventBuilder
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.bubbles.PopupBubbleRunnable
import com.yandex.camera.CameraApi
import com.yandex.camera.`CameraCaptureSessionMarshaller$$ExternalSyntheticLambda3`
import com.yandex.camera.util.WindowUtil
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.divpro.di.NetworkModule
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl` as ProviderImpl
import com.yandex.images.ImageSaver
import com.yandex.imagesearch.ImageSearchAppearance
import com.yandex.imagesearch.ImageSearchController
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.imagesearch.ImageSearchIntentParameters
import com.yandex.imagesearch.UiStateFactory
import com.yandex.imagesearch.components.CaptureButton
import com.yandex.imagesearch.components.FlashButton
import com.yandex.imagesearch.preview.AutoShotController
import com.yandex.imagesearch.preview.CameraApiSessionController
import com.yandex.imagesearch.preview.DeviceOrientationProvider
import com.yandex.imagesearch.preview.PreviewStreamController
import com.yandex.imagesearch.preview.StateIndicator
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger
import com.yandex.music.MusicLogger
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yazeka.R

import com.yandex.imagesearch.qr.QrResultController

import io.ktor.http.hasPermission

import just.adapter.JustAdapterDelegate

import com.yandex.imagesearch.CameraModeProvider

import yads.AudioFocusListener
import yads.CameraViewHolder
import yads.AliceV2ChatListViewController
import yads.CameraUiCallback

/**
 * Constructor arguments are only stored. The init block rejects a zero lac value in uiStateCell by
 * throwing IllegalStateException.
 */
class CameraPreviewState(
    val mFragment: ImageSearchFragment,
    val mActivity: Activity,
    val mLogger: ImageSearchInternalLogger,
    val mViewHolder: CameraViewHolder,
    val mQrResultController: QrResultController,
    val mImageSaver: ImageSaver,
    val mDeviceOrientationProvider: DeviceOrientationProvider,
    val mCameraPreviewController: FlagsLogger,
    uiStateCell: UiStateArgs,
    cacheProvider: NetworkModule,
    val mUiStateFactory: ProviderImpl,
    val mCameraModeProvider: CameraModeProvider,
    val mImageSearchController: ProviderImpl,
    val mGalleryController: AudioFocusListener,
    val mAutoShotController: AutoShotController,
    parameters: ImageSearchIntentParameters,
    photoPickerWrapper: ReportEventBuilder
) : UiState() {
    /**
     * Its observer list holds mPhotoPickerObserver from start until stop, but only when the
     * appearance is not QR_SCANNER_ONLY.
     */
    val mPhotoPickerWrapper: ReportEventBuilder
    /**
     * Filled in start from the fragment parameters' image URI. onResume uploads it and then clears
     * it, so it is used at most once.
     */
    var mPendingUri: Uri? = null
    val mPhotoPickerObserver: PhotoPickerObserver
    /**
     * Non-null only while a resumed session exists; the capture click does nothing while it is
     * null. start and onResume create it only if the controller reports the UI as resumed.
     * destroyResumedState clears it.
     */
    var mResumed: AdvanceViewPool? = null
    /**
     * Never 0, because init checks this. The value 1 makes start play the slide-in and fade-in
     * animation on the control container.
     */
    val mSecondaryAnimation: Int
    /**
     * QR_SCANNER_ONLY makes start hide the container, flash, gallery and auto-shot buttons. It
     * also makes start and stop skip all listener wiring.
     */
    val mImageSearchAppearance: ImageSearchAppearance
    /**
     * Returns at once when there is no resumed session, so onPause followed by stop tears down
     * only once. The order is: detach the touch and surface callbacks, then close the camera
     * session if one exists, then stop auto-shot and the orientation sensor, and clear mResumed
     * last.
     */
    fun destroyResumedState() {
        val resumed = mResumed ?: return
        // channels holds the state passed to AdvanceViewPool in start or onResume. All later
        // teardown goes through that instance.
        val previous = resumed.channels as CameraPreviewState
        previous.mViewHolder.callback = null
        val cameraPreviewController = previous.mCameraPreviewController
        (cameraPreviewController.registeredFlags as TextureView).setOnTouchListener(null)
        val session = cameraPreviewController.serializer as NavigationBarSystemState?
        if (session != null) {
            (session.windowInsetsController as StateIndicator).mIsStopped = true
            val sessionController = session.navBar as AliceV2ChatListViewController
            (sessionController.textureView as TextureView).setSurfaceTextureListener(null)
            val cameraApi = sessionController.cameraApi as CameraApi?
            val cameraThread = sessionController.cameraThread as CameraApiSessionController.`1`?
            if (cameraApi != null) {
                sessionController.cameraThread = null
                sessionController.cameraHandler = null
                val logger = MusicLogger(cameraThread)
                val marshaller = cameraApi.mCameraCaptureSessionMarshaller as JustAdapterDelegate
                // The flag is set before the close runnable is posted to the marshaller's Handler,
                // so the runnable sees it when it runs.
                marshaller.applyPlugins = true
                (marshaller.plugins as Handler)
                    .post(PopupBubbleRunnable(11, marshaller, logger))
                sessionController.cameraApi = null
                ((sessionController.errorHandler as NucErrorHandlerImpl).nucErrorHandler as FlagsLogger).serializer = null
            } else {
                // With no camera API there is nothing to post to a marshaller, so the thread is
                // quit directly.
                sessionController.cameraThread = null
                sessionController.cameraHandler = null
                cameraThread?.quitSafely()
            }
            (sessionController.previewStreamController as PreviewStreamController).onCameraClose()
            // After this, reopenCamera throws until a new session is set.
            cameraPreviewController.serializer = null
        }
        (resumed.channels as CameraPreviewState).mAutoShotController.stopListening()
        val autoShotController = (resumed.channels as CameraPreviewState).mAutoShotController
        autoShotController.anchorRef = null
        // A null token removes every pending callback and message on the auto-shot handler, so no
        // delayed shot fires after teardown.
        autoShotController.handler.removeCallbacksAndMessages(null)
        val orientationProvider = (resumed.channels as CameraPreviewState).mDeviceOrientationProvider
        (orientationProvider.sensorManager as SensorManager)
            .unregisterListener(orientationProvider.sensorListener as ViewIndexingTrigger)
        (resumed.viewCreator as CameraUiCallback).active = false
        // Cleared last. start and onResume rebuild it when the UI is resumed.
        this.mResumed = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on request code 2 with result code -1. A result without an Intent, or an
        // Intent without a data URI, is dropped: uploadImageFromUri ignores null.
        if (requestCode == 2 && resultCode == -1) {
            if (data != null) {
                uploadImageFromUri(data.data)
            }
        }
    }

    override fun onPause() {
        // Teardown comes before disabling the controls. onResume turns the gallery and controls
        // back on.
        destroyResumedState()
        mGalleryController.enabled = false
        mViewHolder.setControlsEnabled(false)
    }

    override fun onPreResume(): UiState {
        // Keeps this state while the camera permission is held. Otherwise it returns a
        // camera-permission state built by the UI state factory.
        return if (mActivity.hasCameraPermission()) {
            this
        } else {
            val uiStateFactory = mUiStateFactory.get() as UiStateFactory
            uiStateFactory.createCameraPermissionState()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, grantResults: ParamMap) {
        // Only request code 11, the gallery permission request made by the gallery click, is
        // handled here.
        if (requestCode != 11) {
            return
        }
        val permissionsGranted = grantResults.areAllPermissionsGranted()
        val permission = mGalleryController
        val activity = permission.activity as Activity
        if (permissionsGranted) {
            // The permission is checked again on the application context before the gallery is
            // opened.
            if (hasPermission(activity.applicationContext, ImageSearchController.GALLERY_PERMISSION)) {
                permission.showGalleryImpl()
            }
            return
        }
        val needRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, ImageSearchController.GALLERY_PERMISSION
        )
        // When the platform says a rationale should be shown, nothing happens here. The dialog is
        // shown only when no rationale is due.
        if (needRationale) {
            return
        }
        val builder = Builder(activity)
        builder.setTitle(R.string.permission_gallery_title)
        builder.setMessage(R.string.permission_gallery_description)
        // The dialog's only button opens settings through showSettings with code 12.
        builder.setPositiveButton(R.string.permission_settings_text) { dialog, which -> permission.showSettings(12) }
        val dialog = builder.create()
        // The dialog is shown first because its list, buttons and message view are looked up only
        // afterwards.
        dialog.show()
        val list = dialog.listView
        val button1 = dialog.getButton(-1)
        val button2 = dialog.getButton(-2)
        val button3 = dialog.getButton(-3)
        val views = arrayOf<View?>(list, button1, button2, button3)
        for (v in views) {
            if (v != null) {
                // Makes each existing view drop touches while another window covers it. Missing
                // buttons come back null and are skipped.
                v.filterTouchesWhenObscured = true
            }
        }
        val requireTypeface = (permission.typefaceProvider as ActionBarPolicy).getRegular()
        val messageView = dialog.findViewById<TextView>(16908299)
        // The message view may not exist, so the regular typeface from the gallery controller's
        // provider is applied only when it is found.
        if (messageView != null) {
            messageView.setTypeface(requireTypeface)
        }
    }

    override fun onResume() {
        // A session holder is created only if none exists and the controller reports the UI as
        // resumed. Otherwise the current holder is reused.
        if (mResumed == null) {
            val imageSearchController = mImageSearchController.get() as ImageSearchController
            if (imageSearchController.mIsUiResumed) {
                mResumed = AdvanceViewPool(this)
            }
        }
        mGalleryController.enabled = true
        mViewHolder.setControlsEnabled(true)
        val uri: Uri? = mPendingUri
        if (uri != null) {
            // Uploading switches the controller to the upload state. The URI is then cleared, so
            // later resumes do not upload it again. Example: a fragment started with an image URI
            // uploads it on the first onResume only.
            uploadImageFromUri(uri)
            mPendingUri = null
        }
    }

    fun reopenCamera() {
        // Controls are disabled before anything else. Within this method they are not re-enabled,
        // whichever branch is taken.
        mGalleryController.enabled = false
        mViewHolder.setControlsEnabled(false)
        val session = mCameraPreviewController.serializer as NavigationBarSystemState?
        if (session == null) {
            // A reopen without a preview session is treated as an error, not ignored.
            throw IllegalStateException("Trying to switch camera when preview session is not ready")
        } else {
            val stateIndicator = session.windowInsetsController as StateIndicator
            // Does nothing while the state indicator reports not ready. Otherwise it marks the
            // session as not started before reconfiguring.
            if (!stateIndicator.isNotReady()) {
                stateIndicator.mIsStarted = false
                val sessionController = session.navBar as AliceV2ChatListViewController
                val textureView = sessionController.textureView as TextureView
                // Reconfigures only when a camera API exists and the texture view's surface is
                // available. In any other case the preview is left as it is.
                if (sessionController.cameraApi as CameraApi? != null && textureView.isAvailable()) {
                    (sessionController.previewStreamController as PreviewStreamController).onCameraClose()
                    val cameraApi = sessionController.cameraApi as CameraApi
                    val width: Int = textureView.getWidth()
                    val height: Int = textureView.getHeight()
                    val cameraParameters =
                        (sessionController.cameraModeProvider as CameraModeProvider).currentMode.cameraParameters
                    val logger = DivInternalLogger(sessionController, 15)
                    // The camera mode provider's current parameters are stored on the camera API.
                    // The same parameters are then passed to the posted reconfiguration, together
                    // with the texture view's current width and height.
                    cameraApi.mCameraParams = cameraParameters
                    val marshaller = cameraApi.mCameraCaptureSessionMarshaller as JustAdapterDelegate
                    val windowUtil = cameraApi.mWindowUtil as WindowUtil
                    (marshaller.plugins as Handler).post(
                        `CameraCaptureSessionMarshaller$$ExternalSyntheticLambda3`(
                            marshaller, logger, windowUtil, width, height, cameraParameters
                        )
                    )
                }
            }
        }
    }

    override fun requestPermissionsOnStart() {
        val imageSaver = mImageSaver
        val hasPermission = imageSaver.checkPersmissions()
        if (!hasPermission) {
            // Asks for the external-storage write permission with request code 11, but only when
            // the image saver reports that its permissions are missing.
            ActivityCompat.requestPermissions(
                11, imageSaver.mActivity,
                arrayOf<String>("android.permission.WRITE_EXTERNAL_STORAGE")
            )
        }
    }

    override fun start() {
        val viewHolder = mViewHolder
        val container = viewHolder.container as ViewGroup
        val captureButton = viewHolder.captureButton as CaptureButton
        val viewHolderFlashButton = viewHolder.flashButton as FlashButton
        val viewHolderPickFromGallery = viewHolder.galleryButton as ImageView
        val viewHolderSwitchCamera = viewHolder.autoShotButton as ImageView
        val appearance: ImageSearchAppearance = mImageSearchAppearance
        val fragment = mFragment
        if (appearance != ImageSearchAppearance.QR_SCANNER_ONLY) {
            // With value 1 the container is shown, then slides up from its own height to 0 while
            // fading from 0 to 1 opacity. Example: a 300-pixel-tall container starts 300 pixels
            // down, fully transparent.
            if (mSecondaryAnimation == 1) {
                container.setVisibility(View.VISIBLE)
                val animator = AnimatorSet()
                animator.playTogether(
                    ObjectAnimator.ofFloat(
                        container, View.TRANSLATION_Y,
                        container.height.toFloat(), 0.0f as Float
                    ),
                    ObjectAnimator.ofFloat(
                        container, View.ALPHA,
                        0.0f as Float, 1.0f as Float
                    )
                )
                animator.start()
            }
            container.setVisibility(View.GONE)
            // Key events from the fragment reach this state through the added listener.
            val listener = KeyEventListener(this)
            val keyEventListeners = fragment.keyEventListener
            keyEventListeners.add(listener)
            // Click ids 0, 1 and 2 choose capture, gallery pick and auto-shot toggle in
            // CameraPreviewClickListener. Each listener is wrapped by AsmOnClick.
            captureButton.setOnClickListener(
                AsmOnClick.wrapClickListener(CameraPreviewClickListener(this, 0))
            )
            viewHolderFlashButton.mIsLocked = false
            viewHolderPickFromGallery.setOnClickListener(
                AsmOnClick.wrapClickListener(
                    CameraPreviewClickListener(
                        this,
                        1
                    )
                )
            )
            viewHolderSwitchCamera.setOnClickListener(
                AsmOnClick.wrapClickListener(
                    CameraPreviewClickListener(this, 2)
                )
            )
            (mPhotoPickerWrapper.`val$account` as ObserverList<PhotoPickerObserver>).addObserver(mPhotoPickerObserver)
        } else {
            // In QR-only mode the controls are disabled and hidden, and no click listeners are
            // set.
            viewHolder.setControlsEnabled(false)
            container.setVisibility(View.GONE)
            viewHolderFlashButton.setVisibility(View.GONE)
            viewHolderPickFromGallery.setVisibility(View.GONE)
            viewHolderSwitchCamera.setVisibility(View.GONE)
        }
        val qrResult = mQrResultController
        if (!qrResult.refreshing) {
            // The QR result controller is marked as refreshing in both modes. stop turns it off
            // again.
            qrResult.refreshing = true
        }
        if (mResumed == null) {
            val imageSearchController = mImageSearchController.get() as ImageSearchController
            if (imageSearchController.mIsUiResumed) {
                mResumed = AdvanceViewPool(this)
            }
        }
        // The fragment's image URI is stored for onResume to upload. It may be null, in which case
        // nothing is uploaded.
        mPendingUri = fragment.getParametersInternal().mImageUri
    }

    override fun stop() {
        // Undoes what start set up in the non-QR mode: clears the gallery and capture listeners,
        // locks the flash button, hides the container and unsubscribes the photo-picker observer.
        if (mImageSearchAppearance != ImageSearchAppearance.QR_SCANNER_ONLY) {
            val viewHolder = mViewHolder
            val viewHolderPickFromGallery = viewHolder.galleryButton as ImageView
            AsmOnClick.`log$delegate`
            viewHolderPickFromGallery.setOnClickListener(null)
            (viewHolder.captureButton as CaptureButton).setOnClickListener(null)
            (viewHolder.flashButton as FlashButton).mIsLocked = true
            (viewHolder.container as ViewGroup).setVisibility(View.GONE)
            (mPhotoPickerWrapper.`val$account` as ObserverList<PhotoPickerObserver>).removeObserver(mPhotoPickerObserver)
        }
        val qrResult = mQrResultController
        // If the QR controller is refreshing, it is stopped and its scaffold is hidden with
        // argument 3.
        if (qrResult.refreshing) {
            qrResult.refreshing = false
            (qrResult.scaffold as CameraViewHolder).hide(3)
        }
        // Camera teardown runs last, after the UI is unwired.
        destroyResumedState()
    }

    fun uploadImageFromUri(uri: Uri?) {
        // A null URI is ignored, so callers may pass a missing Intent data value straight through.
        if (uri == null) {
            return
        }
        val imageSearchController = mImageSearchController.get() as ImageSearchController
        val uiStateFactory = imageSearchController.mUiStateFactory
        val consumerProvider = UploadConsumer(0, this, uri)
        // The UploadConsumer carries this state and the URI into the upload state. The controller
        // then switches to that state.
        val uploadState = uiStateFactory.createUploadState(consumerProvider)
        imageSearchController.setUiState(uploadState)
    }

    companion object {
        @JvmStatic
        fun cameraErrorHandler(state: CameraPreviewState, e: Exception) {
            val isSecurityException = e is SecurityException
            val imageSearchController = state.mImageSearchController
            if (isSecurityException) {
                var imageSearchController2 = imageSearchController.get() as ImageSearchController
                val uiStateFactory = imageSearchController2.mUiStateFactory
                val cameraPermissionState = uiStateFactory.createCameraPermissionState()
                imageSearchController2.setUiState(cameraPermissionState)
            } else {
                var imageSearchController2 = imageSearchController.get() as ImageSearchController
                imageSearchController2.showError(3, null)
            }
        }
    }

    init {
        val uiState = uiStateCell.lac
        // Kotlin check throws IllegalStateException with this message when lac is 0, so a built
        // state always has a non-zero mSecondaryAnimation.
        check(uiState != 0) {
            "Internal error: Secondary animation is not ready"
        }
        mSecondaryAnimation = uiState
        val parameters = parameters
        mImageSearchAppearance = parameters.mAppearance
        val photoPickerWrapper = photoPickerWrapper
        mPhotoPickerWrapper = photoPickerWrapper
        // The observer is built with this state and added to the picker wrapper's list in start.
        mPhotoPickerObserver = PhotoPickerObserver(this)
    }
}
