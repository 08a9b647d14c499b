/*
 * A view that OmnibarSwitcher stacks, with callbacks for when it is shown or hidden.
 */
package com.yandex.browser.omnibar;

import android.view.View;

public interface Bar {
    View getView();

    void onHide();

    void onShow();
}
