/*
 * Supplies two resource ids: the drawable for the QR icon and the layout for action buttons.
 */
package com.yandex.imagesearch.qr.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public interface QrResourcesProvider {

    @DrawableRes
    int getQrIconDrawable();

    @LayoutRes
    int getActionButtonLayout();
}
