/*
 * Bottom sheet with two library actions: opening the find-books link and adding a book from the
 * device through the parent fragment's file chooser. Each click reports the button, runs its
 * action and dismisses the sheet. Both buttons' start icons follow the observed theme's night
 * mode, and the sheet closes itself whenever it pauses.
 */
package com.yandex.browser.books.library.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.browser.tabs.books.reporting.reportButtonClicked
import com.yandex.browser.books.databinding.LibraryMenuBinding
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.theme.ThemedBooksBottomSheetDialogFragment
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.yazeka.R
import io.ktor.http.startBookFileChooser

class LibraryMenuFragment : ThemedBooksBottomSheetDialogFragment() {

    val rootComponent = RootComponent.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LibraryMenuBinding.inflate(inflater, container, false)
        val reporter = rootComponent.delegates.reporter as BooksReporter
        binding.findBooks.setOnClickListener {
            reporter.reportButtonClicked(7, 4)
            rootComponent.delegates.openEmptyLibraryLink()
            dismiss()
        }
        binding.addBookFromDevice.setOnClickListener {
            reporter.reportButtonClicked(8, 4)
            // If there is no parent fragment, no chooser starts, but the sheet is still dismissed
            // below.
            parentFragment?.startBookFileChooser()
            dismiss()
        }

        val buttons = arrayOf(binding.findBooks, binding.addBookFromDevice)
        // Observed with viewLifecycleOwner, so the observer is removed when this view is
        // destroyed. Each emitted theme sets the night or light icon on both buttons and clears
        // the other three drawable positions with 0.
        themeResolver.mParamOverrideMap.observe(viewLifecycleOwner) { theme ->
            val icon = when (theme.isNightMode()) {
                true -> R.drawable.ic_recently_play_dark
                else -> R.drawable.ic_recently_play_light
            }
            buttons.forEach { button ->
                button.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Allowing state loss keeps the dismissal from throwing if the fragment state has already
        // been saved.
        dismissAllowingStateLoss()
    }
}
