/*
 * Holds whether all cards are shown and a watchdog runnable. On activity destroy it clears that
 * runnable's mRunnable and drops the reference, and repeated destroys do nothing once the
 * reference is null.
 */
package com.yandex.browser.devtools;

import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.ioc.ActivityDestroy;

public final class MordaCardsShownDetector
    implements ActivityDestroy
{

    public MordaCardsShownDetector()
    {
    }

    @Override
    public final void onActivityDestroy()
    {
        if (watchDogTimerNotification != null)
        {
            watchDogTimerNotification.mRunnable = null;
            watchDogTimerNotification = null;
        }
    }

    public CancelableRunnable watchDogTimerNotification;
    public boolean areAllCardsShown;
}
