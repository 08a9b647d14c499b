/*
 * Yatagan component interface that adds two getters to the base browser activity component: an
 * Optional navigation helper, which may be absent, and a root layout.
 */
package com.yandex.browser.lib.passman.di;

import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup;
import com.yandex.yatagan.Optional;

public interface PassmanBaseActivityComponent extends BaseBrowserActivityComponent {
    Optional getPassmanSettingsNavigationHelper();

    RootLayoutForActivityWithPopup getRootLayoutForActivityWithPopup();
}
