/*
 * Creates the activity-create critical sections on first request and caches them, so every later
 * call to a getter returns the same instance and its id is registered with the manager only once.
 * Both getters read mUseSpecialBrowserAffinity only when they create a section. The flag must
 * therefore be set before the first call, and later changes do not affect a section that is
 * already cached.
 */
package com.yandex.browser.utils.criticalsections;

import android.os.Handler;

import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.yatagan.Optional;

public final class CriticalSectionsProvider {

    public final CriticalSectionsManager mCriticalSectionsManager;
    public final Optional mSearchAppDelegate;
    /**
     * Handler() binds to the Looper of the thread that constructs the provider.
     */
    public final Handler mHandler = new Handler();
    public ApplicationOnCreateCriticalSectionImpl mApplicationOnCreateCriticalSection;
    public ApplicationOnCreateCriticalSectionImpl mActivityEarlyOnCreateCriticalSection;
    public ActivityLateOnCreateCriticalSection mActivityLateOnCreateCriticalSection;
    public KeyboardInputCriticalSection mOmniboxKeyboardCriticalSection;
    public KeyboardInputCriticalSection mSuggestCriticalSection;

    /**
     * Read by both getters; when it is set, the early section registers with affinity 8 instead of
     * -1.
     */
    public boolean mUseSpecialBrowserAffinity;

    public CriticalSectionsProvider(CriticalSectionsManager criticalSectionsManager,
                             Optional searchAppDelegate) {
        mCriticalSectionsManager = criticalSectionsManager;
        mSearchAppDelegate = searchAppDelegate;
    }

    public ApplicationOnCreateCriticalSectionImpl activityEarlyOnCreateCriticalSection() {
        if (mActivityEarlyOnCreateCriticalSection == null) {
            mActivityEarlyOnCreateCriticalSection = new ApplicationOnCreateCriticalSectionImpl(
                    mCriticalSectionsManager, mUseSpecialBrowserAffinity);
        }
        return mActivityEarlyOnCreateCriticalSection;
    }

    public ActivityLateOnCreateCriticalSection activityLateOnCreateCriticalSection() {
        if (mActivityLateOnCreateCriticalSection == null) {
            // The affinity flag makes switchSections pick 8 instead of 2.
            mActivityLateOnCreateCriticalSection = new ActivityLateOnCreateCriticalSection(
                    mCriticalSectionsManager, mUseSpecialBrowserAffinity);
        }
        return mActivityLateOnCreateCriticalSection;
    }
}
