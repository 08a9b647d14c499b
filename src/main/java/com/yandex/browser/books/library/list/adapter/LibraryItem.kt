package com.yandex.browser.books.library.list.adapter

import com.yandex.browser.books.library.list.LibraryBook
import com.yandex.browser.books.library.list.banner.AliceLibraryBanner
import com.yandex.div2.DivData

/**
 * One row of the books library list. [type] is the row's view type kept as an int (ordinal + 1),
 * in the order LibraryItemAdapter maps view types to layouts: recent-books header, recent-books
 * list, all-books header, book, banner footer, div banner.
 */
sealed class LibraryItem(@JvmField val type: Int) {
    data class RecentBooksHeader(@JvmField val shown: Boolean) : LibraryItem(1)

    data class RecentBooks(@JvmField val data: List<LibraryBook>) : LibraryItem(2)

    object AllBooksHeader : LibraryItem(3)

    data class Book(@JvmField val data: LibraryBook) : LibraryItem(4)

    /** The footer binds a missing banner as hidden. */
    data class BannerFooter(@JvmField val banner: AliceLibraryBanner?) : LibraryItem(5)

    data class DivBanner(@JvmField val divData: DivData) : LibraryItem(6)
}
