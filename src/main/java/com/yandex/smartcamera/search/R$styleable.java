/*
 * Holds two styleable attribute arrays, each containing one attribute resource id and set once in
 * a static block.
 */
package com.yandex.smartcamera.search;

public abstract class R$styleable {
    public static final int[] NodePointView;
    public static final int[] SearchTouchHelperLayout_Layout;

    static {
        NodePointView = new int[]{0x7F040460};
        SearchTouchHelperLayout_Layout = new int[]{0x7F040552};

    }
}
