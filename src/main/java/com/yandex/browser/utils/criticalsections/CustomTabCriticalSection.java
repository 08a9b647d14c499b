/*
 * Measures a custom tab's load as a critical section. onActivityCreate starts the section,
 * attaches a load observer to the active WebContents when one exists, and arms a 60-second
 * timeout. The section ends through stopSection, which is reached from the observer when the page
 * is loaded and painted or fails, from the timeout, or from onActivityStop. stopSection detaches
 * the observer and cancels the pending timeout.
 */
package com.yandex.browser.utils.criticalsections;

import android.content.Intent;
import android.os.Bundle;

import androidx.room.TransactorAppKt;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.render.fullscreen.FullscreenTransitions$3;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStop;

import org.chromium.content_public.browser.WebContents;

public final class CustomTabCriticalSection implements ActivityCreate, ActivityStartStop {

    public final CriticalSectionsManager mCriticalSectionsManager;
    public final ActiveWebContents mActiveWebContents;
    public final ActivityHandlerImpl mActivityHandler;
    public final int mSectionId;
    public CustomTabCriticalSection$WebContentsLoadObserver mWebContentsLoadObserver;

    public final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stopSection();
        }
    };

    public CustomTabCriticalSection(ActivityCallbackDispatcher callbackDispatcher,
                             ActiveWebContents activeWebContents,
                             ActivityHandlerImpl activityHandler,
                             CriticalSectionsManager criticalSectionsManager) {
        mActiveWebContents = activeWebContents;
        mActivityHandler = activityHandler;
        mCriticalSectionsManager = criticalSectionsManager;
        // The id is registered once, in the constructor, and every later start and end uses it.
        mSectionId = criticalSectionsManager.getUniqueId(1, "custom_tab_load");
        callbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        WebContents webContents = mActiveWebContents.getActiveWebContentsEvenIfHidden();
        if (webContents == null) {
            // With no WebContents yet, an observer is added to the active-WebContents holder
            // instead of creating a load observer.
            mActiveWebContents.addObserver(new FullscreenTransitions$3(this, 2));
        } else {
            // Detaches any earlier observer first, so only one WebContentsObserver is tied to this
            // section.
            if (mWebContentsLoadObserver != null) {
                mWebContentsLoadObserver.observe(null);
                mWebContentsLoadObserver = null;
            }
            mWebContentsLoadObserver = new CustomTabCriticalSection$WebContentsLoadObserver(this, webContents);
        }
        TransactorAppKt.startSilently(mCriticalSectionsManager, mSectionId);
        // 60000 ms is 60 s; if nothing else ends the section by then, the runnable calls
        // stopSection.
        mActivityHandler.mHandler.postDelayed(mTimeoutRunnable, 60000);
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityStop() {
        stopSection();
    }

    /**
     * The observer is null-checked, and removeCallbacks does nothing for a runnable that is not
     * queued. Those steps are therefore harmless when stopSection runs twice, for example from the
     * load observer and then from onActivityStop.
     */
    public void stopSection() {
        if (mWebContentsLoadObserver != null) {
            mWebContentsLoadObserver.observe(null);
            mWebContentsLoadObserver = null;
        }
        TransactorAppKt.endSilently(mCriticalSectionsManager, mSectionId);
        mActivityHandler.mHandler.removeCallbacks(mTimeoutRunnable);
    }
}
