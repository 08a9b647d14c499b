/*
 * Supplies state-machine transition actions for rendering and editor dialogs on a GalleryBrick;
 * classId, fixed at construction, picks the action transit runs, and the old and new states are
 * ignored. Case 1 cancels an export, 2 opens the render confirmation dialog, 3, 5 and 6 open the
 * editor's cancel dialog, and the rest fade layers or control playback.
 */
package com.yandex.attachments.common.pager

import com.yandex.attachments.common.AttachmentsSelection
import com.yandex.alice.ui.ads.AdViewControllerAction
import com.yandex.attachments.common.export.ExportManager
import com.yandex.attachments.common.export.ExportTask
import com.yandex.attachments.common.state.`StateMachine$State` as StateMachineState
import com.yandex.attachments.common.state.`StateMachine$TransitionEvaluator` as StateMachineTransitionEvaluator
import com.yandex.attachments.common.ui.EditorBrick
import com.yandex.attachments.common.ui.RenderBrick
import com.yandex.attachments.common.ui.UiEvents
import com.yandex.videoeditor.pipeline.PipelineImpl

import flex.engine.document.DocumentAnimatorListener

class GalleryBrickRenderEvaluator(
    private val brick: GalleryBrick,
    private val classId: Int,
) : StateMachineTransitionEvaluator {

    override fun transit(oldState: StateMachineState, newState: StateMachineState) {
        when (classId) {
            1 -> {
                // Cancels the running export and reports it.
                val renderBrick = brick.mRenderBrick.get() as RenderBrick
                renderBrick.mHasActiveDialog = false
                val extensions = RenderBrick.getExtensions(AttachmentsSelection.getInstance().getOrderedSelectedFiles())
                // The metric counts every selected file, not only those with edits that
                // startRender exported.
                renderBrick.mMetrica.reportExport(AttachmentsSelection.getInstance().getSelectedFiles().size, "canceled",
                    extensions)
                renderBrick.mIsCancelled = true
                val instance = ExportManager.getInstance()
                // Held under the same ExportManager lock startRender takes: a running task is
                // flagged cancelled and its pipeline interrupted under the pipeline's own lock;
                // with no task, the result LiveData is set to null.
                synchronized(instance) {
                    val currentExport = instance.mCurrentExport as ExportTask?
                    if (currentExport != null) {
                        currentExport.mIsCancelled = true
                        val currentPipeline: PipelineImpl? = currentExport.mCurrentPipeline
                        if (currentPipeline != null) {
                            synchronized(currentPipeline.syncObject) {
                                currentPipeline.interrupted = true
                            }
                        }
                    } else {
                        instance.mResultLiveData.value = null
                    }
                }
                // A result held back while the dialog was open is dropped, mIsCancelled is reset,
                // and EVENT_RENDERING_CANCELLED is posted, which reaches the state machine through
                // the observer preparePreviewScreen adds.
                if (renderBrick.mDefferedResult != null) {
                    renderBrick.mDefferedResult = null
                    renderBrick.mIsCancelled = false
                    renderBrick.mObservable.postValue(UiEvents.EVENT_RENDERING_CANCELLED)
                }
            }
            2 -> {
                val renderBrick = brick.mRenderBrick.get() as RenderBrick
                renderBrick.mRendererConfirmDialog.show()
                renderBrick.mHasActiveDialog = true
            }
            3 -> (brick.mEditorBrick.get() as EditorBrick).showCancelDialog()
            4 -> {
                brick.startEdittorAnimateTo(1.0f, null)
                // The render layer fades to 0 with a listener that receives the animator's
                // callbacks, while the editor fades back in.
                brick.startRenderAnimateTo(0.0f,
                    DocumentAnimatorListener(1, AdViewControllerAction(brick, 21)))
            }
            5 -> (brick.mEditorBrick.get() as EditorBrick).showCancelDialog()
            6 -> (brick.mEditorBrick.get() as EditorBrick).showCancelDialog()
            7 -> brick.startEdittorAnimateTo(1.0f, null)
            8 -> brick.startEdittorAnimateTo(0.0f, null)
            9 -> brick.startEdittorAnimateTo(1.0f, null)
            10 -> {
                brick.play()
                (brick.mEditorBrick.get() as EditorBrick).startPlayButtonAnimation(false)
            }
            11 -> brick.pausePlayback()
            else -> brick.play()
        }
    }

}
