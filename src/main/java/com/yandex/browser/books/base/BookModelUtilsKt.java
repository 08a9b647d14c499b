/*
 * Computes reading progress as a whole percent from text lengths the model reports.
 */
package com.yandex.browser.books.base;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import org.zenvovel.text.TextInterface;

public abstract class BookModelUtilsKt {

    public static final int progressPercent(TextInterface.Model model, int position) {
        int textLengthToEndOfParagraph = model.textLengthToEndOfParagraph(model.size - 1);
        int positionTextLength = model.textLengthToEndOfParagraph(RangesKt.coerceIn(position, 0, model.size - 1));

        // Negative or non-positive lengths, and positions at or past the total, count as finished
        // and return 100.
        if (positionTextLength < 0 || textLengthToEndOfParagraph <= 0) return 100;
        
        if (positionTextLength >= textLengthToEndOfParagraph) return 100;

        int roundToInt = MathKt.roundToInt(
          ((float) positionTextLength * 100 / textLengthToEndOfParagraph));

        // For example, 250 of 1000 gives 25, while 3 of 1000 rounds to 0 and is raised to 1.
        return roundToInt < 1 ? 1 : roundToInt;
    }
}
