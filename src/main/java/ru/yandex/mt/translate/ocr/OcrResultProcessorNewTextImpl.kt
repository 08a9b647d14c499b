/*
 * Fits translated OCR text back into the recognized boxes of each block and works out the text
 * sizes used to draw it. prepareBlocks loads hyphenation for the language, copies the blocks and
 * hands them to processBlocks. That method makes two passes. The first spreads each block's
 * translated words over its boxes. The second sizes the text: a lone box gets a size from its
 * height plus a width ratio, while a multi-box block gets one shared size found by binary search,
 * re-wrapping and hyphenating the words across the box path lengths at each step. The Paint, Path,
 * Rect and cache fields are reused by every call, and prepareBlocks is synchronized.
 */
package ru.yandex.mt.translate.ocr

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect

import jason.statham.tools.copyBlock

import java.util.LinkedList

import ru.yandex.mt.android.utils.StringUtils
import ru.yandex.mt.fonts.MtUiFontHelper
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.translate.hyphenator.HyphenatorImpl
import ru.yandex.mt.translate.ocr.ui.OcrViewUtils

class OcrResultProcessorNewTextImpl constructor(
    val hyphenator: HyphenatorImpl,
    private val fontHelper: MtUiFontHelper
) {
    /**
     * Translated text of a box paired with the length of its path at the current scale, which is
     * the line width the wrapping loop may fill.
     */
    private class BlockBox constructor(val text: String, val width: Float)

    /**
     * Volatile so a value written on another thread is seen; it is read into scaleMatrix once at
     * the start of each processBlocks.
     */
    @Volatile
    internal var scale = 1f
    private val boxPath = Path()
    private val textRect = Rect()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val xHeightRect = Rect()
    private val scaleMatrix = Matrix()
    private val boxPathMeasure = PathMeasure()
    /**
     * Maps a word to its hyphenated syllables during one processBlocks call, so the binary search
     * does not hyphenate the same word again on every attempt.
     */
    private val syllablesCache = LinkedHashMap<String, List<String>>()
    /**
     * Tokens that, when they stand alone after splitting on whitespace, are glued to the previous
     * word, so "Hello !" becomes "Hello!" and the mark cannot start a line.
     */
    private val punctuationSet = hashSetOf(".", ",", ":", ";", "!", "?", "\u2026")

    /**
     * Throws IllegalStateException when a block has no boxes or any box lacks a translation, so
     * the later first() and checkNotNull calls do not fail.
     */
    private fun requireBoxes(node: ImageRecognizerResult.Block) : List<ImageRecognizerResult.Box> {
        val boxes = node.boxes
        return if (boxes.isNullOrEmpty() || boxes.any { it -> it.tr == null }) {
            error("Unexpected null translation!")
        } else {
            boxes
        }
    }

    @Synchronized
    fun prepareBlocks(
        textLangCode: String,
        blocks: List<ImageRecognizerResult.Block>,
    ): ArrayList<ImageRecognizerResult.Block> {
        // Must run before processBlocks, which calls hyphenate for this language.
        hyphenator.loadLang(textLangCode)
        // processBlocks writes tr, scale and textSizeFloat into these blocks, and these are what
        // the caller receives.
        val newBlocks = ArrayList(blocks.map { copyBlock(it) })
        processBlocks(textLangCode, newBlocks)
        return newBlocks
    }

    private fun processBlocks(langCode: String, blocks: ArrayList<ImageRecognizerResult.Block>) {
        // Cleared because syllables depend on langCode, which can differ between calls.
        syllablesCache.clear()
        textPaint.typeface = if (langCode == "sjn") {
            fontHelper.tengwarTypeface
        } else {
            fontHelper.yandexSansCondMediumTypeface
        }

        // Both axes use scale, so mapRadius below multiplies a height by scale.
        scaleMatrix.setScale(scale, scale)
        blocks.forEach { block ->
            val boxes = requireBoxes(block)
            val unspacedWords = ArrayList<String>()
            boxes.forEach { box ->
                val r = checkNotNull(box.tr)
                val words = if (StringUtils.isNullOrEmpty(r)) {
                    emptyArray<String>()
                } else {
                    StringUtils.WHITESPACE_PATTERN.split(r.trim())
                }
                unspacedWords += words.toList()
            }
            // A punctuation token at the very start has no previous word and stays as its own
            // word.
            val words = unspacedWords.filter { it.isNotEmpty() }.fold(ArrayList<String>()) { acc, r ->
                if (punctuationSet.contains(r) && acc.isNotEmpty()) {
                    val lastIndex = acc.lastIndex
                    acc[lastIndex] += r
                } else {
                    acc += r
                }
                acc
            }
            // Integer division, so the last box takes the remainder: 7 words over 3 boxes gives a
            // slice of 2 and ranges 0..2, 2..4, 4..7. With fewer words than boxes the slice is 0,
            // every box but the last gets "" and the last gets all words.
            val wordsSlice = words.size / boxes.size
            for ((index, box) in boxes.withIndex()) {
                val from = index * wordsSlice
                val to = if (index == boxes.lastIndex) words.size else from + wordsSlice
                box.tr = words.subList(from, to).joinToString(separator = " ")
            }
        }
        blocks.forEach { block ->
            val boxes = requireBoxes(block)
            // A lone box keeps its text, and box.scale records text width over path length: text
            // measuring 300 on a 200-long path gives 1.5.
            if (boxes.size <= 1) {
                val box = boxes.first()
                val r = checkNotNull(box.tr)
                // The polynomial height hh is preferred when polyCoefs exist, otherwise the box
                // height h.
                val textSize = box.polyCoefs?.run { hh } ?: box.h.toFloat()
                setLineTextSize(scaleMatrix.mapRadius(textSize) * 1f)
                OcrViewUtils.fillNodePath(boxPath, box, box.polyCoefs, scaleMatrix)
                boxPathMeasure.setPath(boxPath, false)
                val length = boxPathMeasure.length
                box.scale = textPaint.measureText(r) / length
                box.textSizeFloat = textPaint.textSize
            } else {
                val blockBoxes = ArrayList<BlockBox>(boxes.size)
                for (box in boxes) {
                    val r = checkNotNull(box.tr)
                    OcrViewUtils.fillNodePath(boxPath, box, box.polyCoefs, scaleMatrix)
                    boxPathMeasure.setPath(boxPath, false)
                    val length = boxPathMeasure.length
                    blockBoxes += BlockBox(r, length)
                }
                // The shared starting size is the median height: 10, 12, 20, 30 gives (12 + 20) /
                // 2 = 16, and 10, 12, 20 gives 12.
                val boxesHeights = ArrayList<Float>(boxes.size)
                for (box in boxes) {
                    boxesHeights += box.polyCoefs?.hh ?: box.h.toFloat()
                }
                val sortedBoxesHeight = boxesHeights.sorted()
                val blockTextSize = if (sortedBoxesHeight.size % 2 == 0) {
                    (sortedBoxesHeight[sortedBoxesHeight.size / 2] +
                            sortedBoxesHeight[sortedBoxesHeight.size / 2 - 1]) / 2
                } else {
                    sortedBoxesHeight[sortedBoxesHeight.size / 2]
                }
                setLineTextSize(scaleMatrix.mapRadius(blockTextSize) * 1f)
                // Binary search between 4 and the median-based size. Each attempt wraps all words
                // line by line into the boxes. More lines than boxes lowers the upper bound;
                // otherwise the wrapping is kept and the lower bound rises. The search stops once
                // the bounds are within 0.1.
                var lowestTextSize = BLOCK_MIN_TEXT_SIZE
                var highestTextSize = textPaint.textSize
                var fitWords: ArrayList<String>? = null
                while (highestTextSize - lowestTextSize > TEXT_SIZE_PRECISION) {
                    val testTextSize = (highestTextSize + lowestTextSize) / 2f
                    textPaint.textSize = testTextSize
                    // try to fit in current textSize
                    val currentAttemptFitWords = ArrayList<String>()
                    // Words are split again from the box texts on every attempt, because the
                    // previous attempt consumed the queue and may have pushed word remainders back
                    // into it.
                    val unspacedWords = ArrayList<String>().let {
                        for (box in blockBoxes) {
                            it += if (StringUtils.isNullOrEmpty(box.text)) {
                                emptyArray<String>()
                            } else {
                                StringUtils.WHITESPACE_PATTERN.split(box.text.trim())
                            }.toList()
                        }
                        LinkedList(it)
                    }
                    val measureDash = textPaint.measureText("-")
                    val measureSpace = textPaint.measureText(" ")
                    for (box in blockBoxes) {
                        if (unspacedWords.isEmpty()) {
                            break
                        }
                        val currentLineWords = ArrayList<String>()
                        var totalWordsWidth = 0f
                        // Words are taken from the queue until the line reaches the box width; the
                        // word that overflows is split or put back.
                        while (totalWordsWidth < box.width && unspacedWords.isNotEmpty()) {
                            val word = unspacedWords.removeFirst()
                            // measure word before adding space
                            val wordWidth = textPaint.measureText(word)
                            // A space is counted only between words, not before the first word of
                            // a line.
                            val additionalSpaceSize = if (totalWordsWidth > 0) measureSpace else 0f
                            val previousWordsWidth = totalWordsWidth
                            totalWordsWidth += additionalSpaceSize + wordWidth
                            if (totalWordsWidth > box.width) {
                                // Only words longer than 3 characters are considered for
                                // hyphenation; shorter ones move whole to the next line.
                                if (word.length > 3) {
                                    // find maximum chars to fit without dash
                                    val subWordCharCount: Int = run {
                                        // Room for the prefix after reserving the width of a dash
                                        // and a space.
                                        val freeWidth = box.width - previousWordsWidth - measureDash - measureSpace
                                        val syllables = syllablesCache.computeIfAbsent(word) syllables@{ w ->
                                            val hyphenSyllables = hyphenator.hyphenate(w, langCode)
                                            // if hyphenator fails to split word, we report this word as single "syllable"
                                            return@syllables hyphenSyllables.ifEmpty { listOf(w) }
                                        }
                                        if (syllables.size == 1) {
                                            // word is either a split char or indivisible.
                                            0
                                        } else {
                                            // Tries the longest prefix first: syllables [trans,
                                            // la, tion] test "translation", then "transla", then
                                            // "trans", and the first whose bounds fit freeWidth
                                            // wins.
                                            for (syllablesCount in syllables.size downTo 1) {
                                                var subWordCharCount1 = 0
                                                for (i in syllablesCount - 1 downTo 0) {
                                                    subWordCharCount1 += syllables[i].length
                                                }
                                                textPaint.getTextBounds(word, 0, subWordCharCount1, textRect)
                                                if (textRect.width() <= freeWidth) {
                                                    return@run subWordCharCount1
                                                }
                                            }
                                            0
                                        }
                                    }
                                    if (subWordCharCount > 0) {
                                        var subWord = word.substring(0, subWordCharCount)
                                        // A prefix already ending in '-' gets no second dash.
                                        if (!subWord.endsWith("-")) {
                                            subWord += '-'
                                        }
                                        currentLineWords += subWord
                                        // The rest of the word goes back to the front of the queue
                                        // and starts the next box's line.
                                        unspacedWords.addFirst(word.substring(subWordCharCount))
                                        break
                                    }
                                }
                                // neither hyphenator nor indivisible word contains enough break points.
                                unspacedWords.addFirst(word)
                                break
                            }
                            currentLineWords += word
                        }
                        currentAttemptFitWords += currentLineWords.joinToString(separator = " ")
                    }
                    // Leftover words become one extra line, which pushes the count above
                    // boxes.size and marks this size as too large.
                    if (unspacedWords.isNotEmpty()) {
                        currentAttemptFitWords += unspacedWords.joinToString(separator = " ")
                    }
                    if (currentAttemptFitWords.size > boxes.size) {
                        highestTextSize = testTextSize
                    } else {
                        fitWords = currentAttemptFitWords
                        lowestTextSize = testTextSize
                    }
                }
                // lowestTextSize is the largest size that fitted, or 4 if no attempt fitted.
                boxes.forEach {
                    it.textSizeFloat = lowestTextSize
                }
                // If nothing fitted, tr keeps the even split from the first pass. Otherwise boxes
                // beyond the fitted lines get null tr.
                fitWords?.let { words ->
                    boxes.forEachIndexed { index, box ->
                        box.tr = words.getOrNull(index)
                    }
                }
            }
        }
    }

    /**
     * Raises the size in steps of 1 until the bounds of "x" are at least the target height, so the
     * target acts as an x-height; the result is never below size.
     */
    private fun setLineTextSize(size: Float) {
        textPaint.textSize = size
        while (true) {
            textPaint.getTextBounds("x", 0, 1, xHeightRect)
            if (xHeightRect.height() < size) {
                textPaint.textSize += 1f
            } else {
                break
            }
        }
    }

    private companion object {
        /**
         * Floor of the text-size search and the bound gap at which it stops.
         */
        const val BLOCK_MIN_TEXT_SIZE = 4f
        const val TEXT_SIZE_PRECISION = 0.1f
    }
}
