/*
 * Supplies the container that hosts the pay button and receives, through onButtonCreate, the
 * holder wrapping that button.
 */
package com.yandex.browser.pay.stickybutton;

import android.view.ViewGroup;

public interface PayStickyButtonViewProvider {
    ViewGroup buttonContainer();

    void onButtonCreate(YandexPayButtonHolder yandexPayButtonHolder);
}
