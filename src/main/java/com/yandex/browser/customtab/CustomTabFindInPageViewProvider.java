/*
 * Find-in-page view provider for custom tabs that differs from FindInPageViewProvider only in the
 * layout resource it returns; the constructor just forwards its arguments to the base class.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageViewProvider;
import com.yandex.yazeka.R;

public final class CustomTabFindInPageViewProvider extends FindInPageViewProvider {

    public CustomTabFindInPageViewProvider(final OmnibarViewProvider superInit, final BaseBrowserActivity bar, final BrowserKeyboardController controller) {
        super(superInit, bar, controller);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.bro_customtab_findinpage;
    }
}
