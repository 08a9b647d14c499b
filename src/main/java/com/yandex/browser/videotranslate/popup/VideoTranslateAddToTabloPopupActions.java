/*
 * Empty class with no state or behavior; the bridge keeps one instance per application component.
 */
package com.yandex.browser.videotranslate.popup;

public final class VideoTranslateAddToTabloPopupActions {
}
