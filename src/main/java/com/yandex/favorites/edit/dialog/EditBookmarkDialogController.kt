/*
 * Keeps the edit dialog's state for one bookmark. It tracks the latest title and URL typed,
 * enables saving only for a valid changed URL or title, reports orientation through LiveData, and
 * writes the result to the bookmark repository.
 */
package com.yandex.favorites.edit.dialog

import android.webkit.URLUtil
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.`OrientationController$OrientationChangeListener`
import org.chromium.chrome.browser.bookmarks.BookmarkNode

internal class EditBookmarkDialogController(
    private val bookmarkNode: BookmarkNode,
    private val bookmarkRepository: BookmarksDataController,
    private val orientationController: OrientationController,
) {
    data class InputData(val title: String, val url: String)

    val dismissDialogLiveData = MutableLiveData(false)

    val saveEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val isLandscapeLiveData = MutableLiveData(orientationController.isLandscape)

    /**
     * Pushes each rotation into isLandscapeLiveData, which the dialog uses to change its layout.
     */
    private val orinetationObserver = object : `OrientationController$OrientationChangeListener` {
        override fun onRotateToLandscape() { isLandscapeLiveData.value = true }
        override fun onRotateToPortrait() { isLandscapeLiveData.value = false }
    }

    /**
     * Starts from the bookmark's stored values, so Save stays off until something changes.
     */
    private var inputData = InputData(
        title = bookmarkNode.mName,
        url = bookmarkNode.mUrl
    )

    init {
        orientationController.addOrientationChangeListener(orinetationObserver, true)
    }

    fun onTitleChanged(title: String) {
        inputData = inputData.copy(title = title)
        refreshSaveEnabled()
    }

    fun onUrlChanged(url: String) {
        inputData = inputData.copy(url = url)
        refreshSaveEnabled()
    }

    @MainThread
    fun saveChanges(url: String, title: String) {
        bookmarkRepository.updateBookmark(bookmarkNode.mId, title, url)
    }

    private fun refreshSaveEnabled() {
        // For example, a URL of "example.com" has no scheme and fails isValidUrl, and a valid URL
        // with an unchanged title also gives false.
        saveEnabledLiveData.value = URLUtil.isValidUrl(inputData.url) && (inputData.title != bookmarkNode.mName || inputData.url != bookmarkNode.mUrl)
    }
}
