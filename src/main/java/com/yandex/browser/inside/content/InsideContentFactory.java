/*
 * Holds the injected dependencies and a content map built in class id 0 mode, so at most one
 * InsideContent stays cached and any displaced one loses its bridge.
 */
package com.yandex.browser.inside.content;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class InsideContentFactory {

    public final Yatagan$FeedSdkComponent$DoubleCheck mDependencies;
    public final InsideContentFactory$InsideContentMap mContentMap;

    public InsideContentFactory(final Yatagan$FeedSdkComponent$DoubleCheck dependencies) {
        mDependencies = dependencies;
        mContentMap = new InsideContentFactory$InsideContentMap(this);
    }
}
