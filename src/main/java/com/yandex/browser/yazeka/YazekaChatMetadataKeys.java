/*
 * Lists the eight metadata key names in a fixed order; YazekaChatRequestMetadataProvider writes
 * every one of them except "url".
 */
package com.yandex.browser.yazeka;

import kotlin.collections.CollectionsKt;
import java.util.List;


public abstract class YazekaChatMetadataKeys {

    public static final List<String> ALL = CollectionsKt.listOf(new String[]{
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
