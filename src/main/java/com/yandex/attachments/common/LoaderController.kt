/*
 * Builds and runs the attachment chooser inside a FragmentActivity. The constructor applies theme
 * overlays, wires the chooser's Dagger graph by hand into an AttachLayoutController, attaches it
 * to the bottom-sheet panel and requests permissions. showGallery builds a second graph for a
 * GalleryBrick in the pager slot, and once mGallery is non-null, handleBack and
 * updateNavigationBarColor switch to gallery behavior. onActivityResult routes picker and camera
 * results to the LoaderAttachListener created in init, then re-applies the order of the shared
 * AttachmentsSelection to the presenter. The selection singleton is shared with
 * LoaderAttachListener, and both classes clear it at their exit points.
 */
package com.yandex.attachments.common

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.alice.io.TtsTracker
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.attachments.activity.ChooserActivityHolder
import com.yandex.attachments.activity.Consumer
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.base.FileInfoUtils
import com.yandex.attachments.base.config.ForcedCropAspectRatio
import com.yandex.attachments.base.config.UiConfiguration
import com.yandex.attachments.base.data.FileInfoDataSource
import com.yandex.attachments.base.logging.Metrica
import com.yandex.attachments.chooser.ActivityDelegate
import com.yandex.attachments.chooser.AttachGalleryController
import com.yandex.attachments.chooser.AttachGalleryLambda
import com.yandex.attachments.chooser.AttachLayout
import com.yandex.attachments.chooser.AttachLayoutController
import com.yandex.attachments.chooser.ChooserModel
import com.yandex.attachments.chooser.ChooserModule
import com.yandex.attachments.chooser.OnAttachListener
import com.yandex.attachments.chooser.camera.AttachCameraController
import com.yandex.attachments.chooser.config.ChooserConfig
import com.yandex.attachments.chooser.menu.ChooserMenu
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl
import com.yandex.attachments.common.config.GalleryConfig
import com.yandex.attachments.common.pager.GalleryBrick
import com.yandex.attachments.common.pager.ViewerController_Factory
import com.yandex.attachments.common.state.`StateMachine$State` as StateMachineState
import com.yandex.attachments.common.ui.CropScreenBrick_Factory
import com.yandex.attachments.common.ui.EditorBrick
import com.yandex.attachments.common.ui.EditorBrick_Factory
import com.yandex.attachments.common.ui.stickerspanel.StickersAdapter_Factory
import com.yandex.attachments.common.ui.fingerpaint.FingerPaintBrick
import com.yandex.attachments.imageviewer.CanvasBrick_Factory
import com.yandex.attachments.imageviewer.dagger.`DaggerUiComponent$UiComponentImpl` as UiComponentImpl
import com.yandex.bricks.BrickGroup
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.images.ImageManagerImpl
import com.yandex.images.ImagesLogger
import com.yandex.iot.assets.StringAssetReader_Factory
import com.yandex.iot.qr.ui.scanner.ScannerSlab_Factory
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory
import com.yandex.iot.qr_multiple.ui.CameraPermissionManager_Factory
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory
import com.yandex.passport.data.network.GetConfigRequest_Factory
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory
import com.yandex.passport.sloth.ui.SlothSlab_Factory
import com.yandex.yazeka.R

import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory


import java.io.File

import ru.yandex.mt.ui.MtUiBottomDialogCallback

import yads.FingerPaintDismissLambda

/**
 * The plain constructor parameters only seed the dependency graph in init; the m-prefixed vals
 * stay readable by LoaderAttachListener and by onActivityResult's callbacks.
 */
class LoaderController(
    val mActivity: FragmentActivity,
    val mChooserPanel: AttachLayout,
    val mChooserPanelBg: View?,
    val mFileInfoDataSource: FileInfoDataSource,
    val mImageManager: ImageManagerImpl,
    permissionManager: PermissionManager,
    config: ChooserConfig,
    val mGalleryConfig: GalleryConfig,
    val mAttachListener: Consumer,
    val mUiConfiguration: UiConfiguration,
    val mState: Bundle?,
    val mMetrica: Metrica,
    auxButtonName: String?,
    permissionsArgument: String?,
    isAdvancedCropEnabled: Boolean,
    forcedCropAspectRatio: ForcedCropAspectRatio?,
    uiComponent: UiComponentImpl,
    pagerSlot: ViewGroup,
    menu: ChooserMenu?,
    attachLauncher: ChooserActivityHolder
) {

    enum class State {
        OPEN,
        CLOSED
    }

    /**
     * Installed on mChooserPanel's layout params in init; handleBack collapses the panel through
     * it.
     */
    val mBehavior: ModalBottomSheetBehavior = ModalBottomSheetBehavior()

    /**
     * Selects one of the two presets in applyDevStage; in stage 1 a camera shot also goes straight
     * to onFilesAttached instead of opening the editor.
     */
    var mLoaderDevStage = DEV_STAGE_DEFAULT
    val mAttachLayoutController: AttachLayoutController
    val mUiComponent: UiComponentImpl = uiComponent
    /**
     * Null until showGallery runs, and nothing in this class sets it back, so after the first
     * preview handleBack always routes to the gallery.
     */
    var mGallery: GalleryBrick? = null
    val mPagerSlot: ViewGroup = pagerSlot
    val mActivityDelegate: ActivityDelegate
    val mChooserPermissionManager: ChooserPermissionManagerImpl
    @JvmField
    val mStateListener: MutableLiveData<State> = MutableLiveData()
    /**
     * Nullable, and passed to both the chooser graph and the gallery graph through createNullable.
     */
    val mAuxButton: String?

    var mOpenedInCameraOnlyMode = false

    init {
        // A forced crop applies only with advanced crop on and a single-selection config. For
        // example, advanced crop on with mMultiple true yields null, so the listener's
        // single-image crop path never triggers.
        val forcedAspectRatioToUseInGallery =
            if (isAdvancedCropEnabled && !config.mMultiple)
                forcedCropAspectRatio
            else
                null

        // With force set to false, applyStyle keeps attributes the theme already defines; the base
        // overlay goes first, then each extra style in order.
        val theme = mUiConfiguration.themeOverlayRes
        mActivity.theme.applyStyle(theme, false)
        val additionalThemes = mUiConfiguration.themeOverlayStyles
        if (additionalThemes != null) {
            for (additionalTheme in additionalThemes) {
                mActivity.theme.applyStyle(additionalTheme, false)
            }
        }

        mAuxButton = auxButtonName

        // The bottom-sheet callback receives this controller.
        mBehavior.setBottomSheetCallback(MtUiBottomDialogCallback(this))

        val configLambda = LoaderConfigLambda(config)

        // The listener gets config twice, once for the superclass and once as its own
        // chooserConfig, plus the crop ratio reduced above.
        val listener = LoaderAttachListener(
            this, mActivity,
            config, mMetrica, attachLauncher, config, forcedAspectRatioToUseInGallery, isAdvancedCropEnabled
        )

        // ChooserModel is scoped to the activity's ViewModelStore, so the same instance survives a
        // configuration change.
        val chooserModel = ViewModelProvider(
            mActivity.viewModelStore,
            mActivity.defaultViewModelProviderFactory,
            mActivity.defaultViewModelCreationExtras
        ).get(ChooserModel::class.java)

        // Chooser dependency graph
        val module = ChooserModule()
        // InstanceFactory wraps objects that already exist, and createNullable allows null ones.
        // DoubleCheck.provider caches its first result, so the state, panel and permission objects
        // built below are shared by everything in this graph.
        val activityFactory = InstanceFactory.create(mActivity)
        val dataSourceFactory = InstanceFactory.create(mFileInfoDataSource)
        val configFactory = InstanceFactory.create(config)
        val canvasBrickProvider = DoubleCheck.provider(
            CanvasBrick_Factory(activityFactory, dataSourceFactory, configFactory, 1)
        )
        val imageManagerFactory = InstanceFactory.create(mImageManager)
        val activityDelegateProvider = DoubleCheck.provider(
            UiModule_ProvideActivityFactory(activityFactory, 1)
        )
        val listenerFactory = InstanceFactory.create(listener)
        val permissionManagerFactory = InstanceFactory.create(permissionManager)
        val modelFactory = InstanceFactory.create(chooserModel)
        val modelProvider = DoubleCheck.provider(
            UiModule_ProvideActivityFactory(module, modelFactory, 3)
        )
        val permissionsArgumentFactory = InstanceFactory.createNullable(permissionsArgument)
        val chooserPermissionManagerProvider = DoubleCheck.provider(
            GetConfigRequest_Factory(
                module, activityFactory,
                permissionManagerFactory, modelProvider, permissionsArgumentFactory, 1
            )
        )
        val configProvider = DoubleCheck.provider(
            UiModule_ProvideActivityFactory(configFactory, 2)
        )
        val stateFactory = InstanceFactory.createNullable(mState)
        val stateProvider = DoubleCheck.provider(
            UpdateAvatarUseCase_Factory(
                module, activityDelegateProvider, activityFactory,
                listenerFactory, chooserPermissionManagerProvider, configProvider, stateFactory, 1
            )
        )
        val chooserPanelFactory = InstanceFactory.create(mChooserPanel)
        val configLambdaFactory = InstanceFactory.create(configLambda)
        val panelProvider = DoubleCheck.provider(
            ScannerSlab_Factory(
                module, activityDelegateProvider, activityFactory, listenerFactory,
                chooserPermissionManagerProvider, chooserPanelFactory, configLambdaFactory, stateFactory
            )
        )
        val uiConfigurationFactory = InstanceFactory.create(mUiConfiguration)
        val auxButtonFactory = InstanceFactory.createNullable(mAuxButton)
        val cropAspectRatioFactory = InstanceFactory.createNullable(forcedAspectRatioToUseInGallery)
        // This get() builds the whole chooser graph. The delegate and permission manager read next
        // come from the same caching providers, so they are the instances the controller already
        // holds.
        mAttachLayoutController = DoubleCheck.provider(
            SlothSlab_Factory(
                activityFactory,
                canvasBrickProvider, dataSourceFactory, imageManagerFactory, stateProvider, panelProvider,
                chooserPermissionManagerProvider, listenerFactory, configFactory,
                uiConfigurationFactory, auxButtonFactory, cropAspectRatioFactory, 1
            )
        ).get() as AttachLayoutController
        mActivityDelegate = activityDelegateProvider.get() as ActivityDelegate
        mChooserPermissionManager =
            chooserPermissionManagerProvider.get() as ChooserPermissionManagerImpl

        (mChooserPanel.getLayoutParams() as CoordinatorLayout.LayoutParams).setBehavior(
            mBehavior
        )
        // The behavior is set on the panel's layout params before the controller is attached as a
        // brick.
        BrickGroup.attach(
            mChooserPanel,
            mAttachLayoutController
        )

        // The menu goes straight into the adapter only when the presenter's view is this
        // controller's view holder; otherwise it is stored in mMenu.
        val presenter = mAttachLayoutController.mPresenter
        val viewHolder =
            mAttachLayoutController.mViewHolder!! as AttachLayoutController.AttachViewImpl
        val attachView = presenter.mAttachView
        if (attachView == viewHolder) {
            // A null menu leaves the current adapter items untouched.
            if (attachView != null && menu != null) {
                val menuAdapter = mAttachLayoutController.mMenuAdapter
                val menuItems = menuAdapter.mMenuItems
                menuItems.clear()
                menuItems.addAll(menu)
                menuAdapter.notifyDataSetChanged()
            }
        } else {
            mAttachLayoutController.mMenu = menu
        }

        // Permissions are requested before the dev stage is applied; applyDevStage throws for a
        // stage other than 1 or 2, which aborts construction.
        requestBasicInitialPermissions()
        applyDevStage()

        val loadingPresenter = mAttachLayoutController.mPresenter
        val loadingViewHolder =
            mAttachLayoutController.mViewHolder!! as AttachLayoutController.AttachViewImpl
        // The same view check decides whether the permission observer is registered now or
        // mLoadImages is set instead.
        if (loadingPresenter.mAttachView == loadingViewHolder) {
            mAttachLayoutController.mPermissionManager.observe(
                mAttachLayoutController.mPermissionsObserver
            )
        } else {
            mAttachLayoutController.mLoadImages = true
        }

        // The saved Bundle, when present, restores camera-only mode and an open gallery.
        if (mState != null && mState!!.getBoolean("camera_only", false)) {
            mOpenedInCameraOnlyMode = true
        }
        // A back click on the panel uses the same logic as the activity's back handling.
        mChooserPanel.setOnBackClickListener { this.handleBack() }
        if (mState != null && mState!!.getBoolean("gallery_opened", false)) {
            val galleryExtras = Bundle()
            // The gallery is reopened with empty extras and the saved Bundle as its instance
            // state.
            showGallery(galleryExtras, mState)
        }
        // Called last so the color matches whether a gallery was restored.
        updateNavigationBarColor()
    }

    /**
     * Passes 6 to requestPermissions when hasReadStoragePermissionInManifest returns true, and 2
     * otherwise.
     */
    private fun requestBasicInitialPermissions() {
        val permissionsToRequest =
            if (ImagesLogger.hasReadStoragePermissionInManifest(
                    mActivity
                )
            )
                6
            else
                2
        mChooserPermissionManager.requestPermissions(permissionsToRequest)
    }

    /**
     * Stage 1 turns off camera-on-check and editing and sets a limit, and stage 2 does the
     * reverse. Any other mLoaderDevStage throws IllegalArgumentException.
     */
    fun applyDevStage() {
        val controller = mAttachLayoutController
        when (mLoaderDevStage) {
            DEV_STAGE_MIMIC_OLD_GALLERY_1 -> {
                val attachAdapter = controller.mAttachAdapter
                val presenter = controller.mPresenter
                attachAdapter.mClickAsCheckModeProvider.isRtl = true
                presenter.mCameraEnabledOnItemCheck = false
                // Called after the flag changes so the presenter applies the new value.
                presenter.updateCameraEnabledOnItemCheckState()
                controller.mEditable = false
                // The !! throws when the controller has no view holder yet.
                val viewHolder =
                    controller.mViewHolder!! as AttachLayoutController.AttachViewImpl
                val attachView = presenter.mAttachView
                if (attachView == viewHolder) {
                    val editable = controller.mEditable
                    if (attachView != null) {
                        // the attached view belongs to this controller
                        controller.mEditable = editable
                    }
                }
                controller.mHasLimit = true
            }

            DEV_STAGE_MIMIC_OLD_GALLERY_2 -> {
                val attachAdapter = controller.mAttachAdapter
                val presenter = controller.mPresenter
                attachAdapter.mClickAsCheckModeProvider.isRtl = false
                presenter.mCameraEnabledOnItemCheck = true
                // Called after the flag changes so the presenter applies the new value.
                presenter.updateCameraEnabledOnItemCheckState()
                controller.mEditable = true
                val viewHolder =
                    controller.mViewHolder!! as AttachLayoutController.AttachViewImpl
                val attachView = presenter.mAttachView
                if (attachView == viewHolder) {
                    val editable = controller.mEditable
                    if (attachView != null) {
                        // the attached view belongs to this controller
                        controller.mEditable = editable
                    }
                }
                controller.mHasLimit = false
            }

            else -> throw IllegalArgumentException("Currently only 1,2,3 stages allowed")
        }
    }

    /**
     * Returns true when back is consumed. With a gallery it is always consumed: in editor states
     * the innermost open layer closes first, in the order text sticker panel, crop screen, finger
     * paint, then expanded stickers panel, before editorBrick.backAction runs; outside editor
     * states the viewer is cleaned up. Without a gallery, back is consumed only while the chooser
     * panel is visible.
     */
    fun handleBack(): Boolean {
        val gallery = mGallery
        if (gallery != null) {
            if (gallery.mEditorStates.contains(gallery.mStateMachine.stickAction as StateMachineState)) {
                val editorBrick = gallery.mEditorBrick.get() as EditorBrick
                val useAdvancedCrop = editorBrick.mIsAdvancedCropEnabled
                // hideTextStickerPanel returning true means it closed the panel, so this press
                // ends at the return true below.
                if (!editorBrick.hideTextStickerPanel()) {
                    // Only the crop screen that matches the crop mode is checked.
                    if (useAdvancedCrop) {
                        val advancedCropBrick = editorBrick.mAdvancedCropBrick
                        if (advancedCropBrick.mContainer!!.visibility == View.VISIBLE) {
                            advancedCropBrick.mContainer!!.visibility = View.GONE
                            return true
                        }
                    }
                    if (!useAdvancedCrop) {
                        val cropScreenBrick = editorBrick.mCropScreenBrick
                        if (cropScreenBrick.mContainer!!.visibility == View.VISIBLE) {
                            cropScreenBrick.mContainer!!.visibility = View.GONE
                            return true
                        }
                    }
                    val fingerPaintBrick = editorBrick.mFingerPaintBrick
                    val fingerPaintController = fingerPaintBrick.fingerPaintController
                    val isFingerPaintOpened =
                        fingerPaintBrick.mContainer!!.visibility == View.VISIBLE
                    // Finger paint with an empty painting stack closes directly. With strokes
                    // present, a confirmation dialog is shown instead; three strokes, for example,
                    // report undo depth 3.
                    if (!isFingerPaintOpened || fingerPaintController.paintingStack.isEmpty()) {
                        if (isFingerPaintOpened) {
                            fingerPaintBrick.closeScreen(FingerPaintBrick.State.Dismiss)
                            return true
                        }
                        val behaviour = editorBrick.mStickersPanelBrick.behaviour
                        if (behaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                            behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                            return true
                        }
                        editorBrick.backAction()
                        return true
                    }

                    // Unsaved painting: ask before discarding it
                    val metrica = fingerPaintController.metrica
                    val undoDepth = fingerPaintController.paintingStack.size
                    val appMetrica = metrica.appMetrica
                    if (appMetrica != null) {
                        appMetrica.reportEvent(
                            "finger show cancel dialog",
                            mapOf("undo depth" to undoDepth)
                        )
                    }
                    val context = fingerPaintBrick.mContainer!!.context
                    // Not cancelable, so only the buttons close it: positive runs
                    // FingerPaintDismissLambda and negative only dismisses.
                    val dialog = AlertDialog.Builder(context)
                        .setTitle(R.string.attach_finger_paint_cancel_dialog)
                        .setCancelable(false)
                        .setPositiveButton(
                            R.string.attachments_cancel_dialog_ok,
                            FingerPaintDismissLambda(fingerPaintBrick)
                        )
                        .setNegativeButton(R.string.attachments_cancel_dialog_cancel, null)
                        .create()
                    dialog.show()
                    // The buttons are read after show(), because AlertDialog creates them when
                    // shown and getButton returns null before that.
                    val views = arrayOf<View?>(
                        dialog.listView,
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE),
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE),
                        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                    )
                    for (view in views) {
                        // setFilterTouchesWhenObscured drops touches delivered while another
                        // window covers the view.
                        view?.setFilterTouchesWhenObscured(true)
                    }
                }
                return true
            } else {
                gallery.cleanupAndBackPressViewer()
                return true
            }
        }

        // A hidden panel leaves back unhandled, so the caller can apply the default behavior.
        if (!mChooserPanel.mHideableHelper.isVisible()) {
            return false
        }
        val presenter = mAttachLayoutController.mPresenter
        // The selection is cleared before the presenter is notified so its check marks update, and
        // the quick gallery returns to the first item.
        AttachmentsSelection.getInstance().selectedFiles.clear()
        presenter.onImageCheckedStateChanged()
        val attachView = presenter.mAttachView
        if (attachView != null) {
            attachView.mQuickGalleryUi.scrollToPosition(0)
        }
        mChooserPanelBg?.visibility = View.GONE
        // Both the current and the pending state are set to collapsed.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        mBehavior.mPendingState = BottomSheetBehavior.STATE_COLLAPSED
        return true
    }

    /**
     * First dispatches to a start-for-result callback registered under requestCode, if one exists.
     * For requestCode 1 it then applies the result command. Finally it re-applies the selection
     * order, which is skipped only by the camera-only cancel return.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val lambdaCallback =
            mActivityDelegate.mStartActivityForResultCallbacks.get(requestCode) as AttachGalleryLambda?
        if (lambdaCallback != null) {
            val consumerController: Any? = lambdaCallback.target
            // Any target that is not an AttachGalleryController is cast to AttachCameraController,
            // so another type throws ClassCastException.
            if (consumerController is AttachGalleryController) {
                val consumer = consumerController
                val listener = consumer.mAttachConsumer as OnAttachListener
                val context = consumer.mContext as Context
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val receivedClipData = data.clipData
                    // Multi-selection ClipData takes precedence over data.data; three items become
                    // three FileInfo entries passed in one onFilesAttached call with withData
                    // true.
                    if (receivedClipData != null && receivedClipData.itemCount > 0) {
                        val clipData = data.clipData
                        if (clipData != null) {
                            val size = clipData.itemCount
                            val chosenImages: MutableList<FileInfo> = ArrayList(size)
                            for (i in 0 until size) {
                                val item = clipData.getItemAt(i)
                                chosenImages.add(
                                    FileInfoUtils.createAttachInfo(
                                        context,
                                        item.uri
                                    )
                                )

                                val uri = item.uri
                                val intentAction = consumer.mIntentAction
                                // A persistable read grant is taken only for document URIs
                                // returned by ACTION_OPEN_DOCUMENT; a SecurityException is
                                // swallowed, so the file is still attached.
                                if (DocumentsContract.isDocumentUri(context, uri) &&
                                    Intent.ACTION_OPEN_DOCUMENT == intentAction
                                ) {
                                    try {
                                        context.contentResolver.takePersistableUriPermission(
                                            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        )
                                    } catch (e: SecurityException) {
                                    }
                                }
                            }

                            // Falls back to "system gallery" when the consumer has no source.
                            val chooseeSource = consumer.mSource ?: "system gallery"
                            listener.onFilesAttached(
                                chooseeSource,
                                false, true, chosenImages
                            )
                        }
                    } else if (data.data != null) {
                        // Single-result path, used when the ClipData is absent or empty; it gets
                        // the same grant and default source as the multi-item path.
                        val uri = data.data!!
                        val intentAction = consumer.mIntentAction
                        if (DocumentsContract.isDocumentUri(context, uri) &&
                            Intent.ACTION_OPEN_DOCUMENT == intentAction
                        ) {
                            try {
                                context.contentResolver.takePersistableUriPermission(
                                    uri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            } catch (e: SecurityException) {
                            }
                        }

                        val chosenFiles = listOf<FileInfo>(
                            FileInfoUtils.createAttachInfo(context, uri)
                        )
                        val chooseeSource = consumer.mSource ?: "system gallery"
                        listener.onFilesAttached(
                            chooseeSource,
                            false, true, chosenFiles
                        )
                    }
                }
            } else {
                val consumer = consumerController as AttachCameraController
                val cameraDelegate: UpdatedTabFactory = consumer.mCameraDelegate
                // The !! throws if no capture config was set when the camera was launched.
                val captureConfig = consumer.mCaptureConfig!!

                val mimeType = captureConfig.mMimeType
                val activity: Activity = cameraDelegate.tabFactory as Activity
                val listener =
                    cameraDelegate.turboAppDataProvider as OnAttachListener
                // The capture file path is stored as a String and cleared before handling, so a
                // second result for the same request finds null and does nothing.
                val fileInDcim: String? = cameraDelegate.tabStatesFactory as String?
                if (fileInDcim != null) {
                    val file = File(fileInDcim)
                    cameraDelegate.tabStatesFactory = null
                    when (resultCode) {
                        // A cancelled capture deletes the prepared file; camera-only mode then
                        // also finishes the activity, while the code after this block still runs.
                        Activity.RESULT_CANCELED -> {
                            file.delete()
                            val controller =
                                (listener as LoaderAttachListener).getLoaderController()
                            if (controller.mOpenedInCameraOnlyMode) {
                                controller.mActivity.finish()
                            }
                        }

                        Activity.RESULT_OK -> {
                            val info: FileInfo = FileInfoUtils.createAttachInfo(
                                activity, mimeType,
                                file
                            )

                            val listener2 = listener as LoaderAttachListener
                            val controller = listener2.getLoaderController()
                            val devStage = controller.mLoaderDevStage
                            val metrica = controller.mMetrica

                            // Stage 1 passes withData false, which skips the listener's crop and
                            // in-chooser paths, so the activity finishes with the shot as its
                            // result.
                            if (devStage == DEV_STAGE_MIMIC_OLD_GALLERY_1) {
                                listener2.onFilesAttached(
                                    "chooser",
                                    false, false,
                                    listOf<FileInfo>(info)
                                )
                            } else {
                                // Single-selection config drops earlier picks before the shot is
                                // previewed.
                                if (!listener2.getChooserConfig().mMultiple) {
                                    AttachmentsSelection.getInstance().selectedFiles.clear()
                                }
                                val liveData = controller.mFileInfoDataSource.liveData
                                val attachments = liveData.mAttachments
                                // The shot is prepended only when it is not already listed: [a, b]
                                // becomes [c, a, b]. The list is rebuilt in place and then
                                // published through updateValueIfChanged.
                                if (!attachments.contains(info)) {
                                    val updatedValues = ArrayList(attachments)
                                    updatedValues.add(0, info)
                                    attachments.clear()
                                    attachments.addAll(updatedValues)
                                    liveData.updateValueIfChanged()
                                }
                                listener2.openPreview(
                                    info,
                                    true, true, false
                                )
                                // The count is read after the possible clear, so single-selection
                                // reports reflect the current selection only.
                                val selectedImages = AttachmentsSelection.getInstance()
                                    .selectedFiles.size
                                metrica.reportFileSelected(
                                    selectedImages,
                                    "camera", FileInfoUtils.getExtension(info.fileName),
                                    true
                                )
                                metrica.reportEditorOpened(selectedImages, "camera")
                            }

                            // Both stage paths register the new file with the media scanner.
                            FileInfoUtils.scanMedia(activity, file)
                        }

                        else -> {}
                    }
                }
            }
        }
        val args = if (data != null) data.extras else null
        val controller = mAttachLayoutController
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && args != null) {
                val resultInfo = args.getInt("result_command", 0)
                val resultSource = args.getString("result_source", "")
                // The command is read as bit flags, and bit 1 wins over bit 2: 3 gives
                // confirm(source, false), and 2 gives confirm(source, true).
                if ((resultInfo and 1) == 1) {
                    controller.mPresenter.confirm(resultSource, false)
                } else if ((resultInfo and 2) == 2) {
                    controller.mPresenter.confirm(resultSource, true)
                }
            } else if (resultCode == Activity.RESULT_CANCELED && mOpenedInCameraOnlyMode) {
                AttachmentsSelection.getInstance().selectedFiles.clear()
                mActivity.finish()
                return
            }
        }

        // Re-apply the selection in its original order
        val presenter = controller.mPresenter
        // The ordered list is read before the clear. Clearing and notifying resets the presenter,
        // then the files are re-added and re-checked in order and the presenter is notified again.
        val orderedSelectedFiles = AttachmentsSelection.getInstance().orderedSelectedFiles
        AttachmentsSelection.getInstance().selectedFiles.clear()
        presenter.onImageCheckedStateChanged()
        AttachmentsSelection.getInstance().selectedFiles.addAll(orderedSelectedFiles)
        if (presenter.mAttachView != null) {
            controller.mAttachAdapter.setCheckedImages(orderedSelectedFiles)
        }
        presenter.onImageCheckedStateChanged()
        val attachView = controller.mAttachView
        if (attachView != null) {
            // The send button text is recomputed from the restored selection.
            attachView.mSendUi.setText(controller.getSendButtonText())
        }
    }

    /**
     * Builds a new gallery graph on each call from galleryExtras and the optional instance state,
     * then replaces mGallery. The brick is attached to mPagerSlot and faded in over the platform
     * short animation time. Setting mGallery switches back handling and navigation bar color to
     * gallery mode.
     */
    fun showGallery(galleryExtras: Bundle, instanceState: Bundle?) {
        val liveData = mFileInfoDataSource.liveData

        // Gallery dependency graph
        val activityFactory = InstanceFactory.create(mActivity)
        val extrasFactory = InstanceFactory.create(galleryExtras)
        val extrasProvider = DoubleCheck.provider(
            CameraPermissionManager_Factory(activityFactory, extrasFactory, 9)
        )
        val uiConfigurationFactory = InstanceFactory.create(mUiConfiguration)
        val stateFactory = InstanceFactory.createNullable(instanceState)
        val argsProvider7 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 7)
        )
        val argsProvider10 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 10)
        )
        val auxButtonFactory = InstanceFactory.createNullable(mAuxButton)
        val argsProvider4 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 4)
        )
        // The viewer controller needs the GalleryBrick before the brick's provider exists; the
        // DelegateFactory breaks that cycle. setDelegate must run before galleryFactory.get(),
        // which throws while no delegate is set.
        val galleryFactory = DelegateFactory<GalleryBrick>()
        val viewerControllerProvider = DoubleCheck.provider(
            ViewerController_Factory(galleryFactory, 0)
        )
        val scannerSlabProvider = DoubleCheck.provider(
            ScannerSlab_Factory(
                extrasProvider, uiConfigurationFactory, argsProvider7,
                argsProvider10, auxButtonFactory, argsProvider4, viewerControllerProvider
            )
        )
        val argsProvider2 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 2)
        )
        val argsProvider11 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 11)
        )
        val imageManagerFactory = InstanceFactory.create(mImageManager)
        val secondScannerSlabProvider = DoubleCheck.provider(
            ScannerSlab_Factory(
                activityFactory, viewerControllerProvider, extrasProvider,
                uiConfigurationFactory, argsProvider2, argsProvider11, imageManagerFactory
            )
        )
        val activityProvider = DoubleCheck.provider(
            UiModule_ProvideActivityFactory(activityFactory, 5)
        )
        val galleryConfigFactory = InstanceFactory.create(mGalleryConfig)
        val imageManagerModuleFactory = StickersAdapter_Factory(imageManagerFactory)
        val tipSlabFactory = TipSlab_Factory(activityProvider, imageManagerModuleFactory, 1)
        val cropScreenBrickProvider = DoubleCheck.provider(
            CropScreenBrick_Factory(extrasProvider, imageManagerFactory, activityFactory)
        )
        val imageProvider = DoubleCheck.provider(
            CameraPermissionManager_Factory(imageManagerFactory, activityFactory, 12)
        )
        val assetProvider = DoubleCheck.provider(StringAssetReader_Factory(extrasProvider, 2))
        val assetReaderProvider = DoubleCheck.provider(StringAssetReader_Factory(assetProvider, 1))
        val argsProvider6 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 6)
        )
        val liveDataFactory = InstanceFactory.create(liveData)
        val editorBrickProvider = DoubleCheck.provider(
            EditorBrick_Factory(
                activityFactory, viewerControllerProvider, activityProvider,
                extrasProvider, uiConfigurationFactory, galleryConfigFactory, tipSlabFactory,
                cropScreenBrickProvider, imageProvider, assetReaderProvider, argsProvider2,
                argsProvider4, argsProvider6, auxButtonFactory, imageManagerFactory, liveDataFactory
            )
        )
        val argsProvider3 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 3)
        )
        val argsProvider8 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 8)
        )
        val argsProvider5 = DoubleCheck.provider(
            CameraPermissionManager_Factory(extrasFactory, stateFactory, 5)
        )
        // The gallery graph receives this controller itself.
        val brickGroupFactory = InstanceFactory.createNullable(this)
        DelegateFactory.setDelegate(
            galleryFactory,
            DoubleCheck.provider(
                SlothSlab_Factory(
                    activityFactory, extrasProvider, scannerSlabProvider,
                    secondScannerSlabProvider, editorBrickProvider, imageManagerFactory, argsProvider7,
                    argsProvider3, argsProvider8, argsProvider5, liveDataFactory, brickGroupFactory, 2
                )
            )
        )
        val gallery = galleryFactory.get() as GalleryBrick
        mGallery = gallery

        val galleryRoot = mPagerSlot
        // The root is attached and made visible before its alpha animates from 0 to 1.
        BrickGroup.attach(galleryRoot, gallery)
        galleryRoot.visibility = View.VISIBLE

        ObjectAnimator
            .ofFloat(galleryRoot, "alpha", 0.0f, 1.0f)
            .setDuration(
                mActivity.getResources().getInteger(android.R.integer.config_shortAnimTime)
                    .toLong()
            )
            .start()

        gallery.mOnPageSelectedListener = TtsTracker(this)
        updateNavigationBarColor()
    }

    /**
     * Picks chooser or gallery settings depending on mGallery, and changes nothing unless both the
     * color resource and the light flag are set for that mode. The light flag is ORed in or masked
     * out, leaving the other systemUiVisibility bits as they were.
     */
    fun updateNavigationBarColor() {
        val color: Int? =
            if (mGallery == null)
                mUiConfiguration.navigationBarColor?.let { idRes ->
                    mActivity.getColor(idRes)
                }
            else
                mUiConfiguration.galleryNavigationBarColor?.let { idRes ->
                    mActivity.getColor(idRes)
                }
        val lightNavigationBar: Boolean? =
            if (mGallery == null)
                mUiConfiguration.isLightNavigationBar
            else
                mUiConfiguration.isGalleryLightNavigationBar
        if (color != null && lightNavigationBar != null) {
            mActivity.window.navigationBarColor = color

            val decorView = mActivity.window.decorView
            val flags = decorView.systemUiVisibility
            decorView.systemUiVisibility =
                if (lightNavigationBar)
                    flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                else
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
}

private const val DEV_STAGE_MIMIC_OLD_GALLERY_1 = 1
private const val DEV_STAGE_MIMIC_OLD_GALLERY_2 = 2

/**
 * The default is stage 1, so a controller left at the default sends camera shots straight to the
 * result path.
 */
private const val DEV_STAGE_DEFAULT = DEV_STAGE_MIMIC_OLD_GALLERY_1
