/*
 * Holds a title holder and an optional incognito-state helper from construction until the activity
 * is destroyed, when both references are dropped. It registers itself with the activity callback
 * dispatcher so that it receives the destroy callback.
 */
package com.yandex.browser.report;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

public final class ProtectReportManager implements ActivityDestroy, TabDependenciesCreate {
    public TitleHolder mTitleHolder;
    public Optional mIncognitoStateHelper;

    public ProtectReportManager(TitleHolder titleHolder, ActivityCallbackDispatcher activityCallbackDispatcher, Optional incognitoStateHelper) {
        mTitleHolder = titleHolder;
        mIncognitoStateHelper = incognitoStateHelper;
        // Registration is what makes onActivityDestroy run and clear the fields.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        mTitleHolder = null;
        mIncognitoStateHelper = null;
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreate
    public final void onTabDependenciesCreate() {
    }
}
