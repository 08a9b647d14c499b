/*
 * Builds a block's HTML by encoding each box's text and joining the pieces with <wbr>; null boxes
 * give an empty string.
 */
package ru.yandex.mt.translate.ocr

import ru.yandex.mt.image_recognizer.ImageRecognizerResult

class BlocksTextFunction(
    initialState: SaveImageState.Idle
): (ImageRecognizerResult.Block) -> String {
    override fun invoke(block: ImageRecognizerResult.Block): String {
        return (block.boxes ?: emptyList()).joinToString(separator = "<wbr>", transform = EncodeBoxTextFunction)
    }
}
