/*
 * Looks up the omnibar view and its wrapper in the main activity once, at construction.
 */
package com.yandex.omnibarmenu.sliding;

import android.view.View;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yazeka.R;

public final class SlidingMenuOmnibarMenuLayoutController {

    public final View omnibar;
    public final View omnibarWrapper;

    /**
     * The activity's layout must already be set; findViewById returns null for an id it cannot
     * find, and that null is stored.
     */
    public SlidingMenuOmnibarMenuLayoutController(YandexBrowserMainActivity activity) {
        this.omnibar = activity.findViewById(R.id.bro_omnibar);
        this.omnibarWrapper = activity.findViewById(R.id.bro_omnibar_wrapper);
    }
}
