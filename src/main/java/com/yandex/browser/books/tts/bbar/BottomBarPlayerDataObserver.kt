package com.yandex.browser.books.tts.bbar

import com.yandex.browser.books.tts.BookVocalizerBottomBarData

/**
 * The bottom bar player's data observer (kind 27 of the merged
 * DirectiveUtils$$ExternalSyntheticLambda2, moved here): the controller registers it in its
 * constructor.
 */
class BottomBarPlayerDataObserver(
    private val controller: BottomBarPlayerViewController,
) : (BookVocalizerBottomBarData?) -> Unit {
    override fun invoke(argument: BookVocalizerBottomBarData?) {
        argument?.let { data ->
            controller.viewLazy.value.run {
                playerTitle.text = data.title
                playerAuthor.text = data.authors
                controller.previewLoader.loadPreview(data.preview, playerBookCover)
            }
        }
        // Null data leaves the texts unchanged, but visibility is still updated.
        controller.updateVisibility()
    }
}
