/*
 * Supplies the vertical coordinate of each centre-line sample for fillNodePath, through two shared
 * instances picked by PolyCoefs.fromXtoY; kind 0 steps down from the node top, and kind 1
 * evaluates the polynomial at left + offset.
 */
package ru.yandex.mt.translate.ocr.ui;

import ru.yandex.mt.image_recognizer.ImageRecognizerResult.PolyCoefs;

public final class VerticalCalculationStrategy {
    public static final VerticalCalculationStrategy INSTANCE = new VerticalCalculationStrategy(0);
   
    public static final VerticalCalculationStrategy HORIZONTAL_INSTANCE = new VerticalCalculationStrategy(1);

    // 0: y runs along the node, any other value: y follows the polynomial of x
    public final int kind;

    public VerticalCalculationStrategy(int kind) {
        super();
        this.kind = kind;
    }

    public final float calculateY(int orientation, int left, int top, float height, float offset, PolyCoefs polyCoefs) {
        if (kind == 0) {
            // Orientation 270 walks upward from the bottom: with top = 10 and height = 40, offset
            // 0 gives 50 and offset 40 gives 10.
            if (orientation == 270) {
                return height - offset + ((float) top);
            }
            return ((float) top) + offset;
        } else {
            return OcrViewUtils.calculatePolyY(((float) left) + offset, polyCoefs);
        }
    }
}
