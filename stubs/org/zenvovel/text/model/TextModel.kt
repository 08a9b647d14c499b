// Stand-in for the e-book engine's text model: a text as paragraphs, with their kinds, lengths and a search.
package org.zenvovel.text.model

/** One paragraph of a text: its kind and its plain text. */
class TextParagraph(@JvmField val kind: Byte, @JvmField val text: String)

/** A match of a search: the paragraph, the offset in it and the length. */
class TextMark(@JvmField val paragraphIndex: Int, @JvmField val offset: Int, @JvmField val length: Int)

class TextModel(private val paragraphs: List<TextParagraph>, private val language: String?) {
    fun getParagraphsNumber(): Int = paragraphs.size

    fun getParagraph(index: Int): TextParagraph = paragraphs[index]

    fun getLanguage(): String? = language

    fun kinds(): ByteArray = ByteArray(paragraphs.size) { paragraphs[it].kind }

    /** The text length of each paragraph. */
    fun textLengths(): IntArray = IntArray(paragraphs.size) { paragraphs[it].text.length }

    /** Every occurrence of [text] in the paragraphs, in text order. */
    fun search(text: String, ignoreCase: Boolean): List<TextMark> {
        val marks = ArrayList<TextMark>()
        if (text.isEmpty()) return marks
        paragraphs.forEachIndexed { index, paragraph ->
            var from = paragraph.text.indexOf(text, 0, ignoreCase)
            while (from >= 0) {
                marks.add(TextMark(index, from, text.length))
                from = paragraph.text.indexOf(text, from + text.length, ignoreCase)
            }
        }
        return marks
    }
}
