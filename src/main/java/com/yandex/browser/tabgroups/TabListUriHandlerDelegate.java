/*
 * Connects the tab-list URI handler to this delegate at the time an activity is created. On each
 * onActivityCreate it installs itself as the handler's delegate and registers a
 * WebViewActivityDestroy listener, built from itself and 20, with the activity callback
 * dispatcher.
 */
package com.yandex.browser.tabgroups;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.navigation.intenthandler.TabSwitcherIntentHandler;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class TabListUriHandlerDelegate implements ActivityCreate {

    public final Application application;
    public final ActivityCallbackDispatcher dispatcher;
    public final TabListUriHandler tabListUriHandler;
    public final TabSwitcherIntentHandler tabSwitcherIntentHandler;

    public TabListUriHandlerDelegate(Application application,
                                     ActivityCallbackDispatcher dispatcher,
                                     TabListUriHandler tabListUriHandler,
                                     TabSwitcherIntentHandler tabSwitcherIntentHandler) {
        this.application = application;
        this.dispatcher = dispatcher;
        this.tabListUriHandler = tabListUriHandler;
        this.tabSwitcherIntentHandler = tabSwitcherIntentHandler;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        // Assigned on activity creation, so the handler has no delegate from this object until
        // onActivityCreate has run, and each later creation assigns it again.
        tabListUriHandler.delegate = this;

        // A new listener is added on every call, so repeated activity creations register one
        // listener each.
        dispatcher.addListener(new WebViewActivityDestroy(this, 20));
    }
}
