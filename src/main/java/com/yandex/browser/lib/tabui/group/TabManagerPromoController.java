/*
 * Decides whether a promo can be visible, then sets it up and shows it on a View.
 */
package com.yandex.browser.lib.tabui.group;

import android.view.View;

public interface TabManagerPromoController {
    boolean canBeVisiblePromo();

    void setupPromo(View view);

    void showPromo(View view);
}
