/*
 * Supplies one state-machine transition action per classId for a GalleryBrick: editor fades, play
 * button animation, cancel and render dialogs, and export starts; transit ignores the old and new
 * states. Any classId not listed ends the render dialog and saves a result that was held back
 * meanwhile.
 */
package com.yandex.attachments.common.pager

import com.yandex.attachments.common.export.ExportResult
import com.yandex.attachments.common.state.`StateMachine$State` as StateMachineState
import com.yandex.attachments.common.state.`StateMachine$TransitionEvaluator` as StateMachineTransitionEvaluator
import com.yandex.attachments.common.ui.EditorBrick
import com.yandex.attachments.common.ui.RenderBrick

class GalleryBrickTransitionEvaluator(
    private val brick: GalleryBrick,
    private val classId: Int,
) : StateMachineTransitionEvaluator {

    override fun transit(oldState: StateMachineState, newState: StateMachineState) {
        when (classId) {
            // Runs the same play button animation that startEdittorAnimateTo runs for a non-zero
            // target, without fading the rest of the editor.
            0 -> (brick.mEditorBrick.get() as EditorBrick).startPlayButtonAnimation(true)
            1 -> brick.startEdittorAnimateTo(1.0f, null)
            2 -> (brick.mEditorBrick.get() as EditorBrick).startPlayButtonAnimation(true)
            3 -> {
                brick.pausePlayback()
                (brick.mEditorBrick.get() as EditorBrick).startPlayButtonAnimation(true)
            }
            // Export starts: 4, 5, 7 and 18 pass useAux false, 8, 9, 10 and 19 pass true; starting
            // while an export is still set throws in startRender.
            4 -> brick.startRender(false)
            5 -> brick.startRender(false)
            6 -> (brick.mEditorBrick.get() as EditorBrick).showCancelDialog()
            7 -> brick.startRender(false)
            8 -> brick.startRender(true)
            9 -> brick.startRender(true)
            10 -> brick.startRender(true)
            // Cases 11, 26 and 27 fade the editor without touching its play button.
            11 -> brick.startEditorWithoutPlayAnimateTo(0.0f)
            12 -> brick.startEdittorAnimateTo(1.0f, null)
            13 -> brick.startEdittorAnimateTo(0.0f, null)
            14 -> brick.startEdittorAnimateTo(1.0f, null)
            15 -> brick.startEdittorAnimateTo(0.0f, null)
            16 -> brick.startEdittorAnimateTo(1.0f, null)
            17 -> (brick.mEditorBrick.get() as EditorBrick).showCancelDialog()
            18 -> brick.startRender(false)
            19 -> brick.startRender(true)
            20 -> brick.startEdittorAnimateTo(0.0f, null)
            21 -> brick.startEdittorAnimateTo(0.0f, null)
            22 -> brick.startEdittorAnimateTo(1.0f, null)
            23 -> (brick.mEditorBrick.get() as EditorBrick).showCancelDialog()
            24 -> brick.startEdittorAnimateTo(0.0f, null)
            25 -> brick.startEdittorAnimateTo(1.0f, null)
            26 -> brick.startEditorWithoutPlayAnimateTo(0.0f)
            27 -> brick.startEditorWithoutPlayAnimateTo(1.0f)
            28 -> {
                val renderBrick = brick.mRenderBrick.get() as RenderBrick
                renderBrick.mRendererConfirmDialog.show()
                renderBrick.mHasActiveDialog = true
            }
            else -> {
                // Dialog closed: a result that arrived meanwhile is saved now.
                val renderBrick = brick.mRenderBrick.get() as RenderBrick
                renderBrick.mHasActiveDialog = false
                // Saved only when a result exists; otherwise closing the dialog just clears
                // mHasActiveDialog.
                val defferedResult: ExportResult? = renderBrick.mDefferedResult
                if (defferedResult != null) {
                    renderBrick.saveResult(defferedResult)
                }
            }
        }
    }

}
