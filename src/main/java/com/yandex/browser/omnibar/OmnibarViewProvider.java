/*
 * Creates the omnibar view on demand by looking up the bro_omnibar id inside the phone root
 * layout's view group.
 */
package com.yandex.browser.omnibar;

import android.view.View;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

public final class OmnibarViewProvider extends BaseViewProvider {
    public final RootLayoutHolder mRootLayoutHolder;

    public OmnibarViewProvider(PhoneRootLayout phoneRootLayout) {
        this.mRootLayoutHolder = phoneRootLayout;
    }

    @Override // com.yandex.browser.base.utils.viewprovider.BaseViewProvider
    public final View doCreate() {
        // findViewById returns null if the id is not in the tree, so the layout must already hold
        // the omnibar when this runs.
        return this.mRootLayoutHolder.getViewGroup().findViewById(R.id.bro_omnibar);
    }
}
