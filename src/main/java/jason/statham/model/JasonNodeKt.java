/*
 * Holds one shared JasonObject built over an empty map, created at class initialization.
 */
package jason.statham.model;

import kotlin.collections.MapsKt;

public abstract class JasonNodeKt {
    public static final JasonObject EMPTY_JASON_OBJECT = new JasonObject(MapsKt.emptyMap());
}
