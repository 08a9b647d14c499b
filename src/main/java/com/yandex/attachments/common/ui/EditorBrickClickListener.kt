/*
 * Handles taps on the editor brick's controls, and the constructor's id chooses which action runs.
 * Most branches act directly on fields of the owning EditorBrick, such as its view holder, panels,
 * player controller and metrics. Finger drawing opened here is closed by EditorBrickObserver,
 * which restores the alpha values lowered here. The sound setting is kept per file as an EditInfo
 * in UserDataHost.
 */
package com.yandex.attachments.common.ui

import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Color`
import android.graphics.RectF
import android.view.View
import android.widget.Toast

import com.caverock.androidsvg.SVG
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.attachments.common.AttachmentsSelection
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.base.FileInfoUtils
import com.yandex.attachments.base.logging.Metrica
import com.yandex.attachments.common.EditInfo
import com.yandex.attachments.common.ui.fingerpaint.FingerPaintBrick
import com.yandex.attachments.common.ui.fingerpaint.FingerPaintCanvas
import com.yandex.attachments.imageviewer.PlayerControllerImpl
import com.yandex.attachments.imageviewer.TextStickerPanelBrick
import com.yandex.attachments.imageviewer.editor.Entity
import com.yandex.attachments.imageviewer.editor.RemoveEntity
import com.yandex.attachments.imageviewer.editor.StickerEditText
import com.yandex.attachments.imageviewer.editor.colorpanel.ColorPanelItem
import com.yandex.yazeka.R

import io.appmetrica.analytics.IReporter

import org.chromium.base.UserDataHost

import yads.PopupLocation

// One class serves several click listeners of the editor brick; the id picks which one.
class EditorBrickClickListener(val owner: EditorBrick, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ids 0 to 8 select fixed actions, and any other id falls through to the play/pause toggle
        // at the end.
        when (id) {
            0 -> {
                val behaviour: BottomSheetBehavior<*> = owner.mStickersPanelBrick.behaviour
                // 3 and 4 are BottomSheetBehavior's expanded and collapsed states, so a tap
                // collapses an expanded sheet and expands a sheet in any other state.
                if (behaviour.state == 3) {
                    behaviour.setState(4)
                } else {
                    behaviour.setState(3)
                    // The metric is sent only when the sheet opens, and only when a file is set
                    // and the reporter exists.
                    val fileInfo: FileInfo? = owner.mFileInfo
                    if (fileInfo != null) {
                        val metrica: Metrica = owner.mMetrica
                        val extension = FileInfoUtils.getExtension(fileInfo.fileName)
                        // indexOf gives -1 when the file is not among the selected files, and that
                        // value is reported as the string "-1".
                        val indexOf = AttachmentsSelection.getInstance().getOrderedSelectedFiles().indexOf(owner.mFileInfo)
                        val appMetrica: IReporter? = metrica.appMetrica
                        if (appMetrica != null) {
                            appMetrica.reportEvent("stickers panel", mapOf("extension" to extension, "selected index" to indexOf.toString()))
                        }
                    }
                }
            }
            1 -> {
                owner.logEnterInEditorMode("finger draw")
                // The brick goes fully transparent while the finger paint layer is shown; the
                // observer sets it back to 1.0.
                owner.setAlpha(0.0f)
                // The non-null assertion throws if no view holder is bound, so this branch needs
                // the brick's views to exist.
                val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
                val entities = viewHolder.editor.entities
                // Dim the existing entities while finger drawing is open.
                for (entity: Entity in entities) {
                    // Remove entities keep their alpha; 102 of 255 is about 40 percent opacity,
                    // and the observer restores 255.
                    if (entity !is RemoveEntity) {
                        entity.alpha = 102
                    }
                }
                val fingerPaintBrick: FingerPaintBrick = owner.mFingerPaintBrick
                val viewHolder2 = owner.mViewHolder!! as EditorBrickViewHolder
                val frameRect: RectF = viewHolder2.editor.frameRect
                val canvas: FingerPaintCanvas = fingerPaintBrick.fingerPaintController.view
                // The canvas gets the editor's current frame rect before the container is made
                // visible (0 is View.VISIBLE).
                canvas.setFrameRect(frameRect)
                fingerPaintBrick.mContainer!!.visibility = 0
            }
            2 -> {
                owner.logEnterInEditorMode("text sticker")
                val textStickerPanelBrick: TextStickerPanelBrick = owner.mTextStickerPanelBrick
                // Hides the editor UI, then resets the text sticker panel to fixed defaults before
                // showing it.
                owner.hideUi()
                // Cleared so that the panel opens with no entity attached.
                textStickerPanelBrick.mEditableEntity = null
                val list = textStickerPanelBrick.mColors
                // Needs mColors to be non-empty with a color item at index 0, or the cast fails.
                val color = list[0] as `ColorPanelItem$Color`
                textStickerPanelBrick.mCurrentColor = color
                (textStickerPanelBrick.mViewHolder!! as TextStickerPanelBrick.ViewHolder).colorList.scrollToPosition(0)
                textStickerPanelBrick.mAdapter.selectItem(color)
                (textStickerPanelBrick.mViewHolder!! as TextStickerPanelBrick.ViewHolder).text.setNeedBackground(false)
                (textStickerPanelBrick.mViewHolder!! as TextStickerPanelBrick.ViewHolder).text.setBgColor(0)
                // Background is turned off just above, so the background button shows its base
                // icon, and adapter row 0 is then redrawn.
                textStickerPanelBrick.mBackgroundItem.iconId = R.drawable.attach_text_base
                textStickerPanelBrick.mAdapter.notifyItemChanged(0)
                // Toggles the soft keyboard with flag 2, InputMethodManager.SHOW_FORCED.
                textStickerPanelBrick.mInputManager.toggleSoftInput(2, 0)
                val text: StickerEditText = (textStickerPanelBrick.mViewHolder!! as TextStickerPanelBrick.ViewHolder).text
                text.clearComposingText()
                text.setTextSize(28.0f)
                text.requestFocus()
                text.setTextColor((list[0] as `ColorPanelItem$Color`).color)
                (textStickerPanelBrick.mViewHolder!! as TextStickerPanelBrick.ViewHolder).textSizeBar.setProgress(16)
                // Both the panel and its backdrop in the editor view become visible (0 is
                // View.VISIBLE).
                textStickerPanelBrick.mPanel.visibility = 0
                val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
                viewHolder.textStickerPanelBg.visibility = 0
            }
            3 -> owner.showCropScreen()
            4 -> owner.backAction()
            // Goes to the crop screen first when shouldBeCropped returns true; otherwise it sends
            // with false, while id 6 sends with true.
            5 -> {
                if (owner.shouldBeCropped()) {
                    owner.showCropScreen()
                } else {
                    owner.send(false)
                }
            }
            6 -> owner.send(true)
            7 -> {
                val info: EditInfo? = UserDataHost.getInstance().getInfo(owner.mFileInfo)
                // Toggles sound: a missing edit info means sound was kept, so it gets turned off.
                val keepAudio = info != null && !info.keepAudio
                val fileInfo = owner.mFileInfo
                // Existing info is copied with only keepAudio flipped: a stored true becomes false
                // (muted) and a stored false becomes true. Without existing info, a new one spans
                // 0 to the file's duration with no entities, no crop and default parameters, which
                // needs mFileInfo to be non-null.
                UserDataHost.getInstance().putInfo(fileInfo,
                    if (info != null) EditInfo(info.startMs, info.endMs, keepAudio, info.entities, info.canvasParameters, info.crop, info.cropTransform)
                    else EditInfo(0L, fileInfo!!.durationMillis, keepAudio, emptyList(), PopupLocation(), null, SVG.Box(2)))
                // Icon and label follow the new flag: the remove-sound text is shown while sound
                // is kept, and the return-sound text while it is muted.
                val iconId = if (keepAudio) R.drawable.attach_sound_enabled else R.drawable.attach_sound_disabled
                val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
                viewHolder.sound.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0)
                val viewHolder2 = owner.mViewHolder!! as EditorBrickViewHolder
                viewHolder2.sound.setText(if (keepAudio) R.string.attach_remove_sound_text else R.string.attach_return_sound_text)
                val playerControllerImpl: PlayerControllerImpl = owner.mPlayerController!!
                // Volume follows the flag at once, 1.0 when kept and 0.0 when muted; nothing
                // happens if the player is absent.
                playerControllerImpl.mPlayer?.setVolume(if (keepAudio) 1.0f else 0.0f)
                val toast = Toast.makeText(owner.mContainer!!.context,
                    if (keepAudio) R.string.attachments_common_editor_sound_enabled else R.string.attachments_common_editor_sound_disabled, 0)
                // 48 is Gravity.TOP, so the short toast (duration 0) appears at the top of the
                // screen.
                toast.setGravity(48, 0, 0)
                toast.show()
                val appMetrica: IReporter? = owner.mMetrica.appMetrica
                if (appMetrica != null) {
                    appMetrica.reportEvent("mute", mapOf("state" to if (keepAudio) "turned on" else "turned off"))
                }
            }
            8 -> owner.mObservable.setValue(UiEvents.EVENT_TAPPED_ON_EMPTY)
            else -> {
                // Any other id toggles playback by publishing an event rather than calling the
                // player; nothing happens without a player controller.
                val playerControllerImpl: PlayerControllerImpl? = owner.mPlayerController
                if (playerControllerImpl != null) {
                    if (playerControllerImpl.mIsPlaying) {
                        owner.mObservable.setValue(UiEvents.EVENT_TAPPED_PAUSE)
                    } else {
                        owner.mObservable.setValue(UiEvents.EVENT_TAPPED_PLAY)
                    }
                }
            }
        }
    }
}
