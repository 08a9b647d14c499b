package com.yandex.browser.turboapps.popup;

import com.yandex.browser.popup.PopupWindowFactory;

/**
 * Builds turbo-app request popups: the icon comes from the icon provider, the window from the
 * popup window factory (see TurboAppPopupFactory$$ExternalSyntheticLambda0).
 */
public final class TurboAppPopupFactory {
    public final TurboAppIconProvider mIconProvider;
    public final PopupWindowFactory mPopupWindowFactory;

    public TurboAppPopupFactory(TurboAppIconProvider iconProvider, PopupWindowFactory popupWindowFactory) {
        mIconProvider = iconProvider;
        mPopupWindowFactory = popupWindowFactory;
    }
}
