/*
 * A bottom-sheet menu of actions for one library book. Each action button's visibility is bound to
 * a LiveData flag on the view model, and each click is forwarded to the view model. Observers are
 * registered first, and the flags are then filled from the fragment arguments, so the later
 * assignments are what the buttons show. Missing arguments or a missing book id close the menu
 * instead. The sheet dismisses itself whenever the fragment pauses.
 */
package com.yandex.browser.books.library.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.yandex.browser.books.databinding.LibraryBookMenuBinding
import com.yandex.browser.books.theme.ThemedBooksBottomSheetDialogFragment
import com.yandex.browser.books.tts.BookVocalizer

internal class LibraryBookMenuFragment : ThemedBooksBottomSheetDialogFragment() {

    private val model: LibraryBookMenuViewModel by fragmentViewModels()

    data class BookMenuData(
        val id: Long,
        val isFake: Boolean,
        val isFinished: Boolean,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LibraryBookMenuBinding.inflate(inflater, container, false)
        // onToggleMenuVisibility reacts to the model's isMenuClosed flag, which closeMenu below is
        // used to trigger.
        model.isMenuClosed.observe(viewLifecycleOwner, ::onToggleMenuVisibility)
        model.isPlayShown.observe(viewLifecycleOwner) {
            binding.play.isVisible = it
        }
        model.isStopShown.observe(viewLifecycleOwner) {
            binding.stop.isVisible = it
        }
        model.isShareShown.observe(viewLifecycleOwner) {
            binding.share.isVisible = it
        }
        model.isMarkFinishedShown.observe(viewLifecycleOwner) {
            binding.markFinished.isVisible = it
        }
        model.isResetProgressShown.observe(viewLifecycleOwner) {
            binding.resetProgress.isVisible = it
        }
        binding.play.setOnClickListener { model.onChooseVocalization() }
        binding.stop.setOnClickListener { model.onStopVocalization() }
        binding.share.setOnClickListener { model.onShareBook() }
        binding.markFinished.setOnClickListener { model.onChooseMarkFinished() }
        binding.resetProgress.setOnClickListener { model.onChooseResetProgress() }
        binding.remove.setOnClickListener { model.onChooseRemove() }
        observeTheme(
            binding.play,
            binding.stop,
            binding.share,
            binding.markFinished,
            binding.resetProgress,
            binding.remove,
        ) {}

        // Fill the menu state from the book passed in the arguments
        val vocalizer = model.vocalizer
        val delegates = model.delegates
        val args = arguments
        if (args == null) {
            model.closeMenu()
            return binding.root
        }
        // Long.MAX_VALUE marks a missing book_id, since getLong returns the default when the key
        // is absent.
        val bookId = args.getLong("book_id", Long.MAX_VALUE)
        val isFake = args.getBoolean("book_is_fake", false)
        val isFinished = args.getBoolean("book_is_finished", false)
        if (bookId == Long.MAX_VALUE) {
            model.closeMenu()
            return binding.root
        }
        model.bookId = bookId
        // A fake book hides reset, mark-finished and share. A real finished book shows reset but
        // not mark-finished, and an unfinished one shows the reverse.
        model.isResetProgressShown.value = !isFake && isFinished
        model.isMarkFinishedShown.value = !isFake && !isFinished
        model.isShareShown.value = !isFake
        // Play is shown unless this same book is already playing, so another book's playback still
        // offers play.
        model.isPlayShown.value = if (delegates.isVocalizationEnabled()) {
            val stateMachine = vocalizer.getStateMachine()
            stateMachine !is BookVocalizer.PlayingStateMachine || stateMachine.content.book.id != bookId
        } else {
            false
        }
        // Stop is the exact complement of play while vocalization is enabled; when it is disabled,
        // both are hidden.
        model.isStopShown.value = if (delegates.isVocalizationEnabled()) {
            val stateMachine = vocalizer.getStateMachine()
            stateMachine is BookVocalizer.PlayingStateMachine && stateMachine.content.book.id == bookId
        } else {
            false
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissing allowing state loss lets the menu close even if the state has already been
        // saved around pause.
        dismissAllowingStateLoss()
    }
}
