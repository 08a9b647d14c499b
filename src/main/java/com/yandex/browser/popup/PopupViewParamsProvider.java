/*
 * Supplies a PopupViewParams on demand through a single factory method.
 */
package com.yandex.browser.popup;

public interface PopupViewParamsProvider {
    PopupViewParams createPopupViewParams();
}
