/*
 * Builds the delete popup; PassManDeleteDialogController calls it from show with its shared cancel
 * and submit listeners and the description.
 */
package com.yandex.browser.passman;

import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.popup.PopupWindow;

public interface PassmanDeleteDialogFactory {
    PopupWindow createPopupWindow(WebViewLambda5 onDismissListener, DeleteDialogButtonListener cancelListener, DeleteDialogButtonListener submitListener, String description);
}
