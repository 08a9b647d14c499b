// Stand-in for the e-book engine's book record: id, file path, title and authors.
package org.zenvovel.book

class Book(val id: Long, val path: String) {
    var title: String = ""

    private val authorList = ArrayList<Author>()

    fun authors(): List<Author> = authorList

    /** The authors' display names joined with [separator]. */
    fun authorsString(separator: String): String =
        authorList.mapNotNull { it.DisplayName }.joinToString(separator)

    fun addAuthor(author: Author) {
        authorList.add(author)
    }

    /** The files that hold this book. */
    fun paths(): List<String> = listOf(path)

    fun isTitleEmpty(): Boolean = title.isEmpty()
}

/** One author of a [Book]. */
class Author(val DisplayName: String?)
