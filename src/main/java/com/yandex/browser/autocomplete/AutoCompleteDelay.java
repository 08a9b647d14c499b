/*
 * Delays delivery of merged autocomplete matches to the controller's listeners.
 * AutoCompleteController stores matches in mRecentMatches, reads the input flags and last-input
 * time to pick a wait, and sets mRunnableSet when it posts to mHandler. onAutoCompleteSuggestions
 * cancels pending posts, sends an array copy to each listener through the delegate and drops the
 * matches. Activity destruction also cancels pending posts.
 */
package com.yandex.browser.autocomplete;

import android.os.Handler;

import com.yandex.alice.quark.impl.AliceQuarkInitializerCallback;
import com.yandex.browser.autocomplete.source.browser.SsdkBrowserAutoCompleteListener;
import com.yandex.browser.config.AliceV2Feature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Iterator;
import java.util.List;

public final class AutoCompleteDelay implements ActivityDestroy {
    public static final long DELAY_OF_ONSET_SUGGEST;
    public static final long DELAY_OF_SUGGEST;
    public AliceQuarkInitializerCallback mDelegate;
    public boolean mIsOnsetInput;
    public List mRecentMatches;
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so this object must be
     * created on a thread that has one.
     */
    public final Handler mHandler = new Handler();
    public boolean mIsProceededInput = false;
    public long mLastInputTime = 0;
    /**
     * True while a delayed delivery is posted, and reset whenever pending callbacks are removed,
     * so a later batch can post again.
     */
    public boolean mRunnableSet = false;

    static {
        AliceV2Feature aliceV2Feature = Features.AUTOCOMPLETE_RESULT_DELAY;
        aliceV2Feature.getClass();
        // Both delays come from the feature's parameters, each read with 100 as its default
        // argument.
        DELAY_OF_SUGGEST = ConfigCore.getParam_kN8jCws(aliceV2Feature, "delay_ms", 100);
        aliceV2Feature.getClass();
        DELAY_OF_ONSET_SUGGEST = ConfigCore.getParam_kN8jCws(aliceV2Feature, "onset_delay_ms", 100);
    }

    public AutoCompleteDelay(ActivityCallbackDispatcher activityCallbackDispatcher) {
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Passing null drops every pending callback and message on this handler.
        this.mHandler.removeCallbacksAndMessages(null);
        this.mRunnableSet = false;
    }

    public final void onAutoCompleteSuggestions(boolean z) {
        this.mHandler.removeCallbacksAndMessages(null);
        this.mRunnableSet = false;
        // Without a delegate nothing is delivered, but the matches are still dropped below.
        if (this.mDelegate != null) {
            List list = this.mRecentMatches;
            // A list of 3 matches gives a 3-element array, and null gives an empty one, so
            // listeners always receive a non-null array.
            AutoCompleteMatch[] autoCompleteMatchArr = list != null ? (AutoCompleteMatch[]) list.toArray(new AutoCompleteMatch[list.size()]) : new AutoCompleteMatch[0];
            // The delegate's target must be the controller, and each listener an
            // SsdkBrowserAutoCompleteListener, or the casts throw.
            Iterator iterator = ((AutoCompleteController) this.mDelegate.target).mListeners.iterator();
            while (iterator.hasNext()) {
                ((SsdkBrowserAutoCompleteListener) ((AutoCompleteListener) iterator.next())).onAutoCompleteSuggestions(autoCompleteMatchArr, z);
            }
        }
        // Dropped after delivery, so a later delivery with no new batch sends an empty array.
        this.mRecentMatches = null;
    }
}
