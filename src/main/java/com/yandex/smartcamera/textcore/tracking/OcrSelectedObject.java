/*
 * Holds one OcrDetectedObject together with two word indices into it; all three fields are final
 * and set once by the constructor, so an instance never changes.
 */
package com.yandex.smartcamera.textcore.tracking;

import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject;

public final class OcrSelectedObject {
    public final OcrDetectedObject detectedObject;
    public final int firstWordIdx;
    public final int lastWordIdx;

    public OcrSelectedObject(OcrDetectedObject detectedObject, int firstWordIdx, int lastWordIdx) {
        this.detectedObject = detectedObject;
        this.firstWordIdx = firstWordIdx;
        this.lastWordIdx = lastWordIdx;
    }
}
