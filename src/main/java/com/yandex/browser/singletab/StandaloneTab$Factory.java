/*
 * Builds a standalone tab component around an existing WebContents. The hosting activity's type
 * picks a tab kind, and the WebContents and new-tab arguments are packed into startup params. A
 * component is then built from the activity's builder and receives onCreate with those params
 * before it is returned.
 */
package com.yandex.browser.singletab;

import android.app.Activity;

import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.StandaloneTabHostingActivity;
import com.yandex.browser.customtab.CustomTabActivity;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.tabs.components.tab.GeneralTabComponentFactory;
import com.yandex.browser.tabs.components.tab.di.FullDaggerStandaloneTabComponent;

import org.chromium.content_public.browser.WebContents;

public final class StandaloneTab$Factory implements GeneralTabComponentFactory {
    public final StandaloneTabHostingActivity mActivity;
    public final TabStatesFactory mTabStatesFactory;

    public StandaloneTab$Factory(StandaloneTabHostingActivity activity, TabStatesFactory tabStatesFactory) {
        this.mActivity = activity;
        this.mTabStatesFactory = tabStatesFactory;
    }

    @Override
    public final FullDaggerStandaloneTabComponent createWithWebContents(WebContents webContents) {
        StandaloneTabHostingActivity activity = this.mActivity;
        Activity ourActivity = activity.asActivity();
        // StandaloneTabActivity is tested first, so an activity that is both kinds gets 1;
        // CustomTabActivity gets 2 and any other activity gets 0.
        int tabKind = ourActivity instanceof StandaloneTabActivity ? 1 : ourActivity instanceof CustomTabActivity ? 2 : 0;
        StandaloneTabStartupParams params = new StandaloneTabStartupParams(null, webContents, null, TabArguments.newTab(tabKind), 5);
        FullDaggerStandaloneTabComponent result = activity.getStandaloneTabComponentBuilder().build();
        // Callers receive a component that has already been through onCreate with these params, so
        // they must not dispatch it again.
        result.getLifecycle().dispatchOnCreate(params);
        return result;
    }
}
