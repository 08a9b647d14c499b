package com.yandex.smartcamera.search2.freeze.view

import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject

/** Decides which part of a touched OCR block the homework preview selects; null selects nothing. */
typealias SelectionCheckerDelegate = (OcrDetectedObject) -> OcrSelectedObject?
