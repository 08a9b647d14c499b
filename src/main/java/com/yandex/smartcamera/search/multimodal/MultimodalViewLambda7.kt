/*
 * Maps a numeric variant to one fixed store action that takes no arguments. One class can then
 * serve every click or lifecycle callback that needs no data. invoke only sends the action;
 * whatever follows is up to the features behind the store.
 */
package com.yandex.smartcamera.search.multimodal

import com.yandex.smartcamera.compliments.arch.ComplimentsFeature
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature
import com.yandex.smartcamera.multimodal.arch.ImageCaptureFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multiplatform.arch.Store

class MultimodalViewLambda7(
    private val store: Store<*, Any?>,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            // Variants 0, 15 and 19 all send DialogHiddenByUser.
            0 -> store.send(InputDialogFeature.Action.DialogHiddenByUser)
            // Variants 1 to 10 cover the compliments promo and the results screen; 2 sends Dismiss
            // while 5 sends CloseClicked, which are separate actions.
            1 -> store.send(ComplimentsFeature.Action.OnPromoShown)
            2 -> store.send(ResultsScreenFeature.Action.Dismiss)
            3 -> store.send(ComplimentsFeature.Action.PromoCloseClicked)
            4 -> store.send(ComplimentsFeature.Action.PromoTryClicked)
            5 -> store.send(ResultsScreenFeature.Action.CloseClicked)
            6 -> store.send(ResultsScreenFeature.Action.OkClicked)
            7 -> store.send(ResultsScreenFeature.Action.ShareClicked)
            8 -> store.send(ResultsScreenFeature.Action.RefreshClicked)
            9 -> store.send(ResultsScreenFeature.Action.Start)
            10 -> store.send(ResultsScreenFeature.Action.RetryClicked)
            // Variants 11 and 12 go to image capture.
            11 -> store.send(ImageCaptureFeature.Action.ClearClicked)
            12 -> store.send(ImageCaptureFeature.Action.TextClicked)
            // Variants 13 to 16 and 17 to 20 send the same four input-dialog actions in the same
            // order, so 13 and 17 both submit.
            13 -> store.send(InputDialogFeature.Action.SubmitClicked)
            14 -> store.send(InputDialogFeature.Action.BackButtonClicked)
            15 -> store.send(InputDialogFeature.Action.DialogHiddenByUser)
            16 -> store.send(InputDialogFeature.Action.TextFocused)
            17 -> store.send(InputDialogFeature.Action.SubmitClicked)
            18 -> store.send(InputDialogFeature.Action.BackButtonClicked)
            19 -> store.send(InputDialogFeature.Action.DialogHiddenByUser)
            20 -> store.send(InputDialogFeature.Action.TextFocused)
            21 -> store.send(InputDialogFeature.Action.VoiceButtonClicked)
            // Variants 22 to 24 wrap a permission-rationale outcome in
            // VoiceFeature.Action.Permission instead of sending it directly.
            22 -> store.send(VoiceFeature.Action.Permission(VoiceFeature.PermissionAction.RationaleCancelClicked))
            23 -> store.send(VoiceFeature.Action.Permission(VoiceFeature.PermissionAction.RationaleSettingsClicked))
            24 -> store.send(VoiceFeature.Action.Permission(VoiceFeature.PermissionAction.RationaleDismissed))
            // Variants 25 and 27 both send TextClicked. Variant 26, and every value above 28 or
            // below 0 through the else branch, sends VoiceClicked.
            25 -> store.send(RequestPreviewFeature.Action.TextClicked)
            26 -> store.send(RequestPreviewFeature.Action.VoiceClicked)
            27 -> store.send(RequestPreviewFeature.Action.TextClicked)
            28 -> store.send(RequestPreviewFeature.Action.ClearClicked)
            else -> store.send(RequestPreviewFeature.Action.VoiceClicked)
        }
    }
}
