package com.yandex.browser.yazeka;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

public abstract class YazekaChatMetadataKeys {

    /**
     * These are all the keys getMetadata can write; any of them may be missing from a given
     * request.
     */
    public static final List<String> ALL = CollectionsKt__CollectionsKt.listOf(new String[]{
            "lr",
            "l10n",
            "has_location_permission",
            "lat",
            "lon",
            "location_accuracy",
            "location_recency",
            "url"
    });
}
