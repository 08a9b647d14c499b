package com.yandex.browser.flex.common;

import com.yandex.browser.datausage.AggregatedBucket$$ExternalSyntheticLambda0;

import flex.section.divkit.TypedDivKitSnippetFeature;

public abstract class DisabledTypedDivKitSnippetFeatureKt {
    /**
     * Single shared instance. The last two arguments are built from the same lambda variant, 23.
     */
    public static final TypedDivKitSnippetFeature disabledTypedDivKitSnippetFeature = new TypedDivKitSnippetFeature(new AggregatedBucket$$ExternalSyntheticLambda0(22), new AggregatedBucket$$ExternalSyntheticLambda0(23), new AggregatedBucket$$ExternalSyntheticLambda0(23));
}
