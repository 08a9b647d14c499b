/*
 * Routes each call of a single one-argument function object to one of several callbacks, picked by
 * the integer classId given at construction, using the captured object as context. Each branch
 * casts the captured object and the argument to the types it expects, then either returns a
 * computed value or performs a side effect and returns Unit. The callbacks cover directive
 * filtering, running a task, reporting assistant state to engine listeners, stopping a spotter,
 * recoloring views, comparing weak references and building a styled popup description.
 */
package com.yandex.alice.utils

import com.yandex.alice.quark.engine.`QuarkAliceObservable$QuarkAliceListenerImpl`
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.core.view.isVisible
import coil.util._Collections
import com.google.crypto.tink.KeysetHandle
import com.yandex.alice.engine.AliceEngineListener
import com.yandex.alice.model.VinsDirective
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.books.databinding.BooksLibraryEmptyBinding
import com.yandex.browser.books.databinding.BottomBarPlayerBinding
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.books.theme.ReaderTheme
import com.yandex.browser.books.tts.promo.VocalizationPromoPopupViewController
import com.yandex.io.SpotterCapability
import com.yandex.quark.alice.AliceState
import com.yandex.quark.spotter.SpotterFeature
import com.yandex.yazeka.R
import io.ktor.http.getTextWithIcon
import java.lang.ref.WeakReference

/**
 * Shared function object: [classId] selects which callback runs on [captured] with the invocation argument.
 */
class `DirectiveUtils$$ExternalSyntheticLambda2`(
    val captured: Any,
    val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * A captured object or argument of the wrong type for the chosen classId fails with
     * ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        // Any classId without a branch of its own falls through to the final else branch.
        when (this.classId) {
            // Kinds 3, 7, 9, 12-14, 17, 18, 22-25 and 28 are created by no file and carry missing
            // references: cut.
            // Returns the negated result of the captured predicate, so directives it accepts yield
            // false.
            0 -> return (this.captured as Function1<VinsDirective, Boolean>).invoke(argument as VinsDirective).not()
            1 -> {
                (this.captured as Runnable).run()
                return Unit
            }
            2 -> {
                val aliceState = this.captured as AliceState
                // The engine listeners are reached through the listener object's this$0 field, so
                // the state change goes to every listener that the outer observable holds.
                val observable = (argument as `QuarkAliceObservable$QuarkAliceListenerImpl`).`this$0`
                // Idle and None share code 2; every other state has its own code from 3 to 6.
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
                    // Whatever index the ordinal helper returns for the state code is shifted up
                    // by one for the listener, so index 0 reports 1 and index 6 reports 7; any
                    // other index throws.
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
            4 -> {
                val keysetHandle = this.captured as KeysetHandle
                val spotterFeature = argument as SpotterFeature
                // The annotations field holds the capability listener; a null value means none is
                // registered.
                val capabilityListener = keysetHandle.annotations
                if (capabilityListener != null) {
                    (keysetHandle.entries as SpotterCapability).removeListener(capabilityListener)
                    // Clearing the field after removal means a repeated call skips removeListener
                    // instead of removing the same listener twice.
                    keysetHandle.annotations = null
                }
                // The spotter feature is stopped whether or not a listener was registered.
                spotterFeature.stop()
                return Unit
            }
            5 -> {
                (this.captured as ColorDrawable).color = argument as Int
                return Unit
            }
            // Kind 6 (the skill ad dispatcher's dialog-info listener) is SkillAdDialogInfoListener.
            // Kind 8, the neon voice search's recognition state listener, moved to
            // com.yandex.alice.voice.neon.NeonRecognitionStateListener.
            // Kind 10 (the chooser's permission callback) moved to
            // com.yandex.attachments.chooser.permissions.ChooserPermissionRequestListener.
            11 -> {
                val predicate = this.captured as Function2<Any?, Any?, Boolean>
                // The argument must be a Pair; its two halves become the predicate's two
                // arguments, and the predicate's answer is returned.
                val (first, second) = argument as Pair<*, *>
                return predicate.invoke(first, second)
            }
            // Kind 15 (the external source's navigation source for a chat load) is ExternalNavSourceSetter.
            // Kind 16 (the assertion dialog holder's state binding, on yads.b41, a class in no file)
            // is cut: no file creates it.
            19 -> {
                val idleTask = this.captured as IdleTask
                val ref = argument as WeakReference<*>
                // Returns true only while the weak reference still points to an object equal to
                // the captured task; a cleared reference yields null, so the result is false.
                return ref.get() == idleTask
            }
            // Kind 20 (a bundle entry as text) moved to com.yandex.browser.books.reader.BundleEntryText.
            21 -> {
                val binding = this.captured as BooksLibraryEmptyBinding
                val theme = argument as BooksTheme
                // Header, details and find-books text get the theme's primary, secondary and
                // specific-black text colors.
                _Collections.setTextColorRes(binding.emptyLibraryHeader, theme.textIconPrimary)
                _Collections.setTextColorRes(binding.emptyLibraryDetails, theme.textIconSecondary)
                _Collections.setTextColorRes(binding.emptyLibraryFindBooksText, theme.textIconSpecificBlack)

                binding.emptyLibraryAddBookFromDeviceText.let {
                    _Collections.setTextColorRes(it, theme.textIconPrimary)
                    // The compound drawable tint is set to the same primary color as the text, so
                    // the icon beside the add-from-device label matches it.
                    it.compoundDrawableTintList = _Collections.color(theme.textIconPrimary, it).let(ColorStateList::valueOf)
                }
                return Unit
            }
            26 -> {
                val binding = this.captured as BottomBarPlayerBinding
                val isSpeaking = argument as Boolean
                // While speaking, the next, previous and pause controls are shown.
                binding.playerNext.isVisible = isSpeaking
                binding.playerPrev.isVisible = isSpeaking
                binding.playerPause.isVisible = isSpeaking

                // Cancel and play are shown only when not speaking, so at any time exactly one of
                // the two control sets is visible.
                binding.playerCancel.isVisible = !isSpeaking
                binding.playerPlay.isVisible = !isSpeaking
                return Unit
            }
            // Kind 27 (the bottom bar player's data observer) moved to
            // com.yandex.browser.books.tts.bbar.BottomBarPlayerDataObserver.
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
