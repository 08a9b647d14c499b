package com.yandex.alice.utils

import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Color`
import com.yandex.alice.quark.engine.`QuarkAliceObservable$QuarkAliceListenerImpl`
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.util._Collections
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.PrimitiveSet
import com.yandex.alice.engine.AliceEngineListener
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.Answer
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.quark.engine.QuarkAliceObservable
import com.yandex.alicekit.core.artist.MorphablePathArtistDrawable
import com.yandex.quark.oknyx.`PathParser$PathDataNode`
import com.yandex.attachments.common.model.Packs
import com.yandex.attachments.common.ui.EditorBrick
import com.yandex.attachments.common.ui.stickerspanel.StickersPanelBrick
import com.yandex.attachments.common.ui.stickerspanel.ViewHolder
import com.yandex.attachments.imageviewer.TextStickerPanelBrick
import com.yandex.attachments.imageviewer.editor.TextEntity
import com.yandex.attachments.imageviewer.editor.colorpanel.ColorPanelItem
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.books.databinding.BooksLibraryEmptyBinding
import com.yandex.browser.books.databinding.BottomBarPlayerBinding
import com.yandex.browser.books.library.menu.LibraryBookMenuFragment
import com.yandex.browser.books.reader.BookReaderViewModel
import com.yandex.browser.books.reader.controls.DefaultTopControls
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.books.theme.ReaderTheme
import com.yandex.browser.books.tts.promo.VocalizationPromoPopupViewController
import com.yandex.io.SpotterCapability
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.quark.alice.AliceState
import com.yandex.quark.alice.cards.Card
import com.yandex.quark.spotter.SpotterFeature
import com.yandex.yazeka.R
import flex.command.Command
import flex.command.text
import io.ktor.http.getTextWithIcon
import java.lang.ref.WeakReference
import yads.pk2

/**
 * Shared function object: [classId] selects which callback runs on [captured] with the invocation argument.
 */
class `DirectiveUtils$$ExternalSyntheticLambda2`(
    val captured: Any,
    val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * classId selects the branch, and both captured and argument are cast unchecked, so a type
     * that doesn't match the branch throws ClassCastException. Any classId without its own branch,
     * negative ones included, runs the last branch.
     */
    override fun invoke(argument: Any?): Any? {
        when (this.classId) {
            // Returns the negated result of the captured predicate, so directives it accepts yield
            // false.
            0 -> return (this.captured as Function1<VinsDirective, Boolean>).invoke(argument as VinsDirective).not()
            1 -> {
                (this.captured as Runnable).run()
                return Unit
            }
            2 -> {
                val aliceState = this.captured as AliceState
                val observable = (argument as `QuarkAliceObservable$QuarkAliceListenerImpl`).`this$0`
                // Idle and None get the same code, so engine listeners can't tell those two states
                // apart.
                val state = when (aliceState) {
                    is AliceState.Idle -> 2
                    is AliceState.Listening -> 3
                    is AliceState.Shazam -> 4
                    is AliceState.Busy -> 5
                    is AliceState.Speaking -> 6
                    is AliceState.None -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                for (listener in observable.engineListeners as Iterable<AliceEngineListener>) {
                    // Each ordinal n in 0..6 becomes n + 1 and any other value throws. The value
                    // doesn't depend on the listener, so every listener gets the same state.
                    val engineState = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(state)) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> 4
                        4 -> 5
                        5 -> 6
                        6 -> 7
                        else -> throw NoWhenBranchMatchedException()
                    }
                    listener.onStateChanged(engineState)
                }
                return Unit
            }
            3 -> {
                // A card subtype outside these four throws instead of producing text.
                val answerText = when (val card = this.captured as Card) {
                    is Card.TextCard -> card.text
                    is Card.TextWithButtonsCard -> card.text
                    is Card.DivCard -> card.text
                    is Card.DivLegacyCard -> card.text
                    else -> throw NoWhenBranchMatchedException()
                }
                val observable = (argument as `QuarkAliceObservable$QuarkAliceListenerImpl`).`this$0`
                for (listener in observable.engineListeners as Iterable<AliceEngineListener>) {
                    // Each listener gets its own Answer instance built from the same text.
                    val answer = Answer(
                        answer = answerText,
                    )
                    listener.onVinsResponseParsed(answer)
                }
                // Listeners are notified even for empty text, but only non-empty text goes into
                // history.
                if (answerText.isNotEmpty()) {
                    observable.historyStorage.insert(Command.text(2, answerText))
                }
                return Unit
            }
            4 -> {
                val keysetHandle = this.captured as KeysetHandle
                val spotterFeature = argument as SpotterFeature
                // The capability listener is removed only once, because the field is cleared
                // afterwards; a second call skips removal but still stops the feature.
                val capabilityListener = keysetHandle.annotations
                if (capabilityListener != null) {
                    (keysetHandle.entries as SpotterCapability).removeListener(capabilityListener)
                    keysetHandle.annotations = null
                }
                spotterFeature.stop()
                return Unit
            }
            5 -> {
                (this.captured as ColorDrawable).color = argument as Int
                return Unit
            }
            // Kind 6 (the skill ad dispatcher's dialog-info listener) is SkillAdDialogInfoListener.
            7 -> {
                val dialogLogger = (this.captured as PrimitiveSet<*>).annotations as AliceDialogLogger
                // The argument is logged as the error detail under the permission request
                // directive name.
                dialogLogger.logDirectiveError("LOCAL_REQUEST_PERMISSIONS", argument as String)
                return Unit
            }
            // Kind 8, the neon voice search's recognition state listener, moved to
            // com.yandex.alice.voice.neon.NeonRecognitionStateListener.
            9 -> {
                val drawable = this.captured as MorphablePathArtistDrawable
                @Suppress("UNCHECKED_CAST")
                val pathData = argument as Array<`PathParser$PathDataNode`>
                // The path goes to the drawable and to its artist before the redraw is requested,
                // so the next draw uses the new nodes.
                drawable.pathData = pathData
                drawable.mArtist.setPathData(pathData)
                drawable.invalidateSelf()
                return Unit
            }
            // Kind 10 (the chooser's permission callback) moved to
            // com.yandex.attachments.chooser.permissions.ChooserPermissionRequestListener.
            11 -> {
                val predicate = this.captured as Function2<Any?, Any?, Boolean>
                // The argument must be a Pair, and its two halves are passed to the predicate in
                // order.
                val (first, second) = argument as Pair<*, *>
                return predicate.invoke(first, second)
            }
            12 -> {
                val editorBrick = this.captured as EditorBrick
                val textEntity = argument as TextEntity
                // The entity is taken out of the renderer and detached while it is edited in the
                // panel.
                editorBrick.hideUi()
                val editor = (editorBrick.mViewHolder!! as EditorBrick.ViewHolder).editor
                editor.renderer.entities.remove(textEntity)
                textEntity.setRoot(null)
                editor.invalidate()
                (editorBrick.mViewHolder!! as EditorBrick.ViewHolder).textStickerPanelBg.visibility = View.VISIBLE

                val panelBrick = editorBrick.mTextStickerPanelBrick
                panelBrick.mEditableEntity = textEntity
                panelBrick.mPanel.visibility = View.VISIBLE
                // SHOW_FORCED opens the keyboard even without a user touch on the field.
                panelBrick.mInputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                val stickerText = (panelBrick.mViewHolder!! as TextStickerPanelBrick.ViewHolder).text
                stickerText.requestFocus()
                stickerText.setText(textEntity.text)
                // The cursor goes to the end of the text. The size bar then gets the text size in
                // dp minus 12: 84 px at density 3 gives 28 - 12 = 16.
                stickerText.setSelection(textEntity.text.length)
                (panelBrick.mViewHolder!! as TextStickerPanelBrick.ViewHolder).textSizeBar.progress =
                    (textEntity.textSize / panelBrick.mContext.resources.displayMetrics.density - 12f).toInt()

                // LEFT maps to text start and RIGHT to text end; any other alignment is shown as
                // centered.
                var textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                val alignment = textEntity.alignment
                if (alignment == Paint.Align.LEFT) {
                    panelBrick.mAlignItem.iconId = R.drawable.attach_align_left
                } else if (alignment == Paint.Align.RIGHT) {
                    panelBrick.mAlignItem.iconId = R.drawable.attach_align_right
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                } else {
                    panelBrick.mAlignItem.iconId = R.drawable.attach_align_center
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
                stickerText.textAlignment = textAlignment
                stickerText.setNeedBackground(textEntity.needBackground)
                val textColor = textEntity.textColor
                val alternativeColor = textEntity.alternativeColor
                stickerText.setTextColor(textColor)
                stickerText.setBgColor(alternativeColor)

                // With a background the background color is the one marked as selected; otherwise
                // the text color is.
                val selectedColor = if (textEntity.needBackground) {
                    panelBrick.mBackgroundItem.iconId = R.drawable.attach_text_filled
                    textEntity.alternativeColor
                } else {
                    panelBrick.mBackgroundItem.iconId = R.drawable.attach_text_base
                    textEntity.textColor
                }
                // Every item must be a Color. If none matches, all are deselected and the current
                // color keeps its previous value.
                for (item in panelBrick.mColors) {
                    val color = item as `ColorPanelItem$Color`
                    if (color.color == selectedColor) {
                        color.isSelected = true
                        panelBrick.mCurrentColor = color
                    } else {
                        color.isSelected = false
                    }
                }
                panelBrick.mAdapter.notifyDataSetChanged()
                return Unit
            }
            13 -> {
                val stickersPanelBrick = this.captured as StickersPanelBrick
                val json = argument as String
                try {
                    // A parse failure, or a null result caught by !!, shows the error view and
                    // leaves the adapter as it was.
                    val packs = stickersPanelBrick.moshi.adapter(Packs::class.java).fromJson(json)!!
                    val adapter = stickersPanelBrick.adapter
                    // All packs are flattened into one list in pack order.
                    adapter.infos = packs.packs.flatMap { it.items }
                    adapter.notifyDataSetChanged()
                } catch (e: Throwable) {
                    (stickersPanelBrick.mViewHolder!! as ViewHolder).error.visibility = View.VISIBLE
                }
                return Unit
            }
            14 -> {
                val logoAnimator = this.captured as pk2
                val isForward = argument as Boolean
                val logoView = logoAnimator.b as ImageView
                // Cancelling the running animation makes the next step start from the current
                // angle.
                logoView.animate().cancel()

                // a direction change resets the speed-up, repeating the same direction speeds up to 3x
                val lastDirection = logoAnimator.c as Boolean?
                if (lastDirection != null && lastDirection != isForward) {
                    logoAnimator.a = 1f
                } else {
                    // Repeating the same direction shortens the duration from 3000 to 1500 to 1000
                    // ms, then stays at 1000. A direction change returns it to 3000.
                    val speedUp = logoAnimator.a + 1f
                    logoAnimator.a = if (speedUp > 3f) 3f else speedUp
                }
                logoAnimator.c = isForward

                val fullTurn = 360f
                // Each call adds three full turns, with the sign set by the direction.
                val angleStep = 3f * fullTurn * (if (isForward) 1 else -1)
                val animationDuration = (3000L / logoAnimator.a).toLong()
                val targetRotation = logoView.rotation + angleStep
                // rem keeps the sign of the dividend. From rotation 100, forward gives target
                // 1180, remainder 100, final 1440. Backward gives target -980, remainder -260,
                // final -720.
                val modValue = targetRotation % fullTurn
                // round the target up to a whole turn in the direction of rotation
                val finalRotation = targetRotation + if (modValue != 0f) if (angleStep > 0f) fullTurn - modValue else -modValue else 0f

                logoView.animate()
                    .rotation(finalRotation)
                    .setDuration(animationDuration)
                    .withEndAction {
                        // The end action sets the exact final angle after the animation.
                        logoView.animate().cancel()
                        logoView.rotation = finalRotation
                    }
                    .start()
                return Unit
            }
            // Kind 15 (the external source's navigation source for a chat load) is ExternalNavSourceSetter.
            // Kind 16 (the assertion dialog holder's state binding, on yads.b41, a class in no file)
            // is cut: no file creates it.
            17 -> {
                val viewModel = this.captured as PasswordsAccessorySheetViewModel
                return `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(viewModel, 12)
            }
            18 -> {
                val viewModel = this.captured as AccessorySheetViewModel
                return `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(viewModel, 13)
            }
            19 -> {
                val idleTask = this.captured as IdleTask
                val ref = argument as WeakReference<*>
                // A cleared reference yields null, and since idleTask is non-null that always
                // gives false.
                return ref.get() == idleTask
            }
            // Kind 20 (a bundle entry as text) moved to com.yandex.browser.books.reader.BundleEntryText.
            21 -> {
                val binding = this.captured as BooksLibraryEmptyBinding
                val theme = argument as BooksTheme
                _Collections.setTextColorRes(binding.emptyLibraryHeader, theme.textIconPrimary)
                _Collections.setTextColorRes(binding.emptyLibraryDetails, theme.textIconSecondary)
                _Collections.setTextColorRes(binding.emptyLibraryFindBooksText, theme.textIconSpecificBlack)

                binding.emptyLibraryAddBookFromDeviceText.let {
                    _Collections.setTextColorRes(it, theme.textIconPrimary)
                    // The compound drawables are tinted the same primary color as the text.
                    it.compoundDrawableTintList = _Collections.color(theme.textIconPrimary, it).let(ColorStateList::valueOf)
                }
                return Unit
            }
            22 -> {
                val fragment = this.captured as LibraryBookMenuFragment
                val dismiss = argument as Boolean
                // Only true dismisses; false does nothing.
                if (dismiss) fragment.dismiss()
                return Unit
            }
            23 -> {
                val controls = this.captured as DefaultTopControls
                val bookInfo = argument as BookReaderViewModel.BookInfo
                // The flag is set before the views are filled.
                controls.bookInfoSet = true
                controls.views.run {
                    controls.previewLoader.loadPreview(bookInfo.preview, bookCoverImage)
                    bookCover.isVisible = true

                    bookTitle.text = bookInfo.title
                    bookTitle.isVisible = true
                    _Collections.gone(bookTitleLoading)

                    bookAuthor.text = bookInfo.author
                    bookAuthor.isVisible = true
                    _Collections.gone(bookAuthorLoading)
                }
                return Unit
            }
            24 -> {
                val assertionDialog = this.captured as AssertionDialog
                assertionDialog.updateDarkModeState()
                return Unit
            }
            25 -> {
                val binding = this.captured as YpayViewCardInputBinding
                val theme = argument as ReaderTheme
                binding.ypayCardBindingLayout.setBackgroundResource(theme.tableOfContentsBackgroundDrawableRes)
                binding.ypayNfcIcon.setImageResource(theme.tableOfContentsHandleDrawableRes)
                return Unit
            }
            26 -> {
                val binding = this.captured as BottomBarPlayerBinding
                val isSpeaking = argument as Boolean
                // While speaking, next, previous and pause are visible. Otherwise only cancel and
                // play are shown.
                binding.playerNext.isVisible = isSpeaking
                binding.playerPrev.isVisible = isSpeaking
                binding.playerPause.isVisible = isSpeaking

                binding.playerCancel.isVisible = !isSpeaking
                binding.playerPlay.isVisible = !isSpeaking
                return Unit
            }
            // Kind 27 (the bottom bar player's data observer) moved to
            // com.yandex.browser.books.tts.bbar.BottomBarPlayerDataObserver.
            28 -> {
                val recycler = this.captured as RecyclerView.Recycler
                val shouldPrefetch = argument as Boolean
                // The pool is cleared before the optional prefetch.
                recycler.mRecyclerPool = null
                if (shouldPrefetch) recycler.prefetchIfNeeded()
                return Unit
            }
            else -> {
                val vocalizationPromoPopupViewController =
                    (this.captured as VocalizationPromoPopupViewController)
                val theme = argument as ReaderTheme

                val context = vocalizationPromoPopupViewController.context
                val bookDelegate = vocalizationPromoPopupViewController.bookDelegate
                return context.getTextWithIcon(
                    if (bookDelegate.isFacelift()) {
                        R.string.bro_books_vocalization_popup_description_format_facelift
                    } else {
                        R.string.bro_books_vocalization_popup_description_format
                    },
                    R.drawable.ic_reader_play,
                    R.string.bro_books_notifications_player_play,
                    if (bookDelegate.isFacelift()) {
                        theme.navigationControlsButtonTintColorRes
                    } else {
                        theme.playOrPauseButtonColorRes
                    }
                )
            }
        }
    }
}
