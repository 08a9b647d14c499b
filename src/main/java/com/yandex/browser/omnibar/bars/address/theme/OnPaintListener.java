/*
 * Callback that receives resolved paint data and whether to animate the change.
 */
package com.yandex.browser.omnibar.bars.address.theme;

public interface OnPaintListener {

    void onPaint(PaintData data, boolean animated);
}
