/*
 * Holds a language string, an untyped list of blocks and a float scale factor.
 */
package ru.yandex.mt.translate.realtime.ocr.base

data class TrackingResult(val lang: String, val blocks: List<*>, val scaleFactor: Float)
