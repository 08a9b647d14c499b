/*
 * Splits a book's text model into consecutive reading sections of minWords to maxWords words,
 * ending at a sentence end where it can. The constructor moves the start position to a
 * whole-element boundary and chooses a cursor section. peekNextSection reads on from
 * currentSection.to and builds the next section without changing any state. Empty-text fake
 * sections act as cursors before, at the start of, or after the content.
 */
package com.yandex.browser.books.data.content

import com.yandex.browser.books.data.content.BookContentIterator.FakeSection.AfterContent
import com.yandex.browser.books.data.content.BookContentIterator.FakeSection.BeforeContent
import com.yandex.browser.books.data.content.BookContentIterator.FakeSection.Init
import org.zenvovel.book.Book
import org.zenvovel.text.FixedPosition
import org.zenvovel.text.TextInterface

class BookContentIterator(
    val book: Book,
    val model: TextInterface.Model,
    startPosition: FixedPosition,
    minWords: Int,
    maxWords: Int,
    val breakParagraphs: Boolean,
) {
    /**
     * Clamped so that a section needs at least one word.
     */
    val minWords = minWords.coerceIn(1, Int.MAX_VALUE)
    val maxWords = maxWords.coerceIn(minWords, Int.MAX_VALUE)

    var currentSection: BookSection
    var isLastSectionReached: Boolean

    init {
        val position = startPosition.run {
            if (paragraphIndex < model.size && paragraphIndex >= 0) {
                val paragraph = paragraphIndex
                // A start inside a word (charIndex > 0) moves on to the next element, so a section
                // begins on a whole element; e.g. (3, 5, 2) becomes (3, 6, 0).
                val element = elementIndex + if (charIndex > 0) 1 else 0

                // Past the paragraph's last element, the start moves to the next paragraph's
                // start, which may equal model.size and then gives AfterContent below.
                if (element >= model.paragraphContent(paragraph).size) {
                    FixedPosition(paragraph + 1, 0, 0)
                } else {
                    FixedPosition(paragraph, element, 0)
                }
            } else {
                startPosition
            }
        }
        currentSection = if (model.size == 0) {
            AfterContent(model.size)
        } else if (position.paragraphIndex < 0) {
            BeforeContent()
        } else if (position.paragraphIndex >= model.size) {
            AfterContent(model.size)
        } else {
            Init(FixedPosition(position.paragraphIndex, position.elementIndex, 0))
        }

        val hasMoreContent = currentSection !is AfterContent
        // True when nothing remains: the iterator is already after content, or the next peek gives
        // AfterContent, or it gives null because the model is empty.
        isLastSectionReached = !hasMoreContent || peekNextSection()?.let { it is AfterContent } ?: true

    }

    fun peekNextSection(): BookSection? {
        if (model.size == 0) return null

        val words = ArrayList<Word>()
        var wordsInteresting: List<Word> = words
        var p = currentSection.to.paragraphIndex
        // A real section's `to` is its last word, so reading resumes one element later, while
        // Init's position is itself the first unread element. BeforeContent gives p = -1, which is
        // skipped until p reaches 0.
        var e = currentSection.to.elementIndex + if (currentSection is Init) 0 else 1
        readFullText@ while (p < model.size) {
            if (p >= 0) {
                val content = model.paragraphContent(p)
                while (e < content.size) {
                    val entry = content[e]
                    if (entry is TextInterface.WordEntry) {
                        val word = Word(p, e, entry.text)
                        words.add(word)
                        // Stops at a sentence end once minWords are collected, or at maxWords
                        // regardless; e.g. with minWords 3, the words "a b. c d." stop after "d."
                        // at 4 words.
                        if ((words.size >= minWords && word.text.endsWith('.')) ||
                            words.size >= maxWords
                        ) break@readFullText
                    }
                    e++
                }
            }
            p++

            // If found less than minWords yet, take next paragraph
            if (breakParagraphs) {
                // A paragraph end counts as a sentence end: the last collected word gets a period,
                // and the section closes there once minWords is reached.
                words.lastOrNull()?.also { last ->
                    if (!last.text.endsWith('.')) last.text += "."
                }
                if (words.size >= minWords) break
            }

            e = 0
        }

        // Cuts back to just after the last ',', ';', ':' or '—' if at least minWords remain; e.g.
        // with minWords 3 and the last comma on word 6 of 10, words 1–6 are kept. With no such
        // mark, indexOfLast gives -1, trim is 0, and nothing is cut.
        if (words.size >= maxWords) { // Trim to the last subsentence end
            words.indexOfLast { w -> w.isEndOfSubsentence() }
                .plus(1)
                .takeIf { it >= minWords }
                ?.also { trim -> wordsInteresting = words.subList(0, trim) }
        }

        // No words read, e.g. when starting from model.size, means the content has ended.
        return if (wordsInteresting.isEmpty()) {
            AfterContent(model.size)
        } else {
            BookSection(
                wordsInteresting.joinToString(separator = " ") { it.text },
                wordsInteresting.first().run { FixedPosition(iParagraph, iElement, 0) },
                wordsInteresting.last().run { FixedPosition(iParagraph, iElement, 0) },
            )
        }
    }

    /**
     * Zero-length placeholders whose from and to are the same position: AfterContent sits at
     * paragraph model.size and BeforeContent at -1.
     */
    sealed class FakeSection(position: FixedPosition) : BookSection("", position, position) {
        class AfterContent(size: Int) : FakeSection(FixedPosition(size, 0, 0))
        class BeforeContent : FakeSection(FixedPosition(-1, 0, 0))
        class Init(position: FixedPosition) : FakeSection(position)
    }

    /**
     * text is mutable so the paragraph-end step can append a period.
     */
    data class Word(val iParagraph: Int, val iElement: Int, var text: String) {
        fun isEndOfSubsentence(): Boolean {
            return text.endsWith(',') ||
                    text.endsWith(';') ||
                    text.endsWith(':') ||
                    text.endsWith('—')
        }
    }
}
