// Stand-in for the e-book engine's MIME types; get() returns one instance per name, so == compares names.
package org.zenvovel.util

class MimeType private constructor(val name: String) {
    override fun toString() = name

    companion object {
        private val types = HashMap<String, MimeType>()

        @JvmStatic
        fun get(name: String?): MimeType? = name?.let { synchronized(types) { types.getOrPut(it.lowercase()) { MimeType(it.lowercase()) } } }

        @JvmField val APP_FB2 = get("application/x-fictionbook+xml")!!
        @JvmField val APP_FB2_ZIP = get("application/x-zip-compressed-fb2")!!
        @JvmField val APP_EPUB = get("application/epub+zip")!!
        @JvmField val APP_MOBIPOCKET = get("application/x-mobipocket-ebook")!!

        @JvmField val TYPES_FB2 = listOf(APP_FB2, get("application/x-fictionbook")!!, get("text/fb2+xml")!!)
        @JvmField val TYPES_FB2_ZIP = listOf(APP_FB2_ZIP, get("application/fb2+zip")!!)
        @JvmField val TYPES_EPUB = listOf(APP_EPUB)
        @JvmField val TYPES_MOBIPOCKET = listOf(APP_MOBIPOCKET)
    }
}
