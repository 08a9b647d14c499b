package ru.yandex.mt.translate.ocr.analytics

/** The sender of recognized photo originals in builds that send none: it holds nothing and does nothing. */
object PhotoRecognizeOriginalsSenderStub
