/*
 * Declares isVisible for the link library view; LinkLibraryViewController answers from its
 * container's visibility.
 */
package com.yandex.browser.linklibrary;

import com.yandex.browser.payment.PaymentKitFactory;

public interface LinkLibraryViewInfo {
    public static final PaymentKitFactory STUB = new PaymentKitFactory(0);

    boolean isVisible();
}
