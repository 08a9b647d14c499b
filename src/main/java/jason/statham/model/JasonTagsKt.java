/*
 * Holds one shared JasonTags built over an empty map, created at class initialization.
 */
package jason.statham.model;

import kotlin.collections.MapsKt;

public abstract class JasonTagsKt {
    public static final JasonTags EMPTY_JASON_TAGS = new JasonTags(MapsKt.emptyMap());
}
