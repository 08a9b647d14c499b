/*
 * Builds the library screen's list state by merging recent books, the full library, a banner state
 * and an optional div banner into one ordered item list, exposed as LiveData. A new emission from
 * any of the four flows rebuilds the whole list. isEmptyLibrary is derived from that list. A long
 * press on a book asks the repository for menu data and posts it once as an event.
 */
package com.yandex.browser.books.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.books.base.Event
import com.yandex.browser.books.data.BooksRepository
import com.yandex.browser.books.library.list.LibraryBook
import com.yandex.browser.books.library.list.adapter.LibraryItem
import com.yandex.browser.books.library.list.banner.AliceLibraryBanner
import com.yandex.browser.books.library.menu.LibraryBookMenuFragment
import com.yandex.browser.config.getParam
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.utils.unwrap
import com.yandex.div2.DivData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import com.yandex.browser.books.lib.BooksDelegates

class BooksLibraryViewModel(
    val repository: BooksRepository,
    val delegates: BooksDelegates,
    val bannerController: PrfHmacJce
) : ViewModel() {
    /**
     * headersCount is the number of items before the first Book entry. footersCount is left at its
     * default of zero here.
     */
    data class LibraryData(
        val headersCount: Int,
        val items: ArrayList<LibraryItem>,
        val footersCount: Int = 0
    )

    val reporter = delegates.reporter as BooksReporter

    val libraryData: LiveData<LibraryData>

    init {
        val divBannerRepository = (delegates.libBridge as BooksLibBridge).divBannerRepository
        // Without a div banner repository there is never a div banner to show
        val divBannerData: Flow<DivData?> = if (divBannerRepository.isPresent) {
            divBannerRepository.unwrap().divData
        } else {
            MutableStateFlow(null)
        }
        // combineTransform builds nothing until each of the four flows has emitted at least once.
        // The mapping of recent books, including the playback lookups, runs on
        // repository.dispatchers.task.
        libraryData = combineTransform(
            repository.db.books()
                .getRecentBooks()
                .map { books -> books.map { LibraryBook.create(it, repository.getPlaybackState(it).isPlaying) } }
                .flowOn(repository.dispatchers.task),
            repository.getBooksLibrary(),
            bannerController.key as StateFlow<AliceLibraryBanner>,
            divBannerData
        ) { recentBooks, allBooks, banner, divData ->
            val items = ArrayList<LibraryItem>()
            divData?.apply { items.add(LibraryItem.DivBanner(this)) }
            items.add(LibraryItem.RecentBooksHeader(recentBooks.isNotEmpty()))
            items.add(LibraryItem.RecentBooks(recentBooks))
            // The "library_banners" flag defaults to false and is read on every rebuild. The
            // header count below reads it again, so both places must match the items added.
            if ((delegates.libBridge as BooksLibBridge).feature.getParam("library_banners", false)) {
                items.add(LibraryItem.BannerFooter(banner))
            }
            items.add(LibraryItem.AllBooksHeader)
            allBooks.forEach {
                items.add(LibraryItem.Book(it))
            }
            // Items placed before the first book entry
            var headersCount = if ((delegates.libBridge as BooksLibBridge).feature.getParam("library_banners", false)) {
                4
            } else {
                3
            }
            if (divData != null){
                headersCount++
            }
            // The distinctUntilChanged below compares LibraryData by data-class equality, which
            // includes the contents of the item list.
            emit(LibraryData(headersCount, items))
        }
            .distinctUntilChanged()
            .asLiveData()
    }

    /**
     * This is true when no Book items exist, even if headers and banners are present.
     */
    val isEmptyLibrary = libraryData.map {
        it.items.count { item -> item is LibraryItem.Book } == 0
    }

    val addBookError = MutableLiveData<Any>()

    val shownBookMenu = MutableLiveData<Event<LibraryBookMenuFragment.BookMenuData>>()

    /**
     * Both repository checks finish before the event is posted. viewModelScope runs on the main
     * dispatcher, so setting value directly is allowed.
     */
    fun onBookLongClick(id: Long) {
        viewModelScope.launch {
            val data = LibraryBookMenuFragment.BookMenuData(
                id = id,
                canRemoveFromLibrary = repository.isBookInLibrary(id),
                canDeleteFromDevice = repository.isBookDownloaded(id)
            )
            shownBookMenu.value = Event(data)
        }
    }

}
