/*
 * Creates the omnibar wrapper view on demand by finding bro_omnibar_wrapper in the phone root
 * layout's view group.
 */
package com.yandex.browser.omnibar;

import android.view.View;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

public final class OmnibarWrapperProvider extends BaseViewProvider {
    public final RootLayoutHolder rootLayoutHolder;

    public OmnibarWrapperProvider(PhoneRootLayout phoneRootLayout) {
        this.rootLayoutHolder = phoneRootLayout;
    }

    @Override // com.yandex.browser.base.utils.viewprovider.BaseViewProvider
    public final View doCreate() {
        // Null comes back if that id is absent, so the root layout must contain the wrapper before
        // creation.
        return this.rootLayoutHolder.getViewGroup().findViewById(R.id.bro_omnibar_wrapper);
    }
}
