/*
 * Covers every text position, from (0,0,0) to the maximum value on each coordinate, and recolors
 * the foreground with the configured regular text color at reduced alpha.
 */
package com.yandex.browser.books.reader.highlight;

import org.zenvovel.config.RGBOption;
import org.zenvovel.text.FixedPosition;
import org.zenvovel.util.ColorUtil;

public final class VocalizationDimHighlight extends VocalizationHighlight {
    public final RGBOption regularTextColor;

    public VocalizationDimHighlight(RGBOption regularTextColor) {
        super(
                new FixedPosition(0, 0, 0),
                new FixedPosition(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE)
        );
        this.regularTextColor = regularTextColor;
    }

    @Override
    public int getOrder() {
        // Lowest order: when compared with an accent highlight of order 1, the accent ranks first
        // and this one second.
        return 0;
    }

    @Override
    public long getForegroundColor() {
        // Regular text color at 20% alpha
        return ColorUtil.rgba(regularTextColor.getValue(), 51);
    }
}
