/*
 * On each activity creation with native code ready, asks the controller for the default state and
 * passes a new callback that does the reporting.
 */
package com.yandex.browser.report;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;

public final class DefaultStateReportManager implements ActivityCreateWithNative
{
    public final DefaultStateController mDefaultStateController;

    public DefaultStateReportManager(
            final DefaultStateController defaultStateController)
    {
        this.mDefaultStateController = defaultStateController;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle)
    {
        // A fresh, stateless callback is made per call, so each creation reports on its own.
        DefaultStateReportManager$DefaultStateCallBack callBack = new DefaultStateReportManager$DefaultStateCallBack();
        mDefaultStateController.requestState(callBack);
    }
}
