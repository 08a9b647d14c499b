/*
 * Packs many small functions into one Function1, and the constructor's classId chooses which one
 * invoke runs. Most branches connect parent and child features. Some pull a child action out of a
 * parent action, some wrap a child action into its parent, and some read a child state out of a
 * parent state. The other branches cancel effects, set JSON or semantics options, run no-op casts
 * or build an animation. For example, classId 6 given InputDialogFeature.Action.Voice(a) returns
 * a, and given any other action or null it returns null.
 */
package com.yandex.smartcamera.multimodal.arch

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.animation.togetherWith
import com.yandex.smartcamera.multiplatform.arch.cancel
import com.yandex.smartcam.analytics.LogsProviderImplLambda44
import com.yandex.smartcamera.search.multimodal.MultimodalViewLambda44
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeatureLambda2
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared function object; [classId] selects which of the small functions below runs.
 */
class `VoiceFeature$$ExternalSyntheticLambda1`(val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (classId) {
            // The cast only checks the input type, and null passes. The result cancels every
            // VoiceFeature effect id.
            0 -> {
                o as VoiceFeature.State.Recognizing?
                cancel<VoiceFeature.Action>(*VoiceFeature.EffectId.entries.toTypedArray())
            }
            1 -> {
                o as InputDialogFeature.State?
                val list = EffectId.entries
                val list1 = VoiceFeature.EffectId.entries + list
                cancel<InputDialogFeature.Action>(*(InputDialogAttachmentFeature.EffectId.entries + list1).toTypedArray())
            }
            2 -> (o as InputDialogFeature.State).voiceState
            // Hands the voice state to MultimodalViewLambda44 with selector 1 and returns that
            // object without calling it.
            3 -> MultimodalViewLambda44(o as VoiceFeature.State, 1)
            4 -> (o as InputDialogFeature.State).attachmentState
            5 -> LogsProviderImplLambda44(o as InputDialogAttachmentFeature.State, 25)
            6 -> {
                // As with 99, 104, 114, 121 and 125, a safe cast turns an action of the wrong
                // subtype into null rather than throwing.
                val action = o as InputDialogFeature.Action?
                (action as? InputDialogFeature.Action.Voice)?.action
            }
            // Wrapping pairs with classId 6. Feeding the result back through branch 6 returns the
            // same voice action.
            7 -> InputDialogFeature.Action.Voice(o as VoiceFeature.Action)
            8 -> {
                val action = o as InputDialogFeature.Action?
                (action as? InputDialogFeature.Action.Attachment)?.action
            }
            9 -> InputDialogFeature.Action.Attachment(o as InputDialogAttachmentFeature.Action)
            10 -> {
                val action = o as MultimodalFeature.Action?
                (action as? MultimodalFeature.Action.ImageCapture)?.action
            }
            // Wraps into RequestPreview. Branch 21 reverses it.
            11 -> MultimodalFeature.Action.RequestPreview(o as RequestPreviewFeature.Action)
            12 -> (o as MultimodalFeature.State).requestPreviewState
            13 -> LogsProviderImplLambda44(o as RequestPreviewFeature.State, 26)
            14 -> MultimodalFeature.Action.ImageCapture(o as ImageCaptureFeature.Action)
            15 -> (o as MultimodalFeature.State).imageCaptureState
            // Wraps the image-capture state with selector 0. It takes no part in the action
            // mapping.
            16 -> TcaMultimodalFeatureScopesLambda6(o as ImageCaptureFeature.State, 0)
            17 -> {
                val action = o as MultimodalFeature.Action?
                (action as? MultimodalFeature.Action.InputDialog)?.action
            }
            18 -> MultimodalFeature.Action.InputDialog(o as InputDialogFeature.Action)
            19 -> (o as MultimodalFeature.State).inputDialogState
            20 -> FreezeFeatureLambda2(o as InputDialogFeature.State, 1)
            21 -> {
                val action = o as MultimodalFeature.Action?
                (action as? MultimodalFeature.Action.RequestPreview)?.action
            }
            22 -> {
                val action = o as VoiceFeature.Action?
                (action as? VoiceFeature.Action.Recognizing)?.action
            }
            23 -> VoiceFeature.Action.Recognizing(o as VoiceFeature.RecognizingAction)
            // Branches 24 and 25 do the same thing: they let JSON decoding skip keys that the
            // target class lacks, where it would otherwise fail.
            24 -> {
                (o as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            25 -> {
                (o as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            26 -> {
                // Throws if the value is null or not an Int, and does nothing otherwise.
                o as Int
                Unit
            }
            27 -> {
                (o as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            28 -> {
                // The nullable cast accepts null, so this branch only fails on a non-Uri value.
                o as Uri?
                Unit
            }
            else -> {
                // Covers every classId outside 0..28, including negative ones. The incoming
                // content fades in and scales up from 0 over 300 ms after a 90 ms delay, while the
                // outgoing content fades out in 90 ms, so the old content is gone before the new
                // content starts.
                o as AnimatedContentTransitionScope<*>?
                (fadeIn(tween(300, 90)) + scaleIn(tween(300, 90), 0f))
                    .togetherWith(fadeOut(tween(90)))
            }
        }
    }
}
