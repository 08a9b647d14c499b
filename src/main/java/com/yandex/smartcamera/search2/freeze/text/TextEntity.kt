package com.yandex.smartcamera.search2.freeze.text

/**
 * A recognised piece of the text mode's OCR result, as [TextFeature]'s states and actions carry it
 * (preview OCR, selection, result entities). No file reads a member of it, so it declares none.
 */
interface TextEntity
