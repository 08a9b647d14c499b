package com.yandex.io

import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.util.Size
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.biometric.`FingerprintDialogFragment$2`
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.collection.ArraySet
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState

import com.galraro.logging.KLog
import com.google.android.gms.auth.api.Auth
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evraro.visum.layouts.LinearLayoutBuilder
import com.yandex.alicekit.core.lazy.LazyComponentHolder
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuAnchors
import com.yandex.browser.popup.div.DivPopupObserver
import com.yandex.browser.root.MainRootTask
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.bubbles.PopupBubbleRunnable
import com.yandex.camera.CameraRequest
import com.yandex.camera.FlashMode
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.chatlist.UtilsKtAction
import com.yandex.clid.BrandIdHolderAction
import com.yandex.clid.ClidIntentReporter
import com.yandex.clid.ClidStorageRunnable
import com.yandex.experiments.ExperimentsLoader
import com.yandex.imagesearch.preview.CameraApiController
import com.yandex.imagesearch.preview.CameraApiControllerCallback
import com.yandex.imagesearch.preview.StateIndicator
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.iot.qr.ui.scanner.ScannerSlab
import com.yandex.iot.ui.IotUiSdkAction
import com.yandex.messenger.websdk.internal.auth.AuthenticationImpl
import com.yandex.messenger.websdk.internal.notification.NotificationImpl
import com.yandex.music.view.MusicBarSwitch
import com.yandex.omnibarmenu.DraggableMenu
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemsController
import com.yandex.onboarding.PopupReset
import com.yandex.overlayview.OverlaySwipeViewController
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.push.SilentPushDialogWrapper
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.social.GoogleNativeSocialAuthActivity
import com.yandex.passport.internal.ui.authsdk.AuthSdkPresenter
import com.yandex.passport.internal.ui.base.BaseBottomSheetDialogFragment
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.social.SocialBindingFragment
import com.yandex.passport.internal.ui.social.SocialFragment
import com.yandex.passport.internal.widget.TemporaryErrorView
import com.yandex.passport.legacy.Logger
import com.yandex.qrscanner.model.QrRecognizer
import com.yandex.yazeka.R

import java.util.concurrent.ConcurrentHashMap

import just.adapter.JustAdapterDelegate

import kotlin.Pair

import okhttp3.internal.connection.RealCall

import ru.yandex.mt.ui.MtUiBottomDialogCallback

import yads.AudioFocusListener
import yads.CameraUiCallback

/**
 * One Runnable that runs one of many unrelated actions chosen by classId. The target must be of
 * the type the chosen branch casts to, or run() throws ClassCastException. Any classId above 28
 * falls through to hiding a TemporaryErrorView.
 */
class JniAliceCapabilityLambda9(@JvmField val target: Any, @JvmField val classId: Int) : Runnable {
    override fun run() {
        when (this.classId) {
            0 -> {
                target as CompositeAliceCapabilityListener
                target.onAliceTtsCompleted()
            }

            1 -> {
                // Queues a MainRootTask on the idle task scheduler with zero delay.
                target as ExperimentsLoader
                (target as ExperimentsLoader).mIdleTaskSchedulerLazy.addTask(
                    MainRootTask(target, 3),
                    0L
                )
            }

            2 -> (target as UtilsKtAction).`invoke`()
            3 -> (target as AudioFocusListener).sendEvents()
            4 -> {
                target as MusicBarSwitch
                // Keys of entries that are not a timestamp in the future
                val libraryMusicControllers = ArraySet<String>(0)
                val sharedPreferences = (target as MusicBarSwitch).controllers as SharedPreferences
                for (entry: Map.Entry<*, *> in sharedPreferences.all.entries) {
                    // Only Long values later than now are kept in memory. With now = 1000, a value
                    // of 1500 is kept, while 1000, 900 or a non-Long value is marked for removal.
                    if (entry.value is Long && (entry.value as Long) > System.currentTimeMillis()
                    ) {
                        ((target as MusicBarSwitch).supportedControllers as ConcurrentHashMap<String, Long>).put(
                            entry.key as String,
                            entry.value as Long
                        )
                    } else {
                        libraryMusicControllers.add(entry.key as String)
                    }
                }
                // Skips opening an editor when nothing expired.
                if (!libraryMusicControllers.isEmpty()) {
                    val editor = sharedPreferences.edit()
                    val it: Iterator<*> = libraryMusicControllers.iterator()
                    while (it.hasNext()) {
                        editor.remove(it.next() as String)
                    }
                    // apply() writes asynchronously, and the removals show in memory at once.
                    editor.apply()
                }
            }

            // With a null target this throws a RuntimeException with no cause.
            5 -> throw RuntimeException(target as Exception?)
            6 -> (target as ClidIntentReporter).onScheduling()
            7 -> {
                target as NavigationBarSystemState
                ((target as NavigationBarSystemState).windowInsetsController as StateIndicator).mIsStarted = true
                val cameraApiController = ((target as NavigationBarSystemState)
                    .contrastEnforcer as LazyComponentHolder)
                    .get() as CameraApiController
                val cameraApi = cameraApiController.mCameraApi
                // If the state indicator is not ready, neither the camera-switch check nor the
                // preview request runs.
                if (!cameraApiController.mStateIndicator.isNotReady) {
                    val parametersInternal = cameraApiController.mFragment.getParametersInternal()
                    if (parametersInternal.mIsFrontCameraEnabled) {
                        val wrapper = SafeAudioTrackWrapper(cameraApiController, 20)
                        val cameraTypeChecker = cameraApi.mCameraTypeChecker as CameraTypeChecker
                        val context = cameraTypeChecker.context as Context
                        val sharedPreferences =
                            context.getSharedPreferences("com.yandex.camera.FRONT_CAMERA_PREFERENCES", 0)
                        // Front camera availability is cached under KEY_AVAILABLE. On a miss it is
                        // computed on the worker handler and reported through the wrapper. On a
                        // hit the cached value is used directly, so the false default is never
                        // reached here.
                        if (!sharedPreferences.contains("KEY_AVAILABLE")) {
                            // Availability is not cached yet: check it on the worker thread
                            val onIsAvailableRetrieved =
                                `ComposerKt$$ExternalSyntheticLambda0`(25, sharedPreferences, wrapper)
                            (cameraTypeChecker.workerHandler as Handler).post(
                                PopupBubbleRunnable(13, cameraTypeChecker, onIsAvailableRetrieved)
                            )
                        } else {
                            val isAvailable = sharedPreferences.getBoolean("KEY_AVAILABLE", false)
                            cameraApiController.mUiCallback.isCameraSwitchAvailable = isAvailable
                            cameraApiController.mUiCallback.enableCameraSwitchButton()
                        }
                    }
                    // The preview request is posted to the marshaller's handler, so the capture
                    // session is driven on that thread and not the caller's.
                    val flashMode = cameraApiController.mFlashModeProvider.get() as FlashMode
                    val callback = CameraApiControllerCallback(cameraApiController, 2)
                    val marshaller = cameraApi.mCameraCaptureSessionMarshaller as JustAdapterDelegate
                    val request = CameraRequest.Preview(flashMode)
                    (marshaller.plugins as Handler).post(
                        ClidStorageRunnable(marshaller, request, callback, 12)
                    )
                }
            }

            // Fires when the capture watchdog expires and reports it as a capture error to the UI
            // callback.
            8 -> ((target as PopupReset).popupsShownState as CameraUiCallback).onCameraError(
                "IMAGE_SEARCH_ERROR_CAMERA_CAPTURE",
                java.lang.Exception("Watchdog timed out")
            )

            9 -> (target as QrRecognizer).destroy()
            10 -> {
                target as ScannerSlab
                val cameraProvider =
                    (target as ScannerSlab).cameraProviderFuture.get() as ProcessCameraProvider
                val lifecycleOwner = (target as ScannerSlab).lifecycleOwner
                // In CameraX, lens facing 1 is the back camera.
                val cameraSelector = CameraSelector.Builder().requireLensFacing(1)!!.build()!!
                val aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
                val cameraPreview: PreviewView = (target as ScannerSlab).ui.cameraPreview
                // The target size is read from the preview view's current dimensions at run time.
                val width = (target as ScannerSlab).ui.cameraPreview.width
                val height = (target as ScannerSlab).ui.cameraPreview.height
                val size = Size(width, height)
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "SIZE: $size", null)
                }
                val resolutionSelector =
                    ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatioStrategy)!!.setResolutionStrategy(
                        ResolutionStrategy(size)
                    )!!
                        .build()!!
                val preview = Preview.Builder()!!.setResolutionSelector(resolutionSelector)
                    .build()
                val imageAnalysis = ImageAnalysis.Builder()!!.setResolutionSelector(resolutionSelector)
                    .setBackpressureStrategy(0)!!.build()!!
                imageAnalysis.setAnalyzer((target as ScannerSlab).cameraExecutor, (target as ScannerSlab).analyzer)
                // Unbinding first lets this branch run again without the earlier use cases staying
                // bound.
                cameraProvider.lifecycleCameraProvider.unbindAll()
                // When binding fails, the dialog is shown and camera keeps its earlier value. The
                // code below still runs.
                try {
                    (target as ScannerSlab).camera = cameraProvider.bindToLifecycle(
                        lifecycleOwner!!,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )
                } catch (exc: Throwable) {
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(5, null, "Failed to start camera", exc)
                    }
                    AlertDialog.Builder((target as ScannerSlab).ui.ctx).setTitle("Camera error")
                        .setMessage("Camera was failed to start: $exc").setPositiveButton(
                        "Ok",
                        `FingerprintDialogFragment$2`(target, 4)
                    ).create().show()
                }
                // The surface provider is attached even when binding failed.
                preview.setSurfaceProvider(cameraPreview.getSurfaceProvider())
                val camera = (target as ScannerSlab).camera
                // The torch state is observed only when a camera is bound. The observer stops with
                // lifecycleOwner.
                if (camera != null) {
                    val cameraInfo = camera.getCameraInfo()
                    if (cameraInfo != null) {
                        val torchState = cameraInfo.getTorchState()
                        if (torchState != null) {
                            torchState.observe(
                                lifecycleOwner,
                                DivPopupObserver(
                                    IotUiSdkAction(target, 11), 26
                                )
                            )
                        }
                    }
                }
            }

            11 -> (target as MutableState<Boolean>).value = java.lang.Boolean.TRUE
            12 -> {
                target as AuthenticationImpl
                val controller =
                    (target as AuthenticationImpl).authController
                // Cancelling the in-flight call and clearing the field means a later call starts
                // fresh. A null call is skipped.
                val serializer = controller.serializer as RealCall?
                serializer?.cancel()
                controller.serializer = null
            }

            13 -> {
                target as NotificationImpl
                val controller =
                    (target as NotificationImpl).pushTokenController
                val setPushTokenCall =
                    controller.setPushTokenCall
                // Both pending push-token calls are cancelled independently, and either may be
                // null.
                setPushTokenCall?.cancel()
                controller.setPushTokenCall = null
                val logoutPushTokenCall =
                    controller.logoutPushTokenCall
                logoutPushTokenCall?.cancel()
                controller.logoutPushTokenCall = null
            }

            14 -> (target as BrandIdHolderAction).`invoke`()
            15 -> {
                target as DraggableMenu
                val slidingMenuAnchors = (target as DraggableMenu).menuAnchors
                    .get() as SlidingMenuAnchors
                val mSlidingPanel = slidingMenuAnchors.mSlidingPanel
                // Without a sliding panel there is nothing to scroll, so the pending anchor is
                // left unchanged.
                if (mSlidingPanel != null) {
                    val mPositionKeeper = slidingMenuAnchors.mPositionKeeper
                    // The pending anchor is recorded before scrolling, so the keeper knows the
                    // target while the scroll animates.
                    mPositionKeeper.mPendingAnchor = slidingMenuAnchors.mExpandedAnchor
                    mSlidingPanel.smoothScrollToAnchor(mPositionKeeper.mPendingAnchor)
                }
            }

            16 -> {
                target as SlidingMenuItemsController
                val menuItems =
                    (target as SlidingMenuItemsController).menuItems
                // Extension items are rebound one by one and the list is refreshed once at the
                // end.
                menuItems.onShowMenu()
                val extensionItem =
                    (target as SlidingMenuItemsController).extensionItem
                val it: Iterator<*> = extensionItem.currentList.iterator()
                while (it.hasNext()) {
                    (it.next() as BaseOmnibarMenuItem).onBind()
                }
                extensionItem.notifyDataSetChanged()
            }

            17 -> {
                target as OverlaySwipeViewController
                (target as OverlaySwipeViewController).showSwipeBar()
            }

            18 -> throw target as IllegalStateException
            19 -> {
                target as BroadcastReceiver.PendingResult
                try {
                    // A backup restore runs, then account tracking. Exceptions are logged, not
                    // rethrown.
                    DaggerWrapper.getPassportProcessGlobalComponent().accountsBackuper
                        .restore("android.intent.action.PACKAGE_FULLY_REMOVED")
                    DaggerWrapper.getPassportProcessGlobalComponent().accountTracker.trackAccountsIfChanged()
                } catch (ex: java.lang.Exception) {
                    Logger.postException(ex)
                } finally {
                    (target as BroadcastReceiver.PendingResult).finish()
                }
            }

            20 -> {
                target as SilentPushDialogWrapper
                // Exceptions from the timeout dismissal are swallowed, so the posted runnable
                // never crashes.
                try {
                    (target as SilentPushDialogWrapper).dismissInternal(Events.SilentPush.DialogDismissedByTimeout)
                } catch (e: java.lang.Exception) {
                }
            }

            21 -> {
                target as GoogleNativeSocialAuthActivity
                (target as GoogleNativeSocialAuthActivity).isAuthorizationStarted =
                    true
                (target as GoogleNativeSocialAuthActivity).startActivityForResult(
                    Auth.GoogleSignInApi.getSignInIntent(
                        (target as GoogleNativeSocialAuthActivity).googleApiClient
                    ),
                    200
                )
            }

            22 -> {
                target as AuthSdkPresenter
                // Each step posts a progress state for the current account, then advances. The
                // loop ends when next() returns null, leaving the last non-null state in place.
                while (true) {
                    (target as AuthSdkPresenter).uiStateData.postValue(
                        AuthSdkPresenter.ProgressAuthSdkUiState(
                            0,
                            (target as AuthSdkPresenter).state.getModernAccount()
                        )
                    )
                    val state =
                        (target as AuthSdkPresenter).state.next(target)
                    if (state == null) {
                        break
                    }
                    (target as AuthSdkPresenter).state = state
                }
            }

            23 -> {
                target as BaseBottomSheetDialogFragment
                // A null dialog does nothing. A dialog that is not a BottomSheetDialog throws.
                val behavior = (target as BaseBottomSheetDialogFragment).dialog
                    ?.let { it as BottomSheetDialog }
                    ?.let { BottomSheetBehavior.from(it.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!) }
                // State 3 is BottomSheetBehavior.STATE_EXPANDED.
                behavior?.setState(3)
                behavior?.setBottomSheetCallback(MtUiBottomDialogCallback(target, 10))
            }

            24 -> (target as LinearLayoutBuilder).setVisibility(0)
            25 -> {
                target as SocialBrowserActivity
                val reporter = (target as SocialBrowserActivity).reporter
                val CANCELED = AnalyticsTrackerEvent.SocialBrowser.CANCELED
                // task_id ties the cancel event to this activity's task.
                val pair_arr = arrayOf(
                    Pair(
                        "task_id",
                        (target as SocialBrowserActivity).taskId.toString()
                    )
                )
                reporter.postEvent(CANCELED, *pair_arr)
                (target as SocialBrowserActivity).setResult(0)
                (target as SocialBrowserActivity).finish()
            }

            26 -> {
                target as BaseDomikFragment
                val scrollView = (target as BaseDomikFragment).scrollView
                val textError = (target as BaseDomikFragment).textError
                // Scrolls so that the bottom edge of the error text comes into view.
                scrollView.smoothScrollTo(0, textError.getBottom())
            }

            27 -> {
                target as SocialBindingFragment
                val context = (target as SocialBindingFragment).activity
                // Back is dispatched only while the fragment is attached to an activity.
                if (context != null) {
                    val onBackPressedDispatcher = context.onBackPressedDispatcher
                    onBackPressedDispatcher?.onBackPressed()
                }
            }

            28 -> {
                target as SocialFragment
                val context = (target as SocialFragment).activity
                // Back is dispatched only while the fragment is attached to an activity.
                if (context != null) {
                    val onBackPressedDispatcher = context.onBackPressedDispatcher
                    onBackPressedDispatcher?.onBackPressed()
                }
            }

            else -> (target as TemporaryErrorView).hide()
        }
    }
}
