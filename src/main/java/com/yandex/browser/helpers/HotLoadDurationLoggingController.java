/*
 * Tracks, per activity lifetime, whether the browser start classifier has reported start kind 3,
 * so that a frame can be watched after the next resume. The constructor registers with the
 * activity callback dispatcher, which then drives onActivityCreate and onActivityDestroy. These
 * add and remove one stored observer on the classifier's observer list, and that observer sets a
 * shared flag.
 */
package com.yandex.browser.helpers;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.loader.stat.StartClassifyController;
import com.yandex.browser.loader.stat.StartClassifyController$BrowserStartObserver;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class HotLoadDurationLoggingController
    implements ActivityCreate, ActivityDestroy
{

    public HotLoadDurationLoggingController(StartClassifyController startclassifycontroller, WindowHelper windowhelper, ActivityCallbackDispatcher activitycallbackdispatcher, RecordHistogramProxyImpl recordhistogramproxyimpl, Lazy activator)
    {
        // -1 stands for no onStart timestamp recorded yet.
        mMainActivityLastOnStartTimestamp = -1L;
        mWatchFrameAfterNextResume = false;
        mStartClassifyController = startclassifycontroller;
        mWindowHelper = windowhelper;
        mRecordHistogramProxy = recordhistogramproxyimpl;
        mActivator = activator;
        activitycallbackdispatcher.addListener(this);
        // Kept in a field so that the instance removed on destroy is the one added on create.
        mBrowserStartObserver = i -> {
            // Other values leave the flag as it is, and nothing shown here clears it.
            if (i == 3)
            {
                mWatchFrameAfterNextResume = true;
            }
        };
    }

    public void onActivityCreate(Intent intent, Bundle bundle)
    {
        mStartClassifyController.mStartObservers.addObserver(mBrowserStartObserver);
    }

    public void onActivityDestroy()
    {
        mStartClassifyController.mStartObservers.removeObserver(mBrowserStartObserver);
    }

    public final Lazy mActivator;
    public final StartClassifyController$BrowserStartObserver mBrowserStartObserver;
    public final RecordHistogramProxyImpl mRecordHistogramProxy;
    public final StartClassifyController mStartClassifyController;
    public final WindowHelper mWindowHelper;
    public long mMainActivityLastOnStartTimestamp;
    public boolean mWatchFrameAfterNextResume;

}
