/*
 * Mutable record tying a selection point to the best object and word found for it; -1 marks no
 * object or word yet, and the distance starts at Float.MAX_VALUE, above every finite value.
 */
package com.yandex.smartcamera.textcore.tracking;

import android.graphics.PointF;

import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject;

public final class WordSelectionStrategyImpl$SelectionWordData {
        public boolean inRange;
        public int objInd;
        public OcrDetectedObject obj;
        public final PointF selectionPt;
        public int wordInd;
        public float wordDistance;

    public WordSelectionStrategyImpl$SelectionWordData(PointF selectionPt) {
        this.selectionPt = selectionPt;
        this.wordInd = -1;
        this.wordDistance = Float.MAX_VALUE;
        this.objInd = -1;
    }
}
