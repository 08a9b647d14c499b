/*
 * Holds the given dependency provider and builds a content map from this factory, assigning the
 * provider first so it is already set when the map is constructed.
 */
package com.yandex.browser.inside.content;

import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class InsideContentFactory {

    public final DoubleCheckProvider mDependencies;
    public final InsideContentFactory$InsideContentMap mContentMap;

    public InsideContentFactory(final DoubleCheckProvider dependencies) {
        mDependencies = dependencies;
        mContentMap = new InsideContentFactory$InsideContentMap(this);
    }
}
