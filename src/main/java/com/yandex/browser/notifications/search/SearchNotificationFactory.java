/*
 * Bundles the dependencies a notification build needs: the application context, the expanded
 * remote view provider, an optional collapsed view provider and a ClidChanger used as the pending
 * intent factory.
 */
package com.yandex.browser.notifications.search;

import android.app.Application;

import com.yandex.yatagan.Optional;

import ru.yandex.common.clid.ClidChanger;

public final class SearchNotificationFactory {
    public final Optional mCollapsedRemoteViewProvider;
    public final ClidChanger mPendingIntentFactory;
    public final SearchRemoteViewProvider mRemoteViewProvider;
    public final Application mContext;

    public SearchNotificationFactory(Application context, SearchRemoteViewProvider searchRemoteViewProvider, Optional optional) {
        this.mContext = context;
        this.mRemoteViewProvider = searchRemoteViewProvider;
        this.mCollapsedRemoteViewProvider = optional;
        this.mPendingIntentFactory = new ClidChanger(context, false);
    }
}
