/*
 * Routes clicks from many unrelated widgets through one View.OnClickListener. The classId given at
 * construction picks a when-branch, which casts target to the type that branch expects and runs
 * one action on it: dismissing a popup, toggling a control, building a popup menu, cycling a flash
 * button, switching camera modes or retrying a login. The listener keeps no state of its own, and
 * each click reads or changes only objects reachable from target. A classId that matches no
 * numbered branch falls to the last branch, which treats target as a DomikActivity. A target of
 * the wrong type for its classId fails with a ClassCastException at click time, not at
 * construction.
 */
package com.yandex.bubbles

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.TorchState
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.google.android.material.textfield.TextInputEditText
import com.evraro.cookies.get
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.videotranslate.configurator.translate.SelectVideoTranslateLanguageFragment
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputController
import com.yandex.browser.yazeka.attachments.presentation.YazekaOmniboxAttachmentsCustomFeature
import com.yandex.browser.yazeka.chat.js_api.YazekaActiveChatStreamingControllerImpl
import com.yandex.div.DivAction
import com.yandex.div.DivSizeTrait
import com.yandex.div.DivTitleBlock.MenuItem as DivTitleBlockMenuItem
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.core.view2.reuse.InputFocusTracker
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView
import com.yandex.div.legacy.widget.menu.OverflowMenuWrapper
import com.yandex.div2.DivAction.MenuItem as DivActionMenuItem
import com.yandex.favorites.edit.dialog.EditBookmarkBottomSheetDialog
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import com.yandex.imagesearch.CameraMode
import com.yandex.imagesearch.ImageSearchIntentParameters
import com.yandex.imagesearch.components.FlashButton
import com.yandex.imagesearch.crop.ScannerCropViewController
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.imagesearch.uistates.CameraPermissionState
import com.yandex.imagesearch.uistates.CameraPreviewState
import com.yandex.imagesearch.uistates.ErrorState
import com.yandex.iot.js.JsParsers
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.iot.qr.ui.manual.ManualSlab
import com.yandex.iot.qr.ui.model.QrWish
import com.yandex.iot.qr.ui.scanner.ScannerSlab
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.yandex.music.view.MusicBarSwitch
import com.yandex.onboarding.PopupReset
import com.yandex.onboarding.view.CommonPopupViewHolder
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.push.SilentPushDialogWrapper
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import io.ktor.http.openSettings
import javax.inject.Provider
import kotlinx.coroutines.launch
import okhttp3.FormBody
import ru.rustore.sdk.pushclient.holder.ClickActionHolder
import ru.yandex.json.BaseHomeParser
import yads.CameraPreviewStateHolder

class PopupBubbleClickListener(val target: Any, val classId: Int) : View.OnClickListener {

    // Each classId selects the click action performed on the target object.
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val popup = target as PopupBubble
                // dismiss is handed to animateDismiss as a callback instead of being called here,
                // so when the popup is removed depends on animateDismiss.
                popup.animateDismiss { popup.dismiss() }
            }
            1 -> (target as SelectVideoTranslateLanguageFragment).parentFragmentManager.popBackStack()
            // The controller is taken from the Provider when the click happens, not when the
            // listener is built.
            2 -> ((target as Provider<*>).get() as YazekaSuggestVoiceInputController).startRecognition()
            3 -> {
                val parsers = target as JsParsers
                // Uri.fromParts("package", packageName, null) makes a package-scheme URI that
                // points the settings screen at this app. FLAG_ACTIVITY_NEW_TASK launches that
                // screen in its own task.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val activity = parsers.unitParser as AppCompatActivity
                activity.startActivity(
                    intent.setData(Uri.fromParts("package", activity.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            4 -> (target as YazekaOmniboxAttachmentsCustomFeature).showAttachmentsPopup()
            5 -> {
                // Both layers may be empty: an absent Optional value or a Lazy that yields null
                // turns the click into a no-op.
                val lazy = (target as Optional<*>).value as Lazy<*>?
                if (lazy != null) {
                    val impl = lazy.get() as YazekaActiveChatStreamingControllerImpl?
                    impl?.stopStreaming()
                }
            }
            // The steps run in order: dismiss the popup window, detach both observers, then
            // finish.
            6 -> {
                val info = target as ProfileInfo
                (info.mLifecycle as PopupWindow).dismiss(false)
                val streamController = info.mAccountChangeListener as QrStreamController
                val cameraIsOpen = streamController.mCameraIsOpen as LiveData<Any?>
                val qrResultObserver = streamController.mQrResultAdapter as Observer<Any?>?
                if (qrResultObserver != null) {
                    cameraIsOpen.removeObserver(qrResultObserver)
                    streamController.mQrResultAdapter = null
                }
                val module = info.mObservers as QrActivityModule
                val qrDataObserver = module.qrData as Observer<Any?>?
                if (qrDataObserver != null) {
                    (module.insetsWrapper as LiveData<Any?>).removeObserver(qrDataObserver)
                    module.qrData = null
                }
                (info.mPassportAccountsProvider as DivAction).finish()
            }
            7 -> ((target as ClickActionHolder).action as Runnable).run()
            // controllers is invoked as a no-argument function, and its return value is discarded.
            8 -> ((target as MusicBarSwitch).controllers as () -> Any?).invoke()
            9 -> {
                val selectView = target as SelectView
                val focusTracker = selectView.focusTracker
                val popupWindow = selectView.popupWindow
                // Focus is cleared only when the SelectView has a tracker; with a null tracker
                // this step is skipped.
                if (focusTracker != null) {
                    InputFocusTracker.clearFocusOnClick(selectView, focusTracker)
                }
                // setSelectionAfterHeaderView moves the list to its first item after any headers
                // before the popup opens. A null listView skips this step.
                popupWindow.listView?.setSelectionAfterHeaderView()
                popupWindow.show()
            }
            10 -> {
                val switchView = (target as SwitchView).switch
                // A disabled switch ignores the click. performClick goes through the switch's own
                // click handling, so its listeners fire as they would on a direct tap.
                if (switchView.isEnabled) {
                    switchView.performClick()
                }
            }
            11 -> {
                val reset = target as PopupReset
                // A new PopupMenu anchored to the clicked view is built on every click. When
                // resets is null, the empty menu is still shown.
                val menu = PopupMenu(view.context, view, 83)
                val resets = reset.resets as QrStreamController?
                if (resets != null) {
                    val bindingContext = resets.mQrRecognizerFactory as BindingContext
                    val divView = bindingContext.divView
                    val expressionResolver = bindingContext.expressionResolver
                    val popupMenu = menu.menu
                    for (item in resets.mCameraIsOpen as List<DivActionMenuItem>) {
                        // The index is read before add, so items get 0, 1, 2 in list order. For
                        // example, with three items the second one passes 1 to
                        // handleMenuItemClick.
                        val itemIndex = popupMenu.size()
                        // The title is evaluated once, when the menu is built, so a later change
                        // in the expression does not update a menu that is already open.
                        val title = item.text.evaluate(expressionResolver)
                        val divActionBinder = resets.mQrResultAdapter as DivActionBinder
                        // Returning true marks the menu click as consumed.
                        popupMenu.add(title).setOnMenuItemClickListener {
                            divActionBinder.handleMenuItemClick(divView, item, expressionResolver, itemIndex)
                            true
                        }
                    }
                }
                menu.show()
            }
            12 -> {
                val wrapper = target as OverflowMenuWrapper
                val menu = PopupMenu(view.context, view, 83)
                // When there is no listener, the menu stays empty but is still shown and stored.
                val listener = wrapper.mListener as QrActivityModule?
                if (listener != null) {
                    val popupMenu = menu.menu
                    for (item in listener.insetsWrapper as List<DivTitleBlockMenuItem>) {
                        val itemIndex = popupMenu.size()
                        val text = item.text
                        popupMenu.add(text).setOnMenuItemClickListener {
                            listener.onMenuItemClick(item, itemIndex)
                            true
                        }
                    }
                }
                menu.show()
                // The shown menu is stored on the wrapper after show, replacing any earlier
                // reference.
                wrapper.mPopupMenu = menu
            }
            13 -> (target as EditBookmarkBottomSheetDialog).dismiss()
            14 -> {
                val editText = target as TextInputEditText
                // The text is cleared as an editable buffer, and focus is then requested, so the
                // field is ready for new input.
                editText.setText("", TextView.BufferType.EDITABLE)
                editText.requestFocus()
            }
            15 -> (target as FeedbackImagePreviewController).showImagePreview(null, false)
            16 -> ((target as YpayViewCardInputBinding).ypayNfcIcon as CheckBox).toggle()
            // The click is delegated to another PopupBubbleClickListener kept in type, with the
            // same view. A null value makes this a no-op.
            17 -> ((target as DivSizeTrait).type as PopupBubbleClickListener?)?.onClick(view)
            18 -> {
                val button = target as FlashButton
                // While the button is locked, the click changes nothing and no listener is
                // notified.
                if (!button.mIsLocked) {
                    val previousState = button.mCurrentState
                    // The state advances before the animation is set up, so the content
                    // description, the icons and the listener call all use the new state.
                    button.mCurrentState = previousState.next()
                    button.contentDescription = button.resources
                        .getString(button.mCurrentState.mContentDescription)
                    val outIconId = previousState.mIconId
                    val inIconId = button.mCurrentState.mIconId
                    val outActorView = button.mOutActorView
                    outActorView.setImageResource(outIconId)
                    val inActorView = button.mInActorView
                    inActorView.setImageResource(inIconId)
                    val set = AnimatorSet()
                    // For 200 ms, the old icon slides down by the button height and fades out
                    // while the new icon slides in from one height above and fades in. With a
                    // height of 120 px, the out view moves from 0 to 120 and the in view from -120
                    // to 0.
                    set.setDuration(200L).playTogether(
                        ObjectAnimator.ofFloat(outActorView, View.TRANSLATION_Y, 0.0f, button.height.toFloat()),
                        ObjectAnimator.ofFloat(outActorView, View.ALPHA, 1.0f, 0.0f),
                        ObjectAnimator.ofFloat(inActorView, View.TRANSLATION_Y, -button.height.toFloat(), 0.0f),
                        ObjectAnimator.ofFloat(inActorView, View.ALPHA, 0.0f, 1.0f)
                    )
                    set.addListener(object : AnimatorListenerAdapter() {
                        // When the animation ends, the out view is reset to show the current icon
                        // at rest and the in view is hidden again, so the next click starts from
                        // the same layout.
                        override fun onAnimationEnd(animation: Animator) {
                            outActorView.setImageResource(button.mCurrentState.mIconId)
                            outActorView.translationY = 0f
                            outActorView.alpha = 1f
                            inActorView.alpha = 0f
                        }
                    })
                    set.start()
                    // The listener is notified right away, without waiting for the animation to
                    // end. A null listener is skipped.
                    button.mListener?.onFlashStateChanged(button.mCurrentState.mRealMode)
                }
            }
            19 -> {
                val controller = target as ScannerCropViewController
                val imageSearchResult = controller.imageSearchResult
                // The result is filled in place and passed to the fragment's delegate. cameraMode
                // is always "document" here, and a null delegate means the result is not
                // delivered.
                imageSearchResult.imageUrl = controller.imageUri.toString()
                imageSearchResult.cameraMode = "document"
                imageSearchResult.scanArea = controller.cropView.scanArea
                controller.fragment.delegate?.finish(imageSearchResult)
            }
            20 -> {
                val state = target as CameraPermissionState
                val activity = state.mActivity
                val showCameraRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    "android.permission.CAMERA"
                )
                val showStorageRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                // Settings open only when neither permission reports that a rationale should be
                // shown; if either one does, the permissions are requested again.
                if (!showCameraRationale && !showStorageRationale) {
                    openSettings(activity)
                } else {
                    state.requestPermissions()
                }
            }
            21 -> {
                val previewState = (target as CameraPreviewStateHolder).previewState as CameraPreviewState
                // The auto-shot progress is reset before the mode switch, so it does not carry
                // over to the reopened camera.
                previewState.mAutoShotController.resetProgress()
                val modeProvider = previewState.mCameraModeProvider
                val captureDescription = (modeProvider.mRequestUri as ImageSearchIntentParameters).mCaptureDescription
                val modesBuilder = modeProvider.mHomeCardFactory as FormBody.Builder
                val names = modesBuilder.names
                val values = modesBuilder.values
                // The branch toggles between two camera modes by the ordinal of the current mode's
                // cameraType. Before switching, each branch saves the current mode into the field
                // that the other branch reads, so the next click can restore it without another
                // lookup. Any ordinal other than 0 or 1 throws.
                when ((modeProvider.mMordaBrokenCardsInventory as CameraMode).cameraType.ordinal) {
                    0 -> {
                        modeProvider.mMordaCardsEventReporter = modeProvider.mMordaBrokenCardsInventory as CameraMode
                        // A mode saved by an earlier click is reused as is; only when it is null
                        // is a new one built.
                        var frontMode = modeProvider.mHistogramRecorder as CameraMode?
                        if (frontMode == null) {
                            // "front_camera" is looked up first among names, then among values. If
                            // both lookups miss, the first element of values is used, and the
                            // chosen mode gets captureDescription through overrideDescription.
                            val mode = get("front_camera", names) ?: get("front_camera", values)
                            frontMode = BaseHomeParser.overrideDescription(
                                mode ?: values[0] as CameraMode,
                                captureDescription
                            )
                        }
                        modeProvider.mMordaBrokenCardsInventory = frontMode
                    }
                    1 -> {
                        modeProvider.mHistogramRecorder = modeProvider.mMordaBrokenCardsInventory as CameraMode
                        var photoMode = modeProvider.mMordaCardsEventReporter as CameraMode?
                        if (photoMode == null) {
                            // "photo" is looked up the same way, names first and then values. If
                            // both miss, the fallback is the first element of names.
                            val mode = get("photo", names) ?: get("photo", values)
                            photoMode = BaseHomeParser.overrideDescription(
                                mode ?: names[0] as CameraMode,
                                captureDescription
                            )
                        }
                        modeProvider.mMordaBrokenCardsInventory = photoMode
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The camera is reopened only after the new mode has been stored, so it opens in
                // that mode.
                previewState.reopenCamera()
            }
            22 -> (target as ErrorState).mOnRetryListener.run()
            23 -> (target as ManualSlab).wishSource.wish(QrWish.Back)
            24 -> {
                val slab = target as ScannerSlab
                // A null camera, null camera info or unknown torch state all count as off. If the
                // camera is null, the enableTorch call below is skipped as well.
                val isTorchOn = slab.camera?.cameraInfo?.torchState?.value == TorchState.ON
                slab.camera?.cameraControl?.enableTorch(!isTorchOn)
            }
            25 -> (target as IntegrationInspectorActivity).finish()
            26 -> (target as CommonPopupViewHolder).checkBox.toggle()
            27 -> (target as SilentPushDialogWrapper).dismissInternal(Events.SilentPush.DialogDismissedManually)
            28 -> {
                val activity = target as AutoLoginRetryActivity
                val eventReporter = activity.eventReporter
                val params = ArrayMap<String, String>()
                // The retry click is reported with an empty parameter map before the branch
                // chooses how to retry.
                eventReporter.appAnalyticsTracker.postEvent(AnalyticsTrackerEvent.Auth.Autologin.RETRY_CLICK, params)
                // A temporary error is retried in place: progress is shown first, then retry runs
                // in viewModelScope, so the coroutine is cancelled if the ViewModel is cleared.
                if (activity.isErrorTemporary) {
                    val viewModel = activity.viewModel
                    viewModel.showProgressData.value = true
                    viewModel.viewModelScope.launch {
                        viewModel.retry()
                    }
                } else {
                    // For any other error, a fresh login is started with the same filter and user
                    // credentials, tagged with source "passport/autologin".
                    val builder = LoginProperties.Builder()
                    builder.setFilter(activity.autoLoginProperties.filter)
                    builder.userCredentials = activity.userCredentials
                    builder.source = "passport/autologin"
                    activity.startActivityForResult(
                        GlobalRouterActivity.createLoginIntent(activity, builder.build(), true, null, null),
                        1
                    )
                    // The retry layout is hidden once the login flow is launched, so it cannot be
                    // pressed again.
                    activity.layoutRetry.visibility = View.GONE
                }
            }
            else -> (target as DomikActivity).onSupportNavigateUp()
        }
    }
}
