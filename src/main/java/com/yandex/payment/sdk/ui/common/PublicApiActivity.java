/*
 * Lets an activity expose the Card3DSWebViewDelegateFactory it provides.
 */
package com.yandex.payment.sdk.ui.common;

import com.yandex.payment.sdk.ui.view.Card3DSWebViewDelegateFactory;

public interface PublicApiActivity {
    Card3DSWebViewDelegateFactory getCard3DSWebViewDelegateFactory();
}
