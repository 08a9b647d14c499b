/*
 * Mutable bag of public fields, filled one at a time, that mostly mirrors InsideData's constructor
 * arguments. It also holds an omnibox title, a landing URL, test ids and a JSON-validity flag,
 * none of which InsideData has a field for. Every field starts at its Java default of null, 0 or
 * false.
 */
package com.yandex.browser.inside.model;

import com.yandex.browser.lib.tab.sync.TabSyncerReporter;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InsideData$InsideDataBuilder {
    public int mCommentsCount;
    public String mFlexUrl;
    public boolean mIsJsonValid;
    public String mLandingUrl;
    public int mLoadStrategy;
    public HashMap mModelStateMappings;
    public Integer mNegativeReviewsCount;
    public String mOmniboxTitle;
    public Integer mPositiveReviewsCount;
    public String mResponseId;
    public TabSyncerReporter mStateMachine;
    public String mTeaserTitle;
    public Map mExtraCookies;
    public EnumMap mBasicStateParams;
    public List mSummary;
    public String mTestIds;
    public RatingInfo mRatingInfo;
}
