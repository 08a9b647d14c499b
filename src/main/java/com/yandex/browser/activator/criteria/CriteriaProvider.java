/*
 * Resolves activator criteria by integer id. The constructor registers five lazily resolved
 * providers under ids 0, 1, 2, 4 and 5, and getCriterion resolves the matching provider on demand,
 * falling back to a shared EMPTY criterion for any other id.
 */
package com.yandex.browser.activator.criteria;

import android.util.SparseArray;

import com.yandex.browser.activator.ActivatorCriteriaManager;
import com.yandex.browser.base.utils.Criterion;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

public final class CriteriaProvider implements ActivatorCriteriaManager {
    /**
     * Keyed by criterion id, this holds the providers rather than resolved criteria, so resolution
     * happens in getCriterion.
     */
    public final SparseArray mCriteriaArray = new SparseArray();
    public static final PhoneCriterion EMPTY = new PhoneCriterion(1);

    public CriteriaProvider(DoubleCheckProvider yatagan$FeedSdkComponent$DoubleCheck, DoubleCheckProvider yatagan$FeedSdkComponent$DoubleCheck2, DoubleCheckProvider yatagan$FeedSdkComponent$DoubleCheck3, DoubleCheckProvider yatagan$FeedSdkComponent$DoubleCheck4, DoubleCheckProvider yatagan$FeedSdkComponent$DoubleCheck5) {
        mCriteriaArray.put(0, yatagan$FeedSdkComponent$DoubleCheck);
        mCriteriaArray.put(1, yatagan$FeedSdkComponent$DoubleCheck2);
        mCriteriaArray.put(2, yatagan$FeedSdkComponent$DoubleCheck3);
        mCriteriaArray.put(4, yatagan$FeedSdkComponent$DoubleCheck4);
        mCriteriaArray.put(5, yatagan$FeedSdkComponent$DoubleCheck5);
    }

    @Override // com.yandex.browser.activator.ActivatorCriteriaManager
    public final Criterion getCriterion(int criterionId) {
        // Id 3, for example, has no entry, so get returns null and EMPTY is returned instead of a
        // null criterion.
        Lazy lazy = (Lazy) mCriteriaArray.get(criterionId);
        return lazy == null ? EMPTY : (Criterion) lazy.get();
    }
}
