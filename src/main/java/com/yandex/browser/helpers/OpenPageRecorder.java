/*
 * Base for recorders of the time until a page load starts. The constructor reads the launch
 * intent's extras once, and each subclass implements logPageLoadStarted.
 */
package com.yandex.browser.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class OpenPageRecorder
{

    public OpenPageRecorder(Activity activity)
    {
        Intent intent = activity.getIntent();
        boolean flag = false;
        if (intent != null)
        {
            // Malformed extras may throw while being unparcelled.
            try
            {
                flag = intent.hasExtra("com.yandex.browser.enter_time");
            } catch (RuntimeException e)
            {
                flag = false;
            }
        }
        // Without an enter_time extra, the recorder marks itself as already logged and leaves the
        // start time and startup type at 0.
        if (!flag)
        {
            mAlreadyLogged = true;
            return;
        }
        mAlreadyLogged = false;
        flag = false;
        if (intent != null)
        {
            try
            {
                flag = intent.getBooleanExtra("com.yandex.browser.is_cold", false);
            } catch (RuntimeException e)
            {
            }
        }
        // is_cold true gives 1 (cold); anything else gives 2 (warm).
        mStartupType = flag ? 1L : 2L;
        long l = 0L;
        if (intent != null)
        {
            try
            {
                // A missing or unreadable value leaves the start time at 0.
                l = intent.getLongExtra("com.yandex.browser.enter_time", 0L);
            } catch (RuntimeException e)
            {
            }
        }
        mStartTime = l;
    }

    public final void onActivityCreate(Intent intent, Bundle bundle)
    {
        // A null saved-state bundle means the activity was created fresh rather than restored.
        mActivityCreatedFirstTime = bundle == null;
    }

    public abstract void logPageLoadStarted(long l, long l1);

    public boolean mActivityCreatedFirstTime;
    public boolean mAlreadyLogged;
    public long mStartTime;
    public long mStartupType;
}
