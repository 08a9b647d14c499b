package com.yandex.asm.userclick

import android.app.ProgressDialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.camera.view.`ForwardingLiveData$$ExternalSyntheticLambda0`
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerControlViewLayoutManager
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButtonGroup
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import com.yandex.alice.ActivityModel
import com.yandex.alice.AliceSessionType
import com.yandex.alice.DialogModelType
import com.yandex.alice.DialogType
import com.yandex.alice.icon.Logger
import com.yandex.alice.list.alice2.ChatListViewModel
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.log.DialogStage
import com.yandex.alice.oknyx.OknyxController
import com.yandex.alice.ui.ads.`AdViewController$$ExternalSyntheticLambda3`
import com.yandex.alice.ui.cloud2.content.silent.SilentModeContentItem
import com.yandex.alice.ui.suggest.AliceSuggestViewHolder
import com.yandex.alice.voice.SpeechkitVoiceInputController
import com.yandex.android.common.logger.Log
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.chooser.AttachAdapter
import com.yandex.attachments.chooser.AttachLayoutController
import com.yandex.attachments.chooser.MenuOptionsAdapter
import com.yandex.attachments.chooser.permissions.PermissionsModel
import com.yandex.attachments.common.AttachLayoutListener
import com.yandex.attachments.common.pager.GalleryBrick
import com.yandex.attachments.common.ui.RenderBrick
import com.yandex.attachments.common.ui.SelectedListAdapter
import com.yandex.attachments.common.ui.UiEvents
import com.yandex.attachments.common.ui.stickerspanel.StickersPanelBrick
import com.yandex.attachments.imageviewer.CanvasBrick
import com.yandex.browser.alice.webui.webview.AliceWebViewStubsController
import com.yandex.browser.autofill.CommonSuggestionsContainer
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams
import com.yandex.images.ImagesLogger
import com.yandex.yazeka.R
import java.util.Objects
import java.util.UUID
import ru.yandex.searchplugin.dialog.DialogOpenMode
import yads.t62

// Click listener that runs the action selected by classId on target.
class AsmOnClickListener(
    private val target: Any,
    private val classId: Int
) :
    View.OnClickListener {

    /**
     * Each classId expects one fixed target type, and a target of another type throws
     * ClassCastException on click. Any id outside 0–28 falls into the last branch and is treated
     * as a suggestions container.
     */
    override fun onClick(v: View) {
        val delegate: Any = this.target

        when (this.classId) {
            0 -> {
                val onClickListener = delegate as View.OnClickListener
                val value = AsmOnClick.logDelegate.value
                val clickContext = (AsmOnClick.logDelegate.value).getClickContext(
                    v
                )

                // The log is written before the wrapped listener runs, so a listener that throws
                // still leaves the click logged.
                clickContext.writeLog(value.mLogWriter)
                onClickListener.onClick(v)
            }

            1 -> {
                val controlView = delegate as PlayerControlView
                // Toggles from the current state, so each click flips fullscreen.
                controlView.updateIsFullscreen(!controlView.isFullscreen)
            }

            2 -> {
                val textTrackSelectionAdapter =
                    delegate as PlayerControlView.TextTrackSelectionAdapter

                val playerControlView = textTrackSelectionAdapter.`this$0`
                val player = playerControlView.player
                // With no player or command 29 unavailable, the click does nothing and the
                // settings window stays open.
                if (player != null && (player as ExoPlayerImpl).isCommandAvailable(
                        29
                    )
                ) {
                    val trackSelectionParameters: DefaultTrackSelector.Parameters =
                        (playerControlView.player as ExoPlayerImpl).getTrackSelectionParameters()
                    val builder = DefaultTrackSelector.Parameters.Builder(trackSelectionParameters)
                    // Clears overrides of track type 1 and then marks that type not disabled,
                    // which leaves the choice to automatic selection.
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1)
                    (playerControlView.player as ExoPlayerImpl).setTrackSelectionParameters(
                        DefaultTrackSelector.Parameters(builder)
                    )
                    // Shows the automatic selection as the audio track setting.
                    (playerControlView.settingsAdapter.mItemUpdater as Array<String>)[1] =
                        playerControlView.resources.getString(R.string.exo_track_selection_auto)
                    // The window closes only after the new parameters are applied.
                    playerControlView.settingsWindow.dismiss()
                }
            }

            3 -> {
                val settingsPosition = delegate as PlayerControlView.SettingViewHolder
                val playerControlView = settingsPosition.`this$0`
                val adapterDelegate = settingsPosition.bindingAdapterPosition
                val settingsButton = playerControlView.settingsButton
                // Row 0 opens playback speed and row 1 the audio tracks. Any other position,
                // including -1 for an unbound holder, just closes the window.
                if (adapterDelegate == 0) {
                    playerControlView.displaySettingsWindow(playerControlView.playbackSpeedAdapter, settingsButton)
                } else if (adapterDelegate == 1) {
                    playerControlView.displaySettingsWindow(
                        playerControlView.audioTrackSelectionAdapter,
                        settingsButton
                    )
                } else {
                    playerControlView.settingsWindow.dismiss()
                }
            }

            4 -> {
                val textTrackSelectionAdapter2 =
                    delegate as PlayerControlView.TextTrackSelectionAdapter
                val playerControlView2 = textTrackSelectionAdapter2.`this$0`
                val player = playerControlView2.player
                // With no player or command 29 unavailable, the click does nothing and the
                // settings window stays open.
                if (player != null && (player as ExoPlayerImpl).isCommandAvailable(
                        29
                    )
                ) {
                    val trackSelectionParameters: DefaultTrackSelector.Parameters =
                        (playerControlView2.player as ExoPlayerImpl).getTrackSelectionParameters()
                    val builder = DefaultTrackSelector.Parameters.Builder(trackSelectionParameters)

                    // Clears overrides of track type 3 and drops preferred text languages and
                    // captioning-manager preferences, so no stored preference picks a text track.
                    builder.clearOverridesOfType(
                        3
                    )
                    builder.ignoredTextSelectionFlags = -3
                    builder.setPreferredTextLanguages(*arrayOf<String>())
                    builder.usePreferredTextLanguagesAndRoleFlagsFromCaptioningManager = false
                    (playerControlView2.player as ExoPlayerImpl).setTrackSelectionParameters(
                        DefaultTrackSelector.Parameters(builder)
                    )
                    playerControlView2.settingsWindow.dismiss()
                }
            }

            5, 10 -> {
                val layoutManager = delegate as PlayerControlViewLayoutManager
                layoutManager.resetHideCallbacks()
                // The hide callbacks are reset first, so the controls are not hidden
                // mid-animation. Views other than the two overflow buttons only reset them.
                if (v.id == R.id.exo_overflow_show) {
                    layoutManager.overflowShowAnimator.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    layoutManager.overflowHideAnimator.start()
                }
            }

            6 -> StyledPlayerControlView.`$r8$lambda$ay_IqGlCLLD9qUr3l69gxpvZv7I`(
                delegate as StyledPlayerControlView
            )

            7 -> {
                val textTrackSelectionAdapter3 =
                    delegate as StyledPlayerControlView.TextTrackSelectionAdapter
                val styledPlayerControlView = textTrackSelectionAdapter3.`this$0`
                val player = styledPlayerControlView.player
                // With no player or command 29 unavailable, the click does nothing and the
                // settings window stays open.
                if (player != null && player.isCommandAvailable(
                        29
                    )
                ) {
                    val trackSelectionParameters2: TrackSelectionParameters = styledPlayerControlView.player.getTrackSelectionParameters()
                    styledPlayerControlView.player.setTrackSelectionParameters(
                        trackSelectionParameters2.buildUpon()
                            .clearOverridesOfType(1)
                            .setTrackTypeDisabled(1).build()
                    )
                    // Shows the automatic selection as the audio track setting.
                    (styledPlayerControlView.settingsAdapter.mItemUpdater as Array<String>)[1] =
                        styledPlayerControlView.resources.getString(R.string.exo_track_selection_auto)
                    styledPlayerControlView.settingsWindow.dismiss()
                }
            }

            8 -> {
                val settingViewHolder2 = delegate as StyledPlayerControlView.SettingViewHolder
                val styledPlayerControlView = settingViewHolder2.`this$0`
                val adapterPosition2 = settingViewHolder2.bindingAdapterPosition
                val settingsButton = styledPlayerControlView.settingsButton
                // Row 0 opens playback speed and row 1 the audio tracks. Any other position,
                // including -1 for an unbound holder, just closes the window.
                if (adapterPosition2 == 0) {
                    styledPlayerControlView.displaySettingsWindow(styledPlayerControlView.playbackSpeedAdapter, settingsButton)
                } else if (adapterPosition2 == 1) {
                    styledPlayerControlView.displaySettingsWindow(
                        styledPlayerControlView.audioTrackSelectionAdapter,
                        settingsButton
                    )
                } else {
                    styledPlayerControlView.settingsWindow.dismiss()
                }
            }

            9 -> {
                val textTrackSelectionAdapter4 =
                    delegate as StyledPlayerControlView.TextTrackSelectionAdapter
                val styledPlayerControlView5 = textTrackSelectionAdapter4.`this$0`
                val player = styledPlayerControlView5.player
                // With no player or command 29 unavailable, the click does nothing and the
                // settings window stays open.
                if (player != null && player.isCommandAvailable(
                        29
                    )
                ) {
                    val trackSelectionParameters3 = styledPlayerControlView5.player.getTrackSelectionParameters()
                    styledPlayerControlView5.player.setTrackSelectionParameters(
                        trackSelectionParameters3.buildUpon().clearOverridesOfType(
                            3
                        ).setIgnoredTextSelectionFlags().build()
                    )
                    styledPlayerControlView5.settingsWindow.dismiss()
                }
            }

            11 -> {
                val materialButtonGroup = delegate as MaterialButtonGroup
                val tag = MaterialButtonGroup.OVERFLOW_BUTTON_TAG
                // Item states are refreshed before the popup shows, so it opens with current
                // enabled and checked values.
                materialButtonGroup.updateOverflowMenuItemsState()
                materialButtonGroup.popupMenu.show()
            }

            12 -> {
                val clearTextEndIconDelegate = delegate as ClearTextEndIconDelegate
                val editText = clearTextEndIconDelegate.editText
                // With no edit text the click does nothing. The icon is refreshed even when the
                // text is null.
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    clearTextEndIconDelegate.refreshIconState()
                }
            }

            13 -> (delegate as DropdownMenuEndIconDelegate).showHideDropdown()
            14 -> {
                val passwordToggleEndIconDelegate = delegate as PasswordToggleEndIconDelegate
                val editText2 = passwordToggleEndIconDelegate.editText
                if (editText2 != null) {
                    // The cursor end is read before the transformation method is swapped, so it
                    // can be restored after the swap.
                    val selectionEnd = editText2.selectionEnd
                    val editText3 = passwordToggleEndIconDelegate.editText
                    // The password counts as hidden only while a PasswordTransformationMethod is
                    // set, so clicking switches between hidden and shown.
                    val isPasswordHidden = if (editText3 != null && editText3.transformationMethod is PasswordTransformationMethod) true else false
                    val editText4 = passwordToggleEndIconDelegate.editText
                    if (isPasswordHidden) {
                        editText4.transformationMethod = null
                    } else {
                        editText4.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // A negative selection end means there is no cursor to restore.
                    if (selectionEnd >= 0) {
                        passwordToggleEndIconDelegate.editText.setSelection(
                            selectionEnd
                        )
                    }
                    passwordToggleEndIconDelegate.refreshIconState()
                }
            }

            15 -> (delegate as `AdViewController$$ExternalSyntheticLambda3`).invoke()
            16 -> {
                val chatListHolder = delegate as t62
                val chatListViewModel = chatListHolder.j as ChatListViewModel
                // A fresh random id on every click means each click creates a new dialog instead
                // of reopening one.
                val uuidToString = UUID.randomUUID().toString()

                val defaultModelType =
                    if (chatListViewModel.defaultModelTypeProvider != null) chatListViewModel.defaultModelTypeProvider.defaultModelType else DialogModelType.UNDEFINED
                val createOpenDialogArgs =
                    ChatListViewModel.createOpenDialogArgs(
                        uuidToString,
                        defaultModelType,
                        DialogType.DEDICATED,
                        DialogOpenMode.CREATE_DIALOG
                    )
                (chatListHolder.f as ActivityModel).openDialog(createOpenDialogArgs)
            }

            17 -> {
                val oknyxController = delegate as OknyxController
                if (Log.isEnabled()) {
                    Objects.toString(oknyxController.mState)
                }

                if (oknyxController.mClickListener != null) {
                    // Dispatch follows the state enum's declaration order, so reordering that enum
                    // changes which handler runs. Ordinals 2 and 5 share the recognizer handler
                    // and unknown ordinals are ignored.
                    when (oknyxController.mState.ordinal) {
                        0 -> oknyxController.mClickListener.onIdlerClick()
                        1 -> oknyxController.mClickListener.onBusyClick()
                        2, 5 -> oknyxController.mClickListener.onRecognizerClick()
                        3 -> oknyxController.mClickListener.onVocalizerClick()
                        4 -> oknyxController.mClickListener.onCountdownClick()
                        6 -> oknyxController.mClickListener.onSubmitTextClick()
                        else -> {
                        }
                    }
                }
            }

            18 -> {
                // Turns silent mode off, switches the session to voice and logs the change with
                // the source "native".
                val silentModeContentItem = delegate as SilentModeContentItem
                silentModeContentItem.alicePreferences.setIsSilentMode(false)
                silentModeContentItem.dialogSession.setType(AliceSessionType.VOICE)
                silentModeContentItem.logger.logSilentModeChange(
                    "native",
                    false
                )
            }

            19 -> {
                val aliceSuggestViewHolder = delegate as AliceSuggestViewHolder
                val suggestAction = aliceSuggestViewHolder.item
                // A holder with no item ignores the click and logs nothing. Otherwise directives
                // run before the suggest click is logged.
                if (suggestAction != null) {
                    aliceSuggestViewHolder.directivePerformer.cancelCurrentOperationAndHandleDirectives(
                        suggestAction.directives
                    )

                    val dialogLogger = aliceSuggestViewHolder.logger
                    (dialogLogger as AliceDialogLogger).log(DialogStage.SUGGEST_CLICK)
                }
            }

            20 -> {
                val speechkitVoiceInputController =
                    delegate as SpeechkitVoiceInputController
                speechkitVoiceInputController.requestVoiceSearch(
                    speechkitVoiceInputController.buttonClickInterceptor
                )
            }

            21 -> {
                val attachAdapter = delegate as AttachAdapter.CameraViewHolder
                val listener = attachAdapter.mOnCameraRequestListener
                // The clicked view's id is passed on so the listener can tell which camera button
                // was used.
                if (listener != null) {
                    val attachLayoutController =
                        listener.prefs as AttachLayoutController
                    val mOnAttachListener = attachLayoutController.mOnAttachListener
                    if (mOnAttachListener != null) {
                        (mOnAttachListener as AttachLayoutListener).onCameraRequested(v.id)
                    }
                }
            }

            22 -> {
                val logger = delegate as Logger
                val controller =
                    logger.metricaReporter as AttachLayoutController

                val mOnAttachListener = controller.mOnAttachListener
                val pm = controller.mPermissionManager

                if (mOnAttachListener != null) {
                    // The permissions live data must already hold a value here, or the non-null
                    // assertion throws.
                    val model = pm.mPermissionsLiveData.value as PermissionsModel.Simple?
                    if (model!!.mHasPartialStoragePermission) {
                        val model2 = pm.mPermissionsLiveData.value as PermissionsModel.Simple?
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
                val menuOptionsAdapter = delegate as MenuOptionsAdapter.MenuRowHolder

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
                                val originalActivity = attachLayoutListener.mChooserMenuActionDelegate.`f$0`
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
                val selectedItemViewHolder = delegate as SelectedListAdapter.SelectedItemViewHolder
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

            26 -> {
                val stickersPanelBrick = delegate as StickersPanelBrick
                val behavior = stickersPanelBrick.behaviour
                // Only an expanded panel collapses. A panel in any other state is left as it is.
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            27 -> (delegate as CanvasBrick).mEventObservable.value =
                CanvasBrick.Event.EMPTY_SPACE_TOUCHED

            28 -> (delegate as AliceWebViewStubsController).bottomSheetBehavior.state =
                BottomSheetBehavior.STATE_HIDDEN


            else -> {
                val commonSuggestionsContainer =
                    delegate as CommonSuggestionsContainer

                val fillFromYandexIdController =
                    commonSuggestionsContainer.mFillFromYandexIdController
                val autofillDelegate =
                    commonSuggestionsContainer.mAutofillDelegate
                val state = fillFromYandexIdController.state
                // Any earlier request is destroyed before a new one replaces it.
                if (state != null) {
                    state.destroy()
                }

                var networkRequest: NetworkRequest?
                try {
                    networkRequest = NetworkRequest(
                        fillFromYandexIdController,
                        fillFromYandexIdController.activity,
                        autofillDelegate
                    )
                } catch (e: FillFromYandexIdController.YidSubscriptionException) {
                    // A subscription failure leaves the state null, so no progress dialog is shown
                    // later.
                    networkRequest = null
                }
                fillFromYandexIdController.state = networkRequest

                val launcher =
                    fillFromYandexIdController.portalLoginFlowActivityLauncher
                val authLauncher = fillFromYandexIdController.authLauncher
                // The state is already replaced when authLauncher turns out to be null, and the
                // click then throws instead of launching login.
                if (authLauncher != null) {
                    launcher.launchForResult(
                        authLauncher,
                        PortalLoginFlowActivityLaunchParams("browser_android_login_autofill_suggestion")
                    )
                    // The progress dialog is shown only after the login flow is launched and only
                    // when a request was created.
                    val networkRequest2 = fillFromYandexIdController.state
                    if (networkRequest2 != null) {
                        (networkRequest2.url as ProgressDialog).show()
                    }
                } else {
                    throw UninitializedPropertyAccessException(
                        "lateinit property authLauncher has not been initialized"
                    )
                }
            }
        }
    }
}
