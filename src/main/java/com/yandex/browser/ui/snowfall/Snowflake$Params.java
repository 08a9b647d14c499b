/*
 * Describes the area a snowflake falls in: its width and height, and whether a reset flake is
 * placed anywhere inside it rather than entering from an edge.
 */
package com.yandex.browser.ui.snowfall;

public final class Snowflake$Params {
    public final float parentWidth;
    public final float parentHeight;
    public final boolean alreadyFalling;

    public Snowflake$Params(float parentWidth, float parentHeight,
                            boolean alreadyFalling) {
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.alreadyFalling = alreadyFalling;
    }
}
