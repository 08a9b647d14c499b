package com.yandex.asm.userclick

import android.content.Intent
import android.view.View
import androidx.camera.view.`ForwardingLiveData$$ExternalSyntheticLambda0`
import com.yandex.alice.icon.Logger
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.chooser.AttachLayoutController
import com.yandex.attachments.chooser.`MenuOptionsAdapter$MenuRowHolder`
import com.yandex.attachments.chooser.permissions.`PermissionsModel$Simple`
import com.yandex.attachments.common.AttachLayoutListener
import com.yandex.attachments.common.pager.GalleryBrick
import com.yandex.attachments.common.ui.RenderBrick
import com.yandex.attachments.common.ui.`SelectedListAdapter$SelectedItemViewHolder`
import com.yandex.attachments.common.ui.UiEvents
import com.yandex.attachments.imageviewer.CanvasBrick
import com.yandex.attachments.imageviewer.`CanvasBrick$Event`
import com.yandex.images.ImagesLogger
import com.yandex.yazeka.R

// Click listener that runs the action selected by classId on target: the kinds the attachment
// views create under this name.
class `AsmOnClick$$ExternalSyntheticLambda1`(
    private val target: Any,
    private val classId: Int
) :
    View.OnClickListener {

    /**
     * Each classId expects one fixed target type, and a target of another type throws
     * ClassCastException on click. Any id without a branch below does nothing.
     */
    override fun onClick(v: View) {
        val delegate: Any = this.target

        when (this.classId) {
            22 -> {
                val logger = delegate as Logger
                val controller =
                    logger.metricaReporter as AttachLayoutController

                val mOnAttachListener = controller.mOnAttachListener
                val pm = controller.mPermissionManager

                if (mOnAttachListener != null) {
                    // The permissions live data must already hold a value here, or the non-null
                    // assertion throws.
                    val model = pm.mPermissionsLiveData.value as `PermissionsModel$Simple`?
                    if (model!!.mHasPartialStoragePermission) {
                        val model2 = pm.mPermissionsLiveData.value as `PermissionsModel$Simple`?
                        if (!model2!!.mHasFullStoragePermission) {
                            // Partial storage access without full access asks for permissions with
                            // 8 and stops, so no picker opens on that click.
                            controller.mGalleryDelegate.mPermissionManager.requestPermissions(
                                8
                            )
                            return
                        }
                    }
                    val attachLayoutListener = mOnAttachListener as AttachLayoutListener
                    val hasGalleryPermissions =
                        attachLayoutListener.mGalleryPermissionsAvailable
                    val mAttachDelegate = attachLayoutListener.mAttachDelegate

                    // Without gallery permissions the system gallery picker is opened instead of
                    // requesting them.
                    if (!hasGalleryPermissions) {
                        val chooserConfig = attachLayoutListener.mChooserConfig
                        mAttachDelegate!!.showFileProvider(
                            chooserConfig.mGalleryMimeTypesMasks,
                            "system gallery",
                            chooserConfig.mMultiple
                        )
                    } else {
                        val attachLayoutController = mAttachDelegate!!.zza as AttachLayoutController
                        val mGalleryDelegate = attachLayoutController.mGalleryDelegate
                        val galleryPermissionManager = mGalleryDelegate.mPermissionManager
                        // The request code depends on whether the manifest declares read-storage
                        // permission: 6 if it does, 2 if not.
                        galleryPermissionManager.requestPermissions(
                            if (ImagesLogger.hasReadStoragePermissionInManifest(mGalleryDelegate.mContext)) 6 else 2
                        )
                        val permissionsObserver =
                            `ForwardingLiveData$$ExternalSyntheticLambda0`(mGalleryDelegate, 6)
                        // The observer is stored on the gallery delegate as well as registered.
                        mGalleryDelegate.mPermissionsObserver = permissionsObserver
                        galleryPermissionManager.observe(permissionsObserver)
                    }
                }
            }

            23 -> {
                val menuOptionsAdapter = delegate as `MenuOptionsAdapter$MenuRowHolder`

                val mOnMenuItemClickListener =
                    menuOptionsAdapter.mOnMenuItemClickListener
                if (mOnMenuItemClickListener != null) {
                    val mMenuItem = menuOptionsAdapter.mMenuItem
                    if (mMenuItem != null) {
                        val menuItemClickListener =
                            mOnMenuItemClickListener as AttachLayoutController.MenuItemClickListener
                        val listener =
                            menuItemClickListener.`this$0`.mOnAttachListener
                        if (listener != null) {
                            val attachLayoutListener =
                                listener as AttachLayoutListener

                            val mimeTypeMasks: Array<String>
                            val sources: String
                            val chooserConfig = attachLayoutListener.mChooserConfig
                            val actionId = mMenuItem.actionId
                            // Gallery and file actions open the system picker with their own MIME
                            // masks. Any other action returns its id to the activity and finishes
                            // it.
                            if (actionId == R.id.chooser_menu_action_attach_from_gallery) {
                                mimeTypeMasks = chooserConfig.mGalleryMimeTypesMasks
                                sources = "system gallery"
                            } else if (actionId == R.id.chooser_menu_action_attach_file) {
                                mimeTypeMasks = chooserConfig.mFilesMimeTypesMasks
                                sources = "system files"
                            } else {
                                val originalActivity = attachLayoutListener.mChooserMenuActionDelegate.activity
                                val data = Intent()
                                data.putExtra("chooser_action_id", actionId)
                                // -1 is Activity.RESULT_OK.
                                originalActivity.setResult(-1, data)
                                originalActivity.finish()
                                return
                            }

                            val mAttachDelegate = attachLayoutListener.mAttachDelegate
                            mAttachDelegate!!.showFileProvider(
                                mimeTypeMasks,
                                sources,
                                chooserConfig.mMultiple
                            )
                        }
                    }
                }
            }

            24 -> (delegate as RenderBrick).mObservable.value =
                UiEvents.EVENT_RENDERER_CANCEL

            25 -> {
                val selectedItemViewHolder = delegate as `SelectedListAdapter$SelectedItemViewHolder`
                val position = selectedItemViewHolder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound, so the
                // click is ignored.
                if (position != -1) {
                    val mListener = selectedItemViewHolder.mListener
                    val selectedListAdapter = selectedItemViewHolder.`this$0`
                    val fileInfo = selectedListAdapter.mItems[position] as FileInfo

                    val selectedItemClickedListener = mListener.`f$0`.mOnSelectedItemClickedListener
                    if (selectedItemClickedListener != null) {
                        val galleryBrick: GalleryBrick = selectedItemClickedListener.`f$0`
                        // Clicking the file already shown does nothing. Otherwise the pager jumps
                        // to it without animation and the editor is reinitialised for it.
                        if (galleryBrick.mFiles[galleryBrick.mLastCurrentPosition] as FileInfo != fileInfo) {
                            val viewHolder = galleryBrick.mViewHolder!!
                            (viewHolder as GalleryBrick.ViewHolder).viewPager.setCurrentItem(
                                galleryBrick.mFiles.indexOf(fileInfo),
                                false
                            )
                            galleryBrick.initEditor(fileInfo)
                        }
                    }
                }
            }

            // classId 26 (the stickers panel's back stub) moved to StickersPanelBrick.performBackFromPanel,
            // the function its caller names; no file creates this kind.

            27 -> (delegate as CanvasBrick).mEventObservable.value =
                `CanvasBrick$Event`.EMPTY_SPACE_TOUCHED

            // Kind 28 (the web stub's shadow click) and the former last branch (the suggestions
            // container's Yandex ID login, created with 29) moved to
            // AliceWebViewStubsController$ShadowClickListener and
            // CommonSuggestionsContainer$YandexIdClickListener; no file creates them here.
        }
    }
}
