package com.yandex.favorites.edit.dialog

import android.content.res.Configuration
import android.webkit.URLUtil
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController
import com.yandex.browser.ui.IOrientationChangeListener
import com.yandex.browser.ui.OrientationController
import org.chromium.chrome.browser.bookmarks.BookmarkNode

internal class EditBookmarkDialogController(
    private val bookmarkNode: BookmarkNode,
    private val bookmarkRepository: BookmarksDataController,
    private val orientationController: OrientationController,
) {
    data class InputData(val title: String, val url: String)

    val dismissDialogLiveData = MutableLiveData(false)

    val saveEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts from the current orientation and is then updated by the orientation listener.
     */
    val isLandscapeLiveData = MutableLiveData(orientationController.isLandscape)

    private val orinetationObserver = IOrientationChangeListener { configuration ->
        isLandscapeLiveData.value = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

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
        // Writes whatever it is given; saveEnabledLiveData is not checked here.
        bookmarkRepository.changeBookmark(bookmarkNode, url, title)
    }

    private fun refreshSaveEnabled() {
        // Enabled only for a URL that URLUtil accepts and when the title or URL differs from the
        // stored node. For example, an unchanged title and URL give false.
        saveEnabledLiveData.value = URLUtil.isValidUrl(inputData.url) && (inputData.title != bookmarkNode.mName || inputData.url != bookmarkNode.mUrl)
    }
}
