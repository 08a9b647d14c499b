/*
 * Immutable record of one finished OCR pass. It holds the rotation angle, the language pair, an
 * image patch, a scale factor, the processed blocks and selectable nodes, and separate processing,
 * recognition and translation times in milliseconds.
 */
package ru.yandex.mt.translate.ocr;

import java.util.List;

import ru.yandex.mt.translate.common.models.LangPair;

public final class OcrRecognitionResult{
    public final int angle;
    public final LangPair langPair;
    public final OcrImagePatch imagePatch;
    public final float scaleFactor;
    public final List processedBlocks;
    public final List selectableNodes;
    public final long processingTimeMillis;
    public final long recognitionTimeMillis;
    public final long translationTimeMillis;

    /**
     * Stores each argument as given. The lists are kept by reference, so later changes by their
     * owner are visible through this object.
     */
    public OcrRecognitionResult(
            int angle,
            LangPair langPair,
            OcrImagePatch imagePatch,
            float scaleFactor,
            List processedBlocks,
            List selectableNodes,
            long processingTimeMillis,
            long recognitionTimeMillis,
            long translationTimeMillis) {

        this.angle = angle;
        this.langPair = langPair;
        this.imagePatch = imagePatch;
        this.scaleFactor = scaleFactor;
        this.processedBlocks = processedBlocks;
        this.selectableNodes = selectableNodes;
        this.processingTimeMillis = processingTimeMillis;
        this.recognitionTimeMillis = recognitionTimeMillis;
        this.translationTimeMillis = translationTimeMillis;

    }
}
