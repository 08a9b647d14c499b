/*
 * Holds the Passport API facade and a callback holder keyed per page for user info updates. It
 * subscribes to activity destruction in its constructor and, when that fires, resets every key in
 * the holder.
 */
package com.yandex.browser.turboapps.api.auth.actions;

import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import io.noties.markwon.RenderPropsImpl;

public final class UpdateUserInfoController implements ActivityDestroy
{
    public final PassportApiFacadeJava mPassportApiFacade;

    public final RenderPropsImpl mAssociatedCallbackHolder = new RenderPropsImpl(2);

    public UpdateUserInfoController(
            PassportApiFacadeJavaImpl passportApiFacade,
            ActivityCallbackDispatcher activityCallbackDispatcher)
    {
        mPassportApiFacade = passportApiFacade;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy()
    {
        RenderPropsImpl associatedCallbackHolder = mAssociatedCallbackHolder;
        // Each key present in the holder's map at destruction time is reset, one after another.
        for (Object key : associatedCallbackHolder.values.keySet()) {
            associatedCallbackHolder.reset(key);
        }
    }
}
