package com.yandex.div;

/**
 * A pair of values. An image handler returns the decoded bitmap in color or the raw bytes in style
 * (either may be null); the chat list's open-tab use case holds its tab navigator in color and
 * the navigation support manager in style.
 */
public class DivContainerBlock$Frame {

    public final Object color;

    public final Object style;

    public DivContainerBlock$Frame(Object color, Object style) {
        this.color = color;
        this.style = style;
    }
}
