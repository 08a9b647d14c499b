package com.yandex.browser.utils.criticalsections;

import android.os.Handler;

import androidx.pdf.view.TileBoard$Tile;

import com.caverock.androidsvg.CSSParser;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.yatagan.Optional;

public final class CriticalSectionsProvider {

    public final CriticalSectionsManager mCriticalSectionsManager;
    public final Optional mSearchAppDelegate;
    /**
     * The no-argument Handler binds to the looper of the constructing thread. Android throws if
     * that thread has no looper.
     */
    public final Handler mHandler = new Handler();
    public ApplicationOnCreateCriticalSectionImpl mApplicationOnCreateCriticalSection;
    public ApplicationOnCreateCriticalSectionImpl mActivityEarlyOnCreateCriticalSection;
    public CSSParser mActivityLateOnCreateCriticalSection;
    public TileBoard$Tile mOmniboxKeyboardCriticalSection;
    public TileBoard$Tile mSuggestCriticalSection;

    public boolean mUseSpecialBrowserAffinity;

    public CriticalSectionsProvider(CriticalSectionsManager criticalSectionsManager,
                             Optional searchAppDelegate) {
        mCriticalSectionsManager = criticalSectionsManager;
        mSearchAppDelegate = searchAppDelegate;
    }

    /**
     * Created once and cached. mUseSpecialBrowserAffinity is read only at the first call, so later
     * changes do not affect the returned section.
     */
    public ApplicationOnCreateCriticalSectionImpl activityEarlyOnCreateCriticalSection() {
        if (mActivityEarlyOnCreateCriticalSection == null) {
            mActivityEarlyOnCreateCriticalSection = new ApplicationOnCreateCriticalSectionImpl(
                    mCriticalSectionsManager, mUseSpecialBrowserAffinity);
        }
        return mActivityEarlyOnCreateCriticalSection;
    }

    public CSSParser activityLateOnCreateCriticalSection() {
        if (mActivityLateOnCreateCriticalSection == null) {
            CSSParser section = new CSSParser(0);
            // The source stays -1 until switchSections assigns a real id.
            section.source = -1;
            section.deviceMediaType = mCriticalSectionsManager;
            // inMediaRule carries the affinity flag, which makes switchSections pick 8 instead of
            // 2.
            section.inMediaRule = mUseSpecialBrowserAffinity;
            mActivityLateOnCreateCriticalSection = section;
        }
        return mActivityLateOnCreateCriticalSection;
    }
}
