/*
 * Opens a URL when a deactivation carries a LoadUriParamsProvider as its payload. In an incognito
 * tab group with the tab groups feature disabled, it first wraps the provider in
 * LoadUriParamsProvider$Default with argument 1. It places itself in the
 * OrderedActivatorDispatcher slot on activity create and clears the slot on destroy, so forwarded
 * deactivations reach it only while the activity lives.
 */
package com.yandex.browser.activator.util;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.LoadUriParamsProvider$Default;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.SimpleActivationListener;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class UrlActivationListener extends SimpleActivationListener
        implements ActivityCreate, ActivityDestroy {

    public final OrderedActivatorDispatcher mOrderedActivatorDispatcher;

    public final Activator mActivator;

    public final UrlLoader mUrlLoader;

    public UrlActivationListener(
            final OrderedActivatorDispatcher orderedActivatorDispatcher,
            final Activator activator,
            final SimpleUrlLoader urlLoader,
            final ActivityCallbackDispatcher activityDispatcher) {
        mOrderedActivatorDispatcher = orderedActivatorDispatcher;
        mActivator = activator;
        mUrlLoader = urlLoader;
        // Registration delivers the create and destroy callbacks that fill and clear the
        // dispatcher slot.
        activityDispatcher.addListener(this);
    }

    @Override
    public void onDeactivationStart(DeactivationResult parser) {
        // The payload is read from the deviceMediaType field. A null payload, or one of any other
        // type, leaves the provider null and opens nothing.
        Object activationData = parser.deviceMediaType;
        LoadUriParamsProvider loadUriParamsProvider = null;
        if (activationData != null) {
            Class<?> clazz = activationData.getClass();
            // This behaves as an instanceof check, so subclasses and implementations of
            // LoadUriParamsProvider are accepted.
            if (LoadUriParamsProvider.class.isAssignableFrom(clazz)) {
                loadUriParamsProvider = (LoadUriParamsProvider) activationData;
            }
        }
        if (loadUriParamsProvider != null) {
            // The incognito check uses the tab group of the current activation info, not the one
            // in the payload.
            if (mActivator.provideActivationInfo().mTabGroupId.isIncognito()
                    && !Features.TAB_GROUPS.isEnabled()) {
                loadUriParamsProvider = new LoadUriParamsProvider$Default(loadUriParamsProvider, 1);
            }
            mUrlLoader.openUrl(loadUriParamsProvider);
        }
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        // Filling the slot here lets OrderedActivatorDispatcher$1 forward onDeactivationStart to
        // this instance.
        mOrderedActivatorDispatcher.mUrlActivationListener = this;
    }

    @Override
    public void onActivityDestroy() {
        // Clearing the slot stops forwarding after destroy; the forwarder skips a null slot.
        mOrderedActivatorDispatcher.mUrlActivationListener = null;
    }
}
