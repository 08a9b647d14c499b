// Stand-in for the e-book engine's book serializer: a book as a JSON string and back.
package org.zenvovel.book

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BookSerializer {
    fun serialize(book: Book): String = JSONObject()
        .put("id", book.id)
        .put("path", book.path)
        .put("title", book.title)
        .put("authors", JSONArray(book.authors().map { it.DisplayName }))
        .toString()

    /** The book written by [serialize], or null for text that isn't one. */
    fun deserialize(text: String?): Book? {
        if (text == null) return null
        return try {
            val json = JSONObject(text)
            Book(json.getLong("id"), json.getString("path")).apply {
                title = json.optString("title")
                val authors = json.optJSONArray("authors") ?: JSONArray()
                for (i in 0 until authors.length()) addAuthor(Author(authors.optString(i)))
            }
        } catch (e: JSONException) {
            null
        }
    }
}
