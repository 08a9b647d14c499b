package com.yandex.browser.utils.criticalsections;

import android.os.Handler;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.yatagan.Optional;

/**
 * A critical section of keyboard input, kept in CriticalSectionsProvider: section 14 for the
 * omnibox keyboard (ViewportUriHandler, PreferenceApp$1), 15 for the suggest (RichViewPresenter).
 * Its end is posted on mHandler with mEndSectionTask. handleOmniboxTap (ViewportUriHandler,
 * PreferenceApp$1, on every omnibox tap) is in no file: blocked.
 */
public final class KeyboardInputCriticalSection {

    public final CriticalSectionsManager mCriticalSectionsManager;
    public final Optional mSearchAppDelegate;
    public final Handler mHandler;
    public final int mSection;
    public final Runnable mEndSectionTask = this::endSection;

    public KeyboardInputCriticalSection(CriticalSectionsManager criticalSectionsManager,
            Optional searchAppDelegate, Handler handler, int section) {
        mCriticalSectionsManager = criticalSectionsManager;
        mSearchAppDelegate = searchAppDelegate;
        mHandler = handler;
        mSection = section;
    }

    public void endSection() {
        mCriticalSectionsManager.endSection(mSection);
    }
}
