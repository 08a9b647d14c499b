/*
 * Encodes one box's text for HTML and turns a null result into an empty string, so it can serve as
 * a join transform.
 */
package ru.yandex.mt.translate.ocr

import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.mt.text.StringUtils

object EncodeBoxTextFunction : (ImageRecognizerResult.Box) -> String {
    override fun invoke(box: ImageRecognizerResult.Box): String {
        return StringUtils.encodeHtml(box.text) ?: ""
    }
}
