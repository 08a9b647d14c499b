/*
 * Holds the passport facade and a per-key callback holder for updating user info, and registers
 * itself for activity-destroy events when constructed. On destroy it calls reset on every key
 * present in the holder.
 */
package com.yandex.browser.turboapps.api.auth.actions;

import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import com.yandex.browser.utils.AssociatedCallbackHolder;

public final class UpdateUserInfoController implements ActivityDestroy
{
    public final PassportApiFacadeJava mPassportApiFacade;

    public final AssociatedCallbackHolder mAssociatedCallbackHolder = new AssociatedCallbackHolder();

    public UpdateUserInfoController(
            PassportApiFacadeJavaImpl passportApiFacade,
            ActivityCallbackDispatcher activityCallbackDispatcher)
    {
        mPassportApiFacade = passportApiFacade;
        // Registration happens during construction, so an instance is wired to the activity
        // lifecycle as soon as it exists.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy()
    {
        AssociatedCallbackHolder associatedCallbackHolder = mAssociatedCallbackHolder;
        // Iterates over the keys in the holder's map at destroy time and calls reset on each one.
        for (Object key : associatedCallbackHolder.values.keySet()) {
            associatedCallbackHolder.reset(key);
        }
    }
}
