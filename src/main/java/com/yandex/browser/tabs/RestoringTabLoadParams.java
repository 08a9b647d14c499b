/*
 * Builds load parameters that reopen a tab's URL in a new tab placed at the end of the list and in
 * the same tab group as that tab's controller. The one-argument constructor takes the URL from the
 * native tab's current URL spec.
 */
package com.yandex.browser.tabs;

import android.net.Uri;

import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.params.LoadUriParams;

public final class RestoringTabLoadParams extends LoadUriParams {
    public final TabComponent mTab;

    public RestoringTabLoadParams(TabComponent tabComponent) {
        this(tabComponent, tabComponent.getNativeTab().getUrl().getSpec());
    }

    public RestoringTabLoadParams(TabComponent tabComponent, String str) {
        super(Uri.parse(str));
        this.mInsertEnd = true;
        this.mTab = tabComponent;
        setOpenInNewTab();
        this.mTabGroupId = this.mTab.getController().getGroupId();
    }
}
