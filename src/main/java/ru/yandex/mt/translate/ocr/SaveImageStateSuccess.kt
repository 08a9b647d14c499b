/*
 * Moves OCR text between recognized blocks and a translator: extractAndSetTranslatableTexts builds
 * the strings to send, and setTranslationToBlocks writes the returned list back onto Block.tr.
 * setTranslationFromBlocksToBoxes reads Block.tr, so it only sees translations after they have
 * been set. OcrTextExtractorWithLlmImpl sends one string per columnIndex. It joins blocks with
 * <br> and HTML-encoded boxes with <wbr>, so the translation must keep those markers for the piece
 * counts to match. OcrTextExtractorLlmSeparateSegments hands extraction and box assignment to
 * imported helpers and maps translations to blocks one-to-one.
 */
package ru.yandex.mt.translate.ocr

import jason.statham.tools.extractTranslatableNodesByDelimiterAndSetTexts
import jason.statham.tools.extractTranslatedBlocksAndSetTranslate
import ru.yandex.mt.image_recognizer.ImageRecognizerResult.Block
import ru.yandex.mt.text.StringUtils

interface OcrTextExtractor {
    fun extractAndSetTranslatableTexts(blocks: List<Block>): List<String>?

    fun setTranslationFromBlocksToBoxes(blocks: List<Block>): Boolean

    fun setTranslationToBlocks(
        translation: ArrayList<String>,
        blocks: List<Block>,
    ): Boolean
}

class OcrTextExtractorLlmSeparateSegments : OcrTextExtractor {

    override fun extractAndSetTranslatableTexts(blocks: List<Block>): List<String>? {
        val component = extractTranslatableNodesByDelimiterAndSetTexts(blocks)

        // checkNotNull throws IllegalStateException if any returned node has a null text, instead
        // of returning null.
        return component.map { item -> checkNotNull(item.text) }
    }

    override fun setTranslationFromBlocksToBoxes(blocks: List<Block>): Boolean {
        val result = extractTranslatedBlocksAndSetTranslate(blocks)

        return result.isNotEmpty()
    }

    override fun setTranslationToBlocks(
        translation: ArrayList<String>,
        blocks: List<Block>,
    ): Boolean {
        // Needs exactly one translation per block, in block order; with 3 blocks and 2 strings
        // nothing is written and false is returned.
        if (blocks.isEmpty() || blocks.size != translation.size) return false
        blocks.forEachIndexed { index: Int, block: Block ->
            block.tr = translation[index]
        }
        return true
    }
}

class OcrTextExtractorWithLlmImpl : OcrTextExtractor {
    override fun extractAndSetTranslatableTexts(blocks: List<Block>): List<String>? {
        val textsToTranslate = arrayListOf<String>()

        // groupBy keeps keys in first-seen order, so blocks with columnIndex 0, 1, 0 give two
        // texts, column 0 then column 1; setTranslationToBlocks regroups the same way to pair
        // them.
        val lineBlocks = blocks.groupBy { it.columnIndex }

        lineBlocks.forEach { (_, line) ->
            textsToTranslate += buildBlocksText(line)
        }

        return textsToTranslate
    }

    // Blocks of one column are joined with <br>, boxes of one block with <wbr>
    private fun buildBlocksText(line: List<Block>): String =
        line.joinToString(separator = "<br>") { block: Block ->
            buildBoxesText(block)
        }

    private fun buildBoxesText(block: Block): String =
        block.boxes.orEmpty().joinToString(separator = "<wbr>") { box ->
            StringUtils.encodeHtml(box.text.orEmpty())
        }

    override fun setTranslationFromBlocksToBoxes(blocks: List<Block>): Boolean {
        for (block in blocks) {
            val boxes = block.boxes ?: return false
            val translation = block.tr ?: return false

            val splitValues = translation.split("<wbr>")

            // If the translator drops or adds a <wbr>, the counts differ and false is returned;
            // boxes of earlier blocks keep the tr already set.
            if (splitValues.size != boxes.size) return false

            boxes.zip(splitValues) { box, value ->
                box.tr = StringUtils.decodeHtml(value)
            }
        }

        return true
    }

    override fun setTranslationToBlocks(
        translation: ArrayList<String>,
        blocks: List<Block>,
    ): Boolean {
        if (blocks.isEmpty()) return false

        val lineBlocks = blocks.groupBy { it.columnIndex }.values
        if (lineBlocks.size != translation.size) return false

        translation.zip(lineBlocks) { lineTranslation, lineBlocks ->

            val splitValues = lineTranslation.split("<br>")
            // The zip lambda is inline, so this return leaves the whole method; columns handled
            // before it keep their assigned tr.
            if (lineBlocks.size != splitValues.size) return false

            lineBlocks.zip(splitValues) { block, value ->
                block.tr = value
            }
        }

        return true
    }

}
