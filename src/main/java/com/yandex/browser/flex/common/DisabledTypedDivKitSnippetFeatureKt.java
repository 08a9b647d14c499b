/*
 * Holds one shared TypedDivKitSnippetFeature built from three AggregatedBucketLazyFactory
 * instances, the last two created with the same argument.
 */
package com.yandex.browser.flex.common;

import com.yandex.browser.datausage.AggregatedBucketLazyFactory;

import flex.section.divkit.TypedDivKitSnippetFeature;

public abstract class DisabledTypedDivKitSnippetFeatureKt {
    public static final TypedDivKitSnippetFeature disabledTypedDivKitSnippetFeature = new TypedDivKitSnippetFeature(new AggregatedBucketLazyFactory(22), new AggregatedBucketLazyFactory(23), new AggregatedBucketLazyFactory(23));
}
